/*
 * Declares the single method FolderFragmentBase.inject() calls to inject a CreateFolderSheet.
 */
package app.favorite.folder;

public interface FolderComponent {
    void inject(CreateFolderSheet createFolderSheet);
}
