package com.amolg.flutterbarcodescanner;

import android.app.Activity;

// The scanning screen; a detected barcode is handed back with setResult and the screen finishes.
public class BarcodeCaptureActivity extends Activity {
}
