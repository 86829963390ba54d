/*
 * Maps each amount-band constant to the Android string resource id that labels it, with Unknown as
 * the fallback; Moshi reads and writes the constants by name.
 */
package com.capgemini.oscar.api.models.win

import com.capgemini.oscar.R

enum class EnumAmount(val amountRes: Int) {
    LessThan100k(R.string.opportunity_expected_price_type_less_than_100k),
    Between100kAnd500k(R.string.opportunity_expected_price_type_more_than_100k_and_less_than_500k),
    Between500kAnd1M(R.string.opportunity_expected_price_type_more_than_500k_and_less_than_1m),
    Between1MAnd50M(R.string.opportunity_expected_price_type_more_than_1m_and_less_than_50m),
    MoreThan50M(R.string.opportunity_expected_price_type_more_than_50m),
    Unknown(R.string.app_unknown)
}
