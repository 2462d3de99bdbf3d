// Stand-in for the Play services IAccountAccessor stub.
package common;

public final class AccountAccessStub {
    public static int stubId;
}
