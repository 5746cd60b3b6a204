package app.widget.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Spacing for linear lists. Only a horizontal LinearLayoutManager gets the horizontal rules, and
 * any other layout manager is spaced as vertical.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    /** 头部偏移量 （单位：DP） */
    public float edgeStart;
    /** 尾部偏移量 （单位：DP） */
    public float edgeEnd;
    /** item之间的间距 （单位：DP） */
    public float itemSpacing;
    /** 第一个item的左侧（或者上方）偏移量 （单位：DP） */
    public float firstItemOffset;

    /**
     * @param edge 头部与尾部边距（单位：DP）
     * @param space item之间的间距（单位：DP）
     */
    public SpaceItemDecoration(float edge, float space) {
        this(edge, edge, space);
    }

    /**
     * @param start 头部边距（单位：DP）
     * @param end 尾部边距（单位：DP）
     * @param space item之间的间距（单位：DP）
     */
    public SpaceItemDecoration(float start, float end, float space) {
        // The gap before the first item defaults to the same value as the spacing between items.
        this(start, end, space, space);
    }

    /**
     * @param start 头部边距（单位：DP）
     * @param end 尾部边距（单位：DP）
     * @param space item之间的间距（单位：DP）
     * @param itemOffset 第一个item的左侧（或者上方）边距（单位：DP）
     */
    public SpaceItemDecoration(float start, float end, float space, float itemOffset) {
        edgeStart = start;
        edgeEnd = end;
        itemSpacing = space;
        firstItemOffset = itemOffset;
    }

    /**
     * 设置第一个item的左边距，单位DP，默认与 {@link #SpaceItemDecoration(float, float, float)} 的 space 设置的一致
     *
     * @see #SpaceItemDecoration(float, float, float, float)
     */
    public SpaceItemDecoration setFirstItemOffset(float offset) {
        // This only sets the field, so offsets already applied stay until RecyclerView asks for
        // them again.
        firstItemOffset = offset;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager &&
                ((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.HORIZONTAL) {  // 横向模式
            // Fields are converted with SizeUtils.dp2px on each call, so changes made after construction take
            // effect.
            outRect.top = SizeUtils.dp2px(edgeStart);
            outRect.bottom = SizeUtils.dp2px(edgeEnd);
            // Every item, the last included, gets the spacing on its right. With 3 items and
            // spacing 8, there is a gap of 8 after each one.
            outRect.right = SizeUtils.dp2px(itemSpacing);
            // Only layout position 0 gets a leading offset, and other items keep whatever outRect
            // already holds on that side.
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.left = SizeUtils.dp2px(firstItemOffset);
            }
        } else { // 默认为纵向模式
            outRect.left = SizeUtils.dp2px(edgeStart);
            outRect.right = SizeUtils.dp2px(edgeEnd);
            outRect.bottom = SizeUtils.dp2px(itemSpacing);
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.top = SizeUtils.dp2px(firstItemOffset);
            }
        }
    }
}
