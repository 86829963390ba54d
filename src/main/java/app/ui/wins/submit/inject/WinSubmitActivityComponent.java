package app.ui.wins.submit.inject;

import com.capgemini.oscar.screens.wins.submit.WinSubmitActivity;

// implemented by the generated component
public interface WinSubmitActivityComponent {
    /* defines proper WinSubmitActivity fields that get injections */
    void inject(WinSubmitActivity winSubmitActivity);
}
