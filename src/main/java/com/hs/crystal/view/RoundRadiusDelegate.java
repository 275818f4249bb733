/*
 * Stores a shared radius plus four optional corner radii, and keeps an eight-float array in step
 * with them. Instances come only from the Builder. The constructor and every setter end with
 * refreshRadius, so the array always reflects the latest values. A negative corner counts as unset
 * and falls back to radius.
 */
package com.hs.crystal.view;

import round.RoundRadius;

/**
 * Holds the radii of a rounded view (RoundWebView) and works out the per-corner list that its
 * clip path uses.
 */
public class RoundRadiusDelegate implements RoundRadius {
    private float radius;
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;
    /**
     * Four x and y pairs, clockwise from top-left. getRadiusList hands out this same array, which
     * refreshRadius overwrites in place.
     */
    private final float[] radiusList = new float[8];

    private RoundRadiusDelegate(Builder builder) {
        radius = builder.radius;
        topLeftRadius = builder.topLeftRadius;
        topRightRadius = builder.topRightRadius;
        bottomLeftRadius = builder.bottomLeftRadius;
        bottomRightRadius = builder.bottomRightRadius;
        refreshRadius();
    }

    @Override
    public float getRadius() {
        return radius;
    }

    @Override
    public void setRadius(float radius) {
        // Only corners that are still negative pick up the new value; corners set explicitly keep
        // theirs.
        this.radius = radius;
        refreshRadius();
    }

    @Override
    public float getTopLeftRadius() {
        return topLeftRadius;
    }

    @Override
    public void setTopLeftRadius(float topLeftRadius) {
        this.topLeftRadius = topLeftRadius;
        refreshRadius();
    }

    @Override
    public float getTopRightRadius() {
        return topRightRadius;
    }

    @Override
    public void setTopRightRadius(float topRightRadius) {
        this.topRightRadius = topRightRadius;
        refreshRadius();
    }

    @Override
    public float getBottomLeftRadius() {
        return bottomLeftRadius;
    }

    @Override
    public void setBottomLeftRadius(float bottomLeftRadius) {
        this.bottomLeftRadius = bottomLeftRadius;
        refreshRadius();
    }

    @Override
    public float getBottomRightRadius() {
        return bottomRightRadius;
    }

    @Override
    public void setBottomRightRadius(float bottomRightRadius) {
        this.bottomRightRadius = bottomRightRadius;
        refreshRadius();
    }

    @Override
    public float[] getRadiusList() {
        return radiusList;
    }

    @Override
    public void refreshRadius() {
        float[] corners = {topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius};
        for (int i = 0; i < corners.length; i++) {
            // Zero counts as set, so an explicit 0 gives a square corner instead of the fallback.
            // For example, radius 8 with only topLeftRadius 0 gives 0,0,8,8,8,8,8,8.
            float r = corners[i] >= 0 ? corners[i] : radius;
            // The same value fills both slots of a pair, so every corner is a circular arc.
            radiusList[2 * i] = r;
            radiusList[2 * i + 1] = r;
        }
    }

    public static class Builder {
        private float radius;
        /**
         * Corners default to -1, meaning unset, so a builder given only radius rounds all four
         * corners alike. radius itself defaults to 0.
         */
        private float topLeftRadius = -1;
        private float topRightRadius = -1;
        private float bottomLeftRadius = -1;
        private float bottomRightRadius = -1;

        public Builder radius(float radius) {
            this.radius = radius;
            return this;
        }

        public Builder topLeftRadius(float topLeftRadius) {
            this.topLeftRadius = topLeftRadius;
            return this;
        }

        public Builder topRightRadius(float topRightRadius) {
            this.topRightRadius = topRightRadius;
            return this;
        }

        public Builder bottomLeftRadius(float bottomLeftRadius) {
            this.bottomLeftRadius = bottomLeftRadius;
            return this;
        }

        public Builder bottomRightRadius(float bottomRightRadius) {
            this.bottomRightRadius = bottomRightRadius;
            return this;
        }

        public RoundRadiusDelegate build() {
            return new RoundRadiusDelegate(this);
        }
    }
}
