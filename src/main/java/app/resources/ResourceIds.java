/*
 * Holds fixed tables for styled attribute lookups: int arrays, each an ordered list of attribute
 * ids, and plain int fields, each a position inside such a list. Every field is a blank static
 * final that the one static initializer fills in. Nothing is set until the class is first
 * initialized, and after that each field keeps one value. A caller passes one array to a lookup
 * and reads a single entry by using an ID_ value as the position. Nothing in the code ties an ID_
 * field to its array, so keeping that pairing right is up to the caller.
 */
package app.resources;

/**
 * Attribute id arrays for styled attribute lookups, together with the
 * indices of single attributes within those arrays.
 */
public final class ResourceIds {

		/**
		 * Blank finals like this one get their value in the static block, not here. That value is
		 * not a constant expression, so other classes read it at run time instead of inlining it,
		 * and it cannot be used as a switch case label. The first read of any field in the class
		 * runs the static block.
		 */
		public static final int ID_A0;
		public static final int ID_A1;
			public static final int ID_A2;
				/**
				 * ID_A4 is assigned 21 while ID_A6 is assigned 0, so a suffix digit says nothing
				 * about size. One position cannot be worked out from a neighbouring field's name
				 * or value; each must be read from its own field.
				 */
				public static final int ID_A4;
					public static final int ID_A6;
		public static final int ID_A7;
		public static final int ID_A8;
		public static final int ID_A9;
			public static final int ID_B0;
			public static final int ID_B1;
			public static final int ID_B2;
				/**
				 * Fields that share a value do not clash; for example ID_B5, ID_A6 and ID_G are
				 * all 0. A position only means something for the array it is read against, so two
				 * equal ID_ values say nothing about whether they pick out the same attribute.
				 */
				public static final int ID_B5;
				public static final int ID_B6;
		public static final int ID_B7;
		public static final int ID_B8;
			public static final int ID_C0;
			public static final int ID_C1;
			public static final int ID_C2;
				public static final int ID_C4;
				public static final int ID_C5;
				public static final int ID_C6;
		public static final int ID_C7;
		public static final int ID_C8;
			public static final int ID_D0;
			public static final int ID_D1;
			public static final int ID_D2;
				public static final int ID_D4;
				public static final int ID_D5;
				public static final int ID_D6;
		public static final int ID_D7;
		public static final int ID_D8;
			public static final int ID_E0;
			public static final int ID_E1;
			public static final int ID_E2;
				public static final int ID_E4;
					public static final int ID_E6;
		public static final int ID_E7;
		public static final int ID_E8;
			public static final int ID_F0;
			public static final int ID_F1;
				public static final int ID_F4;
					public static final int ID_F6;
		public static final int ID_F7;
		public static final int ID_F8;
	public static final int ID_G;
			public static final int ID_G0;
			public static final int ID_G1;
			public static final int ID_G2;
				public static final int ID_G5;
					public static final int ID_G6;
		public static final int ID_G7;
		public static final int ID_G8;
	public static final int ID_H;
			public static final int ID_H0;
			public static final int ID_H1;
			public static final int ID_H2;
				public static final int ID_H4;
					public static final int ID_H5;
						public static final int ID_H6;
		public static final int ID_H7;
		public static final int ID_H8;
	public static final int ID_I;
			public static final int ID_I0;
			public static final int ID_I1;
				public static final int ID_I4;
					public static final int ID_I5;
						public static final int ID_I6;
		public static final int ID_I7;
		public static final int ID_I8;
	public static final int ID_J;
			public static final int ID_J0;
			public static final int ID_J1;
				public static final int ID_J4;
					public static final int ID_J5;
		public static final int ID_J7;
		public static final int ID_J8;
	public static final int ID_K;
			public static final int ID_K0;
			public static final int ID_K1;
				public static final int ID_K4;
					public static final int ID_K5;
						public static final int ID_K6;
		public static final int ID_K7;
		public static final int ID_K8;
	public static final int ID_L;
			public static final int ID_L0;
			public static final int ID_L1;
				public static final int ID_L4;
				public static final int ID_L6;
		public static final int ID_L7;
		public static final int ID_L8;
	public static final int ID_M;
			public static final int ID_M0;
			public static final int ID_M1;
				public static final int ID_M4;
				public static final int ID_M6;
		public static final int ID_M8;
	public static final int ID_N;
			public static final int ID_N0;
				public static final int ID_N3;
			public static final int ID_N4;
					public static final int ID_N6;
				public static final int ID_N7;
		public static final int ID_N8;
	public static final int ID_O;
			public static final int ID_O0;
				public static final int ID_O1;
				public static final int ID_O3;
			public static final int ID_O4;
					public static final int ID_O6;
				public static final int ID_O7;
		public static final int ID_O8;
	public static final int ID_P;
			public static final int ID_P0;
				public static final int ID_P1;
				public static final int ID_P3;
			public static final int ID_P4;
				public static final int ID_P7;
		public static final int ID_P8;
	public static final int ID_Q;
			public static final int ID_Q0;
				public static final int ID_Q1;
				public static final int ID_Q7;
		public static final int ID_Q8;
	public static final int ID_R;
			public static final int ID_R1;
				public static final int ID_R4;
				public static final int ID_R7;
		public static final int ID_R8;
	public static final int ID_S;
			public static final int ID_S1;
				public static final int ID_S3;
			public static final int ID_S4;
					public static final int ID_S6;
				public static final int ID_S7;
		public static final int ID_S8;
	public static final int ID_T;
			public static final int ID_T1;
				public static final int ID_T3;
			public static final int ID_T4;
					public static final int ID_T6;
				public static final int ID_T7;
		public static final int ID_T8;
	public static final int ID_U;
			public static final int ID_U1;
				public static final int ID_U3;
			public static final int ID_U4;
					public static final int ID_U6;
				public static final int ID_U7;
		public static final int ID_U8;
	public static final int ID_V;
			public static final int ID_V0;
				public static final int ID_V2;
					public static final int ID_V3;
				public static final int ID_V4;
					public static final int ID_V6;
		public static final int ID_V7;
		public static final int ID_V8;
	public static final int ID_W;
			public static final int ID_W1;
				public static final int ID_W2;
					public static final int ID_W3;
				public static final int ID_W4;
					public static final int ID_W6;
		public static final int ID_W7;
		public static final int ID_W8;
	public static final int ID_X;
			public static final int ID_X1;
				public static final int ID_X4;
					public static final int ID_X6;
		public static final int ID_X7;
		public static final int ID_X8;
	public static final int ID_Y;
			public static final int ID_Y0;
				public static final int ID_Y1;
					public static final int ID_Y2;
			public static final int ID_Y4;
					public static final int ID_Y6;
				public static final int ID_Y7;
		public static final int ID_Y8;
	public static final int ID_Z;
			public static final int ID_Z0;
				public static final int ID_Z2;
					public static final int ID_Z3;
			public static final int ID_Z4;
					public static final int ID_Z6;
				public static final int ID_Z7;
		public static final int ID_Z8;
		/**
		 * Lower-case field names start here, but the static block carries the upper-case runs on
		 * through them. ID_a0 gets 20, one past ID_Z at 19, and ID_a9 gets 49, one past ID_Z8 at
		 * 48. Any code that walks these fields must go by the assigned values, not by alphabetical
		 * order.
		 */
		public static final int ID_a0;
			public static final int ID_a1;
				public static final int ID_a2;
					public static final int ID_a3;
				public static final int ID_a4;
			public static final int ID_a5;
				public static final int ID_a7;
		public static final int ID_a9;
		public static final int ID_b0;
			public static final int ID_b1;
				public static final int ID_b2;
					public static final int ID_b3;
				public static final int ID_b4;
			public static final int ID_b7;
				public static final int ID_b8;
		public static final int ID_b9;
		public static final int ID_c0;
			public static final int ID_c1;
			public static final int ID_c3;
			public static final int ID_c4;
		public static final int ID_c9;
		public static final int ID_d0;
			public static final int ID_d1;
				public static final int ID_d2;
				public static final int ID_d3;
				public static final int ID_d4;
				public static final int ID_d5;
			public static final int ID_d8;
		public static final int ID_d9;
		public static final int ID_e0;
			public static final int ID_e1;
				public static final int ID_e2;
				public static final int ID_e3;
				public static final int ID_e4;
				public static final int ID_e5;
			public static final int ID_e6;
				public static final int ID_e8;
		public static final int ID_e9;
		public static final int ID_f0;
			public static final int ID_f1;
				public static final int ID_f2;
				public static final int ID_f3;
				public static final int ID_f4;
				public static final int ID_f5;
			public static final int ID_f8;
		public static final int ID_f9;
		public static final int ID_g0;
			public static final int ID_g1;
			public static final int ID_g3;
			public static final int ID_g5;
			public static final int ID_g8;
		public static final int ID_g9;
		public static final int ID_h1;
			public static final int ID_h2;
			public static final int ID_h3;
			public static final int ID_h4;
			public static final int ID_h5;
			public static final int ID_h8;
		public static final int ID_h9;
		public static final int ID_i0;
			public static final int ID_i1;
				public static final int ID_i2;
				public static final int ID_i3;
				public static final int ID_i4;
				public static final int ID_i5;
				public static final int ID_i6;
				public static final int ID_i8;
		public static final int ID_i9;
		public static final int ID_j0;
			public static final int ID_j1;
				public static final int ID_j2;
				public static final int ID_j3;
				public static final int ID_j4;
				public static final int ID_j5;
			public static final int ID_j8;
		public static final int ID_j9;
		public static final int ID_k0;
			public static final int ID_k1;
				public static final int ID_k2;
				public static final int ID_k3;
				public static final int ID_k4;
				public static final int ID_k5;
			public static final int ID_k8;
		public static final int ID_k9;
	public static final int ID_l;
		public static final int ID_l0;
			public static final int ID_l1;
				public static final int ID_l2;
				public static final int ID_l3;
				public static final int ID_l4;
				public static final int ID_l5;
				public static final int ID_l6;
				public static final int ID_l7;
				public static final int ID_l8;
		public static final int ID_l9;
	public static final int ID_m;
		public static final int ID_m0;
			public static final int ID_m1;
				public static final int ID_m2;
				public static final int ID_m3;
				public static final int ID_m4;
				public static final int ID_m5;
				public static final int ID_m7;
				public static final int ID_m8;
		public static final int ID_m9;
	public static final int ID_n;
		public static final int ID_n0;
			public static final int ID_n1;
				public static final int ID_n2;
				public static final int ID_n4;
				public static final int ID_n7;
				public static final int ID_n8;
		public static final int ID_n9;
	public static final int ID_o;
		public static final int ID_o0;
			public static final int ID_o1;
				public static final int ID_o2;
				public static final int ID_o3;
				public static final int ID_o4;
				public static final int ID_o7;
				public static final int ID_o8;
		public static final int ID_o9;
	public static final int ID_p;
		public static final int ID_p0;
			public static final int ID_p1;
				public static final int ID_p2;
				public static final int ID_p4;
					public static final int ID_p6;
				public static final int ID_p7;
				public static final int ID_p8;
		public static final int ID_p9;
	public static final int ID_q;
		public static final int ID_q0;
			public static final int ID_q1;
				public static final int ID_q2;
				public static final int ID_q3;
				public static final int ID_q4;
				public static final int ID_q5;
				public static final int ID_q6;
				public static final int ID_q7;
				public static final int ID_q8;
		public static final int ID_q9;
	public static final int ID_r;
		public static final int ID_r1;
			public static final int ID_r2;
			public static final int ID_r3;
			public static final int ID_r4;
			public static final int ID_r5;
			public static final int ID_r6;
			public static final int ID_r7;
			public static final int ID_r8;
		public static final int ID_r9;
	public static final int ID_s;
		public static final int ID_s1;
			public static final int ID_s2;
			public static final int ID_s4;
				public static final int ID_s6;
			public static final int ID_s7;
			public static final int ID_s8;
		public static final int ID_s9;
	public static final int ID_t;
		public static final int ID_t1;
			public static final int ID_t2;
			public static final int ID_t4;
				public static final int ID_t5;
				public static final int ID_t6;
			public static final int ID_t7;
			public static final int ID_t8;
		public static final int ID_t9;
	public static final int ID_u0;
		public static final int ID_u1;
			public static final int ID_u2;
			public static final int ID_u4;
				public static final int ID_u5;
				public static final int ID_u6;
			public static final int ID_u7;
			public static final int ID_u8;
		public static final int ID_u9;
	public static final int ID_v0;
		public static final int ID_v1;
			public static final int ID_v2;
				public static final int ID_v3;
			public static final int ID_v4;
				public static final int ID_v6;
			public static final int ID_v7;
			public static final int ID_v8;
		public static final int ID_v9;
	public static final int ID_w;
		public static final int ID_w0;
			public static final int ID_w1;
				public static final int ID_w2;
				public static final int ID_w3;
			public static final int ID_w4;
				public static final int ID_w6;
			public static final int ID_w7;
			public static final int ID_w8;
		public static final int ID_w9;
	public static final int ID_x;
		public static final int ID_x0;
			public static final int ID_x1;
				public static final int ID_x2;
				public static final int ID_x3;
			public static final int ID_x4;
				public static final int ID_x5;
				public static final int ID_x6;
			public static final int ID_x7;
			public static final int ID_x8;
	/**
	 * ID_y9 is declared between ID_y2 and ID_y4 but holds 0, while ID_y8 holds 21. ID_z9 sits in
	 * the same kind of spot with the value 1. Declaration order here does not follow value order
	 * or suffix order.
	 */
	public static final int ID_y;
		public static final int ID_y0;
			public static final int ID_y1;
				public static final int ID_y2;
					public static final int ID_y9;
			public static final int ID_y4;
				public static final int ID_y5;
				public static final int ID_y6;
			public static final int ID_y7;
			public static final int ID_y8;
	public static final int ID_z0;
		public static final int ID_z1;
			public static final int ID_z2;
					public static final int ID_z9;
			public static final int ID_z4;
				public static final int ID_z5;
			public static final int ID_z7;
			public static final int ID_z8;

