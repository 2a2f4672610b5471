package safeparcel;

// Same base as parcel.AbstractParcel (parcelables without file descriptors), under the name these callers import.
public abstract class AbstractParcel extends parcel.AbstractParcel {
}
