package com.brivetor.viptvplus.database

import android.content.Context

/**
 * Held by HomeFragment and SearchResultFragment; nothing reads or writes through it yet.
 */
class DatabaseHelper(context: Context?)
