// Stands in for ML Kit's parcelable face record (read back by FaceDataCreator): field n of the parcel is field an here.
package com.google.android.gms.internal.mlkit_vision_face;

import android.os.Parcel;

import app.face.internal.FaceDataCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzf extends AbstractSafeParcelable {
    @SuppressWarnings("unchecked")
    public static final android.os.Parcelable.Creator<zzf> CREATOR = new FaceDataCreator();

    public final int a1;
    public final int a2;
    public final float a3;
    public final float a4;
    public final float a5;
    public final float a6;
    public final float a7;
    public final float a8;
    public final float a14;
    public final zzn[] a9;
    public final float a10;
    public final float a11;
    public final float a12;
    public final zzd[] a13;
    public final float a15;

    public zzf(int a1, int a2, float a3, float a4, float a5, float a6, float a7, float a8, float a14, zzn[] a9, float a10, float a11, float a12, zzd[] a13, float a15) {
        this.a1 = a1;
        this.a2 = a2;
        this.a3 = a3;
        this.a4 = a4;
        this.a5 = a5;
        this.a6 = a6;
        this.a7 = a7;
        this.a8 = a8;
        this.a14 = a14;
        this.a9 = a9;
        this.a10 = a10;
        this.a11 = a11;
        this.a12 = a12;
        this.a13 = a13;
        this.a15 = a15;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, a1);
        SafeParcelWriter.writeInt(dest, 2, a2);
        SafeParcelWriter.writeFloat(dest, 3, a3);
        SafeParcelWriter.writeFloat(dest, 4, a4);
        SafeParcelWriter.writeFloat(dest, 5, a5);
        SafeParcelWriter.writeFloat(dest, 6, a6);
        SafeParcelWriter.writeFloat(dest, 7, a7);
        SafeParcelWriter.writeFloat(dest, 8, a8);
        SafeParcelWriter.writeTypedArray(dest, 9, a9, flags, false);
        SafeParcelWriter.writeFloat(dest, 10, a10);
        SafeParcelWriter.writeFloat(dest, 11, a11);
        SafeParcelWriter.writeFloat(dest, 12, a12);
        SafeParcelWriter.writeTypedArray(dest, 13, a13, flags, false);
        SafeParcelWriter.writeFloat(dest, 14, a14);
        SafeParcelWriter.writeFloat(dest, 15, a15);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
