/*
 * Computes one integer crop rect per use case, in that use case's own coordinates. Each use case
 * size is fitted centred into the sensor rect, and the fitted rects are intersected into a shared
 * viewport. The rotation-adjusted aspect ratio is fitted centred into that viewport and then
 * flipped according to rotation and mirroring. Finally the result is mapped back through each use
 * case's inverse transform and rounded.
 */
package app.codec2;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Rational;

import androidx.camera.core.impl.l;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import scanner.tasks.ViewKey;

public abstract class ViewportCropCalculator {

    @SuppressWarnings("unchecked")
    public static HashMap computeCropRects(Rect sensorRect, boolean mirrorStateOfFirstEffect, Rational aspectRatio, int targetRotation, HashMap useCaseSizes) {
        // A sensor rect with zero width or height fails here, before any transform is built.
        Checks.checkArgument("Cannot compute viewport crop rects zero sized sensor rect.", sensorRect.width() > 0 && sensorRect.height() > 0);
        RectF sensorRectF = new RectF(sensorRect);


        final HashMap useCaseToSensorTransforms = new HashMap();

        final RectF viewPortRect = new RectF(sensorRect);

        for(Map.Entry<ViewKey, l> next : ((HashMap<ViewKey, l>) useCaseSizes).entrySet()) {
            final Matrix transform = new Matrix();
            final RectF useCaseRect = new RectF(0f, 0f, next.getValue().a.getWidth(), next.getValue().a.getHeight());
            // Example: a 1920x1080 use case in a 4000x3000 sensor scales by about 2.083 to
            // 4000x2250, centred with top 375.
            transform.setRectToRect(useCaseRect, sensorRectF, Matrix.ScaleToFit.CENTER);
            useCaseToSensorTransforms.put(next.getKey(), transform);

            final RectF rect = new RectF();
            transform.mapRect(rect, useCaseRect);
            // After the loop the viewport is the area every use case covers. For the example above
            // it is (0, 375, 4000, 2625).
            viewPortRect.intersect(rect);
        }

        Rational rotatedAspectRatio = RationalUtil.forRotation(targetRotation, aspectRatio);
        final Matrix cropMatrix = new Matrix();
        RectF aspectRect = new RectF(0.0F, 0.0F, (float)rotatedAspectRatio.getNumerator(), (float)rotatedAspectRatio.getDenominator());
        // Example: a 1:1 ratio in that 4000x2250 viewport gives a 2250x2250 square with left 875.
        cropMatrix.setRectToRect(aspectRect, viewPortRect, Matrix.ScaleToFit.CENTER);
        RectF cropRect = new RectF();
        cropMatrix.mapRect(cropRect, aspectRect);

        // Flip the crop rect according to rotation and mirroring; rotation 0 unmirrored and
        // rotation 90 mirrored need no flip
        if (!(targetRotation == 0 && !mirrorStateOfFirstEffect
                || targetRotation == 90 && mirrorStateOfFirstEffect)) {
            if (targetRotation == 0 && mirrorStateOfFirstEffect
                    || targetRotation == 270 && !mirrorStateOfFirstEffect) {
                // This mirrors horizontally about the viewport centre. Example: centre x 500 maps
                // left 100 and right 400 to left 600 and right 900.
                float doubleCenterX = viewPortRect.centerX() + viewPortRect.centerX();

                cropRect =
                        new RectF(
                                /* left= */ doubleCenterX - cropRect.right,
                                /* top= */ cropRect.top,
                                /* right= */ doubleCenterX - cropRect.left,
                                /* bottom= */ cropRect.bottom);
            } else if (targetRotation == 90 && !mirrorStateOfFirstEffect
                    || targetRotation == 180 && mirrorStateOfFirstEffect) {
                // This mirrors vertically about the viewport's centre y.
                float doubleCenterY = viewPortRect.centerY() + viewPortRect.centerY();

                cropRect = new RectF(
                        cropRect.left,
                        doubleCenterY - cropRect.bottom,
                        cropRect.right,
                        doubleCenterY - cropRect.top
                );
            } else if (targetRotation == 180 && !mirrorStateOfFirstEffect
                    || targetRotation == 270 && mirrorStateOfFirstEffect) {
                // Here both flips apply in turn, vertical then horizontal, which equals a
                // 180-degree turn about the viewport centre.
                float doubleCenterY = viewPortRect.centerY() + viewPortRect.centerY();

                cropRect = new RectF(
                        cropRect.left,
                        doubleCenterY - cropRect.bottom,
                        cropRect.right,
                        doubleCenterY - cropRect.top
                );

                float doubleCenterX = viewPortRect.centerX() + viewPortRect.centerX();

                cropRect =
                        new RectF(
                                /* left= */ doubleCenterX - cropRect.right,
                                /* top= */ cropRect.top,
                                /* right= */ doubleCenterX - cropRect.left,
                                /* bottom= */ cropRect.bottom);
            } else {
                // Any rotation other than 0, 90, 180 or 270 reaches this branch.
                throw new IllegalArgumentException(
                        "Invalid argument: mirrored "
                                + mirrorStateOfFirstEffect
                                + " rotation "
                                + targetRotation);
            }
        }
        final HashMap cropRects = new HashMap();

        Iterator iterator = useCaseToSensorTransforms.keySet().iterator();


        // The scratch rect and matrix are fully overwritten each pass before being read. Only the
        // freshly rounded Rect is stored.
        RectF useCaseCropRectF = new RectF();
        Matrix matrix = new Matrix();

        while(iterator.hasNext()) {
            ViewKey viewKey = (ViewKey)iterator.next();
            ((Matrix)useCaseToSensorTransforms.get(viewKey)).invert(matrix);
            matrix.mapRect(useCaseCropRectF, cropRect);
            Rect rect = new Rect();
            useCaseCropRectF.round(rect);
            cropRects.put(viewKey, rect);
        }

        return cropRects;
    }
}
