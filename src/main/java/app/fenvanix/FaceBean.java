/*
 * Holds the state of one face image being edited: an age, an image resource id, source and output
 * paths, an unlock flag, a preload state and a watermark flag. The fields are mutable, so callers
 * update the object in place, and equals, hashCode and toString cover all seven fields.
 */
package app.fenvanix;

import kotlin.jvm.internal.Intrinsics;

public final class FaceBean {
    public int age;
    public int imgResId;
    public String sourcePath;
    public String outputPath;
    public boolean isUnlocked;
    public int preLoadState;
    public boolean showWaterMark;

    /**
     * For mask 121 (bits 1, 8, 0x10, 0x20, 0x40), a call passing age 0 stores age -1, keeps the
     * given sourcePath, forces isUnlocked false and preLoadState 0, and sets showWaterMark true;
     * outputPath has no branch and keeps the value passed.
     */
    public FaceBean(int age, int imgResId, String sourcePath, String outputPath, boolean isUnlocked, int preLoadState,
            boolean showWaterMark, int mask) {
        // bits of mask select the default value of the matching argument
        if ((mask & 1) != 0) {
            age = -1;
        }
        if ((mask & 4) != 0) {
            sourcePath = null;
        }
        if ((mask & 0x10) != 0) {
            isUnlocked = false;
        }
        if ((mask & 0x20) != 0) {
            preLoadState = 0;
        }
        if ((mask & 0x40) != 0) {
            showWaterMark = true;
        }
        this.age = age;
        this.imgResId = imgResId;
        this.sourcePath = sourcePath;
        this.outputPath = outputPath;
        this.isUnlocked = isUnlocked;
        this.preLoadState = preLoadState;
        this.showWaterMark = showWaterMark;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FaceBean)) {
            return false;
        }
        FaceBean other2 = (FaceBean) other;
        if (age != other2.age) {
            return false;
        }
        if (imgResId != other2.imgResId) {
            return false;
        }
        if (!Intrinsics.areEqual(sourcePath, other2.sourcePath)) {
            return false;
        }
        if (!Intrinsics.areEqual(outputPath, other2.outputPath)) {
            return false;
        }
        if (isUnlocked != other2.isUnlocked) {
            return false;
        }
        if (preLoadState != other2.preLoadState) {
            return false;
        }
        return showWaterMark == other2.showWaterMark;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, counting a null string as 0
        // and a boolean as 1 or 0, so objects equal under equals get equal hashes.
        int result = (age * 31 + imgResId) * 31;
        result = (result + (sourcePath == null ? 0 : sourcePath.hashCode())) * 31;
        result = (result + (outputPath == null ? 0 : outputPath.hashCode())) * 31;
        result = ((result + (isUnlocked ? 1 : 0)) * 31 + preLoadState) * 31;
        return result + (showWaterMark ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FaceBean(age=");
        sb.append(age);
        sb.append(", imgResId=");
        sb.append(imgResId);
        sb.append(", sourcePath=");
        sb.append((Object) sourcePath);
        sb.append(", outputPath=");
        sb.append((Object) outputPath);
        sb.append(", isUnlocked=");
        sb.append(isUnlocked);
        // The labels printed for preLoadState and showWaterMark differ from the field names.
        sb.append(", isPreLoad=");
        sb.append(preLoadState);
        sb.append(", isShowWaterMake=");
        sb.append(showWaterMark);
        sb.append(')');
        return sb.toString();
    }
}
