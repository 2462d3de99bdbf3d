// Stand-in for the Play services measurement consent/storage settings.
package app.sync;

public class SyncSettings {
}
