package menu;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

// The options-panel menu; item-change dispatch can be paused while it is rebuilt.
public class PanelMenu extends MenuBuilder {
    public PanelMenu(Context context) {
        super(context);
    }
}
