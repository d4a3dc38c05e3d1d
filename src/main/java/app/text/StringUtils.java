/*
 * Static helpers that mostly join values into strings for log lines, plus a few that scale a
 * number, describe views or parsers, or read a binder from a Parcel. Java string concatenation and
 * StringBuilder.append write a null part as "null". The capacity arguments only presize the
 * builder and do not change the result.
 */
package app.text;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.firebase.crashlytics.internal.Logger;

import d.f.b.n2;

import org.xmlpull.v1.XmlPullParser;

public class StringUtils {

    /**
     * Example: value 10, originMax 4, factor 2, step 1 gives (10 - 4) * 2 + 1 = 13.
     */
    public static float scaleValue(float value, float originMax, float factor, float step) {
        return (value - originMax) * factor + step;
    }

    public static int addLength(String text, int currentLength) {
        // A null text goes through String.valueOf(Object) and counts as "null". Example:
        // addLength(null, 3) returns 7 and addLength("ab", 3) returns 5.
        return String.valueOf(text).length() + currentLength;
    }

    public static String appendViewText(RecyclerView view, StringBuilder builder) {
        // view must not be null, since its getters are called. The result is the whole builder,
        // including any text it already held.
        builder.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
        return builder.toString();
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatIntBetween(String s, int value, String s2) {
        return s + value + s2;
    }

    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    public static String concatFragment(String text, Fragment fragment, String str) {
        return text + fragment + str;
    }

    /**
     * Example: concatStrings("ad disable ", null) returns "ad disable null".
     */
    public static String concatStrings(String s, String s2) {
        return s + s2;
    }

    public static String concatThreeStrings(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * The builder is changed in place, and the returned text includes what it held before.
     */
    public static String appendTwoStrings(StringBuilder builder, String s, String s2) {
        builder.append(s);
        builder.append(s2);
        return builder.toString();
    }

    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder,
            String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder newBuilderWithParts(int capacity, String first, String second, String third, String fourth) {
        // StringBuilder(int) throws NegativeArraySizeException for a negative capacity. This rule
        // holds for every helper here that takes one.
        StringBuilder builder = new StringBuilder(capacity);
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder;
    }

    public static RemoteException logRemoteError(String message, Throwable error) {
        n2.x1(message, error);
        // The returned RemoteException carries neither the message nor the cause.
        return new RemoteException();
    }

    public static StringBuilder newBuilder(String value) {
        // Returns the builder rather than a String so that callers can chain more appends and then
        // call toString, as the ad listeners do.
        return new StringBuilder().append(value);
    }

    public static StringBuilder newBuilderWithTwo(String value, String value2) {
        return new StringBuilder().append(value).append(value2);
    }

    public static void sendConcatenated(String prefix, String suffix, Logger logger) {
        // The two parts are joined before the logger's d method is called.
        logger.d(prefix + suffix);
    }

    public static void logFragment(StringBuilder builder, Fragment fragment, String s) {
        builder.append(fragment);
        // s is used as the log tag, and the message is the builder's full text after the fragment
        // is appended.
        Log.d(s, builder.toString());
    }

    public static IObjectWrapper readCallback(Parcel in) {
        // The binder is read before the Parcel is recycled. After this call the caller must not
        // use in again.
        IObjectWrapper callback = IObjectWrapper.Stub.asInterface(in.readStrongBinder());
        in.recycle();
        return callback;
    }

    public static String buildStringInt(int capacity, String s, int value) {
        return new StringBuilder(capacity).append(s).append(value).toString();
    }

    public static String buildStringIntStr(int capacity, String s, int value, String suffix) {
        // Example: buildStringIntStr(16, "a", 5, "b") returns "a5b".
        return new StringBuilder(capacity).append(s).append(value).append(suffix).toString();
    }

    public static String buildStringIntStrInt(int capacity, String prefix, int value1, String suffix, int value2) {
        // Example: buildStringIntStrInt(0, "x=", 3, ", y=", 4) returns "x=3, y=4".
        return new StringBuilder(capacity)
                .append(prefix).append(value1)
                .append(suffix).append(value2)
                .toString();
    }

    public static String buildStringLong(int capacity, String prefix, long longValue, String suffix) {
        return new StringBuilder(capacity)
                .append(prefix)
                .append(longValue)
                .append(suffix)
                .toString();
    }

    public static String buildStringTwo(int capacity, String first, String second) {
        return new StringBuilder(capacity)
                .append(first).append(second)
                .toString();
    }

    public static String buildStringThree(int capacity, String first, String second, String third) {
        return new StringBuilder(capacity)
                .append(first).append(second)
                .append(third)
                .toString();
    }
}
