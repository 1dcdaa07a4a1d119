/*
 * Holds a vector drawable's group tree, sizes, alpha and name, and paints the tree onto a Canvas.
 * draw recurses through groups, combining each group's local matrix with its parent's; for each
 * path it rebuilds the geometry from path nodes, maps it to pixels, and either narrows the canvas
 * clip or fills and strokes it, with optional trimming. The matrix, paths, paints and PathMeasure
 * are scratch objects reused for every node, so one instance must not draw on two threads at once.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Shader;

/**
 * Render state of a vector drawable: its root group, sizes, alpha and the
 * temporaries used to draw the group tree.
 */
public final class VectorRenderState {
    public static final Matrix IDENTITY_MATRIX = new Matrix();

    /* Temporary variable used in the draw method. */
    public final Matrix finalMatrix = new Matrix();

    /* Temporary variables used in the draw method. */
    public final Path path;
    /**
     * Reset for each path and holds its transformed geometry: it becomes the clip for clip paths
     * and is what fill and stroke draw.
     */
    public final Path clipPath;
    /**
     * The paints and pathMeasure are created on first need and then reused, so settings left by
     * one path carry over to the next unless overwritten.
     */
    public Paint fillPaint;
    public Paint strokePaint;
    public PathMeasure pathMeasure;

    /**
     * Root group of the vector tree.
     */
    public final VectorGroup rootGroup;
    public float baseWidth;
    public float baseHeight;
    public float viewportWidth;
    public float viewportHeight;
    /**
     * Ranges 0 to 255 and starts at 0xFF, fully opaque.
     */
    public int rootAlpha;
    public String name;
    public Boolean stateful;

    /**
     * Shared with the copied group tree; the copy constructor also registers this state in it
     * under its own name.
     */
    public final SmallMap namedRenderers = new SmallMap(0);

    public VectorRenderState(){
        baseWidth = 0;
        baseHeight = 0;
        viewportWidth = 0;
        viewportHeight = 0;
        rootAlpha = 0xFF;
        name = null;
        stateful = null;

        rootGroup = new VectorGroup();
        path = new Path();
        clipPath = new Path();
    }

    /**
     * Constructs a render state that create an identical bitmap as the source render state.
     */
    public VectorRenderState(VectorRenderState copy) {
        // The group copy gets namedRenderers, the same map this state adds itself to below when
        // the source is named; an unnamed source is not added.
        rootGroup = new VectorGroup(copy.rootGroup, namedRenderers);
        path = new Path(copy.path);
        clipPath = new Path(copy.clipPath);
        baseWidth = copy.baseWidth;
        baseHeight = copy.baseHeight;
        viewportWidth = copy.viewportWidth;
        viewportHeight = copy.viewportHeight;
        rootAlpha = copy.rootAlpha;
        name = copy.name;
        if (copy.name != null) {
            namedRenderers.put(copy.name, this);
        }
        stateful = copy.stateful;
    }

