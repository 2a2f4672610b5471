package app.camera.bridge;

import scanner.tasks.UseCaseProvider;

import options.CameraConfigs;

import settings.CameraSettingsSnapshot;

import sharing.SharingConfig;
import sharing.SharingUseCase;

import androidx.camera.core.impl.W_2;
import androidx.camera.core.impl.a1_2;
import androidx.camera.core.impl.b1_2;
import androidx.camera.core.impl.d1_2;
import androidx.camera.core.impl.p0_2;
import androidx.camera.core.impl.q0_2;
import androidx.camera.core.impl.v0_2;

import java.util.UUID;

/**
 * Kind 1 wraps a given config and forces it to the sharing use case. Kind 0 is a builder-style
 * provider whose b() throws.
 */
public final class StreamSharingUseCase implements UseCaseProvider, a1_2 {
    public final int kind;
    public final q0_2 config;

    public StreamSharingUseCase(q0_2 config) {
        this.kind = 1;
        this.config = config;
        androidx.camera.core.impl.c_2 targetClassOption = CameraConfigs.targetClassOption;
        Object nameValue = null;
        Object targetClassValue = null;
        try {
            targetClassValue = config.e(targetClassOption);
        } catch (IllegalArgumentException unused) {
            // option not set
        }
        Class targetClass = (Class) targetClassValue;
        // A preset target class other than SharingUseCase is rejected, which keeps the config and
        // the class it builds consistent.
        if (targetClass != null && !targetClass.equals(SharingUseCase.class)) {
            throw new IllegalArgumentException("Invalid target class configuration for " + String.valueOf(this) + ": " + String.valueOf(targetClass));
        }
        d1_2 type = d1_2.STREAM_SHARING;
        this.config.r(b1_2.H, type);
        androidx.camera.core.impl.c_2 targetOption = CameraConfigs.targetClassOption;
        q0_2 mutableConfig = this.config;
        mutableConfig.r(targetOption, SharingUseCase.class);
        androidx.camera.core.impl.c_2 nameOption = CameraConfigs.targetNameOption;
        try {
            nameValue = mutableConfig.e(nameOption);
        } catch (IllegalArgumentException unused2) {
            // option not set
        }
        // Give the use case a unique target name when none was configured.
        if (nameValue == null) {
            String canonicalName = SharingUseCase.class.getCanonicalName();
            String name = canonicalName + "-" + String.valueOf(UUID.randomUUID());
            mutableConfig.r(CameraConfigs.targetNameOption, name);
        }
    }

    public static StreamSharingUseCase create(W_2 base) {
        StreamSharingUseCase useCase = new StreamSharingUseCase();
        // Registers a handler of kind 0 on the base.
        base.g(new MultiDispatchHandler(useCase, base, 0));
        return useCase;
    }

    public StreamSharingUseCase() {
        this.kind = 0;
        this.config = q0_2.d();
    }

    @Override
    public final p0_2 b() {
        switch (this.kind) {
            case 0:
                throw null;
            default:
                return this.config;
        }
    }

    @Override
    public b1_2 l() {
        return new SharingConfig(v0_2.c(this.config));
    }

    public CameraSettingsSnapshot snapshot() {
        return new CameraSettingsSnapshot(v0_2.c(this.config), 4);
    }
}
