package plugin;

import results.ResultCallback;

// The scanner plug-in's state: the result still waiting for an answer, answered at most once.
public final class ScannerPlugin {
    public ResultCallback pendingResult;
}
