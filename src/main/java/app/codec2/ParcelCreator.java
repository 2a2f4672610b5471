package app.codec2;

// Same shared creator as ParcelableCreator, under the name these parcels use; kind picks the type.
public final class ParcelCreator extends ParcelableCreator {
    public ParcelCreator(int i) {
        super(i);
    }
}
