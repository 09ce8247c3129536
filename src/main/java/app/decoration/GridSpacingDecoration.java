/*
 * Spaces a two-column grid by the adapter position's parity, taking its sizes from the
 * default_margin dimension.
 */
package app.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elviria.cutegirls.R;

import kotlin.jvm.internal.Intrinsics;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    // Two columns: half a margin on the inner side of each cell, a full margin below.
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // Clears any offsets left in the reused outRect, so each side not set below stays zero.
        rect.set(0, 0, 0, 0);
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        int dimensionPixelOffset = context.getResources().getDimensionPixelOffset(R.dimen.default_margin);
        // With default_margin at 16px, an even position gets right 8 and an odd one gets left 8,
        // and both get bottom 16. A view with no adapter position yields -1 here, matches neither
        // branch, and gets only the bottom margin.
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view) % 2;
        if (childAdapterPosition == 0) {
            rect.right = dimensionPixelOffset / 2;
        } else if (childAdapterPosition == 1) {
            rect.left = dimensionPixelOffset / 2;
        }
        rect.bottom = dimensionPixelOffset;
    }
}
