package app.favorite.folder2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import e.r.d0;

public abstract class InjectableFavoriteFragment extends FavoritesDetailFragment implements g.a.c.b {
    public ContextWrapper componentContext;
    public volatile g.a.b.d.d.f_2 fragmentComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void I0(Activity activity) {
        super.I0(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A repeat attach is allowed only with the same activity the wrapped context was built
        // from; otherwise the check fails with this message.
        g.a.c.c.c(
                contextWrapper == null || g.a.b.d.d.f_2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureComponentContext();
    }

    @Override
    public void J0(Context context) {
        super.J0(context);
        // Both attach callbacks may run for one attach; only the first call does any work.
        ensureComponentContext();
    }

    @Override
    public Context M() {
        // Null until the first attach creates the wrapped context.
        return componentContext;
    }

    public final g.a.b.d.d.f_2 getComponentManager() {
        // Double-checked locking on the volatile field, so at most one manager is created.
        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = createComponentManager();
                }
            }
        }
        return fragmentComponentManager;
    }

    public g.a.b.d.d.f_2 createComponentManager() {
        return new g.a.b.d.d.f_2(this);
    }

    // Wraps the base context once and injects on first attach.
    public final void ensureComponentContext() {
        // Wrapping and injection happen once per instance, whichever attach callback comes first.
        if (componentContext == null) {
            componentContext = g.a.b.d.d.f_2.b(super.M(), this);
            inject();
        }
    }

    public void inject() {
        if (!injected) {
            // Set first, so repeat or re-entrant calls return at once; a failed injection is not
            // retried.
            injected = true;
            FavoriteFragmentInjector injector = (FavoriteFragmentInjector) f();
            g.a.c.d_2.a(this);
            injector.inject((MainFavoritesFragment) this);
        }
    }

    @Override
    public LayoutInflater V0(Bundle bundle) {
        return LayoutInflater.from(g.a.b.d.d.f_2.c(super.V0(bundle), this));
    }

    @Override // g.a.c.b
    public final Object f() {
        return getComponentManager().f();
    }

    @Override
    public d0.b k() {
        return g.a.b.d.c.a.b(this);
    }
}
