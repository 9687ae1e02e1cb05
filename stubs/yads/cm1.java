// Stand-in for the ad SDK's grid binding (an internal class): the RecyclerView of a grid and its
// number of columns.
package yads;

import androidx.recyclerview.widget.RecyclerView;

public class cm1 {
    public final RecyclerView recyclerView;
    public final int columnCount;

    public cm1(RecyclerView recyclerView, int columnCount) {
        this.recyclerView = recyclerView;
        this.columnCount = columnCount;
    }
}
