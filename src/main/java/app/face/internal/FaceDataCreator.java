/*
 * Parcelable creator that rebuilds a zzf from a SafeParcel-format Parcel. It loops over field
 * headers up to the object's end and fills local defaults by id. Ids 9 and 13 are typed arrays
 * decoded through the zzn and zzd creators. Every other known id is an int or float, and unknown
 * ids are skipped. After the end check, all values go to the zzf constructor in one call.
 */
package app.face.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_face.zzd;
import com.google.android.gms.internal.mlkit_vision_face.zzf;
import com.google.android.gms.internal.mlkit_vision_face.zzn;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FaceDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int field1 = 0;
        int field2 = 0;
        float field3 = 0.0f;
        float field4 = 0.0f;
        float field5 = 0.0f;
        float field6 = 0.0f;
        // When the parcel leaves out ids 7, 8 or 14, those values become Float.MAX_VALUE, not 0. A
        // reader therefore can't tell a missing field from one written as MAX_VALUE.
        float field7 = Float.MAX_VALUE;
        float field8 = Float.MAX_VALUE;
        float field14 = Float.MAX_VALUE;
        zzn[] zznArr = null;
        float field10 = 0.0f;
        float field11 = 0.0f;
        float field12 = 0.0f;
        zzd[] zzdArr = null;
        // When id 15 is absent its value is -1, not 0.
        float field15 = -1.0f;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id.
            switch ((char) readInt) {
                case 1:
                    field1 = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    field2 = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 3:
                    field3 = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                case 4:
                    field4 = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                case 5:
                    field5 = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                case 6:
                    field6 = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                case 7:
                    field7 = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                case 8:
                    field8 = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                case 9:
                    zznArr = SafeParcelReader.createTypedArray(parcel, readInt, zzn.CREATOR);
                    break;
                case 10:
                    field10 = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                case 11:
                    field11 = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                case 12:
                    field12 = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                case 13:
                    // Each element of id 13 is decoded through zzd.CREATOR, so a bad element makes
                    // the whole zzf read fail.
                    zzdArr = SafeParcelReader.createTypedArray(parcel, readInt, zzd.CREATOR);
                    break;
                case 14:
                    field14 = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                case 15:
                    field15 = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                // Unknown ids are skipped by their size, so the loop still ends at end.
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The argument order is not id order: field14 goes ninth, between field8 and the zzn
        // array. A new field must follow the zzf constructor's positions, not its id.
        return new zzf(field1, field2, field3, field4, field5, field6, field7, field8, field14, zznArr, field10, field11, field12, zzdArr, field15);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzf[size];
    }
}
