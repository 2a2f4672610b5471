// Stand-in for the fragment library's obfuscated FragmentManagerState.
package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * There is no CREATOR, unlike the library's class, so a written state cannot be read back.
 */
public class V_2 implements Parcelable {
    public ArrayList<String> O;
    public ArrayList<String> P;
    public b_2[] Q;
    public int R;
    public String S;
    public ArrayList<String> T;
    public ArrayList<c_2> U;
    public ArrayList<O_2> V;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeStringList(this.O);
        parcel.writeStringList(this.P);
        parcel.writeTypedArray(this.Q, i);
        parcel.writeInt(this.R);
        parcel.writeString(this.S);
        parcel.writeStringList(this.T);
        parcel.writeTypedList(this.U);
        parcel.writeTypedList(this.V);
    }
}
