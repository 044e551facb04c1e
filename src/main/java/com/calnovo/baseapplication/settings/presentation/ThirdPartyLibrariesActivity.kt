/*
 * Lists third-party library licenses. onCreate inflates the view binding, sets up the toolbar and
 * asks the injected presenter for the licenses. Items passed back through showThirdPartyLicense
 * are shown in a vertical RecyclerView. Other screens open it with the intent from
 * getCallingIntent.
 */
package com.calnovo.baseapplication.settings.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import bb.ActivityThirdPartyLibrariesBinding

import com.audiencemedia.app1049.R
import com.calnovo.core.presentation.view.BaseActivity
import com.calnovo.core.presentation.view.CalnovoToolbar

import javax.inject.Inject

import oc.ThirdPartyLibrariesAdapter
import pc.ThirdPartyLicenseItem

/**
 * Activity which shows third party libraries used in the app
 */
class ThirdPartyLibrariesActivity : BaseActivity(), ThirdPartyLibrariesView {

    companion object {
        /**
         * Builds an explicit intent for this activity; the caller still has to start it.
         */
        fun getCallingIntent(context: Context): Intent {
            return Intent(context, ThirdPartyLibrariesActivity::class.java)
        }
    }

    /**
     * Must be set before onCreate runs, otherwise the lateinit access in
     * getThirdPartyLibrariesLicenses throws.
     */
    @Inject
    override lateinit var presenter: ThirdPartyLibrariesPresenter

    private lateinit var binding: ActivityThirdPartyLibrariesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityThirdPartyLibrariesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The toolbar is looked up by id, so this works only after setContentView has attached the
        // inflated layout.
        setToolbar()
        getThirdPartyLibrariesLicenses()
    }

    override fun showThirdPartyLicense(thirdPartyLicenseItems: ArrayList<ThirdPartyLicenseItem>) {
        setupAdapter(thirdPartyLicenseItems)
    }

    // This screen is not tracked
    fun trackScreen(vararg params: String) {
    }

    private fun getThirdPartyLibrariesLicenses() {
        presenter.getThirdPartyLibrariesLicense()
    }

    private fun setToolbar() {
        findViewById<CalnovoToolbar>(R.id.toolbar)
            .setActivity(this)
            .setHomeButtonVisible(true)
            .setBackButtonVisible(true)
            .setTitle(getString(R.string.title_activity_third_party_libraries))
    }

    private fun setupAdapter(dataList: ArrayList<ThirdPartyLicenseItem>) {
        // Each call creates a new adapter and layout manager, so a later call replaces the earlier
        // items rather than appending. binding must already be inflated.
        val adapter = ThirdPartyLibrariesAdapter(dataList)
        binding.activityThirdPartyLibrariesRv.adapter = adapter
        binding.activityThirdPartyLibrariesRv.layoutManager =
            LinearLayoutManager(this)
    }
}
