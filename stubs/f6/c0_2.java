// Stand-in for the User Messaging Platform's ConsentRequestParameters.
package f6;

public final class c0_2 {
    public final String appId;

    public c0_2(j1.q_2 builder) {
        this.appId = builder.z;
    }
}
