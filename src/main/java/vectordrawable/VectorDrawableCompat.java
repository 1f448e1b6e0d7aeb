/*
 * A Drawable that parses a vector XML resource into a tree of RootNode, GroupNode, PathNode and
 * ClipPathNode objects and draws it through the root. Parsing happens once, in the constructor. A
 * pull parser walks the tags, open groups wait on a stack, and each path, clip-path or group is
 * attached on its end tag to the innermost open group or to the root. When the bounds change, a
 * matrix centers the viewport in the bounds and scales it to fit, and a separate intrinsic scale
 * compares the bounds with the declared width and height. draw sets default bounds on first use,
 * reapplies alpha and shifts the canvas by the bounds origin.
 */
package vectordrawable;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.util.List;
import java.util.Stack;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import nodes.ClipPathNode;
import nodes.GroupNode;
import nodes.PathNode;
import nodes.RootNode;
import parsing.VectorParsers;

public class VectorDrawableCompat extends Drawable
{


    private Context context;
    private RootNode root;
    /**
     * A value of -1 makes parseXml leave root null, after which draw does nothing and the
     * intrinsic sizes are -1.
     */
    private int resourceId;

    private Resources resources;
    private XmlPullParser parser;
    /**
     * Copied into each path and clip-path as it is parsed, so changing it later does not affect
     * nodes already built.
     */
    private boolean useAntiAlias = true;
    /**
     * Stays null until the first non-empty bounds change, and draw uses that null to detect that
     * no bounds were set yet.
     */
    private Matrix matrix;

    /**
     * originX, originY, scaleX and scaleY are passed straight to root.draw, and nothing in this
     * class changes them from their starting values.
     */
    private float originX = 0f;
    private float originY = 0f;
    private float scaleX = 1f;
    private float scaleY = 1f;
    /**
     * intrinsicScale and viewportScale are recomputed on every accepted bounds change, and this
     * class only writes them.
     */
    private float intrinsicScale;
    private float viewportScale;
    private int saveCount;

    /**
     * boundsWidth and boundsHeight stay -1 until the first non-empty bounds change.
     */
    private int boundsWidth = -1;
    private int boundsHeight = -1;
    private int boundsLeft = 0;
    private int boundsTop = 0;

    public VectorDrawableCompat(Context context, int resId)
    {
        this.context = context;
        resourceId = resId;
        loadResources();



    }

    /**
     * Translates the viewport's center onto the bounds center, then scales around that center to
     * fit. For example, a 24x24 viewport in 96x48 bounds gives center (48,24), offset (36,12) and
     * scale min(4,2)=2, so the viewport spans 48x48 centered in the bounds.
     */
    private void updateCenteredMatrix()
    {
        matrix = new Matrix();
        float cx = boundsWidth / 2f;
        float cy = boundsHeight / 2f;

        float offsetX = cx - (root.getViewportWidth() / 2f);
        float offsetY = cy - (root.getViewportHeight() / 2f);

        matrix.postTranslate(offsetX, offsetY);

        float scale = Math.min(boundsWidth / root.getViewportWidth(), boundsHeight / root.getViewportHeight());

        viewportScale = scale;

        matrix.postScale(scale, scale, cx, cy);

    }

