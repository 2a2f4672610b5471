package access;

import android.os.Bundle;

// Supplies the virtual view nodes that a NodeProvider hands to the platform.
public interface NodeProviderSource {
    // The node for the given virtual view, or null.
    NodeInfo createNodeInfo(int virtualViewId);

    // The node that has the given kind of focus, or null.
    NodeInfo findFocus(int focus);

    boolean performAction(int virtualViewId, int action, Bundle arguments);
}
