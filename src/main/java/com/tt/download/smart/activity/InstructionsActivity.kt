package com.tt.download.smart.activity

import android.os.Bundle
import app.ads.BaseActivity
import com.smart.downloader.candy.R

/**
 * Tells how to copy a post's link and paste it into the Home tab.
 */
class InstructionsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_instructions)
    }
}
