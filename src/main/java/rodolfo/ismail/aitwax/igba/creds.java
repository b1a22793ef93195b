/*
 * Activity that only inflates the activity_creds layout and holds no state or logic of its own.
 */
package rodolfo.ismail.aitwax.igba;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class creds extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creds);
    }
}