	/**
	 * Each array field holds one list of attribute ids, and its order sets the positions that the
	 * ID_ ints refer to. The final modifier only fixes which array object the field points to. The
	 * elements can still be written through any reference, and such a write would be seen by every
	 * later reader of that array.
	 */
	public static final int[] STYLEABLE_a;
	public static final int[] STYLEABLE_b;
	public static final int[] STYLEABLE_c;
	public static final int[] STYLEABLE_d;
	public static final int[] STYLEABLE_e;
	public static final int[] STYLEABLE_f;
	public static final int[] STYLEABLE_g;
	public static final int[] STYLEABLE_h;
	public static final int[] STYLEABLE_i;
	public static final int[] STYLEABLE_j;
	public static final int[] STYLEABLE_k;
	public static final int[] STYLEABLE_u;
	public static final int[] STYLEABLE_v;
	public static final int[] STYLEABLE_z;
	public static final int[] STYLEABLE_A;
	public static final int[] STYLEABLE_B;
	public static final int[] STYLEABLE_C;
	public static final int[] STYLEABLE_D;
	public static final int[] STYLEABLE_E;
	public static final int[] STYLEABLE_F;
	public static final int[] STYLEABLE_h0;
	public static final int[] STYLEABLE_r0;
	public static final int[] STYLEABLE_s0;
	public static final int[] STYLEABLE_t0;
	public static final int[] STYLEABLE_R0;
	public static final int[] STYLEABLE_S0;
	public static final int[] STYLEABLE_T0;
	public static final int[] STYLEABLE_U0;
	public static final int[] STYLEABLE_W0;
	public static final int[] STYLEABLE_X0;
	public static final int[] STYLEABLE_N1;
	public static final int[] STYLEABLE_V1;
	public static final int[] STYLEABLE_Z1;
	public static final int[] STYLEABLE_c2;
	public static final int[] STYLEABLE_g2;
	public static final int[] STYLEABLE_F2;
	public static final int[] STYLEABLE_I2;
	public static final int[] STYLEABLE_J2;
	public static final int[] STYLEABLE_K2;
	public static final int[] STYLEABLE_L2;
	public static final int[] STYLEABLE_M2;
	public static final int[] STYLEABLE_N2;
	public static final int[] STYLEABLE_O2;
	public static final int[] STYLEABLE_P2;
	public static final int[] STYLEABLE_Q2;
	public static final int[] STYLEABLE_R2;
	public static final int[] STYLEABLE_S2;
	public static final int[] STYLEABLE_T2;
	public static final int[] STYLEABLE_U2;
	public static final int[] STYLEABLE_X2;
	public static final int[] STYLEABLE_n3;
	public static final int[] STYLEABLE_p3;
	public static final int[] STYLEABLE_s3;
	public static final int[] STYLEABLE_t3;
	public static final int[] STYLEABLE_u3;
	public static final int[] STYLEABLE_y3;
	public static final int[] STYLEABLE_z3;
	public static final int[] STYLEABLE_A3;
  public static final int[] STYLEABLE_B3;
	public static final int[] STYLEABLE_C3;
	public static final int[] STYLEABLE_D3;
	public static final int[] STYLEABLE_E3;
	public static final int[] STYLEABLE_F3;
	public static final int[] STYLEABLE_G3;
	public static final int[] STYLEABLE_H3;
	public static final int[] STYLEABLE_I3;
	public static final int[] STYLEABLE_J3;
	public static final int[] STYLEABLE_K3;
	public static final int[] STYLEABLE_L3;
	public static final int[] STYLEABLE_M3;
	public static final int[] STYLEABLE_Q3;
	public static final int[] STYLEABLE_R3;
	public static final int[] STYLEABLE_X3;
	public static final int[] STYLEABLE_Y3;
	public static final int[] STYLEABLE_g4;
  public static final int[] STYLEABLE_B4;
	public static final int[] STYLEABLE_G4;
	public static final int[] STYLEABLE_Q4;
	public static final int[] STYLEABLE_b5;
	public static final int[] STYLEABLE_c5;
  public static final int[] STYLEABLE_n5;

