package initialization;

import kotlin.jvm.functions.Function1;

import scanner.tasks.CameraInitializerState;

// A step of camera initialisation picked by kind. Kind 2 ignores its input and gives the
// initializer's own initialisation future, so a chain waits for the camera to be ready.
public final class InitCallback implements Function1 {
    public final Object target;
    public final int kind;

    public InitCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object input) {
        switch (kind) {
            case 2:
                return ((CameraInitializerState) target).getInitializeFuture();
            default:
                throw new UnsupportedOperationException("InitCallback kind " + kind);
        }
    }
}
