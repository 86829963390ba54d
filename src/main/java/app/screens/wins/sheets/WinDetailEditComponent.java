package app.screens.wins.sheets;

// implemented by the generated component
public interface WinDetailEditComponent {

    /**
     * Called at most once per sheet, from WinDetailEditBaseFragment.injectFragment on first
     * attach.
     */
    void inject(ManageWinSheet manageWinSheet);
}
