package unnamed;

import android.view.View;

/**
 * Item click of the app's own video list adapters.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
