package com.brivetor.viptvplus.utils

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.widget.Toast

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

fun View.clickWithDebounce(debounceTime: Long = 600L, action: () -> Unit) {
    this.setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            // A click is ignored if it comes within debounceTime ms of the last accepted one.
            // Ignored clicks do not restart the window, because lastClickTime is only set after
            // action runs.
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return
            else action()

            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}

/**
 * This function is use the simply show toast of the message.
 * The default Length is LENGTH_SHORT Time.
 * */
fun Context.showToast(message: String = "", duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this,message,duration).show()
}

/**
 * Default, This function is return the current Date in format ""dd/MM/yyyy"".
 * You can provide your own date format.
 * */
fun getCurrentDate(format:kotlin.String = "dd/MM/yyyy"):kotlin.String{
    val simpleDate = SimpleDateFormat(format)
    return simpleDate.format(Date())
}

fun getDateDiff(format: SimpleDateFormat, oldDate: String, newDate: String): Long {
    return try {
        // The result is truncated to whole days, so a gap of 47 hours gives 1. It is negative when
        // newDate is earlier. Any parse failure returns 0, the same as equal dates.
        TimeUnit.DAYS.convert(format.parse(newDate).time - format.parse(oldDate).time, TimeUnit.MILLISECONDS)
    } catch (e: Exception) {
        e.printStackTrace()
        0L
    }
}



/**
 * This extension function reduce the boiler plate code of default expression and fallback value.
 * The fallback is returned when the function throws or yields null.
 * */
inline fun <T> tryCatch(defaultVal: T,crossinline function: () -> T):T{
    return try {
        function.invoke()
    }catch (t:Throwable){
        println(t.message)
        // Both a thrown error and a null result fall through to defaultVal.
        null
    } ?: defaultVal
}

inline fun <R> Observable<R>.defaultThread(): Observable<R> {
    // Work runs on the io scheduler and results are delivered on the Android main thread.
    return this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

inline fun <T> tryCatch(crossinline function: () -> T?):T?{
    return try {
        function.invoke()
    }catch (t:Throwable){
        println(t.message)
        null
    }
}
