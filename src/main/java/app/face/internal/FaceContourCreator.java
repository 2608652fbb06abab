/*
 * Parcelable creator that rebuilds a zzd from a SafeParcel-format Parcel. It reads fields by id
 * until the object's end offset, keeping the PointF array from id 2 and the int from id 3. If a
 * field is missing, its value stays null or 0. newArray supplies the typed zzd array that Parcel
 * needs for arrays of this type.
 */
package app.face.internal;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_face.zzd;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FaceContourCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        PointF[] pointFArr = null;
        int field3 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // A field header keeps the id in its low 16 bits, and the char cast keeps just those
            // bits; for example, header 0x00080003 gives id 3.
            char fieldId = (char) readInt;
            if (fieldId == 2) {
                pointFArr = SafeParcelReader.createTypedArray(parcel, readInt, PointF.CREATOR);
            } else if (fieldId != 3) {
                // Ids other than 2 and 3 are skipped by their encoded size, so extra fields don't
                // break the read.
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                field3 = SafeParcelReader.readInt(parcel, readInt);
            }
        }
        // Throws if the read position does not land exactly on end, for example when a field's
        // size was wrong.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzd(pointFArr, field3);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzd[size];
    }
}
