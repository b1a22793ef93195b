/*
 * Robolectric tests of the glossary screen opened from the first tab. They cover where a category
 * starts, how the arrows wrap at either end, and when a locked category opens. muestra checks both
 * the word text and the drawable id of its picture.
 */
package rodolfo.ismail.aitwax.igba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GlosarioTest {
    private static void muestra(Activity glosario, String palabra, int imagen) {
        assertEquals(palabra, Usuario.texto(glosario, R.id.txtPalabra));
        assertEquals(imagen, Usuario.imagen(glosario, R.id.contenedo_gif3));
    }

    @Test
    public void freeCategoriesStartAtTheirFirstWordAndTheArrowsWrap() {
        // The alphabet starts at a; left from the first word wraps to z, and right from the last
        // wraps back to a.
        inicio app = Usuario.abre().get();
        Usuario.toca(app, R.id.ly_abc);
        Glosario abc = Usuario.siguiente(app, Glosario.class).get();
        muestra(abc, "a", R.drawable.a);
        Usuario.toca(abc, R.id.btn_izq);
        muestra(abc, "z", R.drawable.z);
        Usuario.toca(abc, R.id.btn_der);
        muestra(abc, "a", R.drawable.a);

        Usuario.toca(app, R.id.ly_num);
        Glosario numeros = Usuario.siguiente(app, Glosario.class).get();
        // Numbers run from uno to veinte. From dos, two lefts go back to uno and then wrap to
        // veinte.
        muestra(numeros, "uno", R.drawable.uno);
        Usuario.toca(numeros, R.id.btn_der);
        muestra(numeros, "dos", R.drawable.dos);
        Usuario.toca(numeros, R.id.btn_izq);
        Usuario.toca(numeros, R.id.btn_izq);
        muestra(numeros, "veinte", R.drawable.veinte);
        Usuario.toca(numeros, R.id.btn_der);
        muestra(numeros, "uno", R.drawable.uno);
    }

    @Test
    public void lockedCategoriesShowThePadlockAndOpenOnceTheirFlagIsFalse() {
        inicio app = Usuario.abre().get();
        int[] imagenes = {R.id.coloresImg, R.id.animoImg, R.id.familiaImg, R.id.profesionesImg,
                R.id.lugaresImg, R.id.animalesImg, R.id.alimentosImg, R.id.fechasImg, R.id.ropaImg,
                R.id.deportesImg};
        // With no flags stored, all ten buyable categories show the padlock, and tapping one
        // starts no screen.
        for (int imagen : imagenes) {
            assertEquals(R.drawable.candado, Usuario.imagen(app, imagen));
        }
        Usuario.toca(app, R.id.ly_fechas);
        assertNull(shadowOf(app).getNextStartedActivity());

        // The flag is read when the tab's view is made, so the launcher is opened again to see the
        // change.
        Usuario.prefs().edit().putBoolean("BOL_CALENDARIO", false).apply();
        app = Usuario.abre().get();
        assertEquals(R.drawable.calendario, Usuario.imagen(app, R.id.fechasImg));
        Usuario.toca(app, R.id.ly_fechas);
        muestra(Usuario.siguiente(app, Glosario.class).get(), "lunes", R.drawable.lunes);
    }
}
