// Stand-in for the User Messaging Platform's ConsentRequestParameters.Builder: z is the ads app id.
package j1;

public final class q_2 {
    public String z;
}
