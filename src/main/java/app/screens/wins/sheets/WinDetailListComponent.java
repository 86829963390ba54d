package app.screens.wins.sheets;

// implemented by the generated component
public interface WinDetailListComponent {

    /**
     * Called at most once per sheet, from WinDetailListBaseFragment.injectFragment on first
     * attach.
     */
    void inject(NameWinSheet nameWinSheet);
}
