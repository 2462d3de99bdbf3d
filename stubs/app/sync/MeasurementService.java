// Stand-in for the Play services measurement IMeasurementService.
package app.sync;

import android.os.IInterface;

public interface MeasurementService extends IInterface {
}
