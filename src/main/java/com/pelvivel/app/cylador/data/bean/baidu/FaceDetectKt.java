/*
 * String constants for the two gender values, female and male.
 */
package com.pelvivel.app.cylador.data.bean.baidu;

public final class FaceDetectKt {
    public static final String GENDER_FEMALE = "female";

    public static final String GENDER_MALE = "male";
}
