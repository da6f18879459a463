/*
 * Sets up a two-tab import screen. A ViewPager2 pages between SmartImportFragment and
 * LocalDirectoryFragment, and TabLayoutMediator links the pager to the tab bar, labelling each tab
 * from tabLabels by position. The back icon closes the screen.
 */
package com.prilania.base.ui.mime.book;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lhzjsxx.fyyd.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.prilania.base.databinding.ActivityBookImportBinding;
import com.prilania.base.ui.mime.book.fra.LocalDirectoryFragment;
import com.prilania.base.ui.mime.book.fra.SmartImportFragment;

import java.util.ArrayList;
import java.util.List;

public class BookImportActivity extends BaseActivity<ActivityBookImportBinding, BasePresenter> {
    /**
     * Labels are looked up by page position, so this array must match fragmentList in order and
     * length. A page without a label would make onConfigureTab throw
     * ArrayIndexOutOfBoundsException.
     */
    private String[] tabLabels={"智能导书","本地目录"};
    private List<Fragment> fragmentList=new ArrayList<>();

    /**
     * This must run before the pager adapter is set, because the adapter reads fragmentList for
     * both its page count and its pages.
     */
    private void initData(){
        fragmentList.add(new SmartImportFragment());
        fragmentList.add(new LocalDirectoryFragment());
    }

    @Override
    public void bindEvent() {
        binding.icBack.setOnClickListener(v->{
            finish();
        });
    }

    @Override
    public void initView() {
        initData();

        // All three callbacks are empty, so selecting a tab only switches the page through the
        // mediator.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(@NonNull TabLayout.Tab tab) {

            }
        });

        // Pages are taken from fragmentList by position, and the page count is the list's size,
        // which is 2 here.
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getItemCount() {
                return fragmentList.size();
            }
        });

        // The mediator links the tabs and pages only after attach() is called. The tab at position
        // 0 is labelled with tabLabels[0], and the tab at position 1 with tabLabels[1].
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(tabLabels[position]);
            }
        }).attach();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_book_import);
    }

    @Override
    public void onClickCallback(View v) {

    }
}
