/*
 * Holds one placement's name, show value and candidate Id ad-unit configs, each nullable.
 */
package com.tt.download.smart.advert.bean

data class AdPlacement(
    val ids: ArrayList<Id>?,
    val name: String?,
    val show: Int?
)
