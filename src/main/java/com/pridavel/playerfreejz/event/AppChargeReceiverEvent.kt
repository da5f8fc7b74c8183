/*
 * Wraps one LSPAppChargeBean in a var property that can be reassigned after construction.
 */
package com.pridavel.playerfreejz.event

import com.talvelio.ddaccelerate.bean.LSPAppChargeBean

data class AppChargeReceiverEvent(var appChargeBean: LSPAppChargeBean)
