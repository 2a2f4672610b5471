/*
 * Maps normalized metering points to sensor-space MeteringRectangles and holds the state of the
 * one running focus-and-metering request. That state is its completer, its timeout and auto-cancel
 * handles, its region arrays and the AF flags that ObjectHolder updates from capture results.
 * completeFocus and cancelFocusAndMetering are the two ways a request ends. Both cancel the
 * timeout and clear the completer, so a request is answered once and later calls do nothing.
 * FocusTimeoutTask calls them only while its id still equals focusTimeoutCounter.
 */
package capture;

import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.Rational;

import androidx.camera.core.CameraControl;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.MeteringPoint;

import camera.EncodingPolicy;
import camera.FocusRequest;

import concurrent.Completer;
import executors.ScheduledHandlerExecutor;

import futures.ResultCallback;

import webview.pigeon.DispatchTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

// Focus and metering of one camera: turns metering points into AF/AE/AWB regions and completes the
// running startFocusAndMetering request once AF settles or times out.
public final class FocusController implements EncodingPolicy {
    /**
     * Zero-length array the three region fields are reset to, meaning no regions; the fields are
     * reassigned, never written into.
     */
    public static final MeteringRectangle[] EMPTY_RECTANGLES = new MeteringRectangle[0];

    public final CameraControlImpl cameraControl;
    // The same camera control, as used by the external-flash AE mode path.
    public final CameraControlImpl api;
    public final Executor executor;
    public final ScheduledHandlerExecutor scheduler;
    /**
     * Read by triggerAf; while false, AF trigger requests are dropped.
     */
    public volatile boolean active;
    public Rational previewAspectRatio;
    /**
     * Completer of the running request; null when none is running.
     */
    public Completer completer;
    public Future autoCancelHandle;
    public Future timeoutHandle;
    public ObjectHolder sessionListener;
    public MeteringRectangle[] afRects = EMPTY_RECTANGLES;
    public MeteringRectangle[] aeRects = EMPTY_RECTANGLES;
    public MeteringRectangle[] awbRects = EMPTY_RECTANGLES;
    public boolean afAutoMode;
    public boolean afConverged;
    public boolean focusSuccessful;
    public int afState;
    /**
     * Compared with each FocusTimeoutTask's taskId, so a timer of an earlier request finds a
     * different value and does nothing.
     */
    public long focusTimeoutCounter;
    // External-flash AE mode: whether it is on and the request waiting for it to apply.
    public boolean locked;
    public FocusRequest request;

    public FocusController(CameraControlImpl cameraControl, Executor executor, ScheduledHandlerExecutor scheduler) {
        this.cameraControl = cameraControl;
        this.api = cameraControl;
        this.executor = executor;
        this.scheduler = scheduler;
    }

    // Up to maxRegions rectangles for the valid points, each point first mapped from its surface's
    // aspect ratio into the crop region.
    public List getMeteringRectangles(List points, int maxRegions, Rational defaultAspectRatio, Rect cropRegion, int meteringMode) {
        // Nothing to meter gives an empty list rather than null.
        if (points == null || points.isEmpty() || maxRegions == 0) {
            return Collections.emptyList();
        }
        List<MeteringRectangle> rectangles = new ArrayList<>();
        // For example, a 4000x3000 crop region gives 4:3.
        Rational cropAspectRatio = new Rational(cropRegion.width(), cropRegion.height());
        for (Object item : points) {
            // Checked before each point, so at most maxRegions rectangles come back even when more
            // points are valid.
            if (rectangles.size() == maxRegions) {
                break;
            }
            MeteringPoint point = (MeteringPoint) item;
            // Points outside the unit square are skipped, not clamped.
            if (point.getX() < 0f || point.getX() > 1f || point.getY() < 0f || point.getY() > 1f) {
                continue;
            }
            PointF adjusted = adjustPoint(point, cropAspectRatio, defaultAspectRatio);
            MeteringRectangle rectangle = toRectangle(point.getSize(), adjusted, cropRegion);
            // A very small size can truncate the width or height to 0 or 1 pixel, which gives a
            // zero-width or zero-height rectangle that is skipped.
            if (rectangle.getWidth() == 0 || rectangle.getHeight() == 0) {
                continue;
            }
            rectangles.add(rectangle);
        }
        return rectangles;
    }

