/*
 * Contract requiring a readable and writable reversedColor flag on implementers.
 */
package app.ui.common

interface ReversibleColor { var reversedColor: Boolean }
