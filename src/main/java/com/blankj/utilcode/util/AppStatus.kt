package com.blankj.utilcode.util

/**
 * The app's own status flags, shared across screens (not part of utilcode).
 */
class AppStatus {
    /** Set when the splash should close without opening another screen. */
    var closeSplash = false

    companion object {
        val current = AppStatus()
    }
}
