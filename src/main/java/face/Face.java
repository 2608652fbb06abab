/*
 * Describes one detected face: an age and a gender that may be null, its bounding rectangle, a
 * size value and an image path. Equality, hashing and the text form use only age, gender,
 * boundingBox and faceSize, so faces with the same values from different images compare equal.
 */
package face;

import android.graphics.Rect;

import wa.Intrinsics;

public final class Face {

    /**
     * Not set by the constructor and left out of equals, hashCode and toString; it can only be
     * assigned after construction.
     */
    public String imagePath;

    public final Integer age;

    public final String gender;

    public final Rect boundingBox;

    public int faceSize;

    /**
     * Bit 8 of mask replaces faceSize with 0; other bits are ignored.
     */
    public Face(Integer age, String gender, Rect boundingBox, int faceSize, int mask) {
        if ((mask & 8) != 0) {
            faceSize = 0;
        }
        this.age = age;
        this.gender = gender;
        this.boundingBox = boundingBox;
        this.faceSize = faceSize;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Face)) {
            return false;
        }
        Face other2 = (Face) other;
        if (!Intrinsics.areEqual(age, other2.age)) {
            return false;
        }
        if (!Intrinsics.areEqual(gender, other2.gender)) {
            return false;
        }
        if (!Intrinsics.areEqual(boundingBox, other2.boundingBox)) {
            return false;
        }
        return faceSize == other2.faceSize;
    }

    @Override
    public int hashCode() {
        int hashCode = (age == null ? 0 : age.hashCode()) * 31;
        String str = gender;
        // boundingBox is dereferenced here without a null check, so hashing needs a non-null
        // rectangle.
        return (((hashCode + (str == null ? 0 : str.hashCode())) * 31) + boundingBox.hashCode()) * 31 + faceSize;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Face(age=");
        sb.append(age);
        sb.append(", gender=");
        sb.append((Object) gender);
        sb.append(", boundingBox=");
        sb.append(boundingBox);
        sb.append(", faceSize=");
        sb.append(faceSize);
        sb.append(')');
        return sb.toString();
    }
}
