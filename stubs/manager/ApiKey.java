// Stand-in for the Play services ApiKey.
package manager;

public class ApiKey {
}
