/*
 * Navigation event with no payload that signals a return to the home state.
 */
package app.cxo

class ClearNavEvent(): NavEvent()
