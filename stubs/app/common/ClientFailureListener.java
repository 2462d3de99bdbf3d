// Stand-in for the Play services BaseOnConnectionFailedListener.
package app.common;

public interface ClientFailureListener {
}
