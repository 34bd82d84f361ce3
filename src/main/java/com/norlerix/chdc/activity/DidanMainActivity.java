/*
 * Hosts the home and mine fragments in one container and switches between them with show/hide
 * transactions, so each keeps its view state while hidden. initData attaches both fragments, or
 * reuses the ones the FragmentManager restored by tag. initView wires the tabs and shows home.
 * showTab needs both fragment fields already set. Tapping a tab also calls that fragment's
 * reFresh.
 */
package com.norlerix.chdc.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.norlerix.chdc.R;
import com.norlerix.chdc.base.BaseActivity;
import com.norlerix.chdc.fragment.DidanHomeFragment;
import com.norlerix.chdc.fragment.DidanMineFragment;

/**
 * 主页：首页和我的两个标签，两个碎片只添加一次，切换时显示/隐藏并刷新
 */
public class DidanMainActivity extends BaseActivity implements View.OnClickListener {
    private DidanHomeFragment homeFragment;
    private DidanMineFragment mineFragment;
    private View tabHome;
    private View tabMine;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.didan_activity_main;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        FragmentManager fm = getSupportFragmentManager();
        // 重建时碎片已由系统恢复，不再重复添加
        homeFragment = (DidanHomeFragment) fm.findFragmentByTag("home");
        mineFragment = (DidanMineFragment) fm.findFragmentByTag("mine");
        // On a fresh start, mine is added hidden so only home is visible at first.
        if (homeFragment == null || mineFragment == null) {
            homeFragment = new DidanHomeFragment();
            mineFragment = new DidanMineFragment();
            fm.beginTransaction().add(R.id.fl_content, homeFragment, "home")
                    .add(R.id.fl_content, mineFragment, "mine").hide(mineFragment).commit();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        tabHome = findViewById(R.id.tab_home);
        tabMine = findViewById(R.id.tab_mine);
        tabHome.setOnClickListener(this);
        tabMine.setOnClickListener(this);
        showTab(true);
    }

    /**
     * Passing true selects the home tab view, shows homeFragment and hides mineFragment; false
     * does the reverse.
     */
    private void showTab(boolean home) {
        tabHome.setSelected(home);
        tabMine.setSelected(!home);
        getSupportFragmentManager().beginTransaction()
                .show(home ? homeFragment : mineFragment)
                .hide(home ? mineFragment : homeFragment).commit();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tab_home) {
            showTab(true);
            // Tapping the tab already shown still refreshes it, because every click calls reFresh.
            homeFragment.reFresh();
        } else if (v.getId() == R.id.tab_mine) {
            showTab(false);
            mineFragment.reFresh();
        }
    }
}
