// Stand-in for the AndroidX WorkManager Configuration.
package work;

public class Configuration {
    public Tracer tracer;
}
