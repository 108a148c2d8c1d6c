/*
 * Draws a slider whose track is a circular arc, and turns touch points into angles so the base
 * slider logic can move a thumb along it. Positions are angles in degrees, counter-clockwise from
 * the positive x axis with y pointing up, and they shrink as the value rises. The track runs from
 * startAngle down to 180 minus startAngle, the reachable part ends at rangeEndAngle, and the thumb
 * sits at currentPosition. Attributes are read in getControlAttributes, updateRange sets
 * rangeEndAngle from the maximum value, and each onDraw recomputes trackCentre and thumbCentre,
 * which the touch methods then read.
 */
package com.galvemex.mobileapps.userinterface.common.controls.slider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.SizeF;

import androidx.core.graphics.ColorUtils;

import com.galvemex.logan.userinterface.android.R;
import com.galvemex.mobileapps.application.DiscreteRange;
import com.galvemex.mobileapps.userinterface.common.controls.drawingkit.DrawingKit;
import com.galvemex.mobileapps.userinterface.common.controls.drawingkit.PaintCodeColor;
import com.galvemex.mobileapps.userinterface.common.controls.drawingkit.PaintCodeShadow;
import com.galvemex.mobileapps.userinterface.common.controls.slider.helpers.Geometry;
import com.galvemex.mobileapps.userinterface.common.controls.slider.helpers.ResizingBehavior;

import java.util.Stack;

/**
 * Supplies the angular geometry behind the base class's value, step and touch handling, and draws
 * the arcs, ticks, thumb and arrow.
 */
public class CircularSliderControl extends SliderControlBase {

    /**
     * Design frame size handed to the resizing helper; the track itself is sized from the resized
     * width, not from these numbers.
     */
    private static final int ORIGINAL_WIDTH = 300;

    private static final int ORIGINAL_HEIGHT = 250;

    /**
     * Track insets in dp, converted to pixels once in getControlAttributes: X on each side, Y from
     * the top.
     */
    private static final int ORIGINAL_OFFSET_X = 30;

    private static final int ORIGINAL_OFFSET_Y = 34;

    /**
     * Angle of the minimum-value end of the track, read as an integer attribute with 205 as
     * default.
     */
    private float startAngle;

    /**
     * Angle of the maximum value, set only in updateRange; the available-range arc stops here and
     * positions below it are out of bounds.
     */
    private float rangeEndAngle;

    private int availableRangeTrackColor;

    private int availableRangeTrackColorDisabled;

    /**
     * Configured radius in pixels; drawSlider draws a smaller one when the view is too narrow.
     */
    private float trackRadius;

    private float trackOffsetX;

    private float trackOffsetY;

    private float tickRadius;

    private float tickMargin;

    /**
     * Value span that the full track angle stands for, fixed at 10 whatever the minimum and
     * maximum are.
     */
    private float totalValueRange;

    /**
     * Arrow width 8 dp and height 12 dp, in pixels.
     */
    private SizeF thumbArrowSize;

    private int shadowColor;

    /**
     * Both centres are assigned only in drawSlider, so they stay null until the first draw.
     */
    private PointF trackCentre;

    private PointF thumbCentre;

    public CircularSliderControl(Context context) {
        super(context);
    }

