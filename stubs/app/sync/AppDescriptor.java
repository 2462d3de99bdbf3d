// Stand-in for the Play services measurement app metadata parcel.
package app.sync;

public class AppDescriptor {
}
