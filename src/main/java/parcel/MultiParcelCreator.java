/*
 * Turns parcel data back into objects for many unrelated parcelable types through one
 * Parcelable.Creator, choosing the type by the kind number fixed at construction. createFromParcel
 * builds a FaceParcel for kind 0 after its switch, handles kinds 1 to 28 in their own cases, and
 * reads every other kind as status fields; newArray maps the same numbers to typed arrays. Many
 * cases walk a header-delimited block whose fields each carry a numeric id, may come in any order,
 * and are skipped when the id is unknown. The other cases read raw values in a fixed order that
 * must match the writer exactly, since nothing marks where one value ends.
 */
package parcel;

import app.codec2.ParcelReader;

import util.Checks;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaBrowserCompat$MediaItem;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;

import androidx.fragment.app.O_2;
import androidx.fragment.app.V_2;
import androidx.fragment.app.Y_2;
import androidx.fragment.app.c_2;
import androidx.swiperefreshlayout.widget.k;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInAccountFields;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.StatusFields;
import com.google.android.gms.internal.clearcut.C0_2;
import com.google.android.gms.vision.face.internal.client.FaceParcel;
import com.google.android.gms.vision.face.internal.client.LandmarkParcel;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.p_2;

import recycler.ListParcel;
import recycler.PairParcel;
import recycler.RangeParcel;

import activityresult.ActivityResultParcel;
import activityresult.IntentSenderRequest;

import webview.pigeon.BundleParcel;

import java.util.ArrayList;

/**
 * The same kind numbers select the type in createFromParcel and in newArray, so adding a type
 * means adding a case with the same number to both switches; otherwise newArray's default would
 * hand back Status arrays for it.
 */
public final class MultiParcelCreator implements Parcelable.Creator {
    /**
     * Values 0 through 28 have dedicated handling; any other value falls into the status-field
     * default of both methods.
     */
    public final int kind;

