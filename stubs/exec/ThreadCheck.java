// Stand-in for the library main-thread precondition.
package exec;

public final class ThreadCheck {
    /**
     * Empty, so calls from any thread pass; the library check throws off the main thread.
     */
    public static void checkMainThread() {
    }
}
