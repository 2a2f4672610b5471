/*
 * Builds ComponentSpec entries that provide a VersionInfo, either from a fixed name and version or
 * through a VersionProvider together with a required Context dependency.
 */
package app.codec2;

import android.content.Context;

import app.adapter.ValueFactory;
import app.camera.bridge.MultiDispatchHandler;
import app.components.ComponentSpec;
import app.components.ComponentSpecBuilder;
import app.components.DependencySpec;
import app.provider.VersionProvider;
import app.version.VersionInfo;

public abstract class ComponentFactory {
    public static ComponentSpec createComponent(String name, String version) {
        // Here the name and version are fixed when the spec is built, while
        // createComponentWithContext leaves them to versionProvider.
        VersionInfo versionInfo = new VersionInfo(name, version);
        ComponentSpecBuilder builder = ComponentSpec.builder(VersionInfo.class);
        builder.type = 1;
        builder.factory = new ValueFactory(versionInfo, 9);
        return builder.build();
    }

    public static ComponentSpec createComponentWithContext(String name, VersionProvider versionProvider) {
        ComponentSpecBuilder builder = ComponentSpec.builder(VersionInfo.class);
        builder.type = 1;
        builder.add(DependencySpec.required(Context.class));
        builder.factory = new MultiDispatchHandler(name, versionProvider, 17);
        return builder.build();
    }
}
