// Stand-in for the AndroidX fragment special-effects operation.
package fragment;

public class ViewOperation {
    public FragmentView fragment;
    public int visibility;
}
