// Stand-in for the AndroidX fragment special-effects controller.
package fragment;

public class TransitionHost {
}
