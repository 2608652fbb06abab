/*
 * Setup step that fills an EncoderBuilder with an ObjectEncoder for each log record class. Each
 * encoder is read from the static field a of a class in the mlkit_vision_face package. Encoding
 * can only find the classes listed here. When the builder is EncoderRegistry, any other class is
 * left to its fallback, UnknownTypeEncoder, which throws EncodeException for any value.
 */
package app.face.internal;

import com.google.android.gms.internal.mlkit_vision_face.*;

import encoderconfig.EncoderBuilder;
import encoderconfig.EncoderSetup;

public final class ModelRegistrar implements EncoderSetup {
    public static final EncoderSetup INSTANCE = new ModelRegistrar();

    /**
     * Each call with EncoderRegistry as the builder puts the class in the encoder map and removes
     * any value encoder for it. If a class appeared twice, the later line would win; otherwise the
     * order of these lines has no effect.
     */
    public final void configure(EncoderBuilder<?> builder) {
        // To support a new record class, add a line here pairing the class with its encoder.
        // Leaving it out only shows up at encode time, as an EncodeException.
        builder.register(LogRecordOne.class, g2_2.a);
        builder.register(LogRecordTwo.class, p3_2.a);
        builder.register(LogRecordThree.class, h2_2.a);
        builder.register(LogRecordFour.class, j2_2.a);
        builder.register(LogRecordFive.class, i2_2.a);
        builder.register(LogRecordSix.class, k2_2.a);
        builder.register(LogRecordSeven.class, s1_2.a);
        builder.register(LogRecordEight.class, r1_2.a);
        // ModelEventInfo, the snapshot built from EventFields, is encoded through a2_2.a.
        builder.register(ModelEventInfo.class, a2_2.a);
        builder.register(LogRecordNine.class, n3_2.a);
        builder.register(LogRecordTen.class, q1_2.a);
        builder.register(LogRecordEleven.class, p1_2.a);
        builder.register(LogRecordTwelve.class, q2_2.a);
        builder.register(LogRecordThirteen.class, x1_2.a);
        // FaceTrackingKey, the key built from a v3_2 and an Integer, is encoded through y1_2.a.
        builder.register(FaceTrackingKey.class, y1_2.a);
        builder.register(LogRecordFourteen.class, w1_2.a);
        builder.register(LogRecordFifteen.class, r2_2.a);
        builder.register(LogRecordSixteen.class, k3_2.a);
        builder.register(LogRecordSeventeen.class, l3_2.a);
        builder.register(LogRecordEighteen.class, o2_2.a);
        builder.register(LogRecordNineteen.class, c1_2.a);
        builder.register(LogRecordTwenty.class, p2_2.a);
        builder.register(LogRecordTwentyOne.class, s2_2.a);
        builder.register(LogRecordTwentyTwo.class, v2_2.a);
        builder.register(LogRecordTwentyThree.class, u2_2.a);
        builder.register(LogRecordTwentyFour.class, t2_2.a);
        builder.register(LogRecordTwentyFive.class, a3_2.a);
        builder.register(LogRecordTwentySix.class, b3_2.a);
        builder.register(LogRecordTwentySeven.class, d3_2.a);
        builder.register(LogRecordTwentyEight.class, c3_2.a);
        builder.register(LogRecordTwentyNine.class, n2_2.a);
        builder.register(LogRecordThirty.class, e3_2.a);
        builder.register(LogRecordThirtyOne.class, f3_2.a);
        builder.register(LogRecordThirtyTwo.class, g3_2.a);
        builder.register(LogRecordThirtyThree.class, h3_2.a);
        builder.register(LogRecordThirtyFour.class, i3_2.a);
        builder.register(LogRecordThirtyFive.class, j3_2.a);
        builder.register(LogRecordThirtySix.class, w2_2.a);
        builder.register(LogRecordThirtySeven.class, e2_2.a);
        builder.register(LogRecordThirtyEight.class, y2_2.a);
        builder.register(LogRecordThirtyNine.class, x2_2.a);
        builder.register(LogRecordForty.class, z2_2.a);
        builder.register(LogRecordFortyOne.class, m3_2.a);
        builder.register(LogRecordFortyTwo.class, q3_2.a);
        builder.register(LogRecordFortyThree.class, h1_2.a);
        builder.register(LogRecordFortyFour.class, f1_2.a);
        builder.register(LogRecordFortyFive.class, e1_2.a);
        builder.register(LogRecordFortySix.class, g1_2.a);
        builder.register(LogRecordFortySeven.class, j1_2.a);
        builder.register(LogRecordFortyEight.class, i1_2.a);
        builder.register(LogRecordFortyNine.class, k1_2.a);
        builder.register(LogRecordFifty.class, l1_2.a);
        builder.register(LogRecordFiftyOne.class, m1_2.a);
        builder.register(LogRecordFiftyTwo.class, n1_2.a);
        builder.register(LogRecordFiftyThree.class, o1_2.a);
        builder.register(LogRecordFiftyFour.class, z0_2.a);
        builder.register(LogRecordFiftyFive.class, b1_2.a);
        builder.register(LogRecordFiftySix.class, a1_2.a);
        builder.register(LogRecordFiftySeven.class, c2_2.a);
        builder.register(LogRecordFiftyEight.class, t1_2.a);
        builder.register(LogRecordFiftyNine.class, h0_2.a);
        // MemberOpenBinding has an encoder here like the record classes around it.
        builder.register(MemberOpenBinding.class, i0_2.a);
        // MetricsLogger builds a LatencyStatsEvent from the mean and percentiles and places it
        // inside a z3_2. It needs its own entry so that the nested value can be encoded.
        builder.register(LatencyStatsEvent.class, u1_2.a);
        builder.register(LogRecordSixty.class, j0_2.a);
        builder.register(LogRecordSixtyOne.class, k0_2.a);
        // MetricsLogger wraps each z3_2 in a ModelEventWrapper and stores it on the published
        // stats, so this class must be listed as well.
        builder.register(ModelEventWrapper.class, n0_2.a);
        // MetricsLogger casts each latency buffer key to FaceModelDescriptor and stores it in the
        // z3_2, so this entry lets that key be encoded inside the stats event.
        builder.register(FaceModelDescriptor.class, o0_2.a);
        builder.register(LogRecordSixtyTwo.class, l0_2.a);
        builder.register(LogRecordSixtyThree.class, m0_2.a);
        builder.register(LogRecordSixtyFour.class, p0_2.a);
        builder.register(LogRecordSixtyFive.class, q0_2.a);
        builder.register(LogRecordSixtySix.class, r0_2.a);
        builder.register(LogRecordSixtySeven.class, s0_2.a);
        builder.register(LogRecordSixtyEight.class, x0_2.a);
        builder.register(LogRecordSixtyNine.class, y0_2.a);
        builder.register(LogRecordSeventy.class, t0_2.a);
        builder.register(LogRecordSeventyOne.class, u0_2.a);
        builder.register(LogRecordSeventyTwo.class, v0_2.a);
        builder.register(LogRecordSeventyThree.class, w0_2.a);
        builder.register(LogRecordSeventyFour.class, o3_2.a);
        builder.register(LogRecordSeventyFive.class, b2_2.a);
        builder.register(LogRecordSeventySix.class, f2_2.a);
        builder.register(LogRecordSeventySeven.class, d1_2.a);
        builder.register(LogRecordSeventyEight.class, z1_2.a);
        builder.register(LogRecordSeventyNine.class, d2_2.a);
        builder.register(LogRecordEighty.class, v1_2.a);
        builder.register(LogRecordEightyOne.class, m2_2.a);
        builder.register(LogRecordEightyTwo.class, l2_2.a);
        // This is the last registration; configure returns nothing and changes only the builder
        // that is passed in.
        builder.register(LogRecordEightyThree.class, g0_2.a);
    }
}
