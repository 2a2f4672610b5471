// Stand-in for the Flutter embedding's view that hosts the scanner's content.
package embedding;

import android.content.Context;
import android.widget.FrameLayout;

public class ScanView extends FrameLayout {
    public ScanView(Context context) {
        super(context);
    }
}