    /**
     * kind is stored unchecked, so a value with no case of its own still works in both methods
     * through their defaults.
     */
    public MultiParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Reads one object whose layout is chosen by kind; each case consumes the parcel in the order
     * shown, so the stream must be positioned at the start of that object's data.
     */
    @Override
    public final Object createFromParcel(Parcel in) {
        // Kind 0 skips the switch entirely; every case inside returns, so control only reaches the
        // code after the switch for kind 0.
        if (this.kind != 0) {
            switch (this.kind) {
                case 1: {
                    // readHeader yields the position where this object's block ends; the loop
                    // below stops there, so only fields inside the block are consumed.
                    int end = ParcelReader.readHeader(in);
                    int landmarkId = 0;
                    float x = 0.0f;
                    float y = 0.0f;
                    int landmarkType = 0;
                    // Fields may arrive in any order and may be missing; a missing field keeps its
                    // default above, e.g. a block holding only field 2 gives landmarkId 0, y 0 and
                    // landmarkType 0.
                    while (in.dataPosition() < end) {
                        int header = in.readInt();
                        // Casting to char keeps only the low 16 bits of the header as the field
                        // id, e.g. a header of 65539 (0x10003) selects field 3; the full header is
                        // still passed to each reader call.
                        switch ((char) header) {
                            case 1:
                                landmarkId = ParcelReader.readInt(in, header);
                                break;
                            case 2:
                                x = ParcelReader.readFloat(in, header);
                                break;
                            case 3:
                                y = ParcelReader.readFloat(in, header);
                                break;
                            case 4:
                                landmarkType = ParcelReader.readInt(in, header);
                                break;
                            default:
                                // Unknown ids are handed to skipUnknownField so the loop resumes
                                // at the next header instead of reading field data as one.
                                ParcelReader.skipUnknownField(in, header);
                                break;
                        }
                    }
                    // Uses the same end that readHeader returned, once the loop has reached it.
                    ParcelReader.finishHeader(in, end);
                    // Constructor arguments follow field ids 1 to 4 in order.
                    return new LandmarkParcel(landmarkId, x, y, landmarkType);
                }
                case 2:
                    return new MediaBrowserCompat$MediaItem(in);
                case 3: {
                    MediaDescriptionCompat mediaDescriptionCompat = null;
                    // The platform creator reads the whole description; when it produces null,
                    // this case returns null instead of a MediaDescriptionCompat.
                    MediaDescription description = MediaDescription.CREATOR.createFromParcel(in);
                    if (description != null) {
                        String mediaId = android.support.v4.media.a_2.g(description);
                        CharSequence title = android.support.v4.media.a_2.i(description);
                        CharSequence subtitle = android.support.v4.media.a_2.h(description);
                        CharSequence descriptionText = android.support.v4.media.a_2.c(description);
                        Bitmap bitmap = android.support.v4.media.a_2.e(description);
                        Uri iconUri = android.support.v4.media.a_2.f(description);
                        Bundle extras = android.support.v4.media.a_2.d(description);
                        // Extras are passed through b_2.a before any key is inspected.
                        if (extras != null) {
                            extras = android.support.v4.media.session.b_2.a(extras);
                        }
                        Uri mediaUri;
                        if (extras != null) {
                            // A media URI stored in extras under this key takes precedence over
                            // the one held by the description.
                            mediaUri = (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
                        } else {
                            mediaUri = null;
                        }
                        if (mediaUri != null) {
                            // When extras hold only the URI and the null-bundle flag (size 2),
                            // they carry nothing else and the result gets null extras; e.g.
                            // {MEDIA_URI, NULL_BUNDLE_FLAG} becomes null, while {MEDIA_URI,
                            // someKey} keeps just someKey after both removals.
                            if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                                    && extras.size() == 2) {
                                extras = null;
                            } else {
                                extras.remove("android.support.v4.media.description.MEDIA_URI");
                                extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                            }
                        }
                        // Falls back to b_2.a(description) only when extras gave no URI.
                        Uri resolvedMediaUri = mediaUri == null ? android.support.v4.media.b_2.a(description) : mediaUri;
                        mediaDescriptionCompat = new MediaDescriptionCompat(mediaId, title, subtitle, descriptionText,
                                bitmap, iconUri, extras, resolvedMediaUri);
                        // The platform object that was parsed is kept on the result's W field.
                        mediaDescriptionCompat.W = description;
                    }
                    return mediaDescriptionCompat;
                }
                case 4:
                    return new MediaMetadataCompat(in);
                case 5:
                    // Java evaluates arguments left to right, so the int is read before the float
                    // and the writer must put them in that order.
                    return new RatingCompat(in.readInt(), in.readFloat());
                case 6:
                    return new androidx.fragment.app.b_2(in);
                case 7:
                    return new c_2(in);
                // Fixed-order layout: a string into O, then an int into P.
                case 8: {
                    O_2 o_2 = new O_2();
                    o_2.O = in.readString();
                    o_2.P = in.readInt();
                    return o_2;
                }
                case 9: {
                    V_2 v_2 = new V_2();
                    v_2.S = null;
                    v_2.T = new ArrayList<>();
                    v_2.U = new ArrayList<>();
                    // Stream order is two string lists, a typed array, an int, a string, a string
                    // list and two typed lists; each read must follow the previous one exactly, as
                    // nothing marks field boundaries.
                    v_2.O = in.createStringArrayList();
                    v_2.P = in.createStringArrayList();
                    // Elements of Q are b_2, the same class that kind 6 builds.
                    v_2.Q = in.createTypedArray(androidx.fragment.app.b_2.CREATOR);
                    v_2.R = in.readInt();
                    v_2.S = in.readString();
                    v_2.T = in.createStringArrayList();
                    v_2.U = in.createTypedArrayList(c_2.CREATOR);
                    v_2.V = in.createTypedArrayList(O_2.CREATOR);
                    return v_2;
                }
                case 10:
                    return new Y_2(in);
                case 11:
                    return new k(in);
                case 12: {
                    // The parcel is handed to the constructor before value is read, so anything
                    // that constructor consumes lies ahead of the value in the stream; readValue
                    // can yield null, leaving value null.
                    savedstate.IntegerParcel integerParcel = new savedstate.IntegerParcel(in);
                    integerParcel.value = (Integer) in.readValue(savedstate.IntegerParcel.class.getClassLoader());
                    return integerParcel;
                }
                case 13: {
                    // Read order is startMonth, endMonth, openMonth, then the validator, but the
                    // constructor takes the validator before openMonth, so the two orders do not
                    // line up by position.
                    p_2 startMonth = (p_2) in.readParcelable(p_2.class.getClassLoader());
                    p_2 endMonth = (p_2) in.readParcelable(p_2.class.getClassLoader());
                    p_2 openMonth = (p_2) in.readParcelable(p_2.class.getClassLoader());
                    DateValidatorPointForward validator = (DateValidatorPointForward) in.readParcelable(DateValidatorPointForward.class.getClassLoader());
                    int firstDay = in.readInt();
                    return new com.google.android.material.datepicker.b_2(startMonth, endMonth, validator, openMonth, firstDay);
                }
                case 14:
                    // The validator is rebuilt from a single long.
                    return DateValidatorPointForward.from(in.readLong());
                case 15:
                    // Left-to-right argument evaluation makes the first int read the first
                    // argument of p_2.a.
                    return p_2.a(in.readInt(), in.readInt());
                case 16: {
                    remote.ServiceBinderHolder holder = new remote.ServiceBinderHolder();
                    // A null binder leaves service null. queryLocalInterface returns the object
                    // itself when it lives in this process under the matching descriptor; any
                    // other binder is wrapped in a ServiceProxy that holds it.
                    IBinder binder = in.readStrongBinder();
                    remote.ServiceInterface serviceInterface = null;
                    if (binder != null) {
                        IInterface localInterface = binder.queryLocalInterface(remote.ServiceInterface.DESCRIPTOR);
                        if (localInterface != null && (localInterface instanceof remote.ServiceInterface)) {
                            serviceInterface = (remote.ServiceInterface) localInterface;
                        } else {
                            remote.ServiceProxy proxy = new remote.ServiceProxy();
                            serviceInterface = proxy;
                            proxy.binder = binder;
                        }
                    }
                    holder.service = serviceInterface;
                    return holder;
                }
                case 17: {
                    int end = ParcelReader.readHeader(in);
                    // Defaults for absent fields: 0 for versionCode and expirationTime, null for
                    // every reference field including scopes.
                    long expirationTime = 0;
                    int versionCode = 0;
                    String id = null;
                    String idToken = null;
                    String email = null;
                    String displayName = null;
                    Uri photoUrl = null;
                    String serverAuthCode = null;
                    String obfuscatedId = null;
                    ArrayList scopes = null;
                    String givenName = null;
                    String familyName = null;
                    while (in.dataPosition() < end) {
                        int header = in.readInt();
                        switch ((char) header) {
                            case 1:
                                versionCode = ParcelReader.readInt(in, header);
                                break;
                            case 2:
                                id = ParcelReader.readString(in, header);
                                break;
                            case 3:
                                idToken = ParcelReader.readString(in, header);
                                break;
                            case 4:
                                email = ParcelReader.readString(in, header);
                                break;
                            case 5:
                                displayName = ParcelReader.readString(in, header);
                                break;
                            case 6:
                                photoUrl = ParcelReader.readParcelable(in, header, Uri.CREATOR);
                                break;
                            case 7:
                                serverAuthCode = ParcelReader.readString(in, header);
                                break;
                            case 8:
                                expirationTime = ParcelReader.readLong(in, header);
                                break;
                            case 9:
                                obfuscatedId = ParcelReader.readString(in, header);
                                break;
                            case 10:
                                scopes = ParcelReader.readTypedList(in, header, Scope.CREATOR);
                                break;
                            case 11:
                                givenName = ParcelReader.readString(in, header);
                                break;
                            case 12:
                                familyName = ParcelReader.readString(in, header);
                                break;
                            default:
                                ParcelReader.skipUnknownField(in, header);
                                break;
                        }
                    }
                    ParcelReader.finishHeader(in, end);
                    // Arguments are passed in field-id order, 1 through 12.
                    return GoogleSignInAccountFields.create(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode,
                            expirationTime, obfuscatedId, scopes, givenName, familyName);
                }
                case 18: {
                    PairParcel pairParcel = new PairParcel();
                    // Two ints, then a boolean stored as an int; only 1 counts as true, so 0 and
                    // any other value such as 2 give false.
                    pairParcel.startIndex = in.readInt();
                    pairParcel.endIndex = in.readInt();
                    pairParcel.isFlagA = in.readInt() == 1;
                    return pairParcel;
                }
                case 19: {
                    RangeParcel rangeParcel = new RangeParcel();
                    rangeParcel.startIndex = in.readInt();
                    rangeParcel.endIndex = in.readInt();
                    rangeParcel.isFlagA = in.readInt() == 1;
                    // The count precedes the array; when it is 0 or negative no array is read and
                    // firstValues keeps whatever the constructor set, so the writer must omit the
                    // array too. Otherwise Parcel.readIntArray reads its own stored length and
                    // throws if it differs from count.
                    int count = in.readInt();
                    if (count > 0) {
                        rangeParcel.firstValues = new int[count];
                        in.readIntArray(rangeParcel.firstValues);
                    }
                    return rangeParcel;
                }
                case 20: {
                    ListParcel listParcel = new ListParcel();
                    // Layout: two ints, then two count-prefixed int arrays that each follow the
                    // rule of kind 19, then three flags as ints, then a list.
                    listParcel.startIndex = in.readInt();
                    listParcel.endIndex = in.readInt();
                    int count = in.readInt();
                    listParcel.firstCount = count;
                    if (count > 0) {
                        listParcel.firstValues = new int[count];
                        in.readIntArray(listParcel.firstValues);
                    }
                    // count is reused for the second array; secondCount is recorded even when it
                    // is 0 or negative and secondValues is left unset.
                    count = in.readInt();
                    listParcel.secondCount = count;
                    if (count > 0) {
                        listParcel.secondValues = new int[count];
                        in.readIntArray(listParcel.secondValues);
                    }
                    // Each flag is true only for the value 1.
                    listParcel.isFlagA = in.readInt() == 1;
                    listParcel.isFlagB = in.readInt() == 1;
                    listParcel.isFlagC = in.readInt() == 1;
                    // RangeParcel's class loader is used to find the classes of parcelable list
                    // elements.
                    listParcel.items = in.readArrayList(RangeParcel.class.getClassLoader());
                    return listParcel;
                }
                case 21: {
                    Checks.checkNotNullParameter(in, "parcel");
                    // The result code comes first, then an int that is nonzero only when an Intent
                    // follows; with 0 the intent is null and nothing more is read. The constructor
                    // takes the intent before the code.
                    int resultCode = in.readInt();
                    Intent intent;
                    if (in.readInt() != 0) {
                        intent = Intent.CREATOR.createFromParcel(in);
                    } else {
                        intent = null;
                    }
                    return new ActivityResultParcel(intent, resultCode);
                }
                case 22: {
                    Checks.checkNotNullParameter(in, "inParcel");
                    Parcelable readParcelable = in.readParcelable(IntentSender.class.getClassLoader());
                    // The IntentSender is required and checked before the cast, whereas
                    // fillInIntent may come back null.
                    Checks.checkNotNull(readParcelable);
                    IntentSender intentSender = (IntentSender) readParcelable;
                    Intent fillInIntent = (Intent) in.readParcelable(Intent.class.getClassLoader());
                    int flagsMask = in.readInt();
                    int flagsValues = in.readInt();
                    return new IntentSenderRequest(intentSender, fillInIntent, flagsMask, flagsValues);
                }
                case 23: {
                    int end = ParcelReader.readHeader(in);
                    // Field 2 fills connectTimeMillis and field 3 fills millis, yet the
                    // constructor takes millis first; an absent field leaves 0, and an absent
                    // field 1 leaves isOnline false.
                    boolean isOnline = false;
                    long millis = 0;
                    long connectTimeMillis = 0;
                    while (in.dataPosition() < end) {
                        int header = in.readInt();
                        switch ((char) header) {
                            case 1:
                                isOnline = ParcelReader.readBoolean(in, header);
                                break;
                            case 2:
                                connectTimeMillis = ParcelReader.readLong(in, header);
                                break;
                            case 3:
                                millis = ParcelReader.readLong(in, header);
                                break;
                            default:
                                ParcelReader.skipUnknownField(in, header);
                                break;
                        }
                    }
                    ParcelReader.finishHeader(in, end);
                    return new logging.TimeParcel(isOnline, millis, connectTimeMillis);
                }
                case 24: {
                    int end = ParcelReader.readHeader(in);
                    // valid starts true, so a block without field 8 yields a valid result; config
                    // and every array default to null.
                    boolean valid = true;
                    C0_2 config = null;
                    byte[] bytes = null;
                    int[] ints = null;
                    String[] strings = null;
                    int[] moreInts = null;
                    byte[][] byteArrays = null;
                    logdata.ParcelableItem[] parcelableItems = null;
                    while (in.dataPosition() < end) {
                        int header = in.readInt();
                        switch ((char) header) {
                            // No id 1 is listed, so a field 1 goes to the skip path.
                            case 2:
                                config = ParcelReader.readParcelable(in, header, C0_2.CREATOR);
                                break;
                            case 3:
                                bytes = ParcelReader.readByteArray(in, header);
                                break;
                            case 4:
                                ints = ParcelReader.readIntArray(in, header);
                                break;
                            case 5:
                                strings = ParcelReader.readStringArray(in, header);
                                break;
                            case 6:
                                moreInts = ParcelReader.readIntArray(in, header);
                                break;
                            case 7:
                                byteArrays = ParcelReader.readTwoDimensionalByteArray(in, header);
                                break;
                            case 8:
                                valid = ParcelReader.readBoolean(in, header);
                                break;
                            case 9:
                                parcelableItems = ParcelReader.readTypedArray(in, header, logdata.ParcelableItem.CREATOR);
                                break;
                            default:
                                ParcelReader.skipUnknownField(in, header);
                                break;
                        }
                    }
                    ParcelReader.finishHeader(in, end);
                    return new logging.ConfigParcel(config, bytes, ints, strings, moreInts, byteArrays, valid, parcelableItems);
                }
                case 25: {
                    Bundle bundle = null;
                    int end = ParcelReader.readHeader(in);
                    while (in.dataPosition() < end) {
                        int header = in.readInt();
                        // Only field 2 is kept and every other id is skipped, so a block without
                        // it yields a BundleParcel with a null bundle.
                        if (((char) header) != 2) {
                            ParcelReader.skipUnknownField(in, header);
                        } else {
                            bundle = ParcelReader.readBundle(in, header);
                        }
                    }
                    ParcelReader.finishHeader(in, end);
                    return new BundleParcel(bundle);
                }
                case 26: {
                    int end = ParcelReader.readHeader(in);
                    int version = 0;
                    int statusCode = 0;
                    PendingIntent pendingIntent = null;
                    String message = null;
                    while (in.dataPosition() < end) {
                        int header = in.readInt();
                        switch ((char) header) {
                            case 1:
                                version = ParcelReader.readInt(in, header);
                                break;
                            case 2:
                                statusCode = ParcelReader.readInt(in, header);
                                break;
                            case 3:
                                pendingIntent = ParcelReader.readParcelable(in, header, PendingIntent.CREATOR);
                                break;
                            case 4:
                                message = ParcelReader.readString(in, header);
                                break;
                            default:
                                ParcelReader.skipUnknownField(in, header);
                                break;
                        }
                    }
                    ParcelReader.finishHeader(in, end);
                    // Constructor arguments follow field ids 1 to 4 in order.
                    return new connection.ConnectionParcel(version, statusCode, pendingIntent, message);
                }
                case 27: {
                    int end = ParcelReader.readHeader(in);
                    int code = 0;
                    // connectTimeMillis starts at -1 rather than 0, so a block without field 3
                    // yields -1.
                    long connectTimeMillis = -1;
                    String message = null;
                    while (in.dataPosition() < end) {
                        int header = in.readInt();
                        switch ((char) header) {
                            case 1:
                                message = ParcelReader.readString(in, header);
                                break;
                            case 2:
                                code = ParcelReader.readInt(in, header);
                                break;
                            case 3:
                                connectTimeMillis = ParcelReader.readLong(in, header);
                                break;
                            default:
                                ParcelReader.skipUnknownField(in, header);
                                break;
                        }
                    }
                    ParcelReader.finishHeader(in, end);
                    // Arguments run field 3, field 1, field 2.
                    return new connection.StateParcel(connectTimeMillis, message, code);
                }
                case 28: {
                    int end = ParcelReader.readHeader(in);
                    int code = 0;
                    String message = null;
                    while (in.dataPosition() < end) {
                        int header = in.readInt();
                        switch ((char) header) {
                            case 1:
                                code = ParcelReader.readInt(in, header);
                                break;
                            case 2:
                                message = ParcelReader.readString(in, header);
                                break;
                            default:
                                ParcelReader.skipUnknownField(in, header);
                                break;
                        }
                    }
                    ParcelReader.finishHeader(in, end);
                    // The Scope is built from the field 2 string.
                    return new Scope(message);
                }
                // Reached for any kind that is not 0 through 28, e.g. 29 or -1; kind 0 never
                // enters this switch.
                default: {
                    int end = ParcelReader.readHeader(in);
                    int code = 0;
                    String message = null;
                    com.google.android.gms.common.ConnectionResult connectionResult = null;
                    PendingIntent pendingIntent = null;
                    while (in.dataPosition() < end) {
                        int header = in.readInt();
                        switch ((char) header) {
                            case 1:
                                code = ParcelReader.readInt(in, header);
                                break;
                            case 2:
                                message = ParcelReader.readString(in, header);
                                break;
                            case 3:
                                pendingIntent = ParcelReader.readParcelable(in, header, PendingIntent.CREATOR);
                                break;
                            case 4:
                                connectionResult = ParcelReader.readParcelable(in, header, com.google.android.gms.common.ConnectionResult.CREATOR);
                                break;
                            default:
                                ParcelReader.skipUnknownField(in, header);
                                break;
                        }
                    }
                    ParcelReader.finishHeader(in, end);
                    // Field ids 1 to 4 carry code, message, pending intent and connection result,
                    // and create takes them in that same order.
                    return StatusFields.create(code, message, pendingIntent, connectionResult);
                }
            }
        }
        // Kind 0 reads a header block whose fields 1 to 15 describe the face.
        int end = ParcelReader.readHeader(in);
        int version = 0;
        int faceId = 0;
        float centerX = 0.0f;
        float centerY = 0.0f;
        float width = 0.0f;
        float height = 0.0f;
        float firstProbability = 0.0f;
        float secondProbability = 0.0f;
        float thirdProbability = 0.0f;
        // unset angles stay at Float.MAX_VALUE
        float firstAngle = Float.MAX_VALUE;
        float secondAngle = Float.MAX_VALUE;
        float thirdAngle = Float.MAX_VALUE;
        // score defaults to -1, so a block without field 15 yields -1, while version, faceId,
        // position, sizes and probabilities default to 0.
        float score = -1.0f;
        LandmarkParcel[] landmarks = null;
        ContourParcel[] contours = null;
        // Field ids do not follow constructor order: angles are ids 7, 8 and 14, landmarks 9,
        // probabilities 10 to 12, contours 13 and score 15.
        while (in.dataPosition() < end) {
            int header = in.readInt();
            switch ((char) header) {
                case 1:
                    version = ParcelReader.readInt(in, header);
                    break;
                case 2:
                    faceId = ParcelReader.readInt(in, header);
                    break;
                case 3:
                    centerX = ParcelReader.readFloat(in, header);
                    break;
                case 4:
                    centerY = ParcelReader.readFloat(in, header);
                    break;
                case 5:
                    width = ParcelReader.readFloat(in, header);
                    break;
                case 6:
                    height = ParcelReader.readFloat(in, header);
                    break;
                case 7:
                    firstAngle = ParcelReader.readFloat(in, header);
                    break;
                case 8:
                    secondAngle = ParcelReader.readFloat(in, header);
                    break;
                case 9:
                    // Nested arrays use each element type's CREATOR, so the element layout is
                    // decided by that creator.
                    landmarks = ParcelReader.readTypedArray(in, header, LandmarkParcel.CREATOR);
                    break;
                case 10:
                    firstProbability = ParcelReader.readFloat(in, header);
                    break;
                case 11:
                    secondProbability = ParcelReader.readFloat(in, header);
                    break;
                case 12:
                    thirdProbability = ParcelReader.readFloat(in, header);
                    break;
                case 13:
                    contours = ParcelReader.readTypedArray(in, header, ContourParcel.CREATOR);
                    break;
                case 14:
                    thirdAngle = ParcelReader.readFloat(in, header);
                    break;
                case 15:
                    score = ParcelReader.readFloat(in, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        ParcelReader.finishHeader(in, end);
        // The constructor takes all three angles before landmarks, then the probabilities,
        // contours and score; e.g. field 14 lands in the ninth argument.
        return new FaceParcel(version, faceId, centerX, centerY, width, height, firstAngle, secondAngle, thirdAngle,
                landmarks, firstProbability, secondProbability, thirdProbability, contours, score);
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new FaceParcel[size];
            case 1:
                return new LandmarkParcel[size];
            case 2:
                return new MediaBrowserCompat$MediaItem[size];
            case 3:
                return new MediaDescriptionCompat[size];
            case 4:
                return new MediaMetadataCompat[size];
            case 5:
                return new RatingCompat[size];
            case 6:
                return new androidx.fragment.app.b_2[size];
            case 7:
                return new c_2[size];
            case 8:
                return new O_2[size];
            case 9:
                return new V_2[size];
            case 10:
                return new Y_2[size];
            case 11:
                return new k[size];
            case 12:
                return new savedstate.IntegerParcel[size];
            case 13:
                return new com.google.android.material.datepicker.b_2[size];
            case 14:
                return new DateValidatorPointForward[size];
            case 15:
                return new p_2[size];
            case 16:
                return new remote.ServiceBinderHolder[size];
            case 17:
                return new GoogleSignInAccount[size];
            case 18:
                return new PairParcel[size];
            case 19:
                return new RangeParcel[size];
            case 20:
                return new ListParcel[size];
            case 21:
                return new ActivityResultParcel[size];
            case 22:
                return new IntentSenderRequest[size];
            case 23:
                return new logging.TimeParcel[size];
            case 24:
                return new logging.ConfigParcel[size];
            case 25:
                return new BundleParcel[size];
            case 26:
                return new connection.ConnectionParcel[size];
            case 27:
                return new connection.StateParcel[size];
            case 28:
                return new Scope[size];
            default:
                // Any kind outside 0 to 28 gets a Status array, paired with the status-field
                // default in createFromParcel.
                return new Status[size];
        }
    }
}
