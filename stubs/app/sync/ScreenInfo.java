// Stand-in for the Play services measurement screen record.
package app.sync;

public class ScreenInfo {
    public long id;
    public String name;
    public String className;
}
