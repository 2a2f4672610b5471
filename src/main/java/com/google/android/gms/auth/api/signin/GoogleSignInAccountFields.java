/*
 * A single static factory passes every argument, in order, to the account constructor and returns
 * the result, adding no checks or defaults.
 */
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

import java.util.List;

// Builds a GoogleSignInAccount through its package-private full constructor, for code outside its package.
public final class GoogleSignInAccountFields {
    public static GoogleSignInAccount create(int versionCode, String id, String idToken, String email, String displayName,
            Uri photoUrl, String serverAuthCode, long expirationTime, String obfuscatedId, List scopes,
            String givenName, String familyName) {
        // The order must match the constructor exactly, because many neighbouring parameters share
        // the String type.
        return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode,
                expirationTime, obfuscatedId, scopes, givenName, familyName);
    }
}
