// Stand-in for the Play services GoogleApiManager.
package manager;

import java.util.HashMap;
import java.util.Map;

public class ApiManager {
    public final Map connections = new HashMap();
}
