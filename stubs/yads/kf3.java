// Stand-in for the ad SDK's masonry neighbour search (an internal class).
package yads;

import java.util.List;

public final class kf3 {
    private kf3() {
    }

    /**
     * The position of the item next to the one at position in the given direction: for left and
     * right the item of the neighbouring column whose middle is nearest to its own, for up and down
     * the next item above or below in the same column; null when there is none or the item at
     * position is not among items. StaggeredGridLayoutManager keeps span 0 leftmost when rtl too
     * and only fills the spans from the right, so the span on the left is always one less and
     * focus moves mirror the items' order with no flip of the direction here.
     */
    public static Integer a(List<cf3> items, int position, bf3 direction, boolean rtl) {
        cf3 current = null;
        for (cf3 item : items) {
            if (item.position == position) {
                current = item;
            }
        }
        if (current == null) {
            return null;
        }
        int middle = current.top + current.bottom;
        cf3 best = null;
        for (cf3 item : items) {
            switch (direction) {
                case LEFT:
                case RIGHT:
                    int column = current.spanIndex + (direction == bf3.LEFT ? -1 : 1);
                    if (item.spanIndex == column && (best == null || Math.abs(item.top + item.bottom - middle)
                            < Math.abs(best.top + best.bottom - middle))) {
                        best = item;
                    }
                    break;
                case UP:
                    if (item.spanIndex == current.spanIndex && item.top < current.top
                            && (best == null || item.top > best.top)) {
                        best = item;
                    }
                    break;
                case DOWN:
                    if (item.spanIndex == current.spanIndex && item.top > current.top
                            && (best == null || item.top < best.top)) {
                        best = item;
                    }
                    break;
            }
        }
        return best == null ? null : best.position;
    }
}
