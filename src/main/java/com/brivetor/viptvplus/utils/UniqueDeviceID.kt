/*
 * getUniqueId opens a MediaDrm object for the scheme named by the UUID, hashes its device-unique
 * property and returns lowercase hex. It returns null on any exception, and the DRM object is
 * freed on every path.
 */
package com.brivetor.viptvplus.utils

import android.media.MediaDrm
import android.os.Build

import java.security.MessageDigest
import java.util.UUID

/**
 * Derives a device identifier from the Widevine DRM device unique id, hashed with SHA-256.
 */
object UniqueDeviceID {

    fun getUniqueId(): String? {
        val WIDEVINE_UUID = UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L)
        var wvDrm: MediaDrm? = null
        return try {
            wvDrm = MediaDrm(WIDEVINE_UUID)
            val wvId = wvDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)

            // Generate a unique, but non-identifying id.
            val md = MessageDigest.getInstance("SHA-256")
            md.update(wvId)
            val mdd = md.digest()
            toHexString(mdd)
        } catch (e: Exception) {
           null
        } finally {
            // close exists from API 28; older releases only offer release.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                wvDrm?.close()
            } else {
                wvDrm?.release()
            }
        }
    }

    private fun toHexString(ba: ByteArray): String {
        // %02x pads each byte to two digits, so a 32-byte digest gives 64 characters.
        return ba.joinToString("") { String.format("%02x", it) }
    }
}
