// Stand-in for the Mobile Ads client singletons (flag registry holder).
package c6;

public class r_2 {
    public static final r_2 d = new r_2();
    public final Flags c = new Flags();
}
