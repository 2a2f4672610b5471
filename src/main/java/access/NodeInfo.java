/*
 * Holds one platform AccessibilityNodeInfo; unwrap returns that same instance, which the public
 * field also exposes.
 */
package access;

import android.view.accessibility.AccessibilityNodeInfo;

// Wraps the platform accessibility node info.
public final class NodeInfo {
    public final AccessibilityNodeInfo info;

    public NodeInfo(AccessibilityNodeInfo info) {
        this.info = info;
    }

    public AccessibilityNodeInfo unwrap() {
        return info;
    }
}
