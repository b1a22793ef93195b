/*
 * Shows a trophy screen, swapping in the trophy image and the second congratulations text when the
 * TIENE_TROFEO preference is true, and otherwise keeping the layout's defaults.
 */
package rodolfo.ismail.aitwax.igba;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

public class trofeo extends AppCompatActivity {
    private ImageView trofeo;
    private TextView txtCongrats;
    private boolean tiene_trofeo=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trofeo);
        txtCongrats=(TextView) findViewById(R.id.txt_felicidades);
        trofeo=(ImageView) findViewById(R.id.trofeo_sala);
        // Read once at creation and false when the key is absent, so the screen reflects the
        // stored value at the moment it opens.
        tiene_trofeo= PreferenceManager.getDefaultSharedPreferences(this).getBoolean("TIENE_TROFEO",false);

        if (tiene_trofeo){
            trofeo.setImageResource(R.drawable.trofeo_b);
            txtCongrats.setText(R.string.txt_trofeo2);
        }
    }
}