    private void parseXml()
    {
        if(resourceId == -1)
        {
            root = null;
            return;
        }

        // The parser is cast to XmlResourceParser and closed in the finally block, including when
        // parsing throws.
        parser = resources.getXml(resourceId);

        // path and clipPathNode start as placeholders and are replaced on each matching start tag,
        // so an end tag attaches the most recently started node.
        PathNode path = new PathNode();

        root = new RootNode();

        ClipPathNode clipPathNode = new ClipPathNode();

        // Holds the open groups, and the top of the stack is the innermost group, which receives
        // children on their end tags.
        Stack<GroupNode> groupsStack = new Stack<>();

        try {

            int eventType = parser.getEventType();

            while(eventType != XmlPullParser.END_DOCUMENT)
            {
                // getName is null for text and document events, but only START_TAG and END_TAG
                // reach the inner switches, and those events carry names.
                String name = parser.getName();

                switch(eventType)
                {
                    case XmlPullParser.START_TAG:



                        switch(name)
                        {
                            case "vector":
                            {
                                // Missing viewport sizes default to 0, and a missing alpha
                                // defaults to fully opaque 1.
                                int index = findAttributeIndex(parser, "viewportWidth");

                                root.setViewportWidth(index != -1? Float.parseFloat(parser.getAttributeValue(index)): 0f);

                                index = findAttributeIndex(parser, "viewportHeight");

                                root.setViewportHeight(index != -1? Float.parseFloat(parser.getAttributeValue(index)): 0f);

                                index = findAttributeIndex(parser, "alpha");

                                root.setAlpha(index != -1? Float.parseFloat(parser.getAttributeValue(index)): 1f);

                                index = findAttributeIndex(parser, "name");

                                root.setName(index != -1? parser.getAttributeValue(index): null);


                                index = findAttributeIndex(parser, "width");

                                // width and height are dimension strings, and the base sizes
                                // parsed from them drive the intrinsic size, the default bounds
                                // and updateRootScale.
                                root.setBaseWidth(index != -1? VectorParsers.parseDimension(parser.getAttributeValue(index)): 0f);

                                index = findAttributeIndex(parser, "height");

                                root.setBaseHeight(index != -1? VectorParsers.parseDimension(parser.getAttributeValue(index)): 0f);



                            }
                            break;

                            case "group":
                                // Missing transform attributes default to identity: pivots,
                                // rotation and translation 0, and both scales 1.
                                GroupNode group = new GroupNode();

                                int index = findAttributeIndex(parser, "name");

                                group.setName(index != -1? parser.getAttributeValue(index): null);

                                index = findAttributeIndex(parser, "pivotX");

                                group.setPivotX(index != -1? Float.parseFloat(parser.getAttributeValue(index)): 0);

                                index = findAttributeIndex(parser, "pivotY");

                                group.setPivotY(index != -1? Float.parseFloat(parser.getAttributeValue(index)): 0);

                                index = findAttributeIndex(parser, "rotation");

                                group.setRotation(index != -1? Float.parseFloat(parser.getAttributeValue(index)): 0);

                                index = findAttributeIndex(parser, "scaleX");

                                group.setScaleX(index != -1? Float.parseFloat(parser.getAttributeValue(index)): 1);

                                index = findAttributeIndex(parser, "scaleY");

                                group.setScaleY(index != -1? Float.parseFloat(parser.getAttributeValue(index)): 1);

                                index = findAttributeIndex(parser, "translateX");

                                group.setTranslateX(index != -1? Float.parseFloat(parser.getAttributeValue(index)): 0);

                                index = findAttributeIndex(parser, "translateY");

                                group.setTranslateY(index != -1? Float.parseFloat(parser.getAttributeValue(index)): 0);

                                // Pushed now but attached only at its end tag, after all its
                                // children have been added.
                                groupsStack.push(group);

                                break;

                            case "clip-path":
                                // Only the most recent clip-path is kept, and it is attached when
                                // its end tag arrives.
                                clipPathNode = new ClipPathNode();

                                index = findAttributeIndex(parser, "name");

                                clipPathNode.setName(index != -1? parser.getAttributeValue(index): null);

                                index = findAttributeIndex(parser, "pathData");

                                clipPathNode.setPathData(index != -1? parser.getAttributeValue(index): null);

                                clipPathNode.setAntiAlias(useAntiAlias);


                                break;

                            case "path":
                                // Missing colors default to 0, the miter limit to 4 and the stroke
                                // width to 0, and the trim covers the whole path from 0 to 1.
                                path = new PathNode();

                                index = findAttributeIndex(parser, "name");
                                path.setName(index != -1 ? parser.getAttributeValue(index) : null);

                                index = findAttributeIndex(parser, "fillAlpha");
                                path.setFillAlpha(index != -1 ? Float.parseFloat(parser.getAttributeValue(index)) : 1f);

                                index = findAttributeIndex(parser, "fillColor");

                                path.setFillColor(index != -1 ? VectorParsers.parseColor(parser.getAttributeValue(index)) : 0);

                                index = findAttributeIndex(parser, "fillType");

                                path.setFillType(index != -1 ? VectorParsers.parseFillType(parser.getAttributeValue(index)) : VectorDefaults.FILL_TYPE);

                                index = findAttributeIndex(parser, "pathData");
                                path.setPathData(index != -1 ? parser.getAttributeValue(index) : null);

                                index = findAttributeIndex(parser, "strokeAlpha");
                                path.setStrokeAlpha(index != -1 ? Float.parseFloat(parser.getAttributeValue(index)) : 1);

                                index = findAttributeIndex(parser, "strokeColor");

                                path.setStrokeColor(index != -1 ? VectorParsers.parseColor(parser.getAttributeValue(index)) : 0);

                                index = findAttributeIndex(parser, "strokeLineCap");

                                path.setStrokeLineCap(index != -1 ? VectorParsers.parseLineCap(parser.getAttributeValue(index)) : VectorDefaults.LINE_CAP);

                                index = findAttributeIndex(parser, "strokeLineJoin");

                                path.setStrokeLineJoin(index != -1 ? VectorParsers.parseLineJoin(parser.getAttributeValue(index)) : VectorDefaults.LINE_JOIN);

                                index = findAttributeIndex(parser, "strokeMiterLimit");

                                path.setStrokeMiterLimit(index != -1 ? Float.parseFloat(parser.getAttributeValue(index)) : 4);

                                index = findAttributeIndex(parser, "strokeWidth");

                                path.setStrokeWidth(index != -1 ? Float.parseFloat(parser.getAttributeValue(index)) : 0f);

                                index = findAttributeIndex(parser, "trimPathEnd");
                                path.setTrimPathEnd(index != -1 ? Float.parseFloat(parser.getAttributeValue(index)) : 1f);

                                index = findAttributeIndex(parser, "trimPathOffset");
                                path.setTrimPathOffset(index != -1 ? Float.parseFloat(parser.getAttributeValue(index)) : 0);

                                index = findAttributeIndex(parser, "trimPathStart");
                                path.setTrimPathStart(index != -1 ? Float.parseFloat(parser.getAttributeValue(index)) : 0f);

                                path.setAntiAlias(useAntiAlias);

                                break;
                        }



                        break;



                    case XmlPullParser.END_TAG:

                        switch(name)
                        {
                            case ("vector"):
                                // Runs once the vector element closes, after every child has been
                                // attached.
                                root.onVectorEnd();
                                break;
                            case ("path"):
                                // A path goes to the innermost open group, or to the root when no
                                // group is open.
                                if(groupsStack.size() == 0)
                                    root.addPath(path);

                                else
                                    groupsStack.peek().addPath(path);

                                // Every path is also added to the root's combined path, whatever
                                // its nesting depth.
                                root.getRootPath().addPath(path.getPath());
                                break;
                            case ("group"):
                                // Popping first lets the remaining stack pick the parent. For
                                // vector, g1, g2: closing g2 leaves g1 on the stack, so g2 joins
                                // g1, and closing g1 empties the stack, so g1 joins the root.
                                GroupNode groupNode = groupsStack.pop();

                                if(groupsStack.size() == 0)
                                {
                                    groupNode.setParent(null);
                                    root.addGroup(groupNode);
                                }

                                else
                                {
                                    groupNode.setParent(groupsStack.peek());
                                    groupsStack.peek().addGroup(groupNode);
                                }

                                break;

                            case ("clip-path"):
                                // Clip-paths follow the same rule as paths: innermost open group,
                                // or the root.
                                if(groupsStack.size() == 0)
                                    root.addClipPath(clipPathNode);

                                else
                                    groupsStack.peek().addClipPath(clipPathNode);

                                break;
                        }

                        break;


                }

                // Advancing at the bottom lets the first event, already current from getEventType,
                // be handled before the parser moves on.
                eventType = parser.next();

            }//while


        } catch (XmlPullParserException e) {
            // Parse and I/O errors are only printed, and root keeps whatever was built before the
            // failure.
            e.printStackTrace();
        }

        catch(IOException e) {
            e.printStackTrace();
        }
        finally {
            ((XmlResourceParser) parser).close();
        }
    }

