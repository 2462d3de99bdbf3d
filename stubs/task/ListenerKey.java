// Stand-in for a Play services listener key.
package task;

public class ListenerKey {
}
