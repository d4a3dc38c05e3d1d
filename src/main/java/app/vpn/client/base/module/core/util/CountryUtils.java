/*
 * Turns ISO country codes into localized display names and bundled flag drawables, falling back to
 * "" or a placeholder.
 */
package app.vpn.client.base.module.core.util;

import android.text.TextUtils;

import com.fast.connect.proxy.vpn.unlimited.R;

import app.common.AppUtils;

import java.util.Locale;

public class CountryUtils {

    /**
     * The country's name in the device language, or "" for an empty or unknown code.
     */
    public static String getNameByCode(String countryCode) {
        if (TextUtils.isEmpty(countryCode)) {
            return "";
        }
        // An empty language plus the code gives a locale whose country name is shown in the
        // device's default language.
        String name = new Locale("", countryCode).getDisplayCountry();
        // getDisplayCountry returns the code itself when it knows no name, so a name equal to the
        // code means unknown.
        return name.equalsIgnoreCase(countryCode) ? "" : name;
    }

    /**
     * The drawable flag_xx for the code, or the placeholder flag where none is bundled.
     */
    public static int getFlagByCode(String countryCode) {
        // getIdentifier returns 0 when no such drawable exists; for example, "US" looks up
        // flag_us.
        int flag = TextUtils.isEmpty(countryCode) ? 0 : AppUtils.getContext().getResources().getIdentifier(
                "flag_" + countryCode.toLowerCase(Locale.US), "drawable", AppUtils.getContext().getPackageName());
        // Zero, whether from an empty code or a missing drawable, falls back to the placeholder.
        return flag != 0 ? flag : R.drawable.flag_placeholder;
    }
}
