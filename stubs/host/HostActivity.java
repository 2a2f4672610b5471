// Stand-in for the Flutter host app's activity that the plug-in is attached to.
package host;

import android.app.Activity;

public class HostActivity extends Activity {
}
