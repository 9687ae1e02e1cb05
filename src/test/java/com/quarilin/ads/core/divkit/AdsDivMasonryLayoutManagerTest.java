/*
 * Checks that AdsDivMasonryLayoutManager picks the next focused view in a two-column staggered
 * grid by where items sit on screen. Setup builds a Robolectric activity holding a RecyclerView
 * with five fixed-height items, where position 4 is an nw1 wrapping a focusable child. It then
 * idles the main looper so the layout is finished before any test runs. Each test asks one of the
 * manager's focus hooks which view follows a given item in a given direction: intercepting a
 * search, adding focusables, or a failed search. The answer is checked by identity.
 */
package com.quarilin.ads.core.divkit;

import static android.view.View.FOCUS_DOWN;
import static android.view.View.FOCUS_LEFT;
import static android.view.View.FOCUS_RIGHT;
import static android.view.View.FOCUS_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import yads.cm1;
import yads.ha1;
import yads.nw1;
import yads.uv;

/**
 * Two columns, laid out as: column 0 holds 0 [0,100], 2 [100,200], 3 [200,300]; column 1 holds
 * 1 [0,250] and 4 [250,350], an nw1 whose child takes its focus.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsDivMasonryLayoutManagerTest {
    /**
     * Heights by adapter position, every item 200 wide; item 1's 250 makes the columns uneven:
     * after item 2 ends column 0 at 200, item 3 still goes there above column 1's 250, and only
     * item 4 then starts column 1's second slot at 250.
     */
    private static final int[] HEIGHTS = {100, 250, 100, 100, 100};
    private RecyclerView recycler;
    private AdsDivMasonryLayoutManager manager;
    /**
     * The focusable child of the nw1 at position 4, the view focus is expected to land on whenever
     * item 4 is the target.
     */
    private View inner;

    @Before
    public void layOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        recycler = new RecyclerView(activity);
        inner = new View(activity);
        inner.setFocusable(true);
        // The cm1 gives the grid this RecyclerView and a column count of 2, the two columns the
        // class comment's layout assumes.
        manager = new AdsDivMasonryLayoutManager(new uv(), new cm1(recycler, 2), new ha1(), RecyclerView.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                // Only position 4 gets type 1, so only it is built as an nw1.
                return position == 4 ? 1 : 0;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view;
                if (viewType == 1) {
                    view = new nw1(parent.getContext());
                    ((nw1) view).addView(inner);
                } else {
                    view = new View(parent.getContext());
                }
                // Every item is focusable, the nw1 too, so getting inner back rather than item 4
                // shows the container passes its focus on instead of taking it.
                view.setFocusable(true);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Params are set at bind time and are of the staggered grid's type; width 200 is
                // half the 400-wide list, one column.
                holder.itemView.setLayoutParams(new StaggeredGridLayoutManager.LayoutParams(200, HEIGHTS[position]));
            }

            @Override
            public int getItemCount() {
                return HEIGHTS.length;
            }
        });
        // 400 wide gives two 200-wide columns, and 1000 tall holds every item down to item 4's
        // bottom at 350, so findViewByPosition finds all five.
        activity.setContentView(recycler, new ViewGroup.LayoutParams(400, 1000));
        // Runs the pending layout pass; without it no item is attached and item() returns null.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View item(int position) {
        // Null for a position with no attached view; every test relies on all five items being
        // laid out.
        return manager.findViewByPosition(position);
    }

    @Test
    public void interceptMovesBetweenNeighbouringColumnsAndWithinColumn() {
        // Item 2 spans [100,200], middle 150; in column 1, item 1's middle 125 is nearer than item
        // 4's middle 300.
        assertSame(item(1), manager.onInterceptFocusSearch(item(2), FOCUS_RIGHT));
        // Item 4's middle 300 is nearest item 3's 250, against 50 and 150 for items 0 and 2.
        assertSame(item(3), manager.onInterceptFocusSearch(item(4), FOCUS_LEFT));
        // Down and up stay in column 0 and take the adjacent item there: 2 is directly below 0 and
        // directly above 3.
        assertSame(item(2), manager.onInterceptFocusSearch(item(0), FOCUS_DOWN));
        assertSame(item(2), manager.onInterceptFocusSearch(item(3), FOCUS_UP));
        // The nw1 neighbour hands focus to its child.
        assertSame(inner, manager.onInterceptFocusSearch(item(3), FOCUS_RIGHT));
        // At the edge left and right keep focus; up with nothing above is left to the default.
        assertSame(item(0), manager.onInterceptFocusSearch(item(0), FOCUS_LEFT));
        // With two columns, item 1 has no column to its right.
        assertSame(item(1), manager.onInterceptFocusSearch(item(1), FOCUS_RIGHT));
        assertNull(manager.onInterceptFocusSearch(item(0), FOCUS_UP));
    }

    @Test
    public void rightToLeftMirrorsLeftAndRight() {
        // The items now fill the columns from the right: 0, 2 and 3 on the right, 1 and 4 on the left.
        recycler.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        // Lets the list lay out again in the new direction before any item is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // Left now does what right did before: item 2 still reaches item 1, now on its left.
        assertSame(item(1), manager.onInterceptFocusSearch(item(2), FOCUS_LEFT));
        assertSame(item(3), manager.onInterceptFocusSearch(item(4), FOCUS_RIGHT));
        // Item 0's column is now the rightmost, so right is its edge and focus stays.
        assertSame(item(0), manager.onInterceptFocusSearch(item(0), FOCUS_RIGHT));
    }

    @Test
    public void addFocusablesAddsOnlyTheNeighbour() {
        // Item 3 must hold focus, since onAddFocusables is expected to work out the neighbour from
        // the focused item.
        assertTrue(item(3).requestFocus());
        List<View> views = new ArrayList<>();
        // The raw ArrayList cast fits views to the method's parameter type; true means the manager
        // handled the call, so RecyclerView adds no focusables of its own.
        assertTrue(manager.onAddFocusables(recycler, (ArrayList) views, FOCUS_RIGHT, View.FOCUSABLES_ALL));
        // Right of item 3 is item 4, and only its child inner is added, not item 4 itself or any
        // other item.
        assertEquals(List.of(inner), views);
        views.clear();
        // Item 3 has no column to its left, yet the call still counts as handled, so the list
        // stays empty instead of falling back to every focusable.
        assertTrue(manager.onAddFocusables(recycler, (ArrayList) views, FOCUS_LEFT, View.FOCUSABLES_ALL));
        assertTrue(views.isEmpty());
    }

    @Test
    public void focusSearchFailedFindsNeighbourOrKeepsFocus() {
        // A fresh Recycler and State only fill the method's parameters; the views under test are
        // already attached.
        RecyclerView.Recycler recyclerPool = recycler.new Recycler();
        RecyclerView.State state = new RecyclerView.State();
        // A failed search gives the same answers as the intercept: item 1 to the right of 2, item
        // 0 kept at the left edge, and null above item 0.
        assertSame(item(1), manager.onFocusSearchFailed(item(2), FOCUS_RIGHT, recyclerPool, state));
        assertSame(item(0), manager.onFocusSearchFailed(item(0), FOCUS_LEFT, recyclerPool, state));
        assertNull(manager.onFocusSearchFailed(item(0), FOCUS_UP, recyclerPool, state));
    }
}
