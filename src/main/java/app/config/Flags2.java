/*
 * Holds a shared boxed Boolean constant set to false.
 */
package app.config;

public final class Flags2 {

    public static final Boolean FALSE = false;
}
