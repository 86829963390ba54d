package app.ralrolin;

import com.capgemini.oscar.screens.sector_update.RalroLinActivity;

/**
 * RalroLinActivityBase.inject() casts the result of f() to this interface.
 */
public interface RalroLinComponent {
    void inject(RalroLinActivity ralroLinActivity);
}
