package camerainfo;

import app.adapter.DispatchingHolder;

// Camera info of a Camera2 camera; holds the Camera2-specific info handed out by unwrapCamera2Info.
public class Camera2InfoImpl {
    public final DispatchingHolder camera2Info;

    public Camera2InfoImpl(DispatchingHolder camera2Info) {
        this.camera2Info = camera2Info;
    }
}
