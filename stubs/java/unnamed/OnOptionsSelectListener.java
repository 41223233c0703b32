// Stand-in for Android-PickerView's listener.OnOptionsSelectListener: the options picked when the
// picker's submit button is pressed (options2/options3 are 0 for a one-column picker).
package unnamed;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
