/*
 * Interface a component implements to fill the fields of a StoryStackLayout.
 */
package app.player.inject;

public interface ComponentInjector {
    public void inject(StoryStackLayout layout);
}
