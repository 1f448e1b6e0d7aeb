/*
 * Converts an SVG path-data string into an android.graphics.Path in one left-to-right pass. parse
 * reads a command letter, pulls its numbers from a PathTokenizer, makes relative coordinates
 * absolute from the current point, and issues the matching Path call. Arcs go through addSvgArc,
 * which turns endpoint parameters into the oval, start angle and sweep that Path.arcTo needs.
 * Between commands parse carries the current point, the subpath start, the last control point and
 * the last command, which drive implicit repeats, smooth-curve reflection and closing.
 */
package app.svg;

import android.graphics.Path;
import android.graphics.RectF;
import android.util.Log;

public class PathParser {

    /**
     * lastX/lastY always hold the absolute current point, even after relative commands, because
     * reflections, arcs and the H/V forms need it; a null pathData throws on length().
     */
    public static Path parse(String pathData) {
        int length = pathData.length();
        PathTokenizer tokenizer = new PathTokenizer(pathData);
        tokenizer.skipWhitespace();

        Path path = new Path();
        float lastX = 0;
        float lastY = 0;
        float controlX = 0;
        float controlY = 0;
        boolean isCurve = false;
        RectF bounds = new RectF();
        // Starts as a letter no case handles, so numbers before any command fall to the default
        // branch.
        char repeatCommand = 'x';
        // Starts as 'm', so a lineto that opens the data is handled as if it followed a moveto.
        char previousCommand = 'm';
        float startX = 0;
        float startY = 0;

        while (tokenizer.index < length) {
            isCurve = false;
            char cmd = pathData.charAt(tokenizer.index);

            // A number where a command is expected repeats the previous command; after a moveto it is a lineto
            if (Character.isDigit(cmd) || cmd == '.' || cmd == '-') {
                if (repeatCommand == 'M') {
                    cmd = 'L';
                } else if (repeatCommand == 'm') {
                    cmd = 'l';
                } else {
                    cmd = repeatCommand;
                }
            } else {
                // Only an explicit letter is passed over here; on an implicit repeat the index
                // stays on the number, so the case below reads it as its first argument.
                tokenizer.skipSeparator();
            }

            path.computeBounds(bounds, true);

            switch (cmd) {
                case 'A':
                case 'a':
                    float rx = tokenizer.nextFloat();
                    float ry = tokenizer.nextFloat();
                    float rotation = tokenizer.nextFloat();
                    // The flags arrive as floats and are truncated, so only a value whose integer
                    // part is 1 turns a flag on; 0.5 or 2 count as off.
                    int largeArc = (int) tokenizer.nextFloat();
                    int sweep = (int) tokenizer.nextFloat();
                    float destX = tokenizer.nextFloat();
                    float destY = tokenizer.nextFloat();
                    if (cmd == 'a') {
                        destX += lastX;
                        destY += lastY;
                    }
                    addSvgArc(path, lastX, lastY, destX, destY, rx, ry, rotation, largeArc == 1, sweep == 1);
                    lastX = destX;
                    lastY = destY;
                    break;

                case 'C':
                case 'c':
                    float c1x = tokenizer.nextFloat();
                    float c1y = tokenizer.nextFloat();
                    float c2x = tokenizer.nextFloat();
                    float c2y = tokenizer.nextFloat();
                    // c2xAbs/c2yAbs hold the segment's end point, and c2x/c2y the second control
                    // point, which is kept for a following S.
                    float c2xAbs = tokenizer.nextFloat();
                    float c2yAbs = tokenizer.nextFloat();
                    if (cmd == 'c') {
                        c1x += lastX;
                        c2x += lastX;
                        c2xAbs += lastX;
                        c1y += lastY;
                        c2y += lastY;
                        c2yAbs += lastY;
                    }
                    path.cubicTo(c1x, c1y, c2x, c2y, c2xAbs, c2yAbs);
                    lastX = c2xAbs;
                    lastY = c2yAbs;
                    controlX = c2x;
                    controlY = c2y;
                    isCurve = true;
                    break;

                case 'H':
                case 'h':
                    float horizontal = tokenizer.nextFloat();
                    if (cmd == 'h') {
                        path.rLineTo(horizontal, 0);
                        lastX += horizontal;
                    } else {
                        path.lineTo(horizontal, lastY);
                        lastX = horizontal;
                    }
                    break;

                case 'L':
                case 'l':
                    float lineX = tokenizer.nextFloat();
                    float lineY = tokenizer.nextFloat();

                    if (cmd == 'l') {
                        // A zero relative lineto straight after a moveto would draw nothing, so a
                        // circle of radius 1 is added at the current point instead.
                        if (previousCommand == 'M' || previousCommand == 'm') {
                            if (lineX != 0 || lineY != 0) {
                                path.rLineTo(lineX, lineY);
                                lastY += lineY;
                                lastX += lineX;
                            } else {
                                path.addCircle(lastX, lastY, 1.0f, Path.Direction.CW);
                            }
                        } else {
                            path.rLineTo(lineX, lineY);
                            lastY += lineY;
                            lastX += lineX;
                        }
                    } else if (previousCommand != 'M' && previousCommand != 'm' || lineX != lastX || lineY != lastY) {
                        path.lineTo(lineX, lineY);
                        lastX = lineX;
                        lastY = lineY;
                    } else {
                        path.addCircle(lineX, lineY, 1.0f, Path.Direction.CW);
                    }
                    break;

                case 'M':
                case 'm':
                    float moveX = tokenizer.nextFloat();
                    float moveY = tokenizer.nextFloat();
                    // rMoveTo gets the raw offsets before they are made absolute, so Path and
                    // lastX/lastY end on the same point, which also becomes the subpath start for
                    // Z.
                    if (cmd == 'm') {
                        path.rMoveTo(moveX, moveY);
                        moveX += lastX;
                        moveY += lastY;
                    } else {
                        path.moveTo(moveX, moveY);
                    }
                    lastX = moveX;
                    startX = lastX;
                    lastY = moveY;
                    startY = lastY;
                    break;

                case 'Q':
                case 'q':
                    // The control point goes straight into controlX/controlY so a following T can
                    // reflect it.
                    controlX = tokenizer.nextFloat();
                    controlY = tokenizer.nextFloat();
                    float endX = tokenizer.nextFloat();
                    float endY = tokenizer.nextFloat();
                    if (cmd == 'q') {
                        endX += lastX;
                        endY += lastY;
                        controlX += lastX;
                        controlY += lastY;
                    }
                    path.quadTo(controlX, controlY, endX, endY);
                    lastX = endX;
                    lastY = endY;
                    isCurve = true;
                    break;

                case 'S':
                case 's':
                    float nextControlX = tokenizer.nextFloat();
                    float nextControlY = tokenizer.nextFloat();
                    float nextEndX = tokenizer.nextFloat();
                    float nextEndY = tokenizer.nextFloat();
                    if (cmd == 's') {
                        nextControlX += lastX;
                        nextEndX += lastX;
                        nextControlY += lastY;
                        nextEndY += lastY;
                    }
                    // The first control point reflects the previous one about the current point:
                    // lastX 10 with controlX 6 gives 14. After a non-curve command controlX equals
                    // lastX, so the reflection falls on the current point.
                    float newCtrlX = 2.0f * lastX - controlX;
                    float newCtrlY = 2.0f * lastY - controlY;
                    path.cubicTo(newCtrlX, newCtrlY, nextControlX, nextControlY, nextEndX, nextEndY);
                    controlX = nextControlX;
                    controlY = nextControlY;
                    lastX = nextEndX;
                    lastY = nextEndY;
                    isCurve = true;
                    break;

                case 'T':
                case 't':
                    float tEndX = tokenizer.nextFloat();
                    float tEndY = tokenizer.nextFloat();
                    if (cmd == 't') {
                        tEndX += lastX;
                        tEndY += lastY;
                    }
                    float tCtrlX = 2.0f * lastX - controlX;
                    float tCtrlY = 2.0f * lastY - controlY;
                    path.quadTo(tCtrlX, tCtrlY, tEndX, tEndY);
                    // Saving the reflected point lets a chain of T commands keep reflecting the
                    // latest control point.
                    controlX = tCtrlX;
                    controlY = tCtrlY;
                    lastX = tEndX;
                    lastY = tEndY;
                    isCurve = true;
                    break;

                case 'V':
                case 'v':
                    float vertical = tokenizer.nextFloat();
                    if (cmd == 'v') {
                        path.rLineTo(0.0f, vertical);
                        lastY += vertical;
                    } else {
                        path.lineTo(lastX, vertical);
                        lastY = vertical;
                    }
                    break;

                case 'Z':
                case 'z':
                    // close() returns the pen to the subpath start, so the current point is reset
                    // to the recorded moveto point.
                    path.close();
                    lastX = startX;
                    lastY = startY;
                    break;

                default:
                    Log.w("PATH_PARSER", "Invalid path command: " + cmd);
                    tokenizer.skipSeparator();
                    break;
            }

            // Only curve commands keep their control point for a following smooth curve
            if (!isCurve) {
                controlX = lastX;
                controlY = lastY;
            }

            tokenizer.skipWhitespace();
            // Storing the resolved command, not the raw character, lets further bare numbers after
            // an M keep repeating L.
            repeatCommand = cmd;
            // The L/l case reads previousCommand on the next pass, so it is updated only after the
            // switch has run.
            previousCommand = repeatCommand;
        }

        return path;
    }


