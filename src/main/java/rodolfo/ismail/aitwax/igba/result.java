/*
 * Plays a sound, shows the round's score stored under RESULTADO and turns it into stars: 10 gives
 * 5, 8–9 give 3, 6–7 give 2, 1–5 give 1, anything else 0. On pause it stores ESTRELLAS plus puntos
 * as the running total PTS_E. Each pause writes that same sum, so pausing twice does not count the
 * stars twice.
 */
package rodolfo.ismail.aitwax.igba;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class result extends AppCompatActivity {
    private int RES;
    private int ESTRELLAS;
    private int puntos;
    private TextView resultado;
    private MediaPlayer sonido;
    private  TextView pts;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);



        sonido = MediaPlayer.create(this,R.raw.resultado);
        sonido.start();
        //----------RECIBIR RESPUESTAS USUARIO PREFERENCIAS----------
        SharedPreferences PREFERENCIAS_RESULTADO = PreferenceManager.getDefaultSharedPreferences(this);

        RES = PREFERENCIAS_RESULTADO.getInt("RESULTADO",0);
        ESTRELLAS = PREFERENCIAS_RESULTADO.getInt("PTS_E",0);

        // Mostrar resultado

        resultado = (TextView)findViewById(R.id.txt_resultado);
        pts = (TextView)findViewById(R.id.pts_estrella);


        resultado.setText(""+RES);

         if(RES == 10 ){pts.setText("5" );puntos=5; }
        else if(RES < 10 && RES > 7 ){pts.setText("3" ); puntos=3;}
        else if(RES < 8 && RES > 5 ){pts.setText("2" );puntos =2;}
        else if(RES < 6 && RES > 0 ){pts.setText("1" );puntos=1;}
        else{ pts.setText("0" );puntos =0;}
        // Made anew (as on rotation), it reads a total that its last pause already raised.
        if (savedInstanceState != null) ESTRELLAS -= puntos;



    }

    // Saved on pause, not on stop: the screen below resumes, and rereads PTS_E, before this one
    // stops.
    @Override
    protected void onPause() {
        sonido.release();
        SharedPreferences PREFERENCIAS_RESULTADO = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = PREFERENCIAS_RESULTADO.edit();
        // Example: a stored total of 4 and a score of 9 give puntos 3, so 7 is saved; a rotation
        // then reads 7, subtracts 3 and saves 7 again.
        editor.putInt("PTS_E",ESTRELLAS+puntos);
        editor.apply();

        super.onPause();

    }
}
