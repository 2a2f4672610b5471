// Stand-in for Play services' fused location provider client: runs an API call on the location service. No location service is reachable here, so each call fails.
package location;

import host.ApiCall;
import tasks.ResultSource;
import tasks.TaskResult;

public class LocationClient {
    public TaskResult execute(int kind, ApiCall call) {
        ResultSource<Object> result = new ResultSource<>();
        result.setException(new IllegalStateException("The fused location service is not available"));
        return result;
    }
}
