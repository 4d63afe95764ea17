package com.brivetor.viptvplus.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The year range bar of activity_search. Nothing reads a range from it yet.
 */
class RangeSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