    /**
     * Compares attribute names exactly and case-sensitively, returning the first matching index,
     * or -1 when the tag has no such attribute.
     */
    private int findAttributeIndex(XmlPullParser parser, String name)
    {
        for(int i = 0; i < parser.getAttributeCount(); i++)
        {
            if(parser.getAttributeName(i).equals(name))
                return i;
        }

        return -1;
    }

    private void loadResources()
    {
        // resources must be set before parseXml, which reads the XML through them.
        resources = context.getResources();


        parseXml();
    }

    private void applyMatrixToRoot()
    {
        root.setMatrix(matrix);
    }

    private void updateRootScale()
    {
        // Compares the bounds with the declared base size, e.g. base 24x24 in 96x48 bounds gives
        // min(4,2)=2.
        float scale = Math.min(boundsWidth / root.getBaseWidth(), boundsHeight / root.getBaseHeight());

        intrinsicScale = scale;

        root.setIntrinsicScale(scale);
    }

    /**
     * Searches the top-level paths first, then each top-level group through GroupNode.findPath,
     * stopping at the first group result whose name passes isSameName. Otherwise path holds the
     * last group's result, or null when there are no groups.
     */
    public PathNode findPathByName(String name)
    {
        List<PathNode> paths = root.getPaths();
        PathNode path;

        for(PathNode p : paths)
            if(VectorParsers.isSameName(p.getName(), name))
                return p;

        path = null;


        List<GroupNode> groups = root.getGroups();

        for(GroupNode group: groups)
        {
            path = group.findPath(name);

            if(path != null && VectorParsers.isSameName(path.getName(), name))
                break;
        }

        return path;
    }

