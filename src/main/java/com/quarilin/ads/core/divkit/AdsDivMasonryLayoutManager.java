/*
 * Replaces RecyclerView focus movement for vertical staggered layouts. Each of the three focus
 * hooks maps the key direction to bf3, finds the item view that holds the focused view, and asks
 * findNextFocusable for a neighbour. That method builds cf3 records from each laid-out child's
 * position, span and decorated top and bottom, then asks kf3.a for the next adapter position. When
 * the neighbour is an nw1 whose j() is not null, that inner view gets focus instead. A layout that
 * is not vertical, or a focus outside any item, falls back to the superclass.
 */
package com.quarilin.ads.core.divkit;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import yads.bf3;
import yads.cf3;
import yads.cm1;
import yads.ha1;
import yads.kf3;
import yads.nw1;
import yads.uv;

public final class AdsDivMasonryLayoutManager extends AdsDivGridLayoutManager {
    public AdsDivMasonryLayoutManager(uv divView, cm1 gridBinding, ha1 divStorageComponent, int orientation) {
        super(divView, gridBinding, divStorageComponent, orientation);
    }

    // Collects the laid-out items and looks up the neighbour of the given view in the focus direction.
    private View findNextFocusable(View currentFocused, int focusDirection) {
        // Starting from LEFT lets the nested conditional below cover only the other three
        // directions.
        bf3 direction = bf3.LEFT;
        // Directions other than left, up, right and down return null.
        if (focusDirection != View.FOCUS_LEFT) {
            direction = focusDirection != View.FOCUS_UP ? focusDirection != View.FOCUS_RIGHT ? focusDirection != View.FOCUS_DOWN ? null : bf3.DOWN : bf3.RIGHT : bf3.UP;
        }
        if (direction == null) {
            return null;
        }
        int position = getPosition(currentFocused);
        int childCount = getChildCount();
        // until excludes its end, so this covers child indices 0 to childCount - 1.
        IntRange indices = RangesKt.until(0, childCount);
        // Only attached children with staggered-grid LayoutParams and a valid adapter position are
        // included. A missing span is passed as -1.
        ArrayList<cf3> items = new ArrayList<>();
        IntIterator iterator = indices.iterator();
        while (iterator.hasNext()) {
            View childAt = getChildAt(iterator.nextInt());
            cf3 item = null;
            if (childAt != null) {
                ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                StaggeredGridLayoutManager.LayoutParams masonryLayoutParams = layoutParams instanceof StaggeredGridLayoutManager.LayoutParams ? (StaggeredGridLayoutManager.LayoutParams) layoutParams : null;
                if (masonryLayoutParams != null) {
                    int childPosition = getPosition(childAt);
                    if (childPosition != RecyclerView.NO_POSITION) {
                        // Fields are adapter position, span index, and decorated top and bottom,
                        // which take item decorations into account.
                        item = new cf3(childPosition, masonryLayoutParams.getSpanIndex(), getDecoratedTop(childAt), getDecoratedBottom(childAt));
                    }
                }
            }
            if (item != null) {
                items.add(item);
            }
        }
        // Whether the layout is right-to-left is passed so left and right can be mirrored.
        Integer nextPosition = kf3.a(items, position, direction, c().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL);
        if (nextPosition != null) {
            // findViewByPosition returns null when that position is not laid out, so the caller
            // can still get null here.
            return findViewByPosition(nextPosition);
        }
        return null;
    }

    @Override
    public final boolean onAddFocusables(RecyclerView recyclerView, ArrayList views, int direction, int focusableMode) {
        bf3 focusDirection;
        // Any orientation other than vertical keeps the default behaviour.
        if (getOrientation() != VERTICAL) {
            return super.onAddFocusables(recyclerView, views, direction, focusableMode);
        }
        if (direction == View.FOCUS_LEFT) {
            focusDirection = bf3.LEFT;
        } else if (direction == View.FOCUS_UP) {
            focusDirection = bf3.UP;
        } else {
            focusDirection = direction != View.FOCUS_RIGHT ? direction != View.FOCUS_DOWN ? null : bf3.DOWN : bf3.RIGHT;
        }
        if (focusDirection == null) {
            return super.onAddFocusables(recyclerView, views, direction, focusableMode);
        }
        // Falls back when nothing inside the list has focus, or when the focus is outside every
        // item.
        View findFocus = recyclerView.findFocus();
        if (findFocus == null) {
            return super.onAddFocusables(recyclerView, views, direction, focusableMode);
        }
        View findContainingItemView = recyclerView.findContainingItemView(findFocus);
        if (findContainingItemView == null) {
            return super.onAddFocusables(recyclerView, views, direction, focusableMode);
        }
        View findNextFocusable = findNextFocusable(findContainingItemView, direction);
        if (findNextFocusable == null) {
            // Returning true without adding a view skips the default collection, so no candidate
            // is offered in this direction.
            return true;
        }
        nw1 focusHolder = findNextFocusable instanceof nw1 ? (nw1) findNextFocusable : null;
        if (focusHolder != null) {
            View focusView = focusHolder.j();
            if (focusView != null) {
                findNextFocusable = focusView;
            }
        }
        // Only this one view is offered, so the search can land only on the computed neighbour.
        views.add(findNextFocusable);
        return true;
    }

    @Override
    public final View onFocusSearchFailed(View focused, int focusDirection, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getOrientation() != VERTICAL) {
            return super.onFocusSearchFailed(focused, focusDirection, recycler, state);
        }
        View findContainingItemView = c().findContainingItemView(focused);
        if (findContainingItemView == null) {
            return super.onFocusSearchFailed(focused, focusDirection, recycler, state);
        }
        // The superclass is still called here, but its result is ignored; the neighbour lookup
        // runs afterwards.
        super.onFocusSearchFailed(focused, focusDirection, recycler, state);
        View findNextFocusable = findNextFocusable(findContainingItemView, focusDirection);
        if (findNextFocusable != null) {
            nw1 focusHolder = findNextFocusable instanceof nw1 ? (nw1) findNextFocusable : null;
            if (focusHolder != null) {
                View focusView = focusHolder.j();
                if (focusView != null) {
                    return focusView;
                }
            }
            return findNextFocusable;
        }
        // With no neighbour, up and any other direction give null, while left, right and down keep
        // focus on the current view.
        if (focusDirection != View.FOCUS_LEFT && focusDirection != View.FOCUS_RIGHT && focusDirection != View.FOCUS_DOWN) {
            return null;
        }
        return focused;
    }

    @Override
    public final View onInterceptFocusSearch(View focused, int direction) {
        if (getOrientation() != VERTICAL) {
            return super.onInterceptFocusSearch(focused, direction);
        }
        View findContainingItemView = c().findContainingItemView(focused);
        if (findContainingItemView == null) {
            return super.onInterceptFocusSearch(focused, direction);
        }
        View findNextFocusable = findNextFocusable(findContainingItemView, direction);
        // A non-null return here takes the place of the normal focus search.
        if (findNextFocusable != null) {
            nw1 focusHolder = findNextFocusable instanceof nw1 ? (nw1) findNextFocusable : null;
            if (focusHolder != null) {
                View focusView = focusHolder.j();
                if (focusView != null) {
                    return focusView;
                }
            }
            return findNextFocusable;
        } else if (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) {
            return focused;
        } else {
            return super.onInterceptFocusSearch(focused, direction);
        }
    }
}
