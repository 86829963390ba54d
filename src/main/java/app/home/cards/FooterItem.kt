/*
 * Footer card whose subtitle is stored as CardItem content and may be null.
 */
package app.home.cards

class FooterItem(title: String, subtitle: String?) : CardItem(title, subtitle)
