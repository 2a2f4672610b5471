package sharing;

// Takes pictures through a sharing use case, reached through the adapter held here.
public class ImageCaptureControl {
    public Object useCaseRef;
}
