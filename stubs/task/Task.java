// Stand-in for the Play services Task.
package task;

public class Task {
}
