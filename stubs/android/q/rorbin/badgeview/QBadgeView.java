// Stand-in for badgeview's QBadgeView: a small red TextView laid into the overlay of the target's
// parent at the target's top-end corner (moved inwards by the gravity offset). Number > 99 shows
// "99+", 0 hides it, a negative number shows a plain dot.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class QBadgeView extends TextView {
    private View target;
    private int number;
    private float offsetX, offsetY;
    private final View.OnLayoutChangeListener relayout = (v, l, t, r, b, ol, ot, or, ob) -> place();

    public QBadgeView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.rgb(0xE8, 0x40, 0x26));
        bg.setCornerRadius(dp(9));
        setBackground(bg);
        setVisibility(GONE);
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    public QBadgeView bindTarget(View target) {
        unbind();
        this.target = target;
        if (target != null && target.getParent() instanceof ViewGroup) {
            ((ViewGroup) target.getParent()).getOverlay().add(this);
            target.addOnLayoutChangeListener(relayout);
            place();
        }
        return this;
    }

    private void unbind() {
        if (target == null) return;
        target.removeOnLayoutChangeListener(relayout);
        if (target.getParent() instanceof ViewGroup) ((ViewGroup) target.getParent()).getOverlay().remove(this);
        target = null;
    }

    public QBadgeView setBadgeNumber(int number) {
        this.number = number;
        setText(number > 99 ? "99+" : number > 0 ? String.valueOf(number) : "");
        setVisibility(number == 0 ? GONE : VISIBLE);
        place();
        return this;
    }

    public QBadgeView setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? dp(offsetX) : offsetX;
        this.offsetY = isDpValue ? dp(offsetY) : offsetY;
        place();
        return this;
    }

    /**
     * The animate argument is ignored here, and the badge is also taken off its target;
     * badgeview's QBadgeView instead animates the badge away when animate is true.
     */
    public void hide(boolean animate) {
        setBadgeNumber(0);
        unbind();
    }

    private void place() {
        if (target == null) return;
        int pad = number < 0 ? 0 : Math.round(dp(4));
        setPadding(pad, 0, pad, 0);
        int h = Math.round(dp(number < 0 ? 8 : 18));
        setMinWidth(h);
        setMinimumWidth(h);
        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        int w = getMeasuredWidth();
        int right = Math.round(target.getRight() - offsetX);
        int top = Math.round(target.getTop() + offsetY);
        layout(right - w, top, right, top + h);
    }
}
