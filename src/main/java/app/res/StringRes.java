/*
 * Holds two ascending int constants, with retry_in assigned at class initialization.
 */
package app.res;

public final class StringRes {
	public static final int mtrl_badge_content_description = 2131623939;
	public static final int retry_in;

	static {
		retry_in = 2131623940;
	}
}
