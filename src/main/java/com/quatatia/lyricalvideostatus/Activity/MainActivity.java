package com.quatatia.lyricalvideostatus.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.quatatia.lyricalvideostatus.Fragment.LatestFragment;
import com.quatatia.lyricalvideostatus.Fragment.PopularFragment;
import com.quatatia.lyricalvideostatus.R;
import com.quatatia.lyricalvideostatus.Utill.CustomViewPager;

import app.home.ui.HomeFragment;
import app.home.ui.PromoAppsFragment;
import app.listeners.MainPageChangeListener;
import d.i.a.network.AppUtils;

/**
 * Main screen: the four pages under a tab row, and header buttons to the saved and downloaded
 * videos.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Public and static, so it is reachable without an activity reference. Each onCreate replaces
     * it with the pager of the activity just created.
     */
    public static CustomViewPager viewPager;
    /**
     * Index i must be the tab of page i, because selectPage compares each index with the page
     * position.
     */
    public View[] tabs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        viewPager = (CustomViewPager) findViewById(R.id.view_pager);
        // FragmentPagerAdapter calls getItem only for a page whose fragment the fragment manager
        // does not hold yet. Each call builds a new fragment.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new HomeFragment();
                    case 1:
                        return new PopularFragment();
                    case 2:
                        return new LatestFragment();
                    default:
                        // Covers page 3; getCount caps positions at 3, so only the Apps page lands
                        // here.
                        return new PromoAppsFragment();
                }
            }

            @Override
            public int getCount() {
                // Must stay equal to the number of tabs and to the cases above, or a tab would
                // select a page that does not exist.
                return 4;
            }
        });
        viewPager.addOnPageChangeListener(new MainPageChangeListener(this));

        // Tab i shows page i; the page change listener then marks it selected.
        tabs = new View[]{findViewById(R.id.tab_home), findViewById(R.id.tab_popular),
                findViewById(R.id.tab_latest), findViewById(R.id.tab_apps)};
        for (int i = 0; i < tabs.length; i++) {
            // Each listener needs its own final copy of the index, because the anonymous class
            // captures it and i keeps changing.
            final int page = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(page);
                }
            });
        }
        // The page change listener fires only on later changes, not for the page shown at start.
        // This call marks the first tab, page 0 on a fresh start.
        selectPage(this, viewPager.getCurrentItem());

        findViewById(R.id.btn_my_videos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, MyVideo_Activity.class));
            }
        });
        findViewById(R.id.btn_downloads).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, VideoDownloadActivity.class));
            }
        });
    }

    /**
     * Marks the tab of the given page selected and the others not.
     */
    public static void selectPage(MainActivity activity, int position) {
        // Needs tabs to be set by onCreate first. For position 2, only tab_latest ends up selected
        // and the other three are cleared.
        for (int i = 0; i < activity.tabs.length; i++) {
            activity.tabs[i].setSelected(i == position);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The counter rises on every resume, including the first one and each return from the
        // screens opened here, before the rate check runs.
        AppUtils.rateCounter++;
        AppUtils.showRateDialog(this);
    }
}
