/*
 * Pairs an index with a Fragment in one immutable value.
 */
package com.brivetor.viptvplus.models

import androidx.fragment.app.Fragment

data class ChangeFragment(val index:Int, val fragment: Fragment)
