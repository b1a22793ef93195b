/*
 * Runs the end-of-exam result screen. It plays a sound, then reads the score, a result code and a
 * trophy flag from the default shared preferences, and uses them to pick the title and message. A
 * code of 1 gets a loss title with a message graded by score. Any other code gets a completion
 * title, and a first perfect score of 15 also stores and reveals the trophy. An interstitial ad is
 * requested at creation and shown, if it has loaded, when the screen stops.
 */
package rodolfo.ismail.aitwax.igba;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class result_examen extends AppCompatActivity {
private MediaPlayer sonido;
    private TextView puntaje,titulo,txt_trofeo,txt_calificaion;
    /**
     * Score and result code are read once in onCreate, each defaulting to 0 when its key has never
     * been stored.
     */
    private int CALIFICACION,CODIGO;
    private ImageView trophy;
    private boolean tiene_trofeo = false;
    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_examen);
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        sonido = MediaPlayer.create(this,R.raw.resultado);
        sonido.start();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(result_examen.this);
        CALIFICACION = prefs.getInt("PTSEXAMEN",0);
        CODIGO = prefs.getInt("RES_CODE",0);
        tiene_trofeo = prefs.getBoolean("TIENE_TROFEO",false);
        puntaje = (TextView)findViewById(R.id.calificacionExamen);
        titulo = (TextView)findViewById(R.id.titulo_examen);
        txt_trofeo = (TextView)findViewById(R.id.txtTrofeoE);
        trophy =(ImageView)findViewById(R.id.trofeo_exam);

        puntaje.setText(""+CALIFICACION);
        // The score bands for code 1 are up to 6, 7 to 8, 9 to 12, and 13 to 14; a score of 15 or
        // more leaves txt_trofeo with its layout text. For example, 10 matches only the third test
        // (8 < 10 <= 12).
        if (CODIGO ==1 ){
            titulo.setText("PERDISTE");
            if (CALIFICACION <= 6){
                txt_trofeo.setText("¿por que no practicas un poco más?");
            }
            if (CALIFICACION <= 8 && CALIFICACION > 6){
                txt_trofeo.setText("Mejor suerte a la proxima");
            }
            if (CALIFICACION <= 12 && CALIFICACION > 8){
                txt_trofeo.setText("¡Muy bien hecho!");
            }
            if (CALIFICACION < 15 && CALIFICACION > 12){
                txt_trofeo.setText("¡Gradioso, sigue así!");
            }
        }else{
            if (CALIFICACION == 15) {
                // The flag is persisted before the trophy is shown, so only the first perfect
                // score unlocks it and later ones fall to the plain completion text.
                if (!tiene_trofeo) {
                    tiene_trofeo = true;
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("TIENE_TROFEO", true);
                    editor.apply();
                    txt_calificaion = (TextView) findViewById(R.id.titulo);
                    txt_calificaion.setText("");
                    titulo.setText("FELICIDADES");
                    txt_trofeo.setText("¡Obtuviste el trofeo del conocimiento!");
                    trophy.setVisibility(View.VISIBLE);
                }else{
                    titulo.setText("TERMINASTE");
                    txt_trofeo.setText("¡Felicidades! eres un excelente estudiante.");
                }
            }else{
                titulo.setText("TERMINASTE");
                txt_trofeo.setText("¡Felicidades! eres un excelente estudiante.");
            }
        }
    }

    @Override
    protected void onStop() {
        // The sound is released on every stop, and the ad appears only if it finished loading by
        // then.
        sonido.release();
        if (mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        }
        super.onStop();
    }
}
