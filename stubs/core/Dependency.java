// Stand-in for a Play services injected dependency.
package core;

public class Dependency {
}
