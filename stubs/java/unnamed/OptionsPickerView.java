// Stand-in for Android-PickerView's view.OptionsPickerView: a bottom dialog with cancel, title and
// submit over a wheel of the options; submit reports the option in the middle of the wheel.
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * A one-wheel picker shown in a Dialog at the bottom of the window, unlike Android-PickerView's
 * OptionsPickerView, which by default adds itself to the activity's decor view and can link up to
 * three wheels.
 */
public class OptionsPickerView<T> {
    private final OptionsPickerBuilder builder;
    private final Dialog dialog;
    private final WheelView wheel;

    OptionsPickerView(OptionsPickerBuilder b) {
        this.builder = b;
        Context context = b.context;
        int pad = (int) (15 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(b.bgColor);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(b.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText(context, b.cancelText, b.cancelColor, b.cancelTextSize, pad);
        // The title size is fixed at 18 sp here, where the library's builder sets it with
        // setTitleSize.
        TextView title = barText(context, b.titleText, b.titleColor, 18, pad);
        title.setGravity(Gravity.CENTER);
        final TextView submit = barText(context, b.submitText, b.submitColor, b.submitTextSize, pad);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        wheel = new WheelView(context);
        wheel.setCyclic(b.cyclic);
        wheel.setTextSize(b.contentTextSize);
        wheel.setPadding(b.pickerPadding, b.pickerPadding, b.pickerPadding, b.pickerPadding);
        root.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(b.outsideCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.listener != null && wheel.getItemsCount() > 0) {
                    builder.listener.onOptionsSelect(wheel.getCurrentItem(), 0, 0, v);
                }
                dialog.dismiss();
            }
        });
    }

    private static TextView barText(Context context, String text, int color, int sizeSp, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(sizeSp);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** The options of the one wheel, the first in the middle. */
    public void setPicker(List<T> options) {
        wheel.setItems(options);
    }

    public void show() {
        dialog.show();
    }
}
