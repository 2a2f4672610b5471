package app.codec;

import app.adapter.CancelSignal;
import host.HostActivity;
import location.LocationClient;

import java.util.List;

// State of a camera session that saved pictures depend on: the colour matrix to apply (when it
// differs from the default one), whether to add the location, and what is needed to get it.
public final class CameraController {
    public final HostActivity activity;
    public final LocationClient fusedLocationClient;
    public final Settings settings = new Settings();
    public final CancelSource cancelSource = new CancelSource();
    public List defaultColorMatrix;
    public List colorMatrix;

    public CameraController(HostActivity activity, LocationClient fusedLocationClient) {
        this.activity = activity;
        this.fusedLocationClient = fusedLocationClient;
    }

    public static final class Settings {
        public boolean saveLocation;
    }

    // Source of the token that cancels pending location requests.
    public static final class CancelSource {
        public CancelSignal token;
    }
}
