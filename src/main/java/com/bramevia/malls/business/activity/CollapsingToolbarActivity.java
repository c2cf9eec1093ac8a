/*
 * Builds a screen with a collapsing toolbar, a navigation drawer and an auto-scrolling image
 * banner. onCreate sets the content view and binds the views, then installs the toolbar as the
 * action bar before building the drawer, because the drawer is attached to that toolbar. The
 * drawer's single item, identifier 1, opens AboutActivity. The account header and drawer restore
 * their state from the saved-instance bundle in setNavigation and write it back in
 * onSaveInstanceState.
 */
package com.bramevia.malls.business.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.bramevia.malls.business.MyApplication;
import com.bramevia.malls.business.R;
import com.bramevia.malls.business.utils.GlideImageLoader;
import com.youth.banner_lib.Banner;
import com.youth.banner_lib.listener.OnBannerListener;
import com.youth.banner_lib.transformer.AccordionTransformer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CollapsingToolbarActivity extends AppCompatActivity implements OnBannerListener {
    /**
     * Both stay null until setNavigation runs in onCreate, and onSaveInstanceState calls methods
     * on both.
     */
    private AccountHeader headerResult = null;
    private Drawer result = null;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.banner)
    Banner banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample_collapsing_toolbar);
        ButterKnife.bind(this);

        setToolBar();

        setNavigation(savedInstanceState);

        showBanner();
    }

    private void setNavigation(Bundle savedInstanceState) {
        headerResult = new AccountHeaderBuilder()
                .withActivity(this)
                .withCompactStyle(false)
                .withHeaderBackground(R.drawable.header)
                .withSavedInstance(savedInstanceState)
                .build();

        result = new DrawerBuilder()
                .withActivity(this)
                .withAccountHeader(headerResult)
                .withToolbar(toolbar)
                .withFullscreen(true)
                .addDrawerItems(
                        new PrimaryDrawerItem().withName(R.string.drawer_item_home).withIcon(R.mipmap.ic_drawer_about).withIdentifier(1)
                )
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                        if (drawerItem != null) {
                            Intent intent = null;

                            if (drawerItem.getIdentifier() == 1) {
                                intent = new Intent(CollapsingToolbarActivity.this, AboutActivity.class);
                            }

                            if (intent != null) {
                                CollapsingToolbarActivity.this.startActivity(intent);
                            }
                        }

                        // Returning false leaves the event unconsumed, so the drawer's default
                        // handling still runs after the activity starts.
                        return false;
                    }
                })
                .withSavedInstance(savedInstanceState)
                .build();
    }

    private void setToolBar() {
        setSupportActionBar(toolbar);
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        collapsingToolbarLayout.setTitle(getString(R.string.drawer_item_collapsing_toolbar_drawer));
        // A transparent color hides the title while the toolbar is expanded; it shows only in the
        // collapsed state.
        collapsingToolbarLayout.setExpandedTitleTextColor(this.getBaseContext().getResources().getColorStateList(R.color.transparent));
    }

    private void showBanner() {
        // Starts the banner with MyApplication.images, switching every 2500 ms. The list is then
        // replaced through update with the url4 string array.
        banner.setImages(MyApplication.images)
                .setImageLoader(new GlideImageLoader())
                .setOnBannerListener(this)
                .setDelayTime(2500)
                .setBannerStyle(1)
                .start();

        banner.setBannerAnimation(AccordionTransformer.class);

        // Arrays.asList gives a fixed-size list backed by the array, so the entries are copied
        // into an ArrayList before being handed to the banner.
        List list = Arrays.asList(getResources().getStringArray(R.array.url4));
        List<String> lists = new ArrayList<>(list);
        banner.update(lists);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //add the values which need to be saved from the drawer to the bundle
        outState = result.saveInstanceState(outState);
        super.onSaveInstanceState(headerResult.saveInstanceState(outState));
    }

    @Override
    public void OnBannerClick(int position) {
    }
}
