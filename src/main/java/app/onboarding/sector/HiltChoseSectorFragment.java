/*
 * Base fragment that injects ChoseSectorFragment through Hilt. Either onAttach overload calls
 * initContext, which wraps the host context in a fragment-bound ContextWrapper only while
 * baseContext is null and then runs injectIfNeeded. That method casts the component from a lazily
 * built FragmentComponentManager to SectorInjector and injects this fragment as a
 * ChoseSectorFragment. Because getContext returns the wrapper, it yields null until the first
 * attach. Inflaters and the default ViewModel factory go through the same fragment component.
 */
package app.onboarding.sector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.capgemini.oscar.screens.on_boarding.industries.ChoseSectorFragment;

import app.podcast.ui.BaseFragment;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltChoseSectorFragment extends BaseFragment implements
        GeneratedComponentManager<Object> {

    /**
     * Assigned only while null, so later attaches keep the wrapper created on the first one.
     */
    public ContextWrapper baseContext;

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    public HiltChoseSectorFragment() {
        super();
    }

    /**
     * Passes the layout id to BaseFragment unchanged.
     */
    public HiltChoseSectorFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = baseContext;
        // When a wrapper already exists, its activity must match the new host; a different
        // activity fails with this message.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initContext();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
    }

    public final FragmentComponentManager componentManager() {
        // The volatile read avoids taking the lock after the manager has been created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void initContext() {
        if (baseContext == null) {
            // Uses super.getContext() because this.getContext() returns baseContext, which is still null here.
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectIfNeeded();
        }
    }

    @Override
    public Context getContext() {
        return baseContext;
    }

    public void injectIfNeeded() {
        // Marking injected first means the second initContext path cannot inject twice.
        if (!injected) {
            injected = true;
            SectorInjector injector = (SectorInjector) generatedComponent();
            UnsafeCasts.unsafeCast(this);
            injector.inject((ChoseSectorFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see the fragment's component through the wrapper.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }
}
