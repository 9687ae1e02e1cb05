// Stand-in for the ad SDK's masonry item (an internal class): an item's adapter position, span
// index (column) and decorated top and bottom.
package yads;

public final class cf3 {
    public final int position;
    public final int spanIndex;
    public final int top;
    public final int bottom;

    public cf3(int position, int spanIndex, int top, int bottom) {
        this.position = position;
        this.spanIndex = spanIndex;
        this.top = top;
        this.bottom = bottom;
    }
}
