package com.pribevan.sgzm.formal;

/** Manifest class holds permissions used within the application. */
public final class Manifest {
	public static final class permission {
		/**
		 * Permission name is the application package followed by the C2D_MESSAGE suffix.
		 */
		public static final String C2D_MESSAGE = "com.pribevan.sgzm.formal.permission.C2D_MESSAGE";
	}
}
