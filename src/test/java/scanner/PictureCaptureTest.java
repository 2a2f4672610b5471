/*
 * Tests, under Robolectric, how ScanTask finishes a picture capture. A capture error is logged and
 * completes the pending result with false. A saved JPEG is rewritten only when the controller's
 * color matrix differs from its default. An aborted capture closes its image, a bitmap result goes
 * to the request's executor, and a finished task leaves the capture queue. Each test first runs a
 * CaptureTask through captured(), so ScanTask sees a task that has already taken its image. The
 * shared executor records every job it runs, and the shared PendingResult receives the completion
 * value of any request built by request().
 */
package scanner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import app.codec.CameraController;
import capture.CaptureListener;
import capture.CaptureQueue;
import capture.CaptureResultTask;
import capture.CaptureTask;
import capture.PictureRequest;
import containers.ValueTriple;
import futures.FutureCompleter;
import host.HostActivity;
import location.LocationClient;
import output.SaveResult;
import pending.PendingResult;
import scanner.tasks.CaptureException;
import scanner.tasks.CapturedImage;
import scanner.tasks.ScanTask;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class PictureCaptureTest {
    /**
     * Gives each test a fresh directory that is deleted afterwards, so the JPEG written by the
     * save test cannot leak into another run.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Filled in dispatch order by the executor, so index 0 is the first job handed off and an
     * empty list proves nothing was dispatched.
     */
    final List<Runnable> executed = new ArrayList<>();
    // Runs each job at once and keeps it, as the request's executor.
    final Executor executor = job -> {
        executed.add(job);
        job.run();
    };
    /**
     * getCompleted is read after a ScanTask finishes, expecting Boolean.TRUE or Boolean.FALSE.
     */
    final PendingResult pending = new PendingResult();
    /**
     * The controller is built on a created HostActivity so it has a working Context. The save test
     * mutates its matrices and settings directly, and that state carries from its first half into
     * its second.
     */
    final CameraController controller = new CameraController(
            Robolectric.buildActivity(HostActivity.class).create().get(), new LocationClient());

    // A capture of the request whose image was taken, as the capture pipeline leaves it.
    CaptureListener captured(PictureRequest request) {
        CaptureTask task = new CaptureTask(request, new FutureCompleter());
        task.run();
        return new CaptureListener(task);
    }

    PictureRequest request() {
        return new PictureRequest(executor, new ValueTriple(controller, pending, null));
    }

    @Test
    public void captureErrorIsLoggedAndCompletesFalse() {
        CaptureException error = new CaptureException(1, "boom", null);
        // assertSame proves the logged throwable is the very exception passed in, not a wrapper.
        new ScanTask(captured(request()), error, 4).run();
        assertEquals(Boolean.FALSE, pending.getCompleted());
        ShadowLog.LogItem logged = ShadowLog.getLogsForTag("G2.I0").get(0);
        assertEquals(Log.ERROR, logged.type);
        assertEquals("Error capturing picture", logged.msg);
        assertSame(error, logged.throwable);

        try {
            // With no callback in the request, ScanTask throws instead of completing anything, and
            // fail() guards that the throw happened.
            new ScanTask(captured(new PictureRequest(executor, null)), error, 4).run();
            fail("a request without callback must throw");
        } catch (IllegalStateException e) {
            assertEquals("One and only one callback is allowed.", e.getMessage());
        }
    }

    @Test
    public void savedPictureIsRefilteredWithItsExifAndCompletesTrue() throws Exception {
        File file = folder.newFile("picture.jpg");
        // Writes a real 16x8 JPEG so that ExifInterface can read and rewrite it.
        ImageIO.write(new BufferedImage(16, 8, BufferedImage.TYPE_INT_RGB), "jpg", file);
        ExifInterface exif = new ExifInterface(file.getPath());
        // The Make tag serves as a marker: finding it again after the rewrite shows the Exif was
        // copied back.
        exif.setAttribute(ExifInterface.TAG_MAKE, "t9 camera");
        exif.saveAttributes();
        // The snapshot is taken after the Exif save, so the first run can be compared byte for
        // byte.
        byte[] before = Files.readAllBytes(file.toPath());

        // The default matrix leaves the file as it is.
        List<Double> identity = Arrays.asList(1.0, 0.0, 0.0, 0.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0,
                0.0, 0.0, 1.0, 0.0, 0.0, 0.0, 0.0, 0.0, 1.0, 0.0);
        controller.defaultColorMatrix = identity;
        // colorMatrix is a distinct list with the same contents as the default, and the unchanged
        // bytes show that equal contents count as the default.
        controller.colorMatrix = new ArrayList<>(identity);
        SaveResult saved = new SaveResult(Uri.fromFile(file));
        new ScanTask(captured(request()), saved, 6).run();
        assertEquals(Boolean.TRUE, pending.getCompleted());
        assertArrayEquals(before, Files.readAllBytes(file.toPath()));

        // Another matrix rewrites the JPEG in place and puts its Exif back (Robolectric's legacy
        // graphics do not apply the filter to pixels, so only the rewrite is seen); with saveLocation
        // and no location permission the handler gets null: no location, and the result is true.
        controller.colorMatrix = Arrays.asList(1.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
                0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 1.0, 0.0);
        controller.settings.saveLocation = true;
        PendingResult second = new PendingResult();
        // A fresh PendingResult is used so that the completion left by the first run cannot
        // satisfy this assertion.
        new ScanTask(captured(new PictureRequest(executor, new ValueTriple(controller, second, null))), saved, 6).run();
        assertEquals(Boolean.TRUE, second.getCompleted());
        // The bytes differ, yet the image keeps its 16x8 size, which shows the file was re-encoded
        // and not corrupted.
        assertFalse(Arrays.equals(before, Files.readAllBytes(file.toPath())));
        BufferedImage after = ImageIO.read(file);
        assertEquals(16, after.getWidth());
        assertEquals(8, after.getHeight());
        ExifInterface written = new ExifInterface(file.getPath());
        assertEquals("t9 camera", written.getAttribute(ExifInterface.TAG_MAKE));
        // A null getLatLong confirms that no GPS tags were written.
        assertEquals(null, written.getLatLong());
    }

    @Test
    public void abortedImageIsClosedBitmapIsHandedOnFinishedTaskLeavesQueue() {
        // A one-element array lets the lambda set a flag despite Java's effectively-final rule for
        // captured locals.
        boolean[] closed = {false};
        CapturedImage image = () -> closed[0] = true;
        CaptureListener aborted = captured(request());
        // Marking the task aborted makes ScanTask close the image and dispatch nothing, which the
        // empty executed list confirms.
        aborted.task.aborted = true;
        new ScanTask(aborted, image, 5).run();
        assertTrue(closed[0]);
        assertTrue(executed.isEmpty());

        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        new ScanTask(captured(request()), bitmap, 7).run();
        // A non-aborted bitmap result reaches the executor as a CaptureResultTask of kind 1 that
        // holds the same Bitmap instance.
        CaptureResultTask handed = (CaptureResultTask) executed.get(0);
        assertEquals(1, handed.kind);
        assertSame(bitmap, handed.result);

        CaptureQueue queue = new CaptureQueue();
        queue.pendingTasks.add(aborted.task);
        // Given a queue and a task, ScanTask removes that task from pendingTasks.
        new ScanTask(queue, aborted.task, 8).run();
        assertTrue(queue.pendingTasks.isEmpty());
    }
}
