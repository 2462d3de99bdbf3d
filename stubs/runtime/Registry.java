// Stand-in for the Mobile Ads runtime registry.
package runtime;

import request.SharedUtils;

public class Registry {
    public static final Registry instance = new Registry();
    public SharedUtils utils;
}
