/*
 * Adapts a NodeProviderSource to the platform AccessibilityNodeProvider. Each platform call is
 * forwarded to the source with its arguments unchanged, and NodeInfo wrappers that come back are
 * unwrapped to the platform type.
 */
package access;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

// The platform node provider, answering from its source.
public final class NodeProvider extends AccessibilityNodeProvider {
    public final NodeProviderSource source;

    public NodeProvider(NodeProviderSource source) {
        this.source = source;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        NodeInfo node = source.createNodeInfo(virtualViewId);
        // A null from the source passes through as null instead of being unwrapped.
        return node == null ? null : node.unwrap();
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return source.performAction(virtualViewId, action, arguments);
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        NodeInfo node = source.findFocus(focus);
        return node == null ? null : node.unwrap();
    }
}
