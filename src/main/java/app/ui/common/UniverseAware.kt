/*
 * Contract requiring implementers to expose a mutable Universe property.
 */
package app.ui.common

interface UniverseAware { var universe: Universe }