    /**
     * Add an SVG arc to the given path
     */
    private static void addSvgArc(Path path, double x0, double y0,
                                  double x, double y, double rx, double ry,
                                  double angle,
                                  boolean largeArc,
                                  boolean sweepingArc) {

        // The arc is solved in the ellipse's own axes. Worked case: start (0,0), end (10,0),
        // rx=ry=5, angle 0 gives x1=-5, y1=0, lambdaSquare 1, radicand 0, centre (5,0), angleStart
        // 180 and angleExtent 180 with the sweep flag, -180 without it.
        double dx2 = (x0 - x) / 2.0, dy2 = (y0 - y) / 2.0;
        angle = Math.toRadians(angle % 360.0);
        double cosAngle = Math.cos(angle);
        double sinAngle = Math.sin(angle);

        double x1 = (cosAngle * dx2 + sinAngle * dy2);
        double y1 = (-sinAngle * dx2 + cosAngle * dy2);
        rx = Math.abs(rx);
        ry = Math.abs(ry);

        double Prx = rx * rx, Pry = ry * ry, Px1 = x1 * x1, Py1 = y1 * y1;

        double lambdaSquare = Px1 / Prx + Py1 / Pry;
        // Above 1 the ellipse cannot reach both points; scaling both radii by sqrt(lambdaSquare)
        // makes it just large enough, so rx=ry=2 for a chord of 10 becomes 5.
        if (lambdaSquare > 1) {
            double lambdaAbs = Math.sqrt(lambdaSquare);
            rx *= lambdaAbs;
            ry *= lambdaAbs;
            Prx = rx * rx;
            Pry = ry * ry;
        }

        double radicand = (Prx * Pry - Prx * Py1 - Pry * Px1) / (Prx * Py1 + Pry * Px1);
        // Clamping keeps sqrt from returning NaN when the radicand dips below 0, placing the
        // centre on the chord midpoint.
        radicand = radicand < 0 ? 0 : radicand;

        // The sign picks one of the two candidate centres; equal flags take the negative root.
        double coef = (largeArc == sweepingArc ? -1 : 1) * Math.sqrt(radicand);

        double cx1 = coef * ((rx * y1) / ry);
        double cy1 = coef * -((ry * x1) / rx);

        double sx2 = (x0 + x) / 2.0;
        double sy2 = (y0 + y) / 2.0;
        // The centre found in the rotated frame is rotated back and shifted to the chord midpoint.
        double cx = sx2 + (cosAngle * cx1 - sinAngle * cy1);
        double cy = sy2 + (sinAngle * cx1 + cosAngle * cy1);

        // u and v point from the centre to the start and end points, scaled onto a unit circle.
        double ux = (x1 - cx1) / rx, uy = (y1 - cy1) / ry;
        double vx = (-x1 - cx1) / rx, vy = (-y1 - cy1) / ry;

        // Compute the angle start
        double n = Math.sqrt(ux * ux + uy * uy);
        double p = ux; // (1 * ux) + (0 * uy)
        // acos only gives 0 to 180, so the sign of uy extends the start angle to the full range.
        double sign = (uy < 0) ? -1.0 : 1.0;
        double angleStart = Math.toDegrees(sign * Math.acos(p / n));

        // Compute the angle extent
        n = Math.sqrt((ux * ux + uy * uy) * (vx * vx + vy * vy));
        p = ux * vx + uy * vy;
        // The cross product's sign gives the direction of the turn from u to v; acos of the
        // normalised dot product gives its size.
        sign = (ux * vy - uy * vx < 0) ? -1.0 : 1.0;
        double angleExtent = Math.toDegrees(sign * Math.acos(p / n));
        // The sweep flag forces the direction, so an extent of 90 becomes -270 without the flag,
        // and -90 becomes 270 with it.
        if (!sweepingArc && angleExtent > 0) {
            angleExtent -= 360f;
        } else if (sweepingArc && angleExtent < 0) {
            angleExtent += 360f;
        }
        angleExtent %= 360f;
        angleStart %= 360f;

        RectF oval = new RectF(
                (float) (cx - rx), (float) (cy - ry),
                (float) (cx + rx), (float) (cy + ry));
        // With forceMoveTo false, arcTo joins the arc to the current point with a line when the
        // two differ, instead of starting a new contour.
        path.arcTo(oval, (float) angleStart, (float) angleExtent, false);
    }
}
