/*
 * Carries a day count that defaults to 7 when omitted.
 */
package com.brivetor.viptvplus.models

data class DemoDay(val day:Int = 7)
