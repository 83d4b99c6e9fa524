// Stand-in for the Chopsticks view helper, under the names its two callers (LoanListAdapter, BillAdapter) use:
// b_2.a(view) takes a view and a() opens its margins for editing (see f).
package cn.campusapp.chopsticks;

import android.view.View;

public class b_2 {
    private final View view;

    private b_2(View view) {
        this.view = view;
    }

    public static b_2 a(View view) {
        return new b_2(view);
    }

    public f a() {
        return new f(view);
    }
}
