/*
 * Builds the home screen: a toolbar with a navigation drawer that is locked closed, and a
 * ViewPager of two fragment pages with matching tabs. onCreate sets up the drawer toggle and fills
 * the inner TabPagerAdapter with pages and titles. It then attaches the adapter to the pager and
 * binds the TabLayout, which labels each tab from getPageTitle. The back key closes an open drawer
 * before leaving the screen, and picking any drawer item closes the drawer.
 */
package india.orgi.npr;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import npr.app.core.fragment.LocationFragment;
import npr.app.core.fragment.HhSummaryFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeScreen extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    public ViewPager viewPager;
    public TabLayout tabLayout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_screen);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);

        // Links the toolbar's home icon to the drawer. syncState, called after the listener is
        // added, sets the icon to match the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // Locked closed, so the user cannot swipe the drawer open.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        viewPager = (ViewPager) findViewById(R.id.viewpager);

        // Pages are added before setAdapter so the pager already sees both when it reads getCount.
        // Position 0 holds the location page and position 1 the household summary page.
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addPage(new LocationFragment(), getResources().getString(R.string.location_particular));
        pagerAdapter.addPage(new HhSummaryFragment(), getResources().getString(R.string.hh_summary));

        viewPager.setAdapter(pagerAdapter);

        tabLayout = (TabLayout) findViewById(R.id.tabs);

        // Runs after the pager has its adapter and creates one tab per page, titled by
        // getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        item.getItemId();
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Whatever the item's id, the drawer just closes; returning true marks the item as
        // selected.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back first closes an open drawer and only leaves the activity when the drawer is already
        // closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_screen, menu);
        return true;
    }

    public class TabPagerAdapter extends FragmentPagerAdapter {
        /**
         * Parallel lists: addPage appends to both, so titles at index i labels the fragment at
         * index i.
         */
        public final List<Fragment> fragments = new ArrayList();
        public final List<String> titles = new ArrayList();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addPage(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        /**
         * Returns the stored instance for a position; a position at or beyond getCount throws from
         * List.get.
         */
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        // Tab labels for setupWithViewPager
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        // Returns total number of pages
        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
