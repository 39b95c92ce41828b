// Stand-in for the support library's local broadcast manager type; the app only holds a field of it.
package android.support.v4.content;

public class c {
}
