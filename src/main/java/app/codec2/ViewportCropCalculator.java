package app.codec2;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Rational;

import androidx.camera.core.impl.l;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import scanner.tasks.ViewKey;

public abstract class ViewportCropCalculator {

    @SuppressWarnings("unchecked")
    public static HashMap computeCropRects(Rect sensorRect, boolean mirrorStateOfFirstEffect, Rational sizePx, int targetRotation, HashMap sensorToViewportTrnsfsMap) {
        // Rejects sensor rects of zero width or height.
        Checks.checkArgument("Cannot compute viewport crop rects zero sized sensor rect.", sensorRect.width() > 0 && sensorRect.height() > 0);
        RectF sensorRectF = new RectF(sensorRect);


        final HashMap rectMap = new HashMap();

        final RectF viewPortRect = new RectF(sensorRect);

        Set<Map.Entry<ViewKey, l>> entry = ((HashMap<ViewKey, l>) sensorToViewportTrnsfsMap).entrySet();

        for(Map.Entry<ViewKey, l> next : entry) {
            final Matrix mtx = new Matrix();
            final RectF rctf = new RectF(0f, 0f, next.getValue().a.getWidth(), next.getValue().a.getHeight());
            mtx.setRectToRect(rctf, sensorRectF, Matrix.ScaleToFit.CENTER);
            rectMap.put(next.getKey(), mtx);

            final RectF rect = new RectF();
            mtx.mapRect(rect, rctf);
            // The viewport starts as the full sensor rect. If a view rect does not overlap it,
            // RectF.intersect leaves it unchanged.
            viewPortRect.intersect(rect);
        }

        Rational rational = RationalUtil.forRotation(targetRotation, sizePx);
        final Matrix matrix2 = new Matrix();
        RectF rectF3 = new RectF(0.0F, 0.0F, (float)rational.getNumerator(), (float)rational.getDenominator());
        matrix2.setRectToRect(rectF3, viewPortRect, Matrix.ScaleToFit.CENTER);
        RectF cr2 = new RectF();
        matrix2.mapRect(cr2, rectF3);

        // Flip the crop rect according to rotation and mirroring; rotation 0 unmirrored and
        // rotation 90 mirrored need no flip
        if (!(targetRotation == 0 && !mirrorStateOfFirstEffect
                || targetRotation == 90 && mirrorStateOfFirstEffect)) {
            if (targetRotation == 0 && mirrorStateOfFirstEffect
                    || targetRotation == 270 && !mirrorStateOfFirstEffect) {
                // Mirrors horizontally about the viewport center using x' = 2·cx − x. Example:
                // with cx = 50, the span 10..40 becomes 60..90.
                float right = viewPortRect.centerX() + viewPortRect.centerX();

                cr2 =
                        new RectF(
                                /* left= */ right - cr2.right,
                                /* top= */ cr2.top,
                                /* right= */ right - cr2.left,
                                /* bottom= */ cr2.bottom);
            } else if (targetRotation == 90 && !mirrorStateOfFirstEffect
                    || targetRotation == 180 && mirrorStateOfFirstEffect) {
                // Mirrors vertically about the viewport center using y' = 2·cy − y.
                float top = viewPortRect.centerY() + viewPortRect.centerY();

                cr2 = new RectF(
                        cr2.left,
                        top - cr2.bottom,
                        cr2.right,
                        top - cr2.top
                );
            } else if (targetRotation == 180 && !mirrorStateOfFirstEffect
                    || targetRotation == 270 && mirrorStateOfFirstEffect) {
                // Flipping both axes gives a 180-degree turn about the viewport center.
                float top = viewPortRect.centerY() + viewPortRect.centerY();

                cr2 = new RectF(
                        cr2.left,
                        top - cr2.bottom,
                        cr2.right,
                        top - cr2.top
                );

                float right = viewPortRect.centerX() + viewPortRect.centerX();

                cr2 =
                        new RectF(
                                /* left= */ right - cr2.right,
                                /* top= */ cr2.top,
                                /* right= */ right - cr2.left,
                                /* bottom= */ cr2.bottom);
            } else {
                // Any rotation other than 0, 90, 180 or 270 ends up here.
                throw new IllegalArgumentException(
                        "Invalid argument: mirrored "
                                + mirrorStateOfFirstEffect
                                + " rotation "
                                + targetRotation);
            }
        }
        final HashMap hashMap = new HashMap();

        Iterator iterator = rectMap.keySet().iterator();


        RectF rectF4 = new RectF();
        // Reused for every key and overwritten on each pass.
        Matrix matrix = new Matrix();

        while(iterator.hasNext()) {
            ViewKey viewKey = (ViewKey)iterator.next();
            ((Matrix)rectMap.get(viewKey)).invert(matrix);
            // The inverse matrix takes the crop rect from sensor space back into this view's
            // coordinates.
            matrix.mapRect(rectF4, cr2);
            Rect rect = new Rect();
            // Rounds each edge to the nearest integer.
            rectF4.round(rect);
            hashMap.put(viewKey, rect);
        }

        return hashMap;
    }
}
