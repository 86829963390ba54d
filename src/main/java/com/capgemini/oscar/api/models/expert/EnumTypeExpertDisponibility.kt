package com.capgemini.oscar.api.models.expert

/** No availability information.  */
const val NONE = "None"

/** User is offline.  */
const val OFFLINE = "Offline"

/** User is online.  */
const val ONLINE = "Online"

/** User is away.  */
const val AWAY = "Away"

/** User is away but will be back very soon.  */
const val BE_RIGHT_BACK = "BeRightBack"

/** User is busy.  */
const val BUSY = "Busy"

/** User is idle and busy.  */
const val IDLE_BUSY = "IdleBusy"

/** User is idle but online.  */
const val IDLE_ONLINE = "IdleOnline"

/** Do not disturb.  */
const val DO_NOT_DISTURB = "DoNotDisturb"
