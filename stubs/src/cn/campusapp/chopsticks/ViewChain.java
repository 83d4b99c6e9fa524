// Stand-in for the Chopsticks view helper, under the names its two callers (LoanListAdapter, BillAdapter) use:
// ViewChain.of(view) takes a view and margins() opens its margins for editing (see MarginEditor).
package cn.campusapp.chopsticks;

import android.view.View;

public class ViewChain {
    private final View view;

    private ViewChain(View view) {
        this.view = view;
    }

    public static ViewChain of(View view) {
        return new ViewChain(view);
    }

    public MarginEditor margins() {
        return new MarginEditor(view);
    }
}
