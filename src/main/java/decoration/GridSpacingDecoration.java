/*
 * Spaces the cells of a grid list evenly. getItemOffsets finds each item's column from its adapter
 * position and splits the horizontal gap between neighbours, so every cell gets the same total
 * inset. It also adds row gaps above or below. Spacing is converted from dp to pixels once, in the
 * constructor.
 */
package decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import zallador.DensityUtils;

/**
 * Even spacing for a grid of spanCount columns: horizontalSpacing (dp) between columns and
 * verticalSpacing (dp) between rows, and around the grid's edges when includeEdge.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * Must be positive: zero would throw ArithmeticException in the modulo and the divisions
     * below.
     */
    private final int spanCount;
    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final boolean includeEdge;

    public GridSpacingDecoration(Context context, int spanCount, int horizontalSpacing, int verticalSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.horizontalSpacing = DensityUtils.dp2px(context, horizontalSpacing);
        this.verticalSpacing = DensityUtils.dp2px(context, verticalSpacing);
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // NO_POSITION returns early and leaves outRect unchanged.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The column comes from the position alone, so every item is taken to fill exactly one
        // cell.
        int column = position % spanCount;
        if (includeEdge) {
            // Example, 3 columns and 30 px: left/right are 30/10, 20/20 and 10/30. Each cell's
            // inset totals 40, and the facing insets of neighbours add to 30.
            outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount;
            outRect.right = (column + 1) * horizontalSpacing / spanCount;
            if (position < spanCount) {
                outRect.top = verticalSpacing;
            }
            outRect.bottom = verticalSpacing;
        } else {
            // Same 3 columns and 30 px without edges: 0/20, 10/10 and 20/0. Each cell's inset
            // totals 20, and the facing insets of neighbours still add to 30.
            outRect.left = column * horizontalSpacing / spanCount;
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
            if (position >= spanCount) {
                outRect.top = verticalSpacing;
            }
        }
    }
}
