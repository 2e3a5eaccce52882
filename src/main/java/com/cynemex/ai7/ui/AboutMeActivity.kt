/*
 * Static about screen: binds activity_about_me and only sets the title bar text, whose back button
 * finishes the screen.
 */
package com.cynemex.ai7.ui

import android.os.Bundle
import com.cynemex.ai7.databinding.ActivityAboutMeBinding
import com.hongmu.qiannengcz.R

class AboutMeActivity : BaseActivity<ActivityAboutMeBinding>() {
    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_about_me

    override fun init() {
        getCustomTitle(getString(R.string.about_me_title))
    }
}