    private static PointF adjustPoint(MeteringPoint point, Rational cropAspectRatio, Rational defaultAspectRatio) {
        // Without a surface aspect ratio on the point, defaultAspectRatio is used and must be
        // non-null.
        Rational fovAspectRatio = point.getSurfaceAspectRatio() != null ? point.getSurfaceAspectRatio() : defaultAspectRatio;
        PointF adjusted = new PointF(point.getX(), point.getY());
        // A surface wider than the crop shows its full width but only a middle band of its height,
        // so y is squeezed into that band. For example, 16:9 over 4:3 gives heightOfCrop 1.333 and
        // padding 0.1667, so y 0 maps to 0.125 and y 0.5 stays at 0.5. A narrower surface does the
        // same to x.
        if (!fovAspectRatio.equals(cropAspectRatio)) {
            if (fovAspectRatio.compareTo(cropAspectRatio) > 0) {
                float heightOfCrop = (float) (fovAspectRatio.doubleValue() / cropAspectRatio.doubleValue());
                float topPadding = (float) ((heightOfCrop - 1.0) / 2);
                adjusted.y = (topPadding + adjusted.y) * (1f / heightOfCrop);
            } else {
                float widthOfCrop = (float) (cropAspectRatio.doubleValue() / fovAspectRatio.doubleValue());
                float leftPadding = (float) ((widthOfCrop - 1.0) / 2);
                adjusted.x = (leftPadding + adjusted.x) * (1f / widthOfCrop);
            }
        }
        return adjusted;
    }

    private static MeteringRectangle toRectangle(float size, PointF point, Rect crop) {
        // For example, crop (0,0,4000,3000), point (0.5,0.5) and size 0.15 give center
        // (2000,1500), width 600 and height 450, which is the rectangle (1700,1275,2300,1725).
        int centerX = (int) (crop.left + point.x * crop.width());
        int centerY = (int) (crop.top + point.y * crop.height());
        int width = (int) (size * crop.width());
        int height = (int) (size * crop.height());
        Rect rect = new Rect(centerX - width / 2, centerY - height / 2, centerX + width / 2, centerY + height / 2);
        // Each edge is clamped into the crop, so a point near the border gives a narrower
        // rectangle rather than one that leaves the crop.
        rect.left = Math.min(Math.max(rect.left, crop.left), crop.right);
        rect.right = Math.min(Math.max(rect.right, crop.left), crop.right);
        rect.top = Math.min(Math.max(rect.top, crop.top), crop.bottom);
        rect.bottom = Math.min(Math.max(rect.bottom, crop.top), crop.bottom);
        return new MeteringRectangle(rect, MeteringRectangle.METERING_WEIGHT_MAX);
    }

    // Asks for an AF trigger with the next request; AF then counts as scanning.
    public void triggerAf(boolean overrideAeMode) {
        // Without an active camera the trigger is dropped, so nothing is left pending in the
        // camera control.
        if (!active) {
            return;
        }
        cameraControl.requestAfTrigger(overrideAeMode);
    }

    // Completes the running request with whether focus succeeded.
    public void completeFocus(boolean success) {
        // The timeout is cancelled first, so it cannot fire after the request has its answer.
        if (timeoutHandle != null) {
            timeoutHandle.cancel(true);
            timeoutHandle = null;
        }
        // Clearing the completer makes a second call, from the timeout or a late capture result, a
        // no-op.
        if (completer != null) {
            completer.set(FocusMeteringResult.create(success));
            completer = null;
        }
    }

    // Drops the regions and fails the running request, as cancelFocusAndMetering does.
    public void cancelFocusAndMetering() {
        // The result listener is removed first, so a later AF state cannot complete the request
        // after it has been cancelled.
        cameraControl.removeCaptureResultListener(sessionListener);
        if (autoCancelHandle != null) {
            autoCancelHandle.cancel(true);
            autoCancelHandle = null;
        }
        if (timeoutHandle != null) {
            timeoutHandle.cancel(true);
            timeoutHandle = null;
        }
        afRects = EMPTY_RECTANGLES;
        aeRects = EMPTY_RECTANGLES;
        awbRects = EMPTY_RECTANGLES;
        afAutoMode = false;
        // Applies the cleared regions to the session, which also moves the session update id past
        // any id a pending listener waits for.
        cameraControl.updateSessionConfigSynchronous();
        // A request that was still running fails with OperationCanceledException; with no running
        // request only the regions are reset.
        if (completer != null) {
            completer.setException(new CameraControl.OperationCanceledException("Cancelled by cancelFocusAndMetering()"));
            completer = null;
        }
    }

    // Switches external-flash AE mode on the camera executor.
    @Override
    public void handle(ResultCallback callback, boolean enable) {
        // The change is posted to the executor, so handle returns at once and the callback is told
        // later.
        executor.execute(new DispatchTask(1, this, callback, enable));
    }
}
