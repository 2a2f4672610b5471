/*
 * decorate returns a new event made from the incoming one plus string metadata read at call time:
 * build constants, the default time zone and locale, the active network, the SIM operator and the
 * app's own version code. Nothing is cached, so each call reflects the device as it is at that
 * moment. The two private helpers turn missing network or package data into sentinel numbers, and
 * subtype also remaps one platform value.
 */
package cct;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import backends.TransportBackend;
import components.ComponentContainer;
import transport.EventInternal;

// The Clearcut backend: events are tagged with the device, network, locale and app build they came from.
public final class CctBackend implements TransportBackend {
    /**
     * Used for the connectivity and telephony services and for looking up this app's own package.
     */
    public final Context applicationContext;

    public CctBackend(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    @Override
    public EventInternal decorate(EventInternal event) {
        // Either service may come back null; both are checked before use, so the event is still
        // built, with -1, 0 or an empty string in the affected fields.
        ConnectivityManager connectivity = (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        TelephonyManager telephony = (TelephonyManager) applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
        // Every value below goes onto this one builder, and the build() call at the end produces
        // the returned event.
        ComponentContainer builder = event.toBuilder();
        builder.addMetadata("sdk-version", String.valueOf(Build.VERSION.SDK_INT));
        builder.addMetadata("model", Build.MODEL);
        builder.addMetadata("hardware", Build.HARDWARE);
        builder.addMetadata("device", Build.DEVICE);
        builder.addMetadata("product", Build.PRODUCT);
        builder.addMetadata("os-uild", Build.ID);
        builder.addMetadata("manufacturer", Build.MANUFACTURER);
        builder.addMetadata("fingerprint", Build.FINGERPRINT);
        // Offset from UTC in seconds, for example 3600 for UTC+1.
        builder.addMetadata("tz-offset", String.valueOf(TimeZone.getDefault().getOffset(Calendar.getInstance().getTimeInMillis()) / 1000));
        // -1 when there is no active network.
        builder.addMetadata("net-type", String.valueOf(network == null ? -1 : network.getType()));
        builder.addMetadata("mobile-subtype", String.valueOf(subtype(network)));
        builder.addMetadata("country", Locale.getDefault().getCountry());
        builder.addMetadata("locale", Locale.getDefault().getLanguage());
        // A missing telephony service sends an empty string rather than leaving the key out.
        builder.addMetadata("mcc_mnc", telephony == null ? "" : telephony.getSimOperator());
        builder.addMetadata("application_build", String.valueOf(versionCode()));
        return builder.build();
    }

    // 0 when unknown; -1 from the platform means a combined subtype, sent as 100.
    private static int subtype(NetworkInfo network) {
        if (network == null) {
            return 0;
        }
        // For example, -1 is sent as 100 and 13 is sent unchanged as 13.
        int subtype = network.getSubtype();
        return subtype == -1 ? 100 : subtype;
    }

    private int versionCode() {
        try {
            // Asks for this app's own package with flags 0 and reads its integer versionCode.
            return applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
