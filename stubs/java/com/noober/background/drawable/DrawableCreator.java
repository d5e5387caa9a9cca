// Stand-in for BackgroundLibrary's com.noober.background.drawable.DrawableCreator (not served): builds a
// GradientDrawable (solid or top-to-bottom gradient, corners, stroke).
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableCreator {

    public static class Builder {
        private Integer solidColor;
        private int[] gradient;
        private float cornersRadius, strokeWidth;
        private int strokeColor;

        public Builder setCornersRadius(float radius) {
            cornersRadius = radius;
            return this;
        }

        public Builder setSolidColor(int color) {
            solidColor = color;
            return this;
        }

        public Builder setStrokeColor(int color) {
            strokeColor = color;
            return this;
        }

        public Builder setStrokeWidth(float width) {
            strokeWidth = width;
            return this;
        }

        public Builder setGradientColor(int startColor, int endColor) {
            gradient = new int[]{startColor, endColor};
            return this;
        }

        public Drawable build() {
            GradientDrawable d = gradient != null
                    ? new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradient) : new GradientDrawable();
            if (solidColor != null) d.setColor(solidColor);
            d.setCornerRadius(cornersRadius);
            if (strokeWidth > 0) d.setStroke(Math.round(strokeWidth), strokeColor);
            return d;
        }
    }
}
