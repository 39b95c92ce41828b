// Plain stand-in for the support library's Palette: it holds the dominant colour of an image.
package android.support.v7.graphics;

public class Palette {
    public final int dominantColor;

    public Palette(int dominantColor) {
        this.dominantColor = dominantColor;
    }
}
