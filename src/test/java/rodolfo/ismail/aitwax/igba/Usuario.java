package rodolfo.ismail.aitwax.igba;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/** What a user does with the app in the tests: start it, switch tabs, tap, follow screens. */
final class Usuario {
    static ActivityController<inicio> abre() {
        return arranca(inicio.class);
    }

    static <T extends Activity> ActivityController<T> arranca(Class<T> clase) {
        // Robolectric's part of the host: media info, so that MediaPlayer.create has a player.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        return Robolectric.buildActivity(clase).setup();
    }

    static void pestana(Activity app, int posicion) {
        // The tab strip is the TabLayout's only child; a tap on one of its tabs selects it.
        ((ViewGroup) ((ViewGroup) app.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(posicion).performClick();
        espera();
    }

    static void toca(Activity pantalla, int id) {
        pantalla.findViewById(id).performClick();
        espera();
    }

    static void espera() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void espera(Duration tiempo) {
        shadowOf(Looper.getMainLooper()).idleFor(tiempo);
    }

    /** The screen that the given one started, brought up as the system would. */
    static <T extends Activity> ActivityController<T> siguiente(Activity de, Class<T> clase) {
        Intent intent = shadowOf(de).getNextStartedActivity();
        assertEquals(clase.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(clase, intent).setup();
    }

    static String texto(Activity pantalla, int id) {
        return ((TextView) pantalla.findViewById(id)).getText().toString();
    }

    static int imagen(Activity pantalla, int id) {
        return shadowOf(((ImageView) pantalla.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }
}
