/*
 * Holds the data types for parsed media and one helper that ranks resolutions. MediaInfo describes
 * a post together with its list of ParseInfo variants. DownloadInfo combines the post fields with
 * one variant, adds a mutable selection flag, and can be sent through a Parcel. DownloadInfo2
 * carries the same post fields but stores duration, size and resolution as strings and adds a
 * path.
 */
package com.tt.download.smart.utils

import android.os.Parcel
import android.os.Parcelable

class ParseDataUtils {

    // Turns a "WIDTHxHEIGHT" resolution into its pixel count; falls back to the text length.
    fun getResolutionPixels(resolution: String): Int {
        return try {
            // For example, "1280x720" gives 921600, and "1920x1080x3" uses only the first two
            // parts to give 2073600. "720" has no second part and "abcx10" fails to parse, so they
            // fall back to lengths 3 and 6.
            val parts = resolution.split("x")
            parts[0].toInt() * parts[1].toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            resolution.length
        }
    }

    data class MediaInfo(val iconUrl: String, val userName: String, val tweeContent: String, val previewUrl: String, val originUrl: String, val infoList: ArrayList<ParseInfo>)

    data class ParseInfo(val isVideo: Boolean, val url: String, val fileName: String, val duration: Long, val size: Long, val resolution: String?)

    data class DownloadInfo(var isSelected: Boolean, val iconUrl: String?, val userName: String?, val tweeContent: String?, val previewUrl: String?, val originUrl: String?, val isVideo: Boolean, val url: String?, val fileName: String?, val duration: Long, val size: Long, val resolution: String?) : Parcelable {
        /**
         * Fields must be read in exactly the order writeToParcel writes them. A boolean is one
         * byte, and any nonzero byte reads as true.
         */
        constructor(parcel: Parcel) : this(parcel.readByte() != 0.toByte(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readByte() != 0.toByte(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readLong(), parcel.readString()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // isSelected is written first, as 1 or 0, so the selection state survives the trip
            // through the Parcel.
            parcel.writeByte(if (isSelected) 1 else 0)
            parcel.writeString(iconUrl)
            parcel.writeString(userName)
            parcel.writeString(tweeContent)
            parcel.writeString(previewUrl)
            parcel.writeString(originUrl)
            parcel.writeByte(if (isVideo) 1 else 0)
            parcel.writeString(url)
            parcel.writeString(fileName)
            // Duration and size travel as raw longs; no unit conversion happens here.
            parcel.writeLong(duration)
            parcel.writeLong(size)
            parcel.writeString(resolution)
        }

        override fun describeContents(): Int {
            // 0 means the object holds no file descriptors.
            return 0
        }

        /**
         * Parcelable needs a static field named CREATOR, which the named companion provides.
         * newArray returns an array filled with nulls.
         */
        companion object CREATOR : Parcelable.Creator<DownloadInfo> {
            override fun createFromParcel(parcel: Parcel): DownloadInfo {
                return DownloadInfo(parcel)
            }

            override fun newArray(size: Int): Array<DownloadInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class DownloadInfo2(var isSelected: Boolean, val iconUrl: String?, val userName: String?, val tweeContent: String?, val previewUrl: String?, val originUrl: String?, val isVideo: Boolean, val url: String?, val fileName: String?, val duration: String?, val size: String?, val resolution: String?, val path: String?) {
        /**
         * This overload sets isSelected to false.
         */
        constructor(iconUrl: String?, userName: String?, tweeContent: String?, previewUrl: String?, originUrl: String?, isVideo: Boolean, url: String?, fileName: String?, duration: String?, size: String?, resolution: String?, path: String?) : this(false, iconUrl, userName, tweeContent, previewUrl, originUrl, isVideo, url, fileName, duration, size, resolution, path)
    }
}
