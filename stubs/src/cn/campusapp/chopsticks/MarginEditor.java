// Stand-in for the Chopsticks margin editor, under the names its callers use: leftMargin(px) sets the view's left
// margin (the divider's indent), apply() applies it to the view.
package cn.campusapp.chopsticks;

import android.view.View;
import android.view.ViewGroup;

public class MarginEditor {
    private final View view;
    private final ViewGroup.MarginLayoutParams params;

    MarginEditor(View view) {
        this.view = view;
        this.params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    }

    public MarginEditor leftMargin(int px) {
        params.leftMargin = px;
        return this;
    }

    public void apply() {
        view.setLayoutParams(params);
    }
}
