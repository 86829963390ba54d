package app.ui.wins.submit.inject;

import com.capgemini.oscar.screens.wins.submit.WinSubmitFragment;

// implemented by the generated component
public interface WinSubmitFragmentComponent {
    /* defines proper WinsSubmit Fragment fields that get injections */
    void inject(WinSubmitFragment winSubmitFragment);
}
