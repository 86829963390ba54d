/*
 * Sealed root of the navigation events published by the controller.
 */
package app.cxo

sealed class NavEvent
