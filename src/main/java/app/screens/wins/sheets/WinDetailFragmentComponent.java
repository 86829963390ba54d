package app.screens.wins.sheets;

// implemented by the generated component
public interface WinDetailFragmentComponent {

    /**
     * Called at most once per sheet, from WinDetailBaseFragment.injectFragment on first attach.
     */
    void inject(DescriptionSheet descriptionSheet);
}
