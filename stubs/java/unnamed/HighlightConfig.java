// Stand-in for NewbieGuide's model.HighlightOptions (+ Builder): what a tap on a highlighted view
// of a guide page does.
package unnamed;

import android.view.View;

public class HighlightConfig {
    public final View.OnClickListener onClickListener;

    private HighlightConfig(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public static class Builder {
        private View.OnClickListener onClickListener;

        public Builder setOnClickListener(View.OnClickListener listener) {
            this.onClickListener = listener;
            return this;
        }

        public HighlightConfig build() {
            return new HighlightConfig(onClickListener);
        }
    }
}
