/*
 * Header card whose subtitle becomes CardItem content, which may be null.
 */
package app.home.cards

class HeaderItem(title: String, subtitle: String?) : CardItem(title, subtitle)