    public void draw(VectorGroup node, Matrix groupStackedMatrix, Canvas canvas, int w, int h) {
        // Calculate current group's matrix by preConcat the parent's and
        // and the current one on the top of the stack.
        // Basically the Mfinal = Mviewport * M0 * M1 * M2;
        // Mi the local matrix at level i of the group tree.
        node.stackedMatrix.set(groupStackedMatrix);
        Matrix stackedMatrix = node.stackedMatrix;
        // preConcat applies the local matrix first and the parent's after; e.g. parent translate
        // (10, 0) and local scale 2 map point (1, 0) to (2, 0), then (12, 0).
        stackedMatrix.preConcat(node.localMatrix);

        // Save the current clip information, which is local to this group.
        canvas.save();
        // Children draw in list order, so later ones paint over earlier ones, and a clip path
        // limits only the siblings after it, since save and restore bound each group.
        for (int i = 0; i < node.children.size(); i++) {
            Object drawNode = node.children.get(i);
            if (drawNode instanceof VectorGroup) {
                draw((VectorGroup) drawNode, stackedMatrix, canvas, w, h);
            } else if (drawNode instanceof VectorPath) {
                VectorPath path = (VectorPath) drawNode;

                // The int sizes divided by float viewport sizes give per-axis pixel scales; e.g.
                // viewport 24 by 24 at w 48, h 96 gives scaleX 2, scaleY 4, minScale 2.
                float scaleX = w / this.viewportWidth;
                float scaleY = h / this.viewportHeight;
                float minScale = Math.min(scaleX, scaleY);

                // finalMatrix is the group matrix followed by the viewport-to-pixel scale,
                // recomputed for every path.
                Matrix groupStackedMatrix2 = this.finalMatrix;
                groupStackedMatrix2.set(stackedMatrix);
                groupStackedMatrix2.postScale(scaleX, scaleY);

                // Scale of the group matrix: its determinant divided by its longest mapped axis
                float[] unitVectors = {0.0f, 1.0f, 1.0f, 0.0f};
                // mapVectors ignores translation, so only scale, rotation and skew reach the four
                // values.
                stackedMatrix.mapVectors(unitVectors);
                float scaleA = (float) Math.hypot(unitVectors[0], unitVectors[1]);
                float scaleB = (float) Math.hypot(unitVectors[2], unitVectors[3]);
                float crossProduct = unitVectors[0] * unitVectors[3] - unitVectors[1] * unitVectors[2];
                float maxScale = Math.max(scaleA, scaleB);
                float viewportScale;
                // Example: a uniform scale of 3 maps the vectors to (0, 3) and (3, 0); both
                // lengths are 3, the cross product is -9, and 9 / 3 gives 3. A singular matrix
                // gives 0.
                if (maxScale > 0.0f) {
                    viewportScale = Math.abs(crossProduct) / maxScale;
                } else {
                    viewportScale = 0.0f;
                }

                // A collapsed group matrix makes the path invisible, so it is skipped, clip paths
                // included.
                if (viewportScale == 0) {
                    continue;
                }

                Path path2 = this.path;
                path2.reset();
                // The path is rebuilt from its nodes on every draw; null nodes leave it empty.
                PathNode[] nodes = path.nodes;
                if (nodes != null) {
                    PathNode.nodesToPath(nodes, path2);
                }
                this.clipPath.reset();

                if (path instanceof ClipVectorPath) {
                    clipPath.setFillType(path.fillRule == 0 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
                    clipPath.addPath(path2, groupStackedMatrix2);
                    // The clip path is never painted; it only narrows the canvas clip until the
                    // group's restore.
                    canvas.clipPath(this.clipPath);
                    continue;
                }

                // Any non-clip path is cast to FullVectorPath, so another VectorPath subclass
                // would throw ClassCastException here.
                FullVectorPath fullPath = (FullVectorPath) path;
                float fraction = fullPath.trimPathStart;
                if (fraction != 0.0f || fullPath.trimPathEnd != 1.0f) {
                    // Start and end are shifted by the offset and wrapped back into 0 to 1 with %
                    // 1.
                    float fraction3 = (fraction + fullPath.trimPathOffset) % 1;
                    float fraction4 = (fullPath.trimPathEnd + fullPath.trimPathOffset) % 1;

                    if (this.pathMeasure == null) {
                        this.pathMeasure = new PathMeasure();
                    }
                    this.pathMeasure.setPath(path2, false);

                    float len = this.pathMeasure.getLength();
                    fraction3 = fraction3 * len;
                    fraction4 = fraction4 * len;
                    path2.reset();
                    // A wrapped range takes two pieces: start 0.5, end 0.9 and offset 0.3 give 0.8
                    // and 0.2, so the pieces run from 0.8·len to len and from 0 to 0.2·len.
                    if (fraction3 > fraction4) {
                        this.pathMeasure.getSegment(fraction3, len, path2, true);
                        this.pathMeasure.getSegment(0f, fraction4, path2, true);
                    } else {
                        this.pathMeasure.getSegment(fraction3, fraction4, path2, true);
                    }
                    path2.rLineTo(0, 0);
                }
                clipPath.addPath(path2, groupStackedMatrix2);

                ComplexColor fillState = fullPath.fill;
                // Nothing is filled when there is no shader and the color is 0.
                if (fillState.shader != null || fillState.color != 0) {
                    if (this.fillPaint == null) {
                        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        this.fillPaint.setStyle(Paint.Style.FILL);
                    }

                    final Paint strokePaint = this.fillPaint;
                    if (fillState.shader != null) {
                        final Shader shader = fillState.shader;
                        // The shader gets finalMatrix so its coordinates follow the path's
                        // transform to pixels.
                        shader.setLocalMatrix(groupStackedMatrix2);
                        strokePaint.setShader(shader);
                        // With a shader, fillAlpha from 0 to 1 becomes the paint alpha; e.g. 0.5
                        // rounds 127.5 to 128.
                        strokePaint.setAlpha(Math.round(fullPath.fillAlpha * 255.0f));
                    } else {
                        strokePaint.setShader(null);
                        strokePaint.setAlpha(255);
                        int color = fillState.color;
                        // Without a shader, the paint alpha is reset to 255 and the color's own
                        // alpha is scaled instead; e.g. 0x80FF0000 with fillAlpha 0.5 gives alpha
                        // 64, so 0x40FF0000.
                        strokePaint.setColor(color & 0xffffff | (int) (Color.alpha(color) * fullPath.fillAlpha) << 24);
                    }
                    strokePaint.setColorFilter(null);
                    clipPath.setFillType(fullPath.fillRule == 0 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
                    canvas.drawPath(clipPath, strokePaint);
                }

                ComplexColor strokeState = fullPath.stroke;
                if (strokeState.shader != null || strokeState.color != 0) {
                    if (this.strokePaint == null) {
                        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        this.strokePaint.setStyle(Paint.Style.STROKE);
                    }

                    final Paint strokePaint = this.strokePaint;

                    // Join and cap are set only when non-null; otherwise the reused paint keeps
                    // whatever the last stroked path set.
                    if (fullPath.strokeLineJoin != null) {
                        strokePaint.setStrokeJoin(fullPath.strokeLineJoin);
                    }

                    if (fullPath.strokeLineCap != null) {
                        strokePaint.setStrokeCap(fullPath.strokeLineCap);
                    }

                    strokePaint.setStrokeMiter(fullPath.strokeMiterLimit);

                    if (strokeState.shader != null) {
                        final Shader shader = strokeState.shader;
                        shader.setLocalMatrix(groupStackedMatrix2);
                        strokePaint.setShader(shader);
                        strokePaint.setAlpha(Math.round(fullPath.strokeAlpha * 255.0f));
                    } else {
                        strokePaint.setShader(null);
                        strokePaint.setAlpha(255);
                        int color = strokeState.color;
                        strokePaint.setColor(color & 0xffffff | (int) (Color.alpha(color) * fullPath.strokeAlpha) << 24);
                    }
                    strokePaint.setColorFilter(null);

                    // Stroke width is in viewport units, scaled by the group's scale and the
                    // smaller axis scale; e.g. width 2, viewportScale 1 and minScale 2 give 4
                    // pixels.
                    strokePaint.setStrokeWidth(fullPath.strokeWidth * (viewportScale * minScale));
                    canvas.drawPath(clipPath, strokePaint);
                }
            }
        }
        // Restore the current clip information, which is local to this group.
        canvas.restore();
    }

    public float getAlpha() {
        // Maps 0 to 255 onto 0 to 1; e.g. 255 gives 1.0.
        return getRootAlpha() / 255.0f;
    }

    public int getRootAlpha() {
        return this.rootAlpha;
    }

    public void setAlpha(float alpha) {
        // Truncates rather than rounds, e.g. 0.5 stores 127, and values outside 0 to 1 are stored
        // without clamping.
        setRootAlpha((int) (alpha * 255));
    }

    public void setRootAlpha(int alpha) {
        this.rootAlpha = alpha;
    }
}
