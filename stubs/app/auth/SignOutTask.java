// Stand-in for the Play services sign-out callback holder.
package app.auth;

public class SignOutTask {
    public Object connection;
}
