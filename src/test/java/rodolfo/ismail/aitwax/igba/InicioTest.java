/*
 * Robolectric tests of the launcher screen: the tabs it starts on, the glossary list under the
 * first tab, and the two menu entries. The trophy room's picture and text follow the TIENE_TROFEO
 * preference. The credits screen is checked by the order of its views, not by ids.
 */
package rodolfo.ismail.aitwax.igba;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InicioTest {
    /** Starts the app as its launcher does and prints its first screen. */
    @Test
    public void startsOnItsThreeTabs() {
        inicio app = Usuario.abre().get();
        TabLayout tabs = (TabLayout) app.findViewById(R.id.tabs);
        // The first line lists tab titles and the second the glossary labels. Only the first line
        // is compared; the second is only printed.
        StringBuilder pantalla = new StringBuilder("Pestañas:");
        for (int i = 0; i < tabs.getTabCount(); i++) {
            pantalla.append(' ').append(tabs.getTabAt(i).getText());
        }
        // The parent of ly_abc holds one group per glossary entry, each with its label TextView as
        // second child.
        ViewGroup categorias = (ViewGroup) ((ViewGroup) app.findViewById(R.id.ly_abc).getParent());
        pantalla.append("\nGlosario:");
        for (int i = 0; i < categorias.getChildCount(); i++) {
            ViewGroup categoria = (ViewGroup) categorias.getChildAt(i);
            pantalla.append(' ').append(((TextView) categoria.getChildAt(1)).getText());
        }
        System.out.println(pantalla);
        assertEquals("Pestañas: Glosario Juego Examen", pantalla.toString().split("\n")[0]);
        // Twelve entries: the ten buyable categories plus the two free ones, ly_abc and ly_num.
        assertEquals(12, categorias.getChildCount());
    }

    @Test
    public void menuOpensTheTrophyRoomAndTheCredits() {
        inicio app = Usuario.abre().get();
        shadowOf(app).clickMenuItem(R.id.action_trofeo);
        trofeo sala = Usuario.siguiente(app, trofeo.class).get();
        // With no TIENE_TROFEO stored, the trophy room shows a padlock.
        assertEquals(R.drawable.candado, Usuario.imagen(sala, R.id.trofeo_sala));

        Usuario.prefs().edit().putBoolean("TIENE_TROFEO", true).apply();
        shadowOf(app).clickMenuItem(R.id.action_trofeo);
        sala = Usuario.siguiente(app, trofeo.class).get();
        assertEquals(R.drawable.trofeo_b, Usuario.imagen(sala, R.id.trofeo_sala));
        assertEquals(sala.getString(R.string.txt_trofeo2), Usuario.texto(sala, R.id.txt_felicidades));

        shadowOf(app).clickMenuItem(R.id.action_creds);
        creds creditos = Usuario.siguiente(app, creds.class).get();
        // The credits layout's root is the content view's first child, with the title and then the
        // app name as its first two views.
        ViewGroup contenido = (ViewGroup) ((ViewGroup) creditos.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Créditos", ((TextView) contenido.getChildAt(0)).getText().toString());
        assertEquals(creditos.getString(R.string.app_name), ((TextView) contenido.getChildAt(1)).getText().toString());
    }
}
