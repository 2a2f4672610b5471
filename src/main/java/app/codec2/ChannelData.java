/*
 * Carries fourteen string fields across a Parcel, writing each one under its own numeric field id
 * between an opening header and a closing call.
 */
package app.codec2;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.AbstractParcel;

public final class ChannelData extends AbstractParcel {
  public String field1;
  public String field2;
  public String field3;
  public String field4;
  public String field5;
  public String field6;
  public String field7;
  public String field8;
  public String field9;
  public String field10;
  public String field11;
  public String field12;
  public String field13;
  public String field14;

  /**
   * Parcels are read back by ParcelableCreatorFactory, which must expect the same field ids that
   * writeToParcel writes.
   */
  public static final Parcelable.Creator<ChannelData> CREATOR =
      new ParcelableCreatorFactory(27);

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // beginHeader returns the position that endHeader needs, so the two calls must wrap every
    // field write.
    int position = ParcelWriter.beginHeader(parcel, 20293);
    // Field ids run from 2 to 15, one above each field's number. Changing an id breaks reading of
    // parcels written with the old id.
    ParcelWriter.writeString(parcel, 2, field1);
    ParcelWriter.writeString(parcel, 3, field2);
    ParcelWriter.writeString(parcel, 4, field3);
    ParcelWriter.writeString(parcel, 5, field4);
    ParcelWriter.writeString(parcel, 6, field5);
    ParcelWriter.writeString(parcel, 7, field6);
    ParcelWriter.writeString(parcel, 8, field7);
    ParcelWriter.writeString(parcel, 9, field8);
    ParcelWriter.writeString(parcel, 10, field9);
    ParcelWriter.writeString(parcel, 11, field10);
    ParcelWriter.writeString(parcel, 12, field11);
    ParcelWriter.writeString(parcel, 13, field12);
    ParcelWriter.writeString(parcel, 14, field13);
    ParcelWriter.writeString(parcel, 15, field14);
    ParcelWriter.endHeader(parcel, position);
  }
}
