/*
 * Wraps one PopupWindow whose content, focus and size are set through chained calls before it is
 * shown beside an anchor view. showAtAnchorView measures the content itself and turns the gravity
 * constants into offsets for showAsDropDown, whose origin is the anchor's bottom-left corner.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A small popup shown next to an anchor view, built fluently:
 * create().setContentView(context, layout).setFocusable(true).apply(), then showAtAnchorView.
 */
public class CoinTipPopup {
    // 纵向位置
    public static final int CENTER = 0;
    /**
     * The vertical and horizontal constants share values: CENTER is 0 on both axes, and ABOVE and
     * LEFT are both 1. Each switch reads a value only in its own axis's meaning.
     */
    public static final int ABOVE = 1;
    public static final int BELOW = 2;
    public static final int ALIGN_TOP = 3;
    public static final int ALIGN_BOTTOM = 4;
    // 横向位置（CENTER 同上）
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    public static final int ALIGN_LEFT = 3;
    public static final int ALIGN_RIGHT = 4;

    private final PopupWindow popupWindow = new PopupWindow();

    public static CoinTipPopup create() {
        return new CoinTipPopup();
    }

    public CoinTipPopup setContentView(Context context, int layoutId) {
        popupWindow.setContentView(LayoutInflater.from(context).inflate(layoutId, null));
        return this;
    }

    public CoinTipPopup setFocusable(boolean focusable) {
        popupWindow.setFocusable(focusable);
        // Outside touches follow the focus flag, so a focusable popup also closes on a tap outside
        // it.
        popupWindow.setOutsideTouchable(focusable);
        return this;
    }

    /**
     * Sizes the popup to its content and gives it a transparent background, so that a tap
     * outside dismisses it.
     */
    public CoinTipPopup apply() {
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    public View getContentView() {
        return popupWindow.getContentView();
    }

    /**
     * Shows the popup placed against the anchor (yGravity: CENTER, ABOVE, BELOW, ALIGN_TOP,
     * ALIGN_BOTTOM; xGravity: CENTER, LEFT, RIGHT, ALIGN_LEFT, ALIGN_RIGHT), moved by x and y
     * pixels.
     */
    public void showAtAnchorView(View anchor, int yGravity, int xGravity, int x, int y) {
        View content = getContentView();
        // The content has not been laid out before showing, so it is measured with unbounded specs
        // to get its natural width and height.
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        // y starts at the anchor's bottom edge, so BELOW and unknown values leave it unchanged.
        switch (yGravity) {
            case ABOVE:
                y -= height + anchor.getHeight();
                break;
            case ALIGN_TOP:
                y -= anchor.getHeight();
                break;
            case ALIGN_BOTTOM:
                y -= height;
                break;
            case CENTER:
                // Take an anchor 100 px tall and a popup 40 px tall: y drops by 50 + 20 = 70,
                // which puts the popup's top 30 px below the anchor's top so the centres line up.
                // Odd sizes truncate.
                y -= anchor.getHeight() / 2 + height / 2;
                break;
            default:
                break;
        }
        // x starts at the anchor's left edge, so ALIGN_LEFT and unknown values need no shift.
        switch (xGravity) {
            case LEFT:
                x -= width;
                break;
            case RIGHT:
                x += anchor.getWidth();
                break;
            case ALIGN_RIGHT:
                x += anchor.getWidth() - width;
                break;
            case CENTER:
                x += (anchor.getWidth() - width) / 2;
                break;
            default:
                break;
        }
        popupWindow.showAsDropDown(anchor, x, y);
    }
}
