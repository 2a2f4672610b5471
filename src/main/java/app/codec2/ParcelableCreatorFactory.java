package app.codec2;

// Same shared creator as ParcelableCreator, under the name these parcels use; kind picks the type.
public final class ParcelableCreatorFactory extends ParcelableCreator {
    public ParcelableCreatorFactory(int i) {
        super(i);
    }
}
