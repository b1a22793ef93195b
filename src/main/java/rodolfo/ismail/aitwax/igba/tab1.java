/*
 * Builds the category menu tab, where each of twelve tappable rows stores a category name under
 * CATEGORIAG in the default shared preferences and then starts the Glosario activity. The letters
 * and numbers rows always open. The other ten open only while their lock flag is false. Those
 * flags start true, are reloaded from BOL_* keys on every onResume, and then decide which rows get
 * a padlock icon. Click handlers read the flags at tap time, so they follow the latest onResume
 * rather than the values held when the views were created.
 */
package rodolfo.ismail.aitwax.igba;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class tab1 extends Fragment{
/**
 * Twelve clickable rows; only the ten after btnLetras and btnNumeros have a matching lock flag and
 * icon view.
 */
private LinearLayout btnLetras,btnNumeros,btnColores,btnAnimo,btnFamilia,btnProfesiones,btnLugares,btnAnimales,btnComida,btnCalendario,btnRopa,btnDeportes;
private TextView colores,animo,familia,profesiones,lugares,animales,comida,calendario,ropa,deportes;
/**
 * Icons for the ten lockable rows, which EstableceBloqueados may switch to the padlock drawable.
 */
private ImageView colores_img,animo_img,familia_img,profesiones_img,lugares_img,animales_img,comida_img,calendario_img,ropa_img,deportes_img;
    /**
     * Lock flags, where true means locked. They start true, so every lockable row ignores taps
     * until onResume reads the stored values, and true is also the default for any key never
     * written.
     */
    private boolean b_colores = true,b_animo = true,b_familia = true,b_profesiones = true,b_lugares = true,b_animales = true,b_comida = true,b_calendario = true,b_ropa = true,b_deportes = true;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View layout = inflater.inflate(R.layout.tab1,container,false);
        btnLetras = (LinearLayout)layout.findViewById(R.id.ly_abc);
        btnNumeros = (LinearLayout)layout.findViewById(R.id.ly_num);
        btnColores = (LinearLayout)layout.findViewById(R.id.ly_colores);
        btnAnimo = (LinearLayout)layout.findViewById(R.id.ly_saludos);
        btnFamilia = (LinearLayout)layout.findViewById(R.id.ly_familia);
        btnProfesiones = (LinearLayout)layout.findViewById(R.id.ly_profesiones);
        btnLugares = (LinearLayout)layout.findViewById(R.id.ly_lugares);
        btnAnimales = (LinearLayout)layout.findViewById(R.id.ly_animales);
        btnComida = (LinearLayout)layout.findViewById(R.id.ly_alimentos);
        btnCalendario = (LinearLayout)layout.findViewById(R.id.ly_fechas);
        btnRopa = (LinearLayout)layout.findViewById(R.id.ly_ropa);
        btnDeportes = (LinearLayout)layout.findViewById(R.id.ly_deporte);

        colores_img = (ImageView)layout.findViewById(R.id.coloresImg);
        animo_img = (ImageView)layout.findViewById(R.id.animoImg);
        familia_img = (ImageView)layout.findViewById(R.id.familiaImg);
        profesiones_img = (ImageView)layout.findViewById(R.id.profesionesImg);
        lugares_img = (ImageView)layout.findViewById(R.id.lugaresImg);
        animales_img = (ImageView)layout.findViewById(R.id.animalesImg);
        comida_img = (ImageView)layout.findViewById(R.id.alimentosImg);
        calendario_img = (ImageView)layout.findViewById(R.id.fechasImg);
        ropa_img = (ImageView)layout.findViewById(R.id.ropaImg);
        deportes_img = (ImageView)layout.findViewById(R.id.deportesImg);

        // The letters row has no lock check; it always stores "abecedario" and opens Glosario.
        btnLetras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The category reaches Glosario only through shared preferences, since the Intent
                // carries no extras. apply() updates the in-memory preferences at once and writes
                // to disk in the background, so the new value is readable in this process by the
                // time startActivity runs.
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                editor.putString("CATEGORIAG","abecedario");
                editor.apply();
                Intent gb=new Intent(getContext(),Glosario.class);
                startActivity(gb);
            }
        });
        // The numbers row is also unconditional and stores "numeros".
        btnNumeros.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                editor.putString("CATEGORIAG","numeros");
                editor.apply();
                Intent gb=new Intent(getContext(),Glosario.class);
                startActivity(gb);
            }
        });
        btnColores.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on a locked row does nothing, with no message and no navigation. Every
                // lockable handler below repeats this pattern with its own flag and category
                // string.
                if (!b_colores) {
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                    editor.putString("CATEGORIAG", "colores");
                    editor.apply();
                    Intent gb = new Intent(getContext(), Glosario.class);
                    startActivity(gb);
                }
            }
        });
        btnAnimo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!b_animo) {
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                    editor.putString("CATEGORIAG", "animo");
                    editor.apply();
                    Intent gb = new Intent(getContext(), Glosario.class);
                    startActivity(gb);
                }
            }
        });
        btnFamilia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!b_familia) {
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                    editor.putString("CATEGORIAG", "familia");
                    editor.apply();
                    Intent gb = new Intent(getContext(), Glosario.class);
                    startActivity(gb);
                }
            }
        });
        btnProfesiones.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!b_profesiones) {
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                    editor.putString("CATEGORIAG", "profesiones");
                    editor.apply();
                    Intent gb = new Intent(getContext(), Glosario.class);
                    startActivity(gb);
                }
            }
        });
        btnLugares.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!b_lugares){
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                    editor.putString("CATEGORIAG","lugares");
                    editor.apply();
                    Intent gb=new Intent(getContext(),Glosario.class);
                    startActivity(gb);
                }
            }
        });
        btnAnimales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!b_animales){
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                    editor.putString("CATEGORIAG","animales");
                    editor.apply();
                    Intent gb=new Intent(getContext(),Glosario.class);
                    startActivity(gb);
                }
            }
        });
        btnComida.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!b_comida) {
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                    // This row stores "alimentos" rather than a name matching its fields; the
                    // calendar row likewise stores "fechas".
                    editor.putString("CATEGORIAG", "alimentos");
                    editor.apply();
                    Intent gb = new Intent(getContext(), Glosario.class);
                    startActivity(gb);
                }
            }
        });
        btnCalendario.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!b_calendario){
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                    editor.putString("CATEGORIAG","fechas");
                    editor.apply();
                    Intent gb=new Intent(getContext(),Glosario.class);
                    startActivity(gb);
                }
            }
        });
        btnRopa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!b_ropa){
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                    editor.putString("CATEGORIAG","ropa");
                    editor.apply();
                    Intent gb=new Intent(getContext(),Glosario.class);
                    startActivity(gb);
                }
            }
        });
        btnDeportes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!b_deportes){
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                    editor.putString("CATEGORIAG","deportes");
                    editor.apply();
                    Intent gb=new Intent(getContext(),Glosario.class);
                    startActivity(gb);
                }
            }
        });
        // onResume and EstableceBloqueados use the icon fields assigned above, which is sound
        // because the fragment lifecycle runs onCreateView before onResume.
        return layout;
    }

    @Override
    public void onResume() {
        // Every lock flag is reloaded on each resume, so a stored flag that changed while this tab
        // was hidden takes effect when the user returns.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        b_colores = prefs.getBoolean("BOL_COLORES",true);
        b_animo = prefs.getBoolean("BOL_ANIMO",true);
        b_familia = prefs.getBoolean("BOL_FAMILIA",true);
        b_lugares = prefs.getBoolean("BOL_LUGARES",true);
        // Key names don't all follow the field names: the profesiones flag is stored as BOL_PROFS.
        b_profesiones = prefs.getBoolean("BOL_PROFS",true);
        b_animales = prefs.getBoolean("BOL_ANIMALES",true);
        b_comida = prefs.getBoolean("BOL_COMIDA",true);
        b_calendario = prefs.getBoolean("BOL_CALENDARIO",true);
        b_ropa = prefs.getBoolean("BOL_ROPA",true);
        b_deportes = prefs.getBoolean("BOL_DEPORTES",true);
        // Padlocks are applied before super.onResume. For example, if only BOL_COLORES is stored
        // as false, nine icons become padlocks and coloresImg keeps its current image.
        EstableceBloqueados();
        super.onResume();
    }

    // Shows a padlock on every category that is still locked
    private void EstableceBloqueados(){
        // Only locked rows are touched here. An unlocked row's icon is never reset, so it keeps
        // whatever image it already has, which on a fresh view is the one from the layout.
        if (b_colores){
            colores_img.setImageResource(R.drawable.candado);
        }
        if (b_animo){
            animo_img.setImageResource(R.drawable.candado);
        }
        if (b_familia){
            familia_img.setImageResource(R.drawable.candado);
        }
        if (b_lugares){
            lugares_img.setImageResource(R.drawable.candado);
        }
        if (b_profesiones){
            profesiones_img.setImageResource(R.drawable.candado);
        }
        if (b_animales){
            animales_img.setImageResource(R.drawable.candado);
        }
        if (b_comida){
            comida_img.setImageResource(R.drawable.candado);
        }
        if (b_calendario){
            calendario_img.setImageResource(R.drawable.candado);
        }
        if (b_ropa){
            ropa_img.setImageResource(R.drawable.candado);
        }
        if (b_deportes){
            deportes_img.setImageResource(R.drawable.candado);
        }
    }
}
