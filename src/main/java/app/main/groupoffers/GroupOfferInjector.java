/*
 * The component must implement this for BaseGroupOfferFragment.inject to cast and call it.
 */
package app.main.groupoffers;

public interface GroupOfferInjector {
    void inject(GroupOfferFragment groupOfferFragment);
}
