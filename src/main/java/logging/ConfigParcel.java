package logging;

import com.google.android.gms.internal.clearcut.C0_2;

import logdata.ParcelableItem;

// A log event read from a parcel: its logger context, payload bytes and the test and experiment data sent with it.
public final class ConfigParcel {
    public final C0_2 config;
    public final byte[] bytes;
    public final int[] ints;
    public final String[] strings;
    public final int[] moreInts;
    public final byte[][] byteArrays;
    public final boolean valid;
    public final ParcelableItem[] parcelableItems;

    public ConfigParcel(C0_2 config, byte[] bytes, int[] ints, String[] strings, int[] moreInts, byte[][] byteArrays,
            boolean valid, ParcelableItem[] parcelableItems) {
        this.config = config;
        this.bytes = bytes;
        this.ints = ints;
        this.strings = strings;
        this.moreInts = moreInts;
        this.byteArrays = byteArrays;
        this.valid = valid;
        this.parcelableItems = parcelableItems;
    }
}
