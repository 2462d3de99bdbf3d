// Stand-in for a library view invalidated after a post.
package app.graphics;

public class AnimatedView {
    public void invalidate() {
    }
}
