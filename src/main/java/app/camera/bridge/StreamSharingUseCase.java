/*
 * Builds the mutable options bundle for a stream-sharing use case. The bundle constructor rejects
 * a preset target class other than SharingUseCase, stamps the stream-sharing capture type and
 * target class, and adds a unique target name when none is set. The static create builds an empty
 * instance and passes it to the base wrapped in a kind 0 MultiDispatchHandler. The config and
 * snapshot accessors wrap the current options in an OptionsBundle.
 */
package app.camera.bridge;

import scanner.tasks.UseCaseProvider;

import options.CameraConfigs;

import settings.CameraSettingsSnapshot;

import sharing.SharingConfig;
import sharing.SharingUseCase;

import androidx.camera.core.impl.W_2;
import androidx.camera.core.impl.a1_2;
import androidx.camera.core.impl.b1_2;
import androidx.camera.core.impl.UseCaseConfigFactory;
import androidx.camera.core.impl.MutableConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;

import java.util.UUID;

public final class StreamSharingUseCase implements UseCaseProvider, a1_2 {
    public final int kind;
    public final MutableOptionsBundle config;

    public StreamSharingUseCase(MutableOptionsBundle config) {
        this.kind = 1;
        this.config = config;
        Object nameValue = null;
        Object targetClassValue = null;
        try {
            targetClassValue = config.retrieveOption(CameraConfigs.targetClassOption);
        } catch (IllegalArgumentException unused) {
            // option not set
        }
        Class targetClass = (Class) targetClassValue;
        // An unset target class is accepted; only a conflicting class is rejected, before any
        // option is written.
        if (targetClass != null && !targetClass.equals(SharingUseCase.class)) {
            throw new IllegalArgumentException("Invalid target class configuration for " + String.valueOf(this) + ": " + String.valueOf(targetClass));
        }
        this.config.insertOption(b1_2.H, UseCaseConfigFactory.CaptureType.STREAM_SHARING);
        MutableOptionsBundle mutableConfig = this.config;
        mutableConfig.insertOption(CameraConfigs.targetClassOption, SharingUseCase.class);
        try {
            nameValue = mutableConfig.retrieveOption(CameraConfigs.targetNameOption);
        } catch (IllegalArgumentException unused2) {
            // option not set
        }
        // Give the use case a unique target name when none was configured.
        if (nameValue == null) {
            String canonicalName = SharingUseCase.class.getCanonicalName();
            String name = canonicalName + "-" + String.valueOf(UUID.randomUUID());
            mutableConfig.insertOption(CameraConfigs.targetNameOption, name);
        }
    }

    public static StreamSharingUseCase create(W_2 base) {
        StreamSharingUseCase useCase = new StreamSharingUseCase();
        // The empty instance is returned after being handed to the base inside the handler.
        base.g(new MultiDispatchHandler(useCase, base, 0));
        return useCase;
    }

    public StreamSharingUseCase() {
        this.kind = 0;
        this.config = MutableOptionsBundle.create();
    }

    @Override
    public final MutableConfig b() {
        switch (this.kind) {
            case 0:
                throw null;
            default:
                return this.config;
        }
    }

    @Override
    public b1_2 l() {
        return new SharingConfig(OptionsBundle.from(this.config));
    }

    public CameraSettingsSnapshot snapshot() {
        return new CameraSettingsSnapshot(OptionsBundle.from(this.config), 4);
    }
}
