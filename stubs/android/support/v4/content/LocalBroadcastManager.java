// Stand-in for the support library's LocalBroadcastManager; the app only holds a field of it.
package android.support.v4.content;

public class LocalBroadcastManager {
}
