/*
 * Shows and moves a joint volume slider and separate left and right sliders inside a data-binding
 * layout. initializeViews must run first; until it does, the public update methods return early
 * because the slider references are null. updateSliders chooses which control groups are visible
 * from the connected sides, and for two sides runs a near-instant split or join whenever the
 * sliders' window positions have changed. splitOrJoinSlidersAnimated runs the same moves over
 * ANIMATION_TIME. A single isLayoutAnimating flag blocks new moves until an animation's end
 * listener clears it, and those listeners also swap the joint and split groups.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.constraintlayout.widget.Group;

import com.galvemex.mobileapps.audiologicalcore.Sides;
import com.galvemex.mobileapps.userinterface.common.controls.slider.VolumeSliderControl;
import com.galvemex.mobileapps.userinterface.databinding.VolumecontrolVerticalSliderControlBinding;

public final class VolumeControlSliderAnimationUtility {

    private final String TAG = getClass().getSimpleName();

    /**
     * Duration in milliseconds for user-triggered split and join animations.
     */
    private static final int ANIMATION_TIME = 400;

    // last known x positions of the sliders in the window
    private int leftSliderCurrentX, rightSliderCurrentX;

    /**
     * True from initializeViews until updateSliders first handles a connected side; NOT_SET leaves
     * it unchanged.
     */
    private boolean isInitialUpdate;

    /**
     * Set when a slider animation starts and cleared in its end listener; while it is true, new
     * split and join requests are dropped.
     */
    private boolean isLayoutAnimating = false;

    public boolean isInitialUpdate() {
        return isInitialUpdate;
    }

    public boolean areAnimationsRunning() {
        return isLayoutAnimating;
    }

    /**
     * Visibility is switched per group, so each group hides or shows all of its member views
     * together.
     */
    private Group splitControls, jointControls, leftControls, rightControls;
    private VolumeSliderControl jointSlider, leftSlider, rightSlider;

    /**
     * Must be called before updateSliders or splitOrJoinSlidersAnimated; until then
     * areControlsAvailable is false and both do nothing.
     */
    public void initializeViews(VolumecontrolVerticalSliderControlBinding binding) {
        splitControls = binding.vcSplitControls;
        jointControls = binding.vcJointControls;
        leftControls = binding.vcLeftControls;
        rightControls = binding.vcRightControls;

        jointSlider = binding.vcJointSlider;
        leftSlider = binding.vcLeftSlider;
        rightSlider = binding.vcRightSlider;

        // Set initial view state
        splitControls.setVisibility(View.INVISIBLE);
        // Both the joint and split groups start hidden until updateSliders picks one.
        jointControls.setVisibility(View.INVISIBLE);

        isInitialUpdate = true;
    }

    public void updateSliders(Sides availableSides, boolean isSplit) {
        if (!areControlsAvailable()) {
            return;
        }

        switch (availableSides) {
            case BOTH:
                rightControls.setVisibility(View.VISIBLE);
                leftControls.setVisibility(View.VISIBLE);
                jointControls.setVisibility(isSplit ? View.INVISIBLE : View.VISIBLE);
                splitControls.setVisibility(isSplit ? View.VISIBLE : View.INVISIBLE);

                // Animation is skipped unless a slider's x position changed since the last check,
                // for example after a new layout pass.
                if (!isUpdateRequired()) return;

                if (!isSplit) {
                    // A 1 ms duration effectively snaps the sliders into place while still running
                    // the end listener that swaps the groups.
                    joinSlidersAnimated(1);
                } else {
                    splitSlidersAnimated(1);
                }

                isInitialUpdate = false;

                break;
            case LEFT:
                splitControls.setVisibility(View.VISIBLE);
                leftControls.setVisibility(View.VISIBLE);
                // GONE also removes the right controls from the layout, rather than just hiding
                // them as INVISIBLE would.
                rightControls.setVisibility(View.GONE);
                jointControls.setVisibility(View.INVISIBLE);

                isInitialUpdate = false;

                break;
            case RIGHT:
                splitControls.setVisibility(View.VISIBLE);
                rightControls.setVisibility(View.VISIBLE);
                leftControls.setVisibility(View.GONE);
                jointControls.setVisibility(View.INVISIBLE);

                isInitialUpdate = false;

                break;
            // With no side connected, both groups are hidden and the slider positions are not
            // rechecked.
            case NOT_SET:
            default:
                jointControls.setVisibility(View.INVISIBLE);
                splitControls.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Group visibility is switched before a split begins; a join swaps the groups only in the end
     * listener.
     */
    public void splitOrJoinSlidersAnimated(boolean split) {
        if (!areControlsAvailable()) {
            return;
        }

        if (split) {
            jointControls.setVisibility(View.INVISIBLE);
            splitControls.setVisibility(View.VISIBLE);

            splitSlidersAnimated(ANIMATION_TIME);
        } else {
            jointSlider
                    .animate()
                    .setStartDelay((long) (ANIMATION_TIME * 0.1f))
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);

                        }
                    }).start();
            joinSlidersAnimated(ANIMATION_TIME);
        }
    }

    /**
     * The guard means a join requested during a running animation is dropped, not queued.
     */
    private void joinSlidersAnimated(int animationTime) {
        if (isLayoutAnimating) {
            return;
        }

        animateSliderOntoSingleSlider(leftSlider, animationTime);
        animateSliderOntoSingleSlider(rightSlider, animationTime);
    }

    private void splitSlidersAnimated(int animationTime) {
        if (isLayoutAnimating) {
            return;
        }

        animateSliderToOriginalPlace(leftSlider, true, animationTime);
        animateSliderToOriginalPlace(rightSlider, false, animationTime);
    }

    /**
     * Moves a slider horizontally by the difference in window x between it and the joint slider,
     * for example from x=100 to a joint slider at x=250, a move of 150 pixels.
     */
    private void animateSliderOntoSingleSlider(View slider, int animationTime) {
        if (slider == null) return;

        // get original position of slider before animation
        int[] sliderPos = new int[2];
        slider.getLocationInWindow(sliderPos);

        // get position where joint slider is
        int[] jointSliderPos = new int[2];
        jointSlider.getLocationInWindow(jointSliderPos);

        // calculate distance to its final destination
        if (sliderPos[0] == jointSliderPos[0]) {
            return;
        }
        float movingDistance = jointSliderPos[0] - sliderPos[0];

        isLayoutAnimating = true;
        slider.animate()
                .translationXBy(movingDistance)
                .setDuration(animationTime)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        // After the move, the joint control takes the split sliders' place.
                        jointControls.setVisibility(View.VISIBLE);
                        splitControls.setVisibility(View.INVISIBLE);

                        isLayoutAnimating = false;
                    }
                })
                .start();
    }

    /**
     * Moves a slider back beside the joint slider's position, to its left or right, and restores
     * full alpha.
     */
    private void animateSliderToOriginalPlace(View slider, Boolean leftSide, int animationTime) {
        if (slider == null) return;

        // get original position of slider before animation
        int[] sliderPos = new int[2];
        slider.getLocationInWindow(sliderPos);

        // get position where joint slider is
        int[] jointSliderPos = new int[2];
        jointSlider.getLocationInWindow(jointSliderPos);

        // adjust x position to correct side, because joint slider is centered on device
        jointSliderPos[0] += (leftSide ? -1 : 1) * jointSlider.getWidth() / 2;

        // calculate distance - if no distance, return
        float movingDistance = jointSliderPos[0] - sliderPos[0];
        if (movingDistance == 0) {
            return;
        }

        isLayoutAnimating = true;
        slider.animate()
                .translationXBy(movingDistance)
                .alpha(1.0f)
                .setDuration(animationTime)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        jointControls.setVisibility(View.INVISIBLE);
                        splitControls.setVisibility(View.VISIBLE);

                        isLayoutAnimating = false;
                    }
                })
                .start();
    }

    /**
     * Compares each slider's current window x with the last stored value and stores the new one.
     * Both sliders are checked, so both stored values stay current; the stored values start at 0,
     * so a slider at any nonzero x counts as changed on the first check.
     */
    private Boolean isUpdateRequired() {
        if (isLayoutAnimating) { // already running
            return false;
        }

        Boolean updateRequired = false;
        int[] sliderPosition = new int[2];

        // The same array is reused for the right slider because each lookup overwrites it.
        leftSlider.getLocationInWindow(sliderPosition);
        if (sliderPosition[0] != leftSliderCurrentX) {
            leftSliderCurrentX = sliderPosition[0];
            updateRequired = true;
        }

        rightSlider.getLocationInWindow(sliderPosition);
        if (sliderPosition[0] != rightSliderCurrentX) {
            rightSliderCurrentX = sliderPosition[0];
            updateRequired = true;
        }

        return updateRequired;
    }

    /**
     * Only the three sliders are checked; the groups are assigned in the same initializeViews
     * call.
     */
    private boolean areControlsAvailable() {
        return leftSlider != null && rightSlider != null && jointSlider != null;
    }
}
