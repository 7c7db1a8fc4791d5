/*
 * A single flag that other code reads to tell whether hero input applies.
 */
package kuleGame.main;

/**
 * Whether the player steers the hero: off while a story, a dialogue or an event runs.
 */
public class Controller {
    public boolean active = true;

    public void setActive(boolean active) {
        this.active = active;
    }
}
