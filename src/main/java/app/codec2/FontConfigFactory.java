/*
 * Looks for content providers that answer the emoji-font load intent and keeps only those from
 * system-flagged apps. The first usable one becomes a FontRequest, carrying its package
 * signatures, inside an emoji FontConfig. A provider whose package lookup fails is logged and
 * passed over, and null is returned when none is left.
 */
package app.codec2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;

import androidx.core.provider.FontRequest;

import emoji.FontConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Builds the default emoji configuration from the system's emoji font provider, if there is one.
public final class FontConfigFactory {
    private static final String ACTION_LOAD_EMOJI_FONT = "androidx.content.action.LOAD_EMOJI_FONT";
    private static final String FONT_QUERY = "emojicompat-emoji-font";

    private FontConfigFactory() {
    }

    // Null when no system-installed app provides the emoji font.
    public static FontConfig create(Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> providers = packageManager.queryIntentContentProviders(new Intent(ACTION_LOAD_EMOJI_FONT), 0);
        for (ResolveInfo resolveInfo : providers) {
            ProviderInfo provider = resolveInfo.providerInfo;
            // Providers without application info, or from apps lacking FLAG_SYSTEM, are skipped,
            // so a user-installed app is never chosen here.
            if (provider == null || provider.applicationInfo == null
                    || (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                continue;
            }
            try {
                List<byte[]> signatures = new ArrayList<>();
                for (Signature signature : getSignatures(packageManager, provider.packageName)) {
                    signatures.add(signature.toByteArray());
                }
                FontRequest request = new FontRequest(provider.authority, provider.packageName, FONT_QUERY,
                        Collections.singletonList(signatures));
                return new FontConfig(context, request);
            } catch (PackageManager.NameNotFoundException e) {
                android.util.Log.wtf("emoji2.text.DefaultEmojiConfig", e);
            }
        }
        return null;
    }

    /**
     * Throws NameNotFoundException when the package cannot be found, which create catches before
     * moving on to the next provider.
     */
    @SuppressWarnings("deprecation")
    private static Signature[] getSignatures(PackageManager packageManager, String packageName)
            throws PackageManager.NameNotFoundException {
        PackageInfo info = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        return info.signatures;
    }
}
