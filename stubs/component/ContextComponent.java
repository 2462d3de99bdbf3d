// Stand-in for a Play services dagger-style component.
package component;

import android.content.Context;

import core.Dependency;

public class ContextComponent {
    public ContextComponent(Context context, Dependency dependency) {
    }
}
