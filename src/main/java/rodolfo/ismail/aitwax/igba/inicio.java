package rodolfo.ismail.aitwax.igba;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Launcher: the glossary, game and exam tabs, and a menu to the trophy room and the credits.
 */
public class inicio extends AppCompatActivity {
    private final String[] TITULOS = {"Glosario", "Juego", "Examen"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inicio);
        ViewPager paginas = (ViewPager) findViewById(R.id.viewpager);
        paginas.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) return new tab1();
                if (position == 1) return new tab2();
                return new tab3();
            }

            @Override
            public int getCount() {
                return TITULOS.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITULOS[position];
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(paginas);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_inicio, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_trofeo) {
            startActivity(new Intent(this, trofeo.class));
        } else if (item.getItemId() == R.id.action_creds) {
            startActivity(new Intent(this, creds.class));
        }
        return super.onOptionsItemSelected(item);
    }
}
