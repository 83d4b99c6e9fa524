// Stand-in for the Chopsticks margin editor, under the names its callers use: c(px) sets the view's left
// margin (the divider's indent), a() applies it to the view.
package cn.campusapp.chopsticks;

import android.view.View;
import android.view.ViewGroup;

public class f {
    private final View view;
    private final ViewGroup.MarginLayoutParams params;

    f(View view) {
        this.view = view;
        this.params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    }

    public f c(int px) {
        params.leftMargin = px;
        return this;
    }

    public void a() {
        view.setLayoutParams(params);
    }
}
