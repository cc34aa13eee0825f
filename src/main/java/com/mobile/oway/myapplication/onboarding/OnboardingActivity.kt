/*
 * Runs the swipeable onboarding pages, with a tab strip as the page indicator, and then hands off
 * to the language chooser. A page-change callback keeps the back control and the action button
 * label in step with the selected page. The buttons move the pager backward or forward, and the
 * skip control or the end of the flow finishes this activity and starts ChooseLanguageActivity.
 */
package com.mobile.oway.myapplication.onboarding

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2

import adapter.OnboardingPagerAdapter
import app.ui.binding.OnboardingBinding

import com.google.android.material.tabs.TabLayoutMediator
import com.mobile.oway.myapplication.activity.main.ChooseLanguageActivity

class OnboardingActivity : AppCompatActivity() {
    private lateinit var binding : OnboardingBinding
    /**
     * Read live from the pager on each access, so click handlers always see the page currently
     * shown.
     */
    private val currentPage: Int
        get() = binding.viewPager.currentItem

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.viewPager.adapter = OnboardingPagerAdapter(this, this)
        // The empty configurator gives the tabs no text, so the tab strip serves only as a
        // position indicator linked to the pager.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ -> }.attach()

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            @SuppressLint("SetTextI18n")
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The title view works as a back control, so it is hidden on the first page, where
                // there is nothing to go back to.
                if(position==0){
                    binding.titleView.visibility = View.GONE
                }else{
                    binding.titleView.visibility = View.VISIBLE
                }
                if(position==2) {
                    binding.actionButton.text = "Get Started"
                }else{
                    binding.actionButton.text = "Next"
                }
            }
        })
        binding.titleView.setOnClickListener {
            binding.viewPager.setCurrentItem(currentPage-1, true);
        }
        binding.actionButton.setOnClickListener {
            // Compares the page index with the pager's direct child-view count; when it is
            // greater, the flow ends, and otherwise the pager scrolls forward one page with
            // animation.
            if(currentPage > binding.viewPager.childCount) {
                finish()
                val intent = Intent(applicationContext, ChooseLanguageActivity::class.java)
                startActivity(intent)
            }else{
               binding.viewPager.setCurrentItem(currentPage+1, true);
            }
        }
        // Lets the user skip the remaining pages. Finishing first takes onboarding out of the back
        // stack, so pressing back from the language screen does not return here.
        binding.dividerView.setOnClickListener {
            finish()
            val intent = Intent(applicationContext, ChooseLanguageActivity::class.java)
            startActivity(intent)
        }

    }
}
