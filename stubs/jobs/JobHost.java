// Stand-in for the measurement job service holder.
package jobs;

public class JobHost {
    public Object service;
}
