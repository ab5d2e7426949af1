package q.rorbin.badgeview;

/**
 * Stand-in for badgeview's Badge (q.rorbin.badgeview): the chained settings of a badge bound to a
 * view.
 */
public interface Badge {

    /**
     * A positive number is shown (above 99 as "99+"); 0 hides the badge.
     */
    Badge setBadgeNumber(int badgeNumber);

    Badge setBadgeBackgroundColor(int color);

    Badge setBadgeTextColor(int color);

    Badge setBadgeTextSize(float size, boolean isDpValue);

    Badge setBadgePadding(float padding, boolean isDpValue);

    /**
     * No shadow is drawn; the setting is accepted for the callers' chains.
     */
    Badge setShowShadow(boolean showShadow);

    /**
     * Distance of the badge from the target's edges that its gravity points at.
     */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    /**
     * Corner or edge of the target the badge sits at, as android.view.Gravity flags.
     */
    Badge setBadgeGravity(int gravity);
}