    @Override
    public void draw(Canvas canvas)
    {
        if(root == null)
            return;

        // On the first draw with no bounds yet, the pixel base size becomes the bounds, which runs
        // onBoundsChange and builds the matrix. With a zero base size, onBoundsChange skips the
        // update and the next draw tries again.
        if(matrix == null)
            setBounds(0, 0, VectorParsers.toPixels((int)root.getBaseWidth()), VectorParsers.toPixels((int)root.getBaseHeight()));

        // Alpha is reapplied from the root on every draw, converted to an int and back to a float
        // through setAlpha.
        setAlpha(VectorParsers.toAlphaInt(root.getAlpha()));

        // A nonzero bounds origin shifts the canvas, and restoreToCount returns it to the caller's
        // state. At origin (0,0) the save and translate are skipped.
        if(boundsLeft != 0 || boundsTop != 0)
        {
            saveCount = canvas.save();
            canvas.translate(boundsLeft, boundsTop);
            root.draw(canvas, originX, originY, scaleX, scaleY);
            canvas.restoreToCount(saveCount);
            return;
        }


        root.draw(canvas, originX, originY, scaleX, scaleY);
    }

    @Override
    public int getIntrinsicHeight() {
        // Returning -1 signals no intrinsic size when no root was parsed.
        return root == null ? -1 : VectorParsers.toPixels((int)root.getBaseHeight());
    }

    @Override
    public int getIntrinsicWidth() {
        return root == null ? -1 : VectorParsers.toPixels((int)root.getBaseWidth());
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    protected void onBoundsChange(Rect bounds)
    {
        super.onBoundsChange(bounds);



        // A null root or empty bounds is ignored, so the earlier bounds, matrix and scales stay in
        // effect.
        if(root != null && bounds.width() != 0 && bounds.height() != 0)
        {
            boundsLeft = bounds.left;
            boundsTop = bounds.top;
            boundsWidth = bounds.width();
            boundsHeight = bounds.height();
            // The matrix is rebuilt before it is handed to the root, and updateRootScale reads the
            // same new bounds.
            updateCenteredMatrix();
            applyMatrixToRoot();
            updateRootScale();
        }

    }

    @Override
    public void setAlpha(int alpha) {
        // Stores alpha on the root as the float produced by VectorParsers.toAlphaFloat.
        root.setAlpha(VectorParsers.toAlphaFloat(alpha));
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter)
    {

    }
}
