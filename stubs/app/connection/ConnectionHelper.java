// Stand-in for a Play billing connection helper.
package app.connection;

public class ConnectionHelper {
}
