package com.capgemini.oscar.api.models.expert

import com.capgemini.oscar.R

/**
 * Each constant is named as the status string the server sends; icon is the color of the badge.
 */
enum class EnumTypeExpertDisponibility(val icon: Int?) {

/** No availability information.  */
None(null),

/** User is offline.  */
Offline(R.color.gray),

/** User is online.  */
Online(R.color.green),

/** User is away.  */
Away(R.color.golden),

/** User is away but will be back very soon.  */
BeRightBack(R.color.golden),

/** User is busy.  */
Busy(R.color.red),

/** User is idle and busy.  */
IdleBusy(R.color.red),

/** User is idle but online.  */
IdleOnline(R.color.green),

/** Do not disturb.  */
DoNotDisturb(R.color.red);

    companion object {
        /**
         * A null status gives null; an unknown one throws like the enum's own valueOf.
         */
        fun valueOf(value: String?): EnumTypeExpertDisponibility? = value?.let { enumValueOf<EnumTypeExpertDisponibility>(it) }
    }
}
