package sharing;

import util.GenericBuilder;

// The stream-sharing use case; its builder holds the render pipeline once one is ready.
public class SharingUseCase {
    public GenericBuilder pipelineBuilder;
}
