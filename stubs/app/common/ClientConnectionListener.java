// Stand-in for the Play services BaseConnectionCallbacks.
package app.common;

public interface ClientConnectionListener {
}