    public CircularSliderControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularSliderControl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The frame is the whole view, so every pass lays the slider out against the current size.
        setCurrentFrame(new RectF(0, 0, getWidth(), getHeight()));
        drawSlider(canvas, getCurrentFrame());
    }

    @Override
    protected void initializeSlider(Context context, AttributeSet attrs) {
        super.initializeSlider(context, attrs);

        /* Force a fixed discrete range. */
        setDiscreteRange(new DiscreteRange(16, 15, 10, 18));
    }

    @Override
    protected void getControlAttributes(Context context, AttributeSet attrs) {
        super.getControlAttributes(context, attrs);

        /* Initialize all attributes specific to circular slider. */
        TypedArray customAttributes = context.obtainStyledAttributes(attrs, R.styleable.CircularSlider, 0, 0);
        // Recycling in finally returns the TypedArray even if a read throws.
        try {
            availableRangeTrackColor = customAttributes.getColor(R.styleable.CircularSlider_availableRangeTrackColor, Color.DKGRAY);
            availableRangeTrackColorDisabled = customAttributes.getColor(R.styleable.CircularSlider_availableRangeTrackColorDisabled, Color.DKGRAY);
            shadowColor = customAttributes.getColor(R.styleable.CircularSlider_shadowColor, Color.BLACK);
            // getDimension yields pixels, and the default of 120 is taken as pixels without dp
            // conversion.
            trackRadius = customAttributes.getDimension(R.styleable.CircularSlider_trackRadius, 120);
            startAngle = customAttributes.getInteger(R.styleable.CircularSlider_startAngle, 205);
        } finally {
            customAttributes.recycle();
        }

        /* Initialize additional constant values used for drawing. */
        totalValueRange = 10.0f;
        // Fixed sizes are converted from dp here, so they follow screen density but not
        // attributes.
        thumbArrowSize = new SizeF(DrawingKit.convertDPtoPX(context, 8), DrawingKit.convertDPtoPX(context, 12));
        tickRadius = DrawingKit.convertDPtoPX(context, 2);
        tickMargin = DrawingKit.convertDPtoPX(context, 6);
        trackOffsetX = DrawingKit.convertDPtoPX(context, ORIGINAL_OFFSET_X);
        trackOffsetY = DrawingKit.convertDPtoPX(context, ORIGINAL_OFFSET_Y);

        /* Initialize shadow values. */
        float y = DrawingKit.convertDPtoPX(context, 4);
        // The enabled shadow keeps the shadow colour at 30% of its alpha, e.g. opaque 255 gives
        // (int) 76.5 = 76, with raw offset and blur; the disabled one uses alpha 26 and
        // dp-converted values.
        thumbShadow = new PaintCodeShadow(PaintCodeColor.colorByChangingAlpha(shadowColor, (int) (0.3f * Color.alpha(shadowColor))), 0, 1, 8);
        thumbShadowDisabled = new PaintCodeShadow(ColorUtils.setAlphaComponent(shadowColor, 26), 0, y, DrawingKit.convertDPtoPX(context, 8));
    }

    @Override
    protected float getRelevantDimension(float x, float y) {
        // atan2 works in screen coordinates with y growing down, so the angle is flipped to run
        // upward: results above PI/2 (touches down-left of centre) become 2PI minus the angle, the
        // rest are negated. Output lies in [-90, 270), which keeps the default 205 to -25 track
        // continuous; a touch along (-1, 1) gives 3PI/4, then 5PI/4, returned as 225.
        double angleInRadians = Math.atan2((y - trackCentre.y), (x - trackCentre.x));
        if (angleInRadians > Math.PI / 2) {
            angleInRadians =  (Math.PI * 2) - angleInRadians;
        } else {
            angleInRadians *= -1;
        }
        return (float) Math.toDegrees(angleInRadians);
    }

    @Override
    protected float getDeltaPosition(RectF frame) {
        // Returns the value's angle minus the thumb angle: with the value at 182 and the thumb at
        // 190 it gives -8.
        final float expectedPosition = getPositionForCurrentValue();
        final float delta = currentPosition - expectedPosition;
        return -delta;
    }

    @Override
    protected boolean isInTargetZone(float x, float y) {
        // The hit zone is a square of half-side targetRadiusPx around the last drawn thumb centre,
        // not a circle.
        final float distY = Math.abs(y - thumbCentre.y);
        final float distX = Math.abs(x - thumbCentre.x);
        return distX <= targetRadiusPx && distY <= targetRadiusPx;
    }

    @Override
    protected boolean isPositionOutOfBounds(RectF frame) {
        // Angles fall as the value grows, so the legal band is rangeEndAngle through startAngle
        // inclusive.
        return currentPosition > startAngle || currentPosition < rangeEndAngle;
    }

    @Override
    protected float getPositionForCurrentValue() {
        return getAngleForValue(currentValue);
    }

    @Override
    protected float getSlidingRange(RectF frame) {
        // Measured in degrees, e.g. 205 - 159 = 46 when the maximum lies two 23-degree steps past
        // the minimum.
        return startAngle - rangeEndAngle;
    }

    @Override
    public boolean getIsCurrentPositionAtMinEndRange() {
        // The minimum value maps to startAngle, so this holds when the value is the minimum and
        // the thumb is at or beyond the start.
        final float angleForValue = getAngleForValue(minimumValue);
        return (currentValue == minimumValue) && (angleForValue <= currentPosition);
    }

    @Override
    public void updateRange() {
        // Must run before drawing or bounds checks use rangeEndAngle, which stays 0 until then.
        rangeEndAngle = getAngleForValue(maximumValue);
    }

    private float getAngleForValue(float value) {
        // Linear map from value to angle: with the defaults and stepValue 1 the step angle is 23,
        // so minimumValue + 2 lands at 205 - 46 = 159.
        return startAngle - ((value - minimumValue) * getStepAngle());
    }

    private float getTrackEndAngle() {
        // The far end mirrors the start across the vertical axis: 180 - 205 = -25.
        return (float) 180 - startAngle;
    }

    private float getTotalNumberOfSteps() {
        // Steps the whole track stands for, e.g. 10 / 0.5 = 20.
        return totalValueRange / stepValue;
    }

    private float getAvailableNumberOfSteps() {
        // Steps between minimum and maximum; the tick loop draws indices 0 through this count.
        return (maximumValue - minimumValue) / stepValue;
    }

    private float getStepAngle() {
        // Full track angle over the total step count, scaled by stepValue: with stepValue 1 this
        // is 1 * 230 / 10 = 23 degrees.
        float totalAngleRange = startAngle - getTrackEndAngle();
        return (stepValue * totalAngleRange) / getTotalNumberOfSteps();
    }

    private float getSweepAngle(float startAngle, float endAngle) {
        // Positive canvas sweeps run clockwise on screen, i.e. toward smaller angles here, so
        // start minus end is the sweep (205 to -25 gives 230); if end lies past start it is lifted
        // by whole turns, e.g. 205 to 210 gives -5 + 360 = 355.
        float sweepAngle = startAngle - endAngle;
        if (-endAngle < -startAngle) {
            sweepAngle += (float) Math.ceil((endAngle - startAngle) / 360) * 360;
        }
        return sweepAngle;
    }

    private void drawSlider(Canvas canvas, RectF frame) {
        /* Initialize all necessary objects required to keep track of the current state. */
        Stack<Matrix> matrixStack = new Stack<>();
        // The stack shadows the canvas transforms only so the shadow block can undo them; it
        // starts at identity and each push is matched by a pop.
        matrixStack.push(new Matrix());
        // resizedFrame is filled in place by the resizing call; its left, top and width drive the
        // layout below.
        ResizingBehavior resizing = ResizingBehavior.AspectFill;

        /* Draw Maximum Track */
        Paint paint = CacheForCircularSlider.paint;

        RectF originalFrame = CacheForCircularSlider.originalFrame;

        /* Create Save Point. */
        canvas.save();
        RectF resizedFrame = CacheForCircularSlider.resizedFrame;
        Geometry.resizingBehaviorApply(resizing, originalFrame, frame, resizedFrame);

        // From here all coordinates are relative to the resized frame's top-left corner.
        canvas.translate(resizedFrame.left, resizedFrame.top);

        /* Start and end angles of the track, in degrees. */
        float totalAngleRadians = startAngle;
        float endAngleRadians = getTrackEndAngle();

        /* Calculate the track diameter based on the available width. */
        float trackDiameter = Math.min(resizedFrame.width() - trackOffsetX * 2, trackRadius * 2);
        // The clamped radius is kept in a local, so the tick and thumb maths below use it while
        // the configured radius stays for later draws.
        float trackRadius = trackDiameter / 2;

        /* Track center point is offset from top. */
        trackCentre = new PointF(resizedFrame.width() / 2, trackOffsetY + trackRadius);

        /* Calculate thumb rotation angle and arrow positions. */
        float thumbRotationAngle = currentPosition + 90.0f;
        // Distance from the centre to the track's inner edge, where the arrow tip sits.
        float arrowTopY = trackRadius - trackThicknessPx / 2;

        /* Calculate thumb bounds. */
        float arrowXOffset = -thumbArrowSize.getWidth() / 2;
        // The thumb centre lies one thumb radius outside the inner edge, so the thumb's innermost
        // point touches that edge.
        float thumbTrackRadius = ((trackRadius - trackThicknessPx / 2) + thumbRadiusPx);
        // With y up in the angle convention, x adds the cosine and y subtracts the sine; these
        // offsets are the thumb's top-left corner.
        float thumbOffsetX = trackCentre.x + thumbTrackRadius * (float) Math.cos(currentPosition * (float) Math.PI / 180.0f) - thumbRadiusPx;
        float thumbOffsetY = trackCentre.y - thumbTrackRadius * (float) Math.sin(currentPosition * (float) Math.PI / 180.0f) - thumbRadiusPx;
        thumbCentre = new PointF(thumbOffsetX + thumbRadiusPx, thumbOffsetY + thumbRadiusPx);

        /* Define maximum track bounds and path. */
        RectF maximumTrackRect = CacheForCircularSlider.maximumTrackRect;
        maximumTrackRect.set(trackOffsetX, trackOffsetY, trackOffsetX + trackDiameter, trackOffsetY + trackDiameter);
        Path maximumTrackPath = CacheForCircularSlider.maximumTrackPath;
        maximumTrackPath.reset();
        // The start is negated because canvas angles run clockwise; this arc covers the whole
        // track.
        maximumTrackPath.addArc(maximumTrackRect, -totalAngleRadians, getSweepAngle(totalAngleRadians, endAngleRadians));
        int maximumTrackColor = isEnabled() ? this.maximumTrackColor : this.maximumTrackColorDisabled;

        /* Draw Stroked Maximum Track */
        paint.reset();
        // Each arc resets and sets up the shared paint again, because later steps change it.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(trackThicknessPx);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeMiter(10);
        {
            /* Create Save Point. */
            canvas.save();
            matrixStack.push(new Matrix(matrixStack.peek()));

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(maximumTrackColor);
            canvas.drawPath(maximumTrackPath, paint);

            matrixStack.pop();
            canvas.restore();
        }

        /* Draw Available Range Track */

        /* Define available range track bounds and path. */
        RectF availableRangeTrackRect = CacheForCircularSlider.availableRangeTrackRect;
        availableRangeTrackRect.set(trackOffsetX, trackOffsetY, trackOffsetX + trackDiameter, trackOffsetY + trackDiameter);
        Path availableRangeTrackPath = CacheForCircularSlider.availableRangeTrackPath;
        availableRangeTrackPath.reset();
        // Drawn over the full track, covering the start down to rangeEndAngle.
        availableRangeTrackPath.addArc(availableRangeTrackRect, -totalAngleRadians, getSweepAngle(totalAngleRadians, rangeEndAngle));
        int availableRangeTrackColor = isEnabled() ? this.availableRangeTrackColor : this.availableRangeTrackColorDisabled;

        /* Draw Stroked Available Range Track */
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(trackThicknessPx);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeMiter(10);
        {
            /* Create Save Point. */
            canvas.save();
            matrixStack.push(new Matrix(matrixStack.peek()));

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(availableRangeTrackColor);
            canvas.drawPath(availableRangeTrackPath, paint);

            matrixStack.pop();
            canvas.restore();
        }

        /* Draw Minimum Track */

        /* Define minimum track bounds and path. */
        RectF minimumTrackRect = CacheForCircularSlider.minimumTrackRect;
        minimumTrackRect.set(trackOffsetX, trackOffsetY, trackOffsetX + trackDiameter, trackOffsetY + trackDiameter);
        Path minimumTrackPath = CacheForCircularSlider.minimumTrackPath;
        minimumTrackPath.reset();
        // Drawn last of the three arcs, from the start to the thumb, so it shows on top.
        minimumTrackPath.addArc(minimumTrackRect, -totalAngleRadians, getSweepAngle(totalAngleRadians, currentPosition));
        int minimumTrackColor = isEnabled() ? this.minimumTrackColor : this.minimumTrackColorDisabled;

        /* Draw Stroked Minimum Track */
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(trackThicknessPx);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeMiter(10);
        {
            /* Create Save Point. */
            canvas.save();
            matrixStack.push(new Matrix(matrixStack.peek()));

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(minimumTrackColor);
            canvas.drawPath(minimumTrackPath, paint);

            matrixStack.pop();
            canvas.restore();
        }

        /* Calculate angle step based on configured step value. */
        float numberOfSteps = getAvailableNumberOfSteps();
        float totalAngleRange = totalAngleRadians - endAngleRadians;
        // Same formula as getStepAngle; the ticks below sit inside the track's inner edge by
        // tickMargin.
        float angleStepRadians = stepValue * totalAngleRange / getTotalNumberOfSteps();

        /* Offset the tick mark distance from the edge of the track. */
        double radius = trackRadius - (trackThicknessPx / 2.0) - tickMargin;

        /* Draw all tick marks. */
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        int activeTickColor = (isEnabled() ? minimumTrackColor : minimumTrackColorDisabled);
        int inactiveTickColor = (isEnabled() ? availableRangeTrackColor : availableRangeTrackColorDisabled);
        // The float bound means a fractional step count rounds down; 8 available steps with a
        // 23-degree step draw 9 ticks at 205, 182, ... 21.
        for (int i = 0; i <= numberOfSteps; i++) {
            final double currentAngle = (totalAngleRadians - (i * angleStepRadians));
            final double newAngle = Math.toRadians(currentAngle);
            float x = (float) (trackCentre.x + (Math.cos(newAngle) * radius));
            float y = (float) (trackCentre.y - (Math.sin(newAngle) * radius));

            RectF tickRect = new RectF();
            tickRect.set(x - tickRadius, y - tickRadius, x + tickRadius, y + tickRadius);

            Path tickPath = new Path();
            tickPath.reset();
            tickPath.addOval(tickRect, Path.Direction.CW);
            // Angles fall with value, so ticks from the start through the thumb angle get the
            // active colour and later ones the inactive colour.
            paint.setColor(currentAngle >= currentPosition ? activeTickColor : inactiveTickColor);
            canvas.drawPath(tickPath, paint);
        }

        /* Draw Thumb Rect */

        /* Define thumb rect bounds and path. */
        RectF thumbRect = CacheForCircularSlider.thumbRect;
        // The thumb's bounding square, from the top-left offsets found above.
        thumbRect.set(thumbOffsetX, thumbOffsetY, thumbOffsetX + (thumbRadiusPx * 2), thumbOffsetY + (thumbRadiusPx * 2));
        Path thumbPath = CacheForCircularSlider.thumbPath;
        thumbPath.reset();
        thumbPath.addOval(thumbRect, Path.Direction.CW);

        /* Draw Thumb Shadow */
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        {
            /* Create Save Point. */
            canvas.saveLayerAlpha(null, 0xFF);
            matrixStack.push(new Matrix(matrixStack.peek()));

            // Only identity matrices are on the stack here, so inverting and re-concatenating
            // leaves the canvas as is and the shadow shifts by the shadow offset alone.
            Matrix invertedMatrix = new Matrix();
            matrixStack.peek().invert(invertedMatrix);
            canvas.concat(invertedMatrix);

            PaintCodeShadow shadow = isEnabled() ? thumbShadow : thumbShadowDisabled;
            canvas.translate(shadow.dx, shadow.dy);
            canvas.concat(matrixStack.peek());

            Paint shadowPaint = CacheForCircularSlider.shadowPaint;
            shadowPaint.set(paint);
            shadow.setBlurOfPaint(shadowPaint);
            canvas.drawPath(thumbPath, shadowPaint);

            // The blurred silhouette is drawn first; the SRC_IN layer filled with the shadow
            // colour keeps that colour only where the silhouette is, tinting it.
            shadowPaint.setXfermode(GlobalCache.blendModeSourceIn);
            canvas.saveLayer(null, shadowPaint);
            matrixStack.push(new Matrix(matrixStack.peek()));
            canvas.drawColor(shadow.color);

            matrixStack.pop();
            canvas.restore();

            matrixStack.pop();
            canvas.restore();
        }

        /* Draw Thumb View */
        paint.setStyle(Paint.Style.FILL);
        // Drawn after the shadow layers are restored, so the white thumb covers its shadow.
        paint.setColor(Color.WHITE);
        canvas.drawPath(thumbPath, paint);

        /* Prepare thumb arrow path. */
        float arrowWidthHalf = thumbArrowSize.getWidth() / 2;
        // The arrow base lies one arrow height further out than the tip.
        float arrowBottomY = arrowTopY + thumbArrowSize.getHeight();

        /* Draw Thumb Arrow */
        {
            /* Create Save Point. */
            canvas.save();
            matrixStack.push(new Matrix(matrixStack.peek()));

            // Rotating by -(currentPosition + 90) turns the local +y axis to point at
            // currentPosition, so the arrow built along +y sits under the thumb.
            canvas.translate(trackCentre.x, trackCentre.y);
            matrixStack.peek().postTranslate(trackCentre.x, trackCentre.y);

            canvas.rotate(-thumbRotationAngle);
            matrixStack.peek().postRotate(-thumbRotationAngle);

            RectF thumbArrowRect = CacheForCircularSlider.thumbArrowRect;
            float rx1 = arrowXOffset;
            float ry1 = arrowTopY;
            float rx2 = arrowXOffset + arrowWidthHalf * 2;
            float ry2 = arrowBottomY;
            thumbArrowRect.set(rx1, ry1, rx2, ry2);

            Path thumbArrowPath = CacheForCircularSlider.thumbArrowPath;
            thumbArrowPath.reset();
            // Triangle with its tip on the local y axis at the inner edge, pointing toward the
            // centre, and its base centred on that axis.
            thumbArrowPath.moveTo(0, arrowTopY);
            thumbArrowPath.lineTo(arrowWidthHalf, arrowBottomY);
            thumbArrowPath.lineTo(-arrowWidthHalf, arrowBottomY);
            thumbArrowPath.lineTo(0, arrowTopY);
            thumbArrowPath.close();

            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            // The arrow uses the minimum-track colour, so it matches the filled arc.
            paint.setColor(isEnabled() ? this.minimumTrackColor : minimumTrackColorDisabled);
            canvas.drawPath(thumbArrowPath, paint);

            matrixStack.pop();
            canvas.restore();
        }
    }

    private static class GlobalCache {

        /**
         * Shared SRC_IN mode used to tint the thumb shadow layer.
         */
        static PorterDuffXfermode blendModeSourceIn = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

    }

    /**
     * Static drawing objects shared by every instance, so draws reuse them instead of allocating;
     * each draw resets or sets the ones it uses.
     */
    private static class CacheForCircularSlider {
        private static RectF originalFrame = new RectF(0, 0, ORIGINAL_WIDTH, ORIGINAL_HEIGHT);

        private static RectF resizedFrame = new RectF();

        private static Paint paint = new Paint();

        private static Paint shadowPaint = new Paint();

        private static RectF maximumTrackRect = new RectF();

        private static Path maximumTrackPath = new Path();

        private static RectF availableRangeTrackRect = new RectF();

        private static Path availableRangeTrackPath = new Path();

        private static RectF minimumTrackRect = new RectF();

        private static Path minimumTrackPath = new Path();

        private static RectF tickRect = new RectF();

        private static Path tickPath = new Path();

        private static RectF thumbRect = new RectF();

        private static Path thumbPath = new Path();

        private static RectF thumbArrowRect = new RectF();

        private static Path thumbArrowPath = new Path();

    }

}
