// Stand-in for the Play services measurement DMA consent settings.
package app.sync;

public class ConsentSettings {
    public int source;
    public String serialized;

    public static ConsentSettings parse(String serialized) {
        return null;
    }
}
