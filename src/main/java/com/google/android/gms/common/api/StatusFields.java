package com.google.android.gms.common.api;

import android.app.PendingIntent;

import com.google.android.gms.common.ConnectionResult;

// Builds a Status through its package-private full constructor, for code outside its package.
public final class StatusFields {
    public static Status create(int code, String message, PendingIntent pendingIntent, ConnectionResult connectionResult) {
        return new Status(code, message, pendingIntent, connectionResult);
    }
}
