/*
 * Describes one ad unit: its id, source, type, priority and expiry time.
 */
package com.tt.download.smart.advert.bean

data class Id(
    val expired_time: Int,
    val id: String,
    val priority: Int,
    val source: String,
    val type: String
)
