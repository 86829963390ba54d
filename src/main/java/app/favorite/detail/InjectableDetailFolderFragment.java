/*
 * Base fragment that sets up Hilt injection for DetailFolderFavoritesFragment. The first attach
 * wraps the host context through FragmentComponentManager and triggers inject. inject reads the
 * fragment component from a lazily created manager and passes the concrete fragment to
 * DetailFolderFragmentInjector. getContext and the layout inflater both use wrapped contexts, so
 * lookups and inflated views resolve against this fragment's component, and Hilt's fragment
 * factory builds the view models.
 */
package app.favorite.detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.favorite.folder2.FavoritesDetailFragment;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableDetailFolderFragment extends FavoritesDetailFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach; getContext returns this field, so it yields null before then.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Rejects a later attach to a different activity: once a wrapper exists, the activity it
        // wraps must be the one passed in, or checkState throws with this message.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureComponentContext();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads funnel into ensureComponentContext, so whichever the framework
        // calls still wraps the context and injects.
        ensureComponentContext();
    }

    @Override
    public Context getContext() {
        return componentContext;
    }

    public final FragmentComponentManager getComponentManager() {
        // Same double-checked creation as the activity base: the lock is taken only while the
        // manager is still null.
        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = createComponentManager();
                }
            }
        }
        return fragmentComponentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Wraps the base context once and injects on first attach.
    public final void ensureComponentContext() {
        if (componentContext == null) {
            // The context is wrapped only once; later attaches keep the first wrapper, which is
            // why the activity check in onAttach(Activity) is needed.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Injecting here fills the fields during the first onAttach, before any later
            // lifecycle callback reads them.
            inject();
        }
    }

    public void inject() {
        if (!injected) {
            // The flag is set first, so repeated calls after the first do nothing.
            injected = true;
            DetailFolderFragmentInjector injector = (DetailFolderFragmentInjector) generatedComponent();
            UnsafeCasts.unsafeCast(this);
            injector.inject((DetailFolderFavoritesFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Each call wraps the context of the parent's inflater in a new wrapper, so views inflated
        // by this fragment see its component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }
}
