package recycler;

import android.view.View;

// A list item and the view that shows it.
public class ItemHolder {
    public final View itemView;

    public ItemHolder(View itemView) {
        this.itemView = itemView;
    }
}
