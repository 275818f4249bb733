/*
 * Contract for a view's corner radii: one uniform radius and four per-corner radii. refreshRadius
 * folds them into the array that getRadiusList returns, so callers set the radii first and call
 * refreshRadius before reading the list.
 */
package round;

/**
 * Corner radii of a rounded view. A corner radius below 0 means "not set": that corner takes the
 * uniform radius. A uniform radius below 0 means a circle.
 */
public interface RoundRadius {
    float getRadius();

    void setRadius(float radius);

    float getTopLeftRadius();

    void setTopLeftRadius(float topLeftRadius);

    float getTopRightRadius();

    void setTopRightRadius(float topRightRadius);

    float getBottomLeftRadius();

    void setBottomLeftRadius(float bottomLeftRadius);

    float getBottomRightRadius();

    void setBottomRightRadius(float bottomRightRadius);

    /** The eight radii (x, y per corner: top-left, top-right, bottom-right, bottom-left) for Path.addRoundRect. */
    float[] getRadiusList();

    /** Recomputes getRadiusList from the current radii. */
    void refreshRadius();
}