  public static final int[] STYLEABLE_o5;
	public static final int[] STYLEABLE_p5;

	public static final int[] STYLEABLE_s5;

	public static final int[] STYLEABLE_v5;
  public static final int[] STYLEABLE_w5;
	public static final int[] STYLEABLE_A5;
  public static final int[] STYLEABLE_E5;
	public static final int[] STYLEABLE_F5;
	public static final int[] STYLEABLE_L5;
	public static final int[] STYLEABLE_M5;
	public static final int[] STYLEABLE_N5;
	public static final int[] STYLEABLE_O5;
	public static final int[] STYLEABLE_P5;
	public static final int[] STYLEABLE_Q5;
  public static final int[] STYLEABLE_R5;
	public static final int[] STYLEABLE_S5;
	public static final int[] STYLEABLE_T5;
	public static final int[] STYLEABLE_U5;
	public static final int[] STYLEABLE_V5;
	public static final int[] STYLEABLE_W5;
	public static final int[] STYLEABLE_X5;
	public static final int[] STYLEABLE_Y5;
	public static final int[] STYLEABLE_Z5;
	public static final int[] STYLEABLE_a6;
	public static final int[] STYLEABLE_b6;
	public static final int[] STYLEABLE_c6;
	public static final int[] STYLEABLE_d6;
	public static final int[] STYLEABLE_f6;
	public static final int[] STYLEABLE_g6;
	public static final int[] STYLEABLE_h6;
	public static final int[] STYLEABLE_j6;
	public static final int[] STYLEABLE_k6;
	public static final int[] STYLEABLE_m6;
	public static final int[] STYLEABLE_n6;
	public static final int[] STYLEABLE_o6;
	public static final int[] STYLEABLE_z6;
	public static final int[] STYLEABLE_J6;
	public static final int[] STYLEABLE_P6;
	public static final int[] STYLEABLE_Q6;
	public static final int[] STYLEABLE_R6;
	public static final int[] STYLEABLE_c7;
	public static final int[] STYLEABLE_d7;
	public static final int[] STYLEABLE_e7;
	public static final int[] STYLEABLE_f7;
	public static final int[] STYLEABLE_g7;
	public static final int[] STYLEABLE_h7;
	public static final int[] STYLEABLE_i7;
	public static final int[] STYLEABLE_j7;
	public static final int[] STYLEABLE_k7;
	public static final int[] STYLEABLE_M7;
	public static final int[] STYLEABLE_a8;
	public static final int[] STYLEABLE_c8;
	public static final int[] STYLEABLE_x9;
	public static final int[] STYLEABLE_B9;
	public static final int[] STYLEABLE_C9;
	public static final int[] STYLEABLE_D9;
	public static final int[] STYLEABLE_E9;
	public static final int[] STYLEABLE_F9;
	public static final int[] STYLEABLE_G9;
	public static final int[] STYLEABLE_H9;
	public static final int[] STYLEABLE_I9;
	public static final int[] STYLEABLE_J9;

