// Stand-in for the AndroidX fragment special-effects completion signal.
package app.fragment;

public interface CompletionSignal {
    void complete();
}
