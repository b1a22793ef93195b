/*
 * Sets up a tab strip whose selection swaps a newly built fragment into the container, and sends
 * two options-menu entries to other screens. The selection listener is registered before any tab
 * is added. TabLayout selects the first tab added, so that first addTab already fires
 * onTabSelected and fills the container with the position-0 fragment. Without that order the
 * screen would open empty until a tab was tapped.
 */
package rodolfo.ismail.aitwax.igba;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Launcher: the glossary, game and exam tabs, and a menu to the trophy room and the credits.
 */
public class inicio extends AppCompatActivity {
    /**
     * Order matters: a title's index becomes its tab position, and onTabSelected maps positions to
     * fragments. Reordering or adding titles changes which fragment each tab opens.
     */
    private final String[] TITULOS = {"Glosario", "Juego", "Examen"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inicio);
        TabLayout tabs = (TabLayout) findViewById(R.id.tabs);
        // Each tab reads its flags and stars when its view is made, so a chosen tab is made anew.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 gives tab1 and 1 gives tab2. Any other position, so every tab after
                // the second, gives tab3.
                Fragment pestana = tab.getPosition() == 0 ? new tab1() : tab.getPosition() == 1 ? new tab2() : new tab3();
                // replace drops whatever fragment is in the container, so only one tab's fragment
                // exists at a time. The commit runs later on the main thread, not inside this
                // call.
                getSupportFragmentManager().beginTransaction().replace(R.id.contenedor, pestana).commit();
            }

            // Nothing is done when a tab is left; the replace in onTabSelected already removes its
            // fragment.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Reselecting the current tab builds nothing new, so its view is not refreshed until
            // another tab is chosen.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        for (String titulo : TITULOS) {
            tabs.addTab(tabs.newTab().setText(titulo));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_inicio, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Unknown item ids start nothing and fall through to the superclass.
        if (item.getItemId() == R.id.action_trofeo) {
            startActivity(new Intent(this, trofeo.class));
        } else if (item.getItemId() == R.id.action_creds) {
            startActivity(new Intent(this, creds.class));
        }
        return super.onOptionsItemSelected(item);
    }
}