	static {
		// The assignments run once, top to bottom, when the class is initialized. None of them
		// reads another field, so their order among themselves does not change any value. Each
		// blank final must be assigned exactly once in this block, or the class does not compile,
		// so removing or duplicating an assignment is a compile error rather than a silent default
		// of 0 or null.
		ID_A0 = 6;
		ID_A1 = 28;
			ID_A2 = 19;
				ID_A4 = 21;
					ID_A6 = 0;
		ID_A7 = 15;
		ID_A8 = 23;
		ID_A9 = 2;
			ID_B0 = 7;
			ID_B1 = 29;
			ID_B2 = 20;
				ID_B5 = 0;
				ID_B6 = 1;
		ID_B7 = 16;
		ID_B8 = 24;
			ID_C0 = 8;
			ID_C1 = 30;
			ID_C2 = 21;
				ID_C4 = 0;
				ID_C5 = 1;
				ID_C6 = 2;
		ID_C7 = 17;
		ID_C8 = 25;
			ID_D0 = 9;
			ID_D1 = 31;
			ID_D2 = 22;
				ID_D4 = 1;
				ID_D5 = 2;
				ID_D6 = 3;
		ID_D7 = 18;
		ID_D8 = 26;
			ID_E0 = 10;
			ID_E1 = 32;
			ID_E2 = 23;
				ID_E4 = 2;
					ID_E6 = 4;
		ID_E7 = 19;
		ID_E8 = 27;
			ID_F0 = 11;
			ID_F1 = 33;
				ID_F4 = 3;
					ID_F6 = 5;
		ID_F7 = 20;
		ID_F8 = 28;
	// ID_G = 0 opens a run that rises by one per letter to ID_Z = 19 and goes on through ID_a0 =
	// 20 up to ID_g0 = 26. If those 27 positions are read against one array, it needs at least 27
	// entries. With only 20 entries, reading at ID_a0 = 20 would throw
	// ArrayIndexOutOfBoundsException.
	ID_G = 0;
			ID_G0 = 12;
			ID_G1 = 34;
			ID_G2 = 0;
				ID_G5 = 0;
					ID_G6 = 6;
		ID_G7 = 21;
		ID_G8 = 29;
	ID_H = 1;
			ID_H0 = 13;
			ID_H1 = 35;
			ID_H2 = 1;
				ID_H4 = 1;
					ID_H5 = 1;
						ID_H6 = 9;
		ID_H7 = 22;
		ID_H8 = 30;
	ID_I = 2;
			ID_I0 = 14;
			ID_I1 = 36;
				ID_I4 = 2;
					ID_I5 = 2;
						ID_I6 = 10;
		ID_I7 = 23;
		ID_I8 = 31;
	ID_J = 3;
			ID_J0 = 15;
			ID_J1 = 37;
				ID_J4 = 3;
					ID_J5 = 3;
		ID_J7 = 24;
		ID_J8 = 32;
	ID_K = 4;
			ID_K0 = 16;
			// ID_A1 through ID_J1 take 28 to 37 in steps of one, but ID_K1 is 39, so 38 is skipped
			// in this run; ID_P8 is the field that holds 38. Adding one to a neighbouring field
			// would give the wrong value here, which is why each field carries its own number.
			ID_K1 = 39;
				ID_K4 = 4;
					ID_K5 = 4;
						ID_K6 = 2;
		ID_K7 = 25;
		ID_K8 = 33;
	ID_L = 5;
			ID_L0 = 17;
			ID_L1 = 40;
				ID_L4 = 5;
				ID_L6 = 3;
		ID_L7 = 26;
		ID_L8 = 34;
	ID_M = 6;
			ID_M0 = 18;
			ID_M1 = 41;
				ID_M4 = 7;
				ID_M6 = 4;
		ID_M8 = 35;
	ID_N = 7;
			ID_N0 = 19;
				ID_N3 = 0;
			ID_N4 = 8;
					ID_N6 = 5;
				ID_N7 = 0;
		ID_N8 = 36;
	ID_O = 8;
			ID_O0 = 20;
				ID_O1 = 0;
				ID_O3 = 1;
			ID_O4 = 9;
					ID_O6 = 6;
				ID_O7 = 1;
		ID_O8 = 37;
	ID_P = 9;
			ID_P0 = 21;
				ID_P1 = 1;
				ID_P3 = 2;
			ID_P4 = 10;
				ID_P7 = 2;
		ID_P8 = 38;
	ID_Q = 10;
			ID_Q0 = 23;
				ID_Q1 = 2;
				ID_Q7 = 3;
		ID_Q8 = 39;
	ID_R = 11;
			ID_R1 = 3;
				ID_R4 = 0;
				ID_R7 = 4;
		ID_R8 = 40;
	ID_S = 12;
			ID_S1 = 4;
				ID_S3 = 0;
			ID_S4 = 1;
					ID_S6 = 0;
				ID_S7 = 5;
		ID_S8 = 41;
	ID_T = 13;
			ID_T1 = 5;
				ID_T3 = 1;
			ID_T4 = 2;
					ID_T6 = 1;
				ID_T7 = 6;
		ID_T8 = 42;
	ID_U = 14;
			ID_U1 = 6;
				ID_U3 = 2;
			ID_U4 = 3;
					ID_U6 = 2;
				ID_U7 = 7;
		ID_U8 = 43;
	ID_V = 15;
			// The 0-suffixed run climbs from ID_A0 = 6 to ID_Q0 = 23, but ID_V0 drops back to 0,
			// and ID_Y0 = 0 and ID_W1 = 0 do the same nearby. Fields with the same digit suffix do
			// not form one numbering series.
			ID_V0 = 0;
				ID_V2 = 0;
					ID_V3 = 3;
				ID_V4 = 4;
					ID_V6 = 3;
		ID_V7 = 8;
		ID_V8 = 44;
	ID_W = 16;
			ID_W1 = 0;
				ID_W2 = 1;
					ID_W3 = 4;
				ID_W4 = 5;
					ID_W6 = 4;
		ID_W7 = 9;
		ID_W8 = 45;
	ID_X = 17;
			ID_X1 = 1;
				ID_X4 = 6;
					ID_X6 = 5;
		ID_X7 = 10;
		ID_X8 = 46;
	ID_Y = 18;
			ID_Y0 = 0;
				ID_Y1 = 2;
					ID_Y2 = 0;
			ID_Y4 = 7;
					ID_Y6 = 6;
				ID_Y7 = 12;
		ID_Y8 = 47;
	ID_Z = 19;
			ID_Z0 = 1;
				ID_Z2 = 1;
					ID_Z3 = 0;
			ID_Z4 = 8;
					ID_Z6 = 7;
				ID_Z7 = 14;
		ID_Z8 = 48;
		ID_a0 = 20;
			ID_a1 = 2;
				ID_a2 = 0;
					ID_a3 = 2;
				ID_a4 = 1;
			ID_a5 = 9;
				ID_a7 = 8;
		// The 8-suffixed assignments from ID_A8 = 23 to ID_Z8 = 48 rise by exactly one per letter,
		// and ID_a9 = 49 continues that count up to ID_m9 = 61. These 39 fields therefore name 39
		// consecutive positions, 23 through 61. If they are read against one array, it needs at
		// least 62 entries.
		ID_a9 = 49;
		ID_b0 = 21;
			ID_b1 = 3;
				ID_b2 = 1;
					ID_b3 = 3;
				ID_b4 = 2;
			ID_b7 = 9;
				ID_b8 = 0;
		ID_b9 = 50;
		ID_c0 = 22;
			ID_c1 = 4;
			ID_c3 = 4;
			ID_c4 = 3;
		ID_c9 = 51;
		ID_d0 = 23;
			ID_d1 = 5;
				ID_d2 = 0;
				ID_d3 = 5;
				ID_d4 = 4;
				ID_d5 = 0;
			ID_d8 = 0;
		ID_d9 = 52;
		ID_e0 = 24;
			ID_e1 = 6;
				ID_e2 = 1;
				ID_e3 = 6;
				ID_e4 = 5;
				ID_e5 = 1;
			ID_e6 = 0;
				ID_e8 = 1;
		ID_e9 = 53;
		ID_f0 = 25;
			ID_f1 = 7;
				ID_f2 = 2;
				ID_f3 = 7;
				ID_f4 = 6;
				ID_f5 = 2;
			ID_f8 = 2;
		ID_f9 = 54;
		ID_g0 = 26;
			ID_g1 = 8;
			ID_g3 = 8;
			ID_g5 = 3;
			ID_g8 = 3;
		ID_g9 = 55;
		ID_h1 = 9;
			ID_h2 = 0;
			ID_h3 = 9;
			ID_h4 = 0;
			ID_h5 = 4;
			ID_h8 = 4;
		ID_h9 = 56;
		// ID_i0 through ID_q0 take 1 to 9 in letter order, right after ID_g0 took 26. The drop
		// back to small numbers is simply the data assigned here; no rule links one 0-suffixed
		// field to the next.
		ID_i0 = 1;
			ID_i1 = 10;
				ID_i2 = 1;
				ID_i3 = 10;
				ID_i4 = 1;
				ID_i5 = 6;
				ID_i6 = 0;
				ID_i8 = 5;
		ID_i9 = 57;
		ID_j0 = 2;
			ID_j1 = 11;
				ID_j2 = 2;
				ID_j3 = 11;
				ID_j4 = 2;
				ID_j5 = 7;
			ID_j8 = 6;
		ID_j9 = 58;
		ID_k0 = 3;
			ID_k1 = 12;
				ID_k2 = 3;
				ID_k3 = 12;
				ID_k4 = 3;
				ID_k5 = 8;
			ID_k8 = 7;
		ID_k9 = 59;
	// ID_l starts a run of single-letter fields that takes 0 to 8 through ID_t. ID_u0 and ID_v0
	// then restart at 0 and 1, ID_w, ID_x and ID_y at 0, 1 and 2, and ID_z0 gets 5. Because the
	// values restart, a position number alone cannot show which field it came from.
	ID_l = 0;
		ID_l0 = 4;
			ID_l1 = 13;
				ID_l2 = 4;
				ID_l3 = 15;
				ID_l4 = 4;
				ID_l5 = 9;
				ID_l6 = 0;
				ID_l7 = 0;
				ID_l8 = 8;
		ID_l9 = 60;
	ID_m = 1;
		ID_m0 = 5;
			ID_m1 = 14;
				ID_m2 = 5;
				ID_m3 = 16;
				ID_m4 = 5;
				ID_m5 = 10;
				ID_m7 = 1;
				ID_m8 = 9;
		ID_m9 = 61;
	ID_n = 2;
		ID_n0 = 6;
			ID_n1 = 15;
				ID_n2 = 6;
				ID_n4 = 6;
				ID_n7 = 2;
				ID_n8 = 10;
		// ID_m9 is 61 and ID_n9 is 64. From here the 9-suffixed run rises by one to ID_w9 = 73,
		// the largest value any ID_ field gets in this block. Any array that is read with ID_w9
		// needs at least 74 entries.
		ID_n9 = 64;
	ID_o = 3;
		ID_o0 = 7;
			ID_o1 = 16;
				ID_o2 = 7;
				ID_o3 = 0;
				ID_o4 = 7;
				ID_o7 = 3;
				ID_o8 = 11;
		ID_o9 = 65;
	ID_p = 4;
		ID_p0 = 8;
			ID_p1 = 17;
				ID_p2 = 8;
				ID_p4 = 8;
					ID_p6 = 0;
				ID_p7 = 4;
				ID_p8 = 12;
		ID_p9 = 66;
	ID_q = 5;
		ID_q0 = 9;
			ID_q1 = 18;
				ID_q2 = 9;
				ID_q3 = 0;
				ID_q4 = 9;
				ID_q5 = 0;
				ID_q6 = 1;
				ID_q7 = 5;
				ID_q8 = 13;
		ID_q9 = 67;
	ID_r = 6;
		ID_r1 = 19;
			ID_r2 = 10;
			ID_r3 = 1;
			ID_r4 = 10;
			ID_r5 = 1;
			ID_r6 = 2;
			ID_r7 = 6;
			ID_r8 = 14;
		ID_r9 = 68;
	ID_s = 7;
		ID_s1 = 20;
			ID_s2 = 11;
			ID_s4 = 11;
				ID_s6 = 3;
			ID_s7 = 7;
			ID_s8 = 15;
		ID_s9 = 69;
	ID_t = 8;
		ID_t1 = 21;
			ID_t2 = 12;
			ID_t4 = 12;
				ID_t5 = 0;
				ID_t6 = 4;
			ID_t7 = 8;
			ID_t8 = 16;
		ID_t9 = 70;
	ID_u0 = 0;
		ID_u1 = 22;
			ID_u2 = 13;
			ID_u4 = 13;
				ID_u5 = 1;
				ID_u6 = 5;
			ID_u7 = 9;
			ID_u8 = 17;
		ID_u9 = 71;
	ID_v0 = 1;
		ID_v1 = 23;
			ID_v2 = 14;
				ID_v3 = 0;
			ID_v4 = 14;
				ID_v6 = 6;
			ID_v7 = 10;
			ID_v8 = 18;
		ID_v9 = 72;
	ID_w = 0;
		ID_w0 = 2;
			ID_w1 = 24;
				ID_w2 = 15;
				ID_w3 = 1;
			ID_w4 = 15;
				ID_w6 = 7;
			ID_w7 = 11;
			ID_w8 = 19;
		ID_w9 = 73;
	ID_x = 1;
		ID_x0 = 3;
			ID_x1 = 25;
				ID_x2 = 16;
				ID_x3 = 2;
			ID_x4 = 16;
				ID_x5 = 0;
				ID_x6 = 8;
			ID_x7 = 12;
			ID_x8 = 20;
	ID_y = 2;
		ID_y0 = 4;
			ID_y1 = 26;
				ID_y2 = 17;
					ID_y9 = 0;
			ID_y4 = 19;
				ID_y5 = 1;
				ID_y6 = 9;
			ID_y7 = 13;
			ID_y8 = 21;
	ID_z0 = 5;
		ID_z1 = 27;
			ID_z2 = 18;
					ID_z9 = 1;
			ID_z4 = 20;
				ID_z5 = 2;
			ID_z7 = 14;
			ID_z8 = 22;

		// Holds 29 ids in rising numeric order, so its valid positions are 0 to 28. The id
		// 2130969059 is at position 12 here, at position 3 in STYLEABLE_k and at position 0 in
		// STYLEABLE_S2. The same attribute gets a different position in each array it appears in.
		STYLEABLE_a = new int[]{
			2130968652, 2130968659, 2130968660, 2130968942, 2130968943, 2130968944, 2130968945, 2130968946,
			2130968947, 2130969002, 2130969024, 2130969026, 2130969059, 2130969191, 2130969199, 2130969205,
			2130969206, 2130969211, 2130969234, 2130969262, 2130969399, 2130969535, 2130969599, 2130969609,
			2130969610, 2130969870, 2130969874, 2130970038, 2130970052};
		// A one-entry array admits only position 0, and any other index read against it throws.
		// Its single id also opens STYLEABLE_L3, STYLEABLE_P2 and STYLEABLE_X5, which are separate
		// array objects, each with its own later entries.
		STYLEABLE_b = new int[]{
			16842931};
		STYLEABLE_c = new int[]{
			16843071};
		// Has length zero. A lookup over it asks for no attributes, and any position read against
		// it, even 0, throws ArrayIndexOutOfBoundsException.
		STYLEABLE_d = new int[]{
			};
		// Its first two ids match STYLEABLE_a at positions 0 and 1, but position 2 holds
		// 2130968839 here and 2130968660 there. Sharing a prefix does not make two arrays'
		// positions interchangeable past that prefix.
		STYLEABLE_e = new int[]{
			2130968652, 2130968659, 2130968839, 2130969191, 2130969874, 2130970052};
		STYLEABLE_f = new int[]{
			2130969090, 2130969244};
		STYLEABLE_g = new int[]{
			16842994, 2130968733, 2130968736, 2130969387, 2130969388, 2130969531, 2130969710, 2130969720};
		// Holds the same six ids in the same order as STYLEABLE_e7, but as a separate array
		// object. STYLEABLE_h == STYLEABLE_e7 is false while java.util.Arrays.equals on the two is
		// true, and writing an element of one leaves the other unchanged.
		STYLEABLE_h = new int[]{
			16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
		STYLEABLE_i = new int[]{
			16842960, 16843161};
		// The id 16843161 is the last of two entries in STYLEABLE_i (position 1), the first of
		// four here (position 0) and the only entry of STYLEABLE_f7 (position 0). An index that is
		// correct for one of these arrays can read a different id from another.
		STYLEABLE_j = new int[]{
			16843161, 16843849, 16843850, 16843851};
		STYLEABLE_k = new int[]{
			16842964, 16843919, 16844096, 2130969059, 2130969091, 2130969376, 2130969377, 2130969378,
			2130969859};
		STYLEABLE_u = new int[]{
			2130969850, 2130969851, 2130969855, 2130969856};
		STYLEABLE_v = new int[]{
			2130969372, 2130969373, 2130969374};
		// Also zero-length, like STYLEABLE_d, but a distinct array object. Neither has a valid
		// position to read.
		STYLEABLE_z = new int[]{
			};
		STYLEABLE_A = new int[]{
			16843033, 2130969837, 2130970034, 2130970036};
		STYLEABLE_B = new int[]{
			16843074, 2130970027, 2130970028, 2130970029};
		STYLEABLE_C = new int[]{
			16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
		// Holds 22 ids, positions 0 to 21. The ids 2130969163, 2130969173, 2130969942 and
		// 2130969997 also end STYLEABLE_M7, where they sit at positions 12 to 15. Here they sit at
		// 16, 17, 20 and 21, because 2130969290 and 2130969380 fall between them.
		STYLEABLE_D = new int[]{
			16842804, 2130968645, 2130968646, 2130968647, 2130968648, 2130968649, 2130969039, 2130969040,
			2130969041, 2130969042, 2130969044, 2130969045, 2130969046, 2130969047, 2130969063, 2130969126,
			2130969163, 2130969173, 2130969290, 2130969380, 2130969942, 2130969997};
		// Holds 127 ids, positions 0 to 126, which is more than the largest ID_ value assigned
		// above, 73. Every ID_ value therefore falls inside its range, though that alone does not
		// show which positions are meant for it.
		STYLEABLE_E = new int[]{
			16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583,
			2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592,
			2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600,
			2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608,
			2130968609, 2130968610, 2130968615, 2130968617, 2130968618, 2130968619, 2130968620, 2130968642,
			2130968704, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968738, 2130968739,
			2130968780, 2130968791, 2130968852, 2130968853, 2130968854, 2130968856, 2130968857, 2130968858,
			2130968859, 2130968884, 2130968886, 2130968908, 2130968957, 2130969021, 2130969022, 2130969023,
			2130969028, 2130969033, 2130969052, 2130969053, 2130969056, 2130969057, 2130969058, 2130969205,
			2130969224, 2130969383, 2130969384, 2130969385, 2130969386, 2130969389, 2130969390, 2130969391,
			2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969567, 2130969568,
			2130969569, 2130969598, 2130969600, 2130969620, 2130969624, 2130969625, 2130969626, 2130969666,
			2130969667, 2130969668, 2130969669, 2130969812, 2130969813, 2130969883, 2130969965, 2130969967,
			2130969968, 2130969969, 2130969971, 2130969972, 2130969973, 2130969974, 2130969985, 2130969986,
			2130970055, 2130970056, 2130970060, 2130970061, 2130970133, 2130970147, 2130970148, 2130970149,
			2130970150, 2130970151, 2130970152, 2130970153, 2130970154, 2130970155, 2130970156};
		// Holds 27 ids. The block from 2130968665 to 2130968681 skips 2130968670, so position and
		// value do not move together. For example, 2130968669 is at position 6 and 2130968671 is
		// at position 7.
		STYLEABLE_F = new int[]{
			2130968640, 2130968653, 2130968665, 2130968666, 2130968667, 2130968668, 2130968669, 2130968671,
			2130968672, 2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679,
			2130968680, 2130968681, 2130969207, 2130969208, 2130969289, 2130969459, 2130969464, 2130969541,
			2130969547, 2130970126, 2130970127};
		STYLEABLE_h0 = new int[]{
			16843065, 2130969196, 2130969237, 2130969243, 2130969475, 2130969698, 2130969704, 2130970071,
			2130970074, 2130970081};
		STYLEABLE_r0 = new int[]{
			2130968616, 2130968663, 2130969059, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113,
			2130969114, 2130969115, 2130969200, 2130969471, 2130969534, 2130969559, 2130969561, 2130969562,
			2130969636};
		STYLEABLE_s0 = new int[]{
			16843072, 2130968924, 2130969256, 2130969674, 2130969682};
		STYLEABLE_t0 = new int[]{
			16843039, 16843040, 16843840, 2130968663, 2130968688, 2130968689, 2130968690, 2130968691,
			2130968692, 2130968694, 2130968695, 2130968696, 2130968697, 2130969184, 2130969406, 2130969407,
			2130969408, 2130969559, 2130969561, 2130969562, 2130969566, 2130969674, 2130969682, 2130969697};
		STYLEABLE_R0 = new int[]{
			2130968622};
		STYLEABLE_S0 = new int[]{
			2130969619, 2130969696};
		STYLEABLE_T0 = new int[]{
			16843071, 16843072, 2130968749, 2130968750, 2130968751, 2130968753, 2130968754, 2130968755,
			2130968948, 2130968949, 2130968951, 2130968952, 2130968954};
		STYLEABLE_U0 = new int[]{
			2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764,
			2130968765, 2130968766, 2130968767};
		STYLEABLE_W0 = new int[]{
			16843016, 2130968777, 2130968778, 2130968779};
		// The first row here holds nine ids, not eight. Row breaks carry no meaning; only the
		// running count does. The first id of the second row, 2130968788, is therefore at position
		// 9.
		STYLEABLE_X0 = new int[]{
			16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968783, 2130968784,
			2130968788, 2130968789, 2130968792, 2130968793, 2130968794, 2130968796, 2130968797, 2130968798,
			2130968799, 2130968800, 2130968801, 2130968802, 2130968807, 2130968808, 2130968809, 2130968811,
			2130968832, 2130968833, 2130968834, 2130968835, 2130968836, 2130968837, 2130968838, 2130969076,
			2130969197, 2130969212, 2130969216, 2130969638, 2130969674, 2130969682, 2130969707, 2130969987,
			2130970002};
		STYLEABLE_N1 = new int[]{
			2130968782, 2130968803, 2130968804, 2130968805, 2130969670, 2130969721, 2130969722};
		STYLEABLE_V1 = new int[]{
			2130969238, 2130969240, 2130969242};
		STYLEABLE_Z1 = new int[]{
			2130968828, 2130968831};
		STYLEABLE_c2 = new int[]{
			2130968829, 2130969437, 2130969671};
		STYLEABLE_g2 = new int[]{
			2130968843, 2130968844, 2130968845, 2130968955, 2130969093, 2130969094, 2130969095, 2130969096,
			2130969097, 2130969098, 2130969099, 2130969100, 2130969108, 2130969175, 2130969463, 2130969660,
			2130969662, 2130969860, 2130970038, 2130970040, 2130970041, 2130970048, 2130970051, 2130970054};
		STYLEABLE_F2 = new int[]{
			2130969303, 2130969304};
		STYLEABLE_I2 = new int[]{
			16843173, 16843551, 16844359, 2130968623, 2130969285};
		STYLEABLE_J2 = new int[]{
			16843015, 2130968730, 2130968740, 2130968741};
		// Holds 124 ids, positions 0 to 123, in rising order. An id's position is the number of
		// ids listed before it across all rows, so inserting or removing one entry shifts every
		// later position by one.
		STYLEABLE_K2 = new int[]{
			16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
			16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
			16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968627, 2130968631,
			2130968683, 2130968684, 2130968685, 2130968776, 2130968929, 2130968930, 2130969038, 2130969143,
			2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151,
			2130969152, 2130969153, 2130969154, 2130969155, 2130969157, 2130969158, 2130969159, 2130969160,
			2130969161, 2130969187, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313,
			2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321,
			2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329,
			2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337,
			2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345,
			2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353,
			2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362,
			2130969363, 2130969367, 2130969375, 2130969525, 2130969526, 2130969575, 2130969591, 2130969596,
			2130969614, 2130969615, 2130969616, 2130970084, 2130970086, 2130970088, 2130970138};
		// Like STYLEABLE_K2 it begins with 16842948, but its second entry is 16842965 instead of
		// 16842960. From position 1 onward its positions do not line up with K2's, even where the
		// two share ids.
		STYLEABLE_L2 = new int[]{
			16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
			16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
			16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968683, 2130968684, 2130968685,
			2130968776, 2130968819, 2130968820, 2130968821, 2130968822, 2130968823, 2130968926, 2130968929,
			2130968930, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149,
			2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969157, 2130969158,
			2130969159, 2130969160, 2130969161, 2130969187, 2130969297, 2130969308, 2130969309, 2130969310,
			2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318,
			2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326,
			2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334,
			2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342,
			2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350,
			2130969351, 2130969352, 2130969353, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359,
			2130969360, 2130969361, 2130969362, 2130969363, 2130969367, 2130969368, 2130969375};
		STYLEABLE_M2 = new int[]{
			2130968940, 2130969595};
		// Matches STYLEABLE_K2 through position 12, then inserts 16843189 and 16843190. After
		// that, shared ids sit two places later: 16843551, for example, is at position 13 in K2
		// and at 15 here.
		STYLEABLE_N2 = new int[]{
			16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
			16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
			16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
			2130968627, 2130968631, 2130968683, 2130968684, 2130968685, 2130968776, 2130968925, 2130968929,
			2130968930, 2130969020, 2130969038, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147,
			2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155,
			2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969187, 2130969308, 2130969309,
			2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317,
			2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325,
			2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334,
			2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342,
			2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969350, 2130969351,
			2130969352, 2130969353, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360,
			2130969361, 2130969362, 2130969363, 2130969367, 2130969375, 2130969525, 2130969526, 2130969575,
			2130969591, 2130969596, 2130969616, 2130970086, 2130970088};
		STYLEABLE_O2 = new int[]{
			2130969284, 2130969858};
		STYLEABLE_P2 = new int[]{
			16842931, 2130969300, 2130969301, 2130969302, 2130969354, 2130969365, 2130969366};
		STYLEABLE_Q2 = new int[]{
			2130968639, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969003,
			2130969004, 2130969005, 2130969473};
		STYLEABLE_R2 = new int[]{
			2130968636, 2130968637, 2130968682, 2130968851, 2130969043, 2130969183, 2130969811, 2130970008};
		STYLEABLE_S2 = new int[]{
			2130969059};
		STYLEABLE_T2 = new int[]{
			2130968842, 2130969059, 2130969101, 2130969102, 2130969197, 2130969707, 2130969713};
		STYLEABLE_U2 = new int[]{
			2130968686, 2130968687};
		STYLEABLE_X2 = new int[]{
			16842766, 2130968663, 2130968664, 2130968703, 2130969059, 2130969076, 2130969116, 2130969117,
			2130969197, 2130969210, 2130969462, 2130969606, 2130969638, 2130969674, 2130969682, 2130969707,
			2130970117};
		// Its only id, 2130968686, is also the first entry of STYLEABLE_U2, so position 0 gives
		// the same id in both. Position 1 exists only in U2.
		STYLEABLE_n3 = new int[]{
			2130968686};
		STYLEABLE_p3 = new int[]{
			2130969273, 2130969381};
		STYLEABLE_s3 = new int[]{
			2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171};
		STYLEABLE_t3 = new int[]{
			16844082, 16844083, 16844095, 16844143, 16844144, 2130969162, 2130969172, 2130969173, 2130969174,
			2130970093};
		STYLEABLE_u3 = new int[]{
			16843017, 16843264, 2130969178};
		STYLEABLE_y3 = new int[]{
			16842755, 16842960, 16842961};
		// Holds two of the three ids of STYLEABLE_y3, leaving out 16842960. 16842961 is therefore
		// at position 2 in y3 but at position 1 here.
		STYLEABLE_z3 = new int[]{
			16842755, 16842961};
		STYLEABLE_A3 = new int[]{
			16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
			16844049, 16844050, 16844051};
		STYLEABLE_B3 = new int[]{
			16843173, 16844052};
		STYLEABLE_C3 = new int[]{
			2130968625, 2130968698, 2130968724, 2130968956, 2130968990, 2130969225, 2130969226, 2130969227,
			2130969228, 2130969557, 2130969652, 2130969653, 2130969656, 2130970140};
		STYLEABLE_D3 = new int[]{
			2130969406, 2130969407, 2130969408, 2130969559, 2130969561, 2130969562, 2130969564, 2130969566};
		STYLEABLE_E3 = new int[]{
			16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
			16843560, 16843770, 16843840, 2130968995, 2130969182, 2130969525, 2130969527, 2130970084, 2130970086,
			2130970088};
		STYLEABLE_F3 = new int[]{
			16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
			16843840, 2130968995, 2130969182, 2130969525, 2130969527, 2130970086, 2130970088, 2130970142,
			2130970143, 2130970144, 2130970145, 2130970146};
		STYLEABLE_G3 = new int[]{
			2130968995, 2130969038, 2130969182, 2130969282, 2130969527, 2130969575, 2130969577, 2130969580,
			2130969581, 2130969582, 2130969724, 2130970086};
		// Matches STYLEABLE_F3 through position 15, then lists 2130970141 to 2130970145 where F3
		// lists 2130970142 to 2130970146. Position 16 gives 2130970141 here but 2130970142 in F3,
		// although both arrays hold 21 ids.
		STYLEABLE_H3 = new int[]{
			16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
			16843840, 2130968995, 2130969182, 2130969525, 2130969527, 2130970086, 2130970088, 2130970141,
			2130970142, 2130970143, 2130970144, 2130970145};
		STYLEABLE_I3 = new int[]{
			2130969182, 2130969527, 2130969528, 2130969529, 2130969548, 2130969550, 2130969551, 2130970090,
			2130970091, 2130970092, 2130970135, 2130970136, 2130970137};
		STYLEABLE_J3 = new int[]{
			16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
			2130968683, 2130968684, 2130968685, 2130968776, 2130968929, 2130968930, 2130969187, 2130969308,
			2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316,
			2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324,
			2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332,
			2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340,
			2130969341, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349,
			2130969350, 2130969351, 2130969352, 2130969353, 2130969355, 2130969356, 2130969357, 2130969358,
			2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969367, 2130969375, 2130969461,
			2130969467, 2130969474, 2130969478};
		STYLEABLE_K3 = new int[]{
			16842927, 16842948, 16843046, 16843047, 16843048, 2130969026, 2130969031, 2130969469, 2130969705};
		STYLEABLE_L3 = new int[]{
			16842931, 16842996, 16842997, 16843137};
		STYLEABLE_M3 = new int[]{
			2130969232, 2130969239, 2130970080};
		STYLEABLE_Q3 = new int[]{
			16843436, 16843437};
		STYLEABLE_R3 = new int[]{
			2130968654, 2130968655, 2130968656, 2130968657, 2130968663};
		STYLEABLE_X3 = new int[]{
			2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414};
		STYLEABLE_Y3 = new int[]{
			16843296, 16843916, 2130969051, 2130969716, 2130969717, 2130969718, 2130969719};
		STYLEABLE_g4 = new int[]{
			16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968663, 2130968664, 2130968975,
			2130969059, 2130969211, 2130969213, 2130969214, 2130969215, 2130969217, 2130969218, 2130969638,
			2130969674, 2130969682, 2130969861, 2130969862, 2130970053};
		STYLEABLE_B4 = new int[]{
			16842766, 2130968781, 2130969670, 2130969722};
		STYLEABLE_G4 = new int[]{
			16843277, 2130968663, 2130969009, 2130969010, 2130969011, 2130969012, 2130969540, 2130969621,
			2130970161, 2130970162, 2130970163};
		STYLEABLE_Q4 = new int[]{
			16843191, 16843192, 16843193, 16843194, 2130969254, 2130969266, 2130969267, 2130969274,
			2130969275, 2130969280};
		STYLEABLE_b5 = new int[]{
			16843237, 2130968752, 2130968783, 2130968785, 2130968786, 2130968787, 2130968788, 2130969638,
			2130969674, 2130969682, 2130969852, 2130969861, 2130969862};
		STYLEABLE_c5 = new int[]{
			16843015, 2130968730, 2130968732, 2130968734, 2130968735, 2130968740, 2130968772, 2130968790,
			2130969077, 2130969084, 2130970121};
		STYLEABLE_n5 = new int[]{
			2130969853, 2130969854};
		STYLEABLE_o5 = new int[]{
			2130969027, 2130969029, 2130969030, 2130969032, 2130969291};
		STYLEABLE_p5 = new int[]{
			2130968740, 2130970121};
		// The pair 2130969674, 2130969682 appears next to each other in several arrays, for
		// example at positions 3 and 4 in STYLEABLE_s0. Here they are the only entries, at
		// positions 0 and 1.
		STYLEABLE_s5 = new int[]{
			2130969674, 2130969682};
		STYLEABLE_v5 = new int[]{
			2130970012, 2130970013, 2130970014, 2130970015, 2130970075, 2130970076, 2130970077};
		STYLEABLE_w5 = new int[]{
			16843958, 16844159, 2130969380};
		// Differs from STYLEABLE_w5 only at position 0, which holds 16842804 here and 16843958
		// there. Positions 1 and 2 give the same ids in both arrays.
		STYLEABLE_A5 = new int[]{
			16842804, 16844159, 2130969380};
		STYLEABLE_E5 = new int[]{
			2130968663, 2130968830, 2130969283};
		STYLEABLE_F5 = new int[]{
			2130969400, 2130969402, 2130969534, 2130969871, 2130970039};
		STYLEABLE_L5 = new int[]{
			16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
		STYLEABLE_M5 = new int[]{
			16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
			16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968624, 2130968941,
			2130969217, 2130969218, 2130969546, 2130969699, 2130970063};
		STYLEABLE_N5 = new int[]{
			16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969605, 2130969863};
		STYLEABLE_O5 = new int[]{
			2130969479, 2130969480, 2130969481, 2130969482, 2130969483, 2130969484};
		STYLEABLE_P5 = new int[]{
			2130968627, 2130968631, 2130969038, 2130969524, 2130969526, 2130969575, 2130969614, 2130969615,
			2130969616, 2130970086};
		STYLEABLE_Q5 = new int[]{
			2130969549, 2130969552};
		STYLEABLE_R5 = new int[]{
			2130968634, 2130968992, 2130969297, 2130969485, 2130969525, 2130969708};
		STYLEABLE_S5 = new int[]{
			2130969013, 2130969298};
		STYLEABLE_T5 = new int[]{
			2130969939, 2130969940, 2130969941};
		STYLEABLE_U5 = new int[]{
			16843093, 16843097, 16843173, 2130969405, 2130969674};
		STYLEABLE_V5 = new int[]{
			2130968614, 2130968663, 2130969059, 2130969252, 2130969253, 2130969258, 2130969259, 2130969263,
			2130969264, 2130969265, 2130969277, 2130969278, 2130969279, 2130969280, 2130969288, 2130969470};
		STYLEABLE_W5 = new int[]{
			2130969190, 2130969261, 2130969472, 2130969559, 2130969564, 2130969566, 2130969674, 2130969682};
		STYLEABLE_X5 = new int[]{
			16842931, 16842964, 16842973, 16843039, 2130968706, 2130969029, 2130969030, 2130969049,
			2130969059, 2130969190, 2130969253, 2130969255, 2130969257, 2130969258, 2130969259, 2130969260,
			2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272,
			2130969276, 2130969278, 2130969280, 2130969281, 2130969470, 2130969674, 2130969682, 2130969864,
			2130969865, 2130969866, 2130969867, 2130970064};
		STYLEABLE_Y5 = new int[]{
			2130968827, 2130969938};
		STYLEABLE_Z5 = new int[]{
			2130968641, 2130969034, 2130969035, 2130969036, 2130969379, 2130969456, 2130969466, 2130969530,
			2130969538, 2130969554, 2130969651, 2130969816, 2130969817, 2130969818, 2130969819, 2130969820,
			2130970067, 2130970068, 2130970069};
		STYLEABLE_a6 = new int[]{
			16843126, 16843465, 2130969556};
		STYLEABLE_b6 = new int[]{
			2130969849};
		STYLEABLE_c6 = new int[]{
			16842972, 16843551, 2130969342, 2130969525, 2130970138};
		STYLEABLE_d6 = new int[]{
			2130969437};
		STYLEABLE_f6 = new int[]{
			2130969476, 2130970124};
		STYLEABLE_g6 = new int[]{
			2130969558, 2130969565};
		STYLEABLE_h6 = new int[]{
			16842948, 16842987, 16842993, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123,
			2130969299, 2130969637, 2130969810, 2130969838};
		STYLEABLE_j6 = new int[]{
			2130969247};
		STYLEABLE_k6 = new int[]{
			2130968693};
		STYLEABLE_m6 = new int[]{
			16842804, 16843087, 16843088, 2130968663, 2130969014, 2130969016, 2130969059, 2130969176,
			2130969198, 2130969534, 2130969861, 2130969862, 2130970037};
		STYLEABLE_n6 = new int[]{
			16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968628, 2130968629,
			2130968644, 2130968651, 2130968663, 2130968832, 2130968923, 2130969015, 2130969185, 2130969190,
			2130969198, 2130969219, 2130969296, 2130969617, 2130969618, 2130969663, 2130969664, 2130969665,
			2130969869, 2130969878, 2130970119, 2130970139};
		STYLEABLE_o6 = new int[]{
			2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130968976, 2130968977, 2130968978,
			2130968979, 2130968980};
		STYLEABLE_z6 = new int[]{
			2130968948, 2130968949, 2130968950, 2130968951, 2130968952, 2130968953, 2130968954, 2130969674,
			2130969682, 2130969861, 2130969862};
		// Its first five ids match STYLEABLE_t0 at positions 0 to 4, but position 5 holds
		// 2130968969 here and 2130968689 in t0. It also holds 8 entries against t0's 24, so a high
		// t0 position read against this array would throw.
		STYLEABLE_J6 = new int[]{
			16843039, 16843040, 16843840, 2130968663, 2130968688, 2130968969, 2130969674, 2130969682};
		STYLEABLE_P6 = new int[]{
			16842766, 16842788, 16843078, 16843486, 16843487, 2130969188, 2130969189, 2130969286, 2130969287,
			2130969477, 2130970009, 2130970010, 2130970011, 2130970016, 2130970017, 2130970018, 2130970022,
			2130970023, 2130970024, 2130970025, 2130970026, 2130970030, 2130970031, 2130970032, 2130970071,
			2130970072, 2130970073, 2130970078, 2130970079, 2130970080};
		STYLEABLE_Q6 = new int[]{
			2130969732, 2130969733, 2130969734};
		STYLEABLE_R6 = new int[]{
			16843039, 2130968612, 2130968632, 2130968658, 2130968663, 2130968664, 2130969059, 2130969457,
			2130969674, 2130969682};
		STYLEABLE_c7 = new int[]{
			16842930, 16843126, 16843131, 16843362, 2130969599};
		STYLEABLE_d7 = new int[]{
			16842960, 2130968931};
		STYLEABLE_e7 = new int[]{
			16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
		// A single id, 16843161, at position 0; see STYLEABLE_i and STYLEABLE_j for the other
		// positions this id takes.
		STYLEABLE_f7 = new int[]{
			16843161};
		STYLEABLE_g7 = new int[]{
			2130969017};
		STYLEABLE_h7 = new int[]{
			16843044, 16843045, 16843074, 2130969709, 2130969815, 2130969881, 2130969882, 2130969884,
			2130970019, 2130970020, 2130970021, 2130970070, 2130970082, 2130970083};
		// Its only id, 2130970121, is also the last entry of STYLEABLE_c5 (position 10) and of
		// STYLEABLE_p5 (position 1).
		STYLEABLE_i7 = new int[]{
			2130970121};
		STYLEABLE_j7 = new int[]{
			16842754, 16842994, 16843087};
		STYLEABLE_k7 = new int[]{
			2130969885, 2130969886, 2130969887, 2130969888, 2130969889, 2130969890, 2130969891, 2130969892,
			2130969893, 2130969894, 2130969895, 2130969896, 2130969897, 2130969898, 2130969899, 2130969900,
			2130969901, 2130969902, 2130969903, 2130969904, 2130969905, 2130969906, 2130969908, 2130969909,
			2130969911, 2130969912, 2130969913};
		STYLEABLE_M7 = new int[]{
			16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
			16843108, 16843692, 16844165, 2130969163, 2130969173, 2130969942, 2130969997};
		STYLEABLE_a8 = new int[]{
			2130969992};
		// Seven smaller-valued ids come first, at positions 0 to 6, and the larger ones follow
		// from 2130968713 at position 7. The pair 2130969674, 2130969682 appears again near the
		// end of this array.
		STYLEABLE_c8 = new int[]{
			16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968713, 2130968714,
			2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968722,
			2130968723, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968993,
			2130968994, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072,
			2130969073, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969085,
			2130969086, 2130969092, 2130969192, 2130969193, 2130969194, 2130969195, 2130969201, 2130969202,
			2130969203, 2130969204, 2130969570, 2130969571, 2130969572, 2130969573, 2130969574, 2130969592,
			2130969593, 2130969594, 2130969602, 2130969603, 2130969604, 2130969674, 2130969682, 2130969842,
			2130969843, 2130969844, 2130969845, 2130969846, 2130969847, 2130969848, 2130969875, 2130969876,
			2130969877};
		STYLEABLE_x9 = new int[]{
			16842804, 2130969074, 2130969075};
		// The run 2130968942 to 2130968947 appears here at positions 5 to 10 and in STYLEABLE_a at
		// positions 3 to 8. The same six attributes are two places further along in this array.
		STYLEABLE_B9 = new int[]{
			16842927, 16843072, 2130968731, 2130968840, 2130968841, 2130968942, 2130968943, 2130968944,
			2130968945, 2130968946, 2130968947, 2130969399, 2130969401, 2130969458, 2130969470, 2130969532,
			2130969533, 2130969599, 2130969870, 2130969872, 2130969873, 2130970038, 2130970042, 2130970043,
			2130970044, 2130970045, 2130970046, 2130970047, 2130970049, 2130970050};
		STYLEABLE_C9 = new int[]{
			16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968663, 2130969706};
		STYLEABLE_D9 = new int[]{
			16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
			16843770, 16843840, 2130970084};
		STYLEABLE_E9 = new int[]{
			16842960, 2130968650, 2130968927, 2130968928, 2130969054, 2130969298, 2130969522, 2130969575,
			2130969839, 2130970085, 2130970087};
		STYLEABLE_F9 = new int[]{
			2130968931, 2130969632, 2130969633, 2130969634, 2130969635};
		STYLEABLE_G9 = new int[]{
			16842752, 16842970, 2130969560, 2130969563, 2130970007};
		STYLEABLE_H9 = new int[]{
			16842964, 2130968663, 2130968664};
		// A one-entry array whose id, 16842948, is also position 0 of STYLEABLE_K2, STYLEABLE_L2,
		// STYLEABLE_N2 and STYLEABLE_J3.
		STYLEABLE_I9 = new int[]{
			16842948};
		// This is the final assignment of the static block. Once it completes normally, every
		// field declared in the class holds its value, and later reads see these same arrays and
		// numbers.
		STYLEABLE_J9 = new int[]{
			16842960, 16842994, 16842995};

	}
}
