// Stand-in for the AndroidX WorkManager tracer.
package work;

public class Tracer {
}
