package app.onboarding.warning;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.capgemini.oscar.screens.on_boarding.warning.WarningPrivacyFragment;

import e.r.d0;

import app.podcast.ui.BaseFragment;

import g.a.b.d.d.f_2;
import g.a.c.d_2;

/**
 * Abstract base for WarningPrivacyFragment only, because injectIfNeeded casts this to that class.
 */
public abstract class HiltWarningPrivacyFragment extends BaseFragment implements
        g.a.c.b {

    public ContextWrapper baseContext;

    /**
     * Volatile so that a thread skipping the lock sees a fully built manager.
     */
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    public HiltWarningPrivacyFragment() {
        super();
    }

    public HiltWarningPrivacyFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Passes when no context is stored yet, or when the stored one maps to this same activity
     * object (compared with ==).
     */
    @Override
    public void I0(Activity activity) {
        super.I0(activity);
        ContextWrapper contextWrapper = baseContext;
        g.a.c.c.c(
                contextWrapper == null || f_2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initContext();
    }

    @Override
    public void J0(Context context) {
        super.J0(context);
        initContext();
    }

    public final f_2 componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public f_2 createComponentManager() {
        return new f_2(this);
    }

    /**
     * Both attach overrides call this, and the null check turns the second call into a no-op, so
     * injection runs once.
     */
    public final void initContext() {
        if (baseContext == null) {
            // Uses super.M() because this.M() returns baseContext, which is still null here.
            baseContext = f_2.b(super.M(), this);
            injectIfNeeded();
        }
    }

    @Override
    public Context M() {
        return baseContext;
    }

    public void injectIfNeeded() {
        if (!injected) {
            // The flag is set before injecting, so a failed injection is never retried.
            injected = true;
            WarningPrivacyInjector injector = (WarningPrivacyInjector) f();
            d_2.a(this);
            injector.inject((WarningPrivacyFragment) this);
        }
    }

    @Override
    public LayoutInflater V0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.V0(savedInstanceState);
        return LayoutInflater.from(f_2.c(inflater, this));
    }

    @Override
    public final Object f() {
        return componentManager().f();
    }

    @Override
    public d0.b k() {
        return g.a.b.d.c.a.b(this);
    }
}
