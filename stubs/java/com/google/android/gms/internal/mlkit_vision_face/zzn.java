// Stands in for ML Kit's parcelable face landmark: its type and position.
package com.google.android.gms.internal.mlkit_vision_face;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzn extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzn> CREATOR = new Parcelable.Creator<zzn>() {
        @Override
        public zzn createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int type = 0;
            float x = 0f;
            float y = 0f;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1:
                        type = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 2:
                        x = SafeParcelReader.readFloat(parcel, header);
                        break;
                    case 3:
                        y = SafeParcelReader.readFloat(parcel, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new zzn(type, x, y);
        }

        @Override
        public zzn[] newArray(int size) {
            return new zzn[size];
        }
    };

    public final int type;
    public final float x;
    public final float y;

    public zzn(int type, float x, float y) {
        this.type = type;
        this.x = x;
        this.y = y;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, type);
        SafeParcelWriter.writeFloat(dest, 2, x);
        SafeParcelWriter.writeFloat(dest, 3, y);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
