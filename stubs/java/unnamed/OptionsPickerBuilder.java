// Stand-in for Android-PickerView's builder.OptionsPickerBuilder: the texts, colours, sizes and
// behaviour of an options picker; build() makes the OptionsPickerView.
package unnamed;

import android.content.Context;

public class OptionsPickerBuilder {
    final Context context;
    final OnOptionsSelectListener listener;
    String titleText;
    String submitText;
    String cancelText;
    int submitTextSize = 17;
    int cancelTextSize = 17;
    int titleColor = 0xff000000;
    int submitColor = 0xff057dff;
    int cancelColor = 0xff057dff;
    int titleBgColor = 0xfff5f5f5;
    int bgColor = 0xffffffff;
    int contentTextSize = 18;
    int pickerPadding;
    boolean cyclic;
    boolean outsideCancelable = true;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleText(String text) {
        this.titleText = text;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String text) {
        this.submitText = text;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String text) {
        this.cancelText = text;
        return this;
    }

    /** In sp. */
    public OptionsPickerBuilder setSubmitTextSize(int size) {
        this.submitTextSize = size;
        return this;
    }

    /** In sp. */
    public OptionsPickerBuilder setCancelTextSize(int size) {
        this.cancelTextSize = size;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int color) {
        this.titleColor = color;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        this.submitColor = color;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        this.cancelColor = color;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int color) {
        this.titleBgColor = color;
        return this;
    }

    public OptionsPickerBuilder setBgColor(int color) {
        this.bgColor = color;
        return this;
    }

    /** Text size of the wheel's items, in sp. */
    public OptionsPickerBuilder setContentTextSize(int size) {
        this.contentTextSize = size;
        return this;
    }

    /** Padding around the wheel, in px. */
    public OptionsPickerBuilder setPickerPadding(int padding) {
        this.pickerPadding = padding;
        return this;
    }

    /** The wheel wraps round from the last option to the first. */
    public OptionsPickerBuilder setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    /** A tap outside the picker closes it. */
    public OptionsPickerBuilder setOutsideCancelable(boolean cancelable) {
        this.outsideCancelable = cancelable;
        return this;
    }

    public OptionsPickerView build() {
        return new OptionsPickerView(this);
    }
}
