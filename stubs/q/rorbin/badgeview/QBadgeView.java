package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for badgeview's QBadgeView (q.rorbin.badgeview): a view that draws a number in a
 * filled round badge over the view it is bound to. It is added to the overlay of the target (or
 * of the target's parent, when the target holds no children), so the target stays where it is.
 */
public class QBadgeView extends View implements Badge {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    private final Rect container = new Rect();
    private final Rect badgeBounds = new Rect();
    private final RectF badgeShape = new RectF();

    private int badgeNumber;
    private float padding;
    private float offsetX;
    private float offsetY;
    private int gravity = Gravity.TOP | Gravity.END;

    public QBadgeView(Context context) {
        super(context);
        backgroundPaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dp(11));
        padding = dp(4);
        offsetX = dp(1);
        offsetY = dp(1);
    }

    /**
     * Draws this badge over the target from now on.
     */
    public Badge bindTarget(final View target) {
        // The target stays in its parent here, while QBadgeView moves the target into a new
        // container that holds the target and the badge, in the target's place.
        final ViewGroup host = target instanceof ViewGroup ? (ViewGroup) target : (ViewGroup) target.getParent();
        host.getOverlay().add(this);
        placeOver(target, host);
        target.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                placeOver(target, host));
        return this;
    }

    private void placeOver(View target, ViewGroup host) {
        if (host == target) {
            layout(0, 0, target.getWidth(), target.getHeight());
        } else {
            layout(target.getLeft(), target.getTop(), target.getRight(), target.getBottom());
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A negative number also hides the badge in this stub, unlike QBadgeView, which draws a
        // plain dot when the number is below zero.
        if (badgeNumber <= 0) {
            return;
        }
        String text = badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;
        int badgeHeight = Math.round(textHeight + 2 * padding);
        // a circle for one digit, a pill for more
        int badgeWidth = Math.max(badgeHeight, Math.round(textBounds.width() + 2 * padding));
        container.set(0, 0, getWidth(), getHeight());
        Gravity.apply(gravity, badgeWidth, badgeHeight, container, Math.round(offsetX), Math.round(offsetY),
                badgeBounds, getLayoutDirection());
        badgeShape.set(badgeBounds);
        canvas.drawRoundRect(badgeShape, badgeHeight / 2f, badgeHeight / 2f, backgroundPaint);
        float baseline = badgeShape.centerY() - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(text, badgeShape.centerX(), baseline, textPaint);
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        this.badgeNumber = badgeNumber;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isDpValue) {
        textPaint.setTextSize(isDpValue ? dp(size) : size);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        this.padding = isDpValue ? dp(padding) : padding;
        invalidate();
        return this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? dp(offsetX) : offsetX;
        this.offsetY = isDpValue ? dp(offsetY) : offsetY;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
        return this;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
