package app.ui.binding;

import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.capgemini.oscar.ui.labels.wins.WinAmountView;

/**
 * Keeps the WinAmountView and three text views. The FrameLayout root and the image view are
 * required but not stored, so this binding does not expose its root.
 */
public final class WinAmountBinding2 implements e.e0.a {
    public final WinAmountView a;

    public final AppCompatTextView b;

    public final AppCompatTextView c;

    public final AppCompatTextView d;

    public WinAmountBinding2(FrameLayout frameLayout, WinAmountView winAmountView, AppCompatImageView appCompatImageView,
                             AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2,
                             AppCompatTextView appCompatTextView3) {
        this.a = winAmountView;
        this.b = appCompatTextView;
        this.c = appCompatTextView2;
        this.d = appCompatTextView3;
    }

    /**
     * Five children are looked up in a fixed order, and i2 tracks the current ID, so the exception
     * names the first missing one. The root is cast to FrameLayout last, after every lookup has
     * succeeded.
     */
    public static WinAmountBinding2 a(View view) {
        int i2 = 2131361880;
        WinAmountView winAmountView = (WinAmountView) view.findViewById(2131361880);
        if (winAmountView != null) {
            i2 = 2131361920;
            AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(2131361920);
            if (appCompatImageView != null) {
                i2 = 2131362015;
                AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(2131362015);
                if (appCompatTextView != null) {
                    i2 = 2131362104;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(2131362104);
                    if (appCompatTextView2 != null) {
                        i2 = 2131362700;
                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) view.findViewById(2131362700);
                        if (appCompatTextView3 != null) {
                            return new WinAmountBinding2((FrameLayout) view, winAmountView, appCompatImageView, appCompatTextView, appCompatTextView2, appCompatTextView3);
                        }
                    }
                }
            }
        }
        Resources resources = view.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append("Missing required view with ID: ");
        sb.append(resources.getResourceName(i2));
        throw new NullPointerException(sb.toString());
    }
}
