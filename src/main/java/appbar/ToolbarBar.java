package appbar;

import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

// An action bar shown by a toolbar; its menu is the toolbar's menu.
public class ToolbarBar {
    public final Toolbar toolbar;
    public final WindowCallbackWrapper windowCallback;

    public ToolbarBar(Toolbar toolbar, WindowCallbackWrapper windowCallback) {
        this.toolbar = toolbar;
        this.windowCallback = windowCallback;
    }

    public Menu getPanelMenu() {
        return this.toolbar.getMenu();
    }
}
