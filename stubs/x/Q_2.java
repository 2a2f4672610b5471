// Stand-in for CameraX's image ring buffer: f(image) keeps the newest images, closing the oldest beyond capacity.
package x;

import androidx.camera.core.ImageProxy;

import java.util.ArrayDeque;

public final class Q_2 {
    private final int capacity;
    private final ArrayDeque<ImageProxy> images = new ArrayDeque<>();

    public Q_2(int capacity) {
        this.capacity = capacity;
    }

    public synchronized void f(ImageProxy image) {
        images.addLast(image);
        while (images.size() > capacity) {
            images.removeFirst().close();
        }
    }

    public synchronized ImageProxy a() {
        return images.pollLast();
    }
}
