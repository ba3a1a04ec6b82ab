// Stands in for the Google ads SDK's banner view (AdView); no ad is ever filled, so it stays empty.
package d.d.b.a.a;

import android.content.Context;
import android.view.View;

public class g extends View {

    public g(Context context) {
        super(context);
    }

    // an ad that is never filled takes no room
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public void setAdSize(e_2 size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    // load
    public void a(d_2 request) {
    }
}
