// Plain stand-in for the support library's colour palette: it holds the dominant colour of an image.
package android.support.v7.d;

public class b {
    public final int dominantColor;

    public b(int dominantColor) {
        this.dominantColor = dominantColor;
    }
}
