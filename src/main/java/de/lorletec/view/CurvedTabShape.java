package de.lorletec.view;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;

public class CurvedTabShape extends EdgeTreatment {

    private float size;
    private float offset;

    public CurvedTabShape(float size) {
        // The radius uses 98% of size, and the offset is -5% of that.
        this.size = size * 0.98f;
        this.offset = -this.size * 0.05f;
    }

    @Override
    public void getEdgePath(float length, float center, float interpolation, ShapePath shapePath) {
        float curveRadius = size / 2;
        // At interpolation 1 the offset is used; at 0 the offset equals the radius.
        float arcOffset = offset * interpolation + (1 - interpolation) * curveRadius;
        float arcRatio = arcOffset / curveRadius;
        // A ratio of 1 or more means the circle does not reach the edge.
        if (arcRatio >= 1) {
            // Circle curve is not visible, draw simple path
            shapePath.lineTo(length, 0);
            return;
        }

        // Half-width of the cut where the circle crosses the edge.
        final float deltaY = (float) Math.sqrt(curveRadius * curveRadius - arcOffset * arcOffset);
        final float beta = (float) Math.toDegrees(Math.atan(deltaY / Math.abs(arcOffset)));
        final float alpha = Math.signum(arcOffset) * (90 - beta);

        shapePath.lineTo(center - deltaY, 0);
        // The tab rises above the edge: the arc runs over the top of the circle from the left
        // crossing to the right one.
        shapePath.addArc(
                center - curveRadius, -curveRadius - arcOffset,
                center + curveRadius, curveRadius - arcOffset,
                180 - alpha, 180 + 2 * alpha);
        shapePath.lineTo(length, 0);
    }
}
