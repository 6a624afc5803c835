/*
 * An options screen with two tabs, General and Himnario, each with a text-size seek bar, four
 * theme radio buttons and a save button, kept in separate SharedPreferences files,
 * "opciones_usuarios" and "opciones_usuarios_himnos". onCreate loads each tab's stored values
 * before wiring its bar, so the bar starts at the saved size, and the listeners then preview size
 * and theme on a sample TextView. Releasing a bar clamps its value to 8..40 and records it in a
 * field. The save method for that tab stores this field, or the loaded size if the bar was never
 * released, along with the radio states and a text colour string, then finishes the activity. An
 * interstitial ad is requested on creation and again on hymn save, and it is shown as soon as it
 * loads.
 */
package vys.com.packadventista20;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class opciones extends AppCompatActivity {
    private Button btn_guardar;
    /**
     * Hold the sizes read from preferences, General and Himnario.
     */
    private Integer tamano_guardado, tamano_guardado_himn;
    private Button btn_guardar_himn;
    /**
     * Reassigned by GuardarPreferencias_himnario, so showInterstitial always checks the most
     * recently created ad.
     */
    InterstitialAd mInterstitialAd;
    AdRequest adRequest;
    /**
     * Hold the clamped value of the General and the Himnario bar when it was last released, and
     * stay null until that bar is released.
     */
    Integer tamano_seek, tamano_seek_himn;
    Integer tamano_fuente_db;


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opciones);

        TabHost tabs = findViewById(R.id.tabhost);

        // A TabHost obtained through findViewById must be set up before addTab is called, or
        // adding the tabs fails.
        tabs.setup();

        TabHost.TabSpec spec = tabs.newTabSpec("Tab 1");
        spec.setContent(R.id.tab_general);
        spec.setIndicator("General");
        tabs.addTab(spec);


        spec = tabs.newTabSpec("Tab 2");
        spec.setContent(R.id.tab_himnario);
        spec.setIndicator("Himnario");
        tabs.addTab(spec);

        // This load sets tamano_guardado_himn, which the hymn bar and its listener's p read.
        Cargarpreferencias_himnario();
        btn_guardar_himn = findViewById(R.id.guardar_opciones_him);
        final TextView t1_himn = findViewById(R.id.textView6_himn);
        btn_guardar_himn.setOnClickListener(view -> GuardarPreferencias_himnario());

        final SeekBar sk_him = findViewById(R.id.seekBar_himn);
        // The listener is attached after this call, so this initial progress does not trigger a
        // preview; the loaded size was already applied to the sample by
        // Cargarpreferencias_himnario.
        sk_him.setProgress(tamano_guardado_himn);


        sk_him.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Starts at the loaded size, so a touch and release with no movement clamps and
            // records the stored value rather than 0.
            int p = tamano_guardado_himn;

            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // The sample follows the raw progress value; clamping only happens on release, so
                // the preview can briefly show sizes outside 8..40.
                p= i;
                t1_himn.setTextSize(p);
            }


            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Example: releasing at 3 sets p to 8, and releasing at 55 sets p to 40.
                // setProgress then fires onProgressChanged with the clamped value, so the sample
                // is resized to match.
                if (p<8) {
                    p = 8;
                    sk_him.setProgress(p);
                }
                if (p>40) {
                    p = 40;
                    sk_him.setProgress(p);
                }

                if (p >= 8 & p <= 40) {
                    // Both tabs write their size to this same label view.
                    TextView  textView = findViewById(R.id.tamaño);
                    textView.setText("Tamaño: " + p);
                }
                // A non-null value here is how GuardarPreferencias_himnario tells that the bar was
                // released; until then it saves tamano_guardado_himn.
                tamano_seek_himn = p;

            }
        });





        RadioButton thema11 = findViewById(R.id.thema11);
        RadioButton thema22 = findViewById(R.id.thema22);
        RadioButton thema33 = findViewById(R.id.thema33);
        RadioButton thema44 = findViewById(R.id.thema44);

        // The theme buttons only change the preview. The choice is persisted at save time by
        // reading isChecked(), and each look here matches the branch of the same button in
        // Cargarpreferencias_himnario.
        thema11.setOnClickListener(v -> {

            t1_himn.setBackground(getResources().getDrawable(R.drawable.fondo_himnario2));
            t1_himn.setTextColor(Color.WHITE);
        });
        thema22.setOnClickListener(v -> {

            t1_himn.setBackground(getResources().getDrawable(R.drawable.fondo_app));
            t1_himn.setTextColor(Color.BLACK);
        });
        thema33.setOnClickListener(v -> {

            t1_himn.setBackground(getResources().getDrawable(R.drawable.textura_cafe));
            t1_himn.setTextColor(Color.WHITE);
        });
        thema44.setOnClickListener(v -> {

            t1_himn.setBackground(getResources().getDrawable(R.drawable.textura_azul));
            t1_himn.setTextColor(Color.WHITE);
        });


        // This load sets tamano_guardado, which the General bar reads.
        Cargarpreferencias();
        btn_guardar = findViewById(R.id.guardar_opciones);
        final TextView t1 = findViewById(R.id.textView6);
        btn_guardar.setOnClickListener(view -> GuardarPreferencias());
        final SeekBar sk = findViewById(R.id.seekBar2);
        sk.setProgress(tamano_guardado);

        // The listener set below calls showInterstitial from onAdLoaded, so the ad appears over
        // this screen as soon as it finishes loading.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

        AdRequest request = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(request);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();


            }
        });



        sk.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Same pattern as the hymn bar: p starts at the loaded General size, and release
            // clamps it to 8..40 before storing it in tamano_seek.
            int p = tamano_guardado;

            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                p= i;
                t1.setTextSize(p);


            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (p<8) {
                    p = 8;
                    sk.setProgress(p);
                }
                if (p>40) {
                    p = 40;
                    sk.setProgress(p);
                }

                if (p >= 8 & p <= 40) {
                    TextView  textView = findViewById(R.id.tamaño);
                    textView.setText("Tamano: " + p);
                }
                tamano_seek = p;

            }
        });



        // These previews mirror Cargarpreferencias: thema1 gives white text on black, thema2 and
        // thema3 give white text on the blue and brown textures, and thema4 gives black text on
        // white.
        RadioButton thema1 = findViewById(R.id.thema1);
        RadioButton thema2 = findViewById(R.id.thema2);
        RadioButton thema3 = findViewById(R.id.thema3);
        RadioButton thema4 = findViewById(R.id.thema4);

        thema1.setOnClickListener(v -> {

            t1.setBackgroundColor(Color.BLACK);
            t1.setTextColor(Color.WHITE);
        });
        thema2.setOnClickListener(v -> {

            t1.setBackground(getResources().getDrawable(R.drawable.textura_azul));
            t1.setTextColor(Color.WHITE);
        });
        thema3.setOnClickListener(v -> {

            t1.setBackground(getResources().getDrawable(R.drawable.textura_cafe));
            t1.setTextColor(Color.WHITE);
        });
        thema4.setOnClickListener(v -> {

            t1.setBackgroundColor(Color.WHITE);
            t1.setTextColor(Color.BLACK);
        });
   }
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void Cargarpreferencias(){
        // Both the size and the theme flags come from this file. A missing key yields 16 for the
        // size and false for each flag, so on first run no radio is checked and the sample keeps
        // its layout look.
        final SharedPreferences prefs = getSharedPreferences("opciones_usuarios",Context.MODE_PRIVATE);
        final TextView t1 = findViewById(R.id.textView6);
        RadioButton thema1 = findViewById(R.id.thema1);
        RadioButton thema2 = findViewById(R.id.thema2);
        RadioButton thema3 = findViewById(R.id.thema3);
        RadioButton thema4 = findViewById(R.id.thema4);

        t1.setTextSize(prefs.getInt("tamano_textsize", 16));
        tamano_guardado= prefs.getInt("tamano_textsize", 16);

        boolean thema1Chek = prefs.getBoolean("thema1", false);
        boolean thema2chek = prefs.getBoolean("thema2", false);
        boolean thema3chek = prefs.getBoolean("thema3", false);
        boolean thema4chek = prefs.getBoolean("thema4", false);



        // The checks are independent ifs. If more than one stored flag is true, each matching
        // radio is checked, but the last matching branch sets the sample's final background and
        // colour.
        if (thema1Chek){
            thema1.setChecked(true);
            t1.setBackgroundColor(Color.BLACK);
            t1.setTextColor(Color.WHITE);

        }
        if (thema2chek){
            thema2.setChecked(true);
            t1.setBackground(getResources().getDrawable(R.drawable.textura_azul));
            t1.setTextColor(Color.WHITE);
        }
        if (thema3chek){
            thema3.setChecked(true);
            t1.setBackground(getResources().getDrawable(R.drawable.textura_cafe));
            t1.setTextColor(Color.WHITE);

        }
        if (thema4chek){
            thema4.setChecked(true);
            t1.setBackgroundColor(Color.WHITE);
            t1.setTextColor(Color.BLACK);
        }


    }
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void Cargarpreferencias_himnario(){
        // A separate file from the General tab, so the shared key name "tamano_textsize" does not
        // collide; the theme flags here use the keys thema11 to thema44.
        final SharedPreferences prefs = getSharedPreferences("opciones_usuarios_himnos",Context.MODE_PRIVATE);
        final TextView t1 = findViewById(R.id.textView6_himn);
        RadioButton thema1 = findViewById(R.id.thema11);
        RadioButton thema2 = findViewById(R.id.thema22);
        RadioButton thema3 = findViewById(R.id.thema33);
        RadioButton thema4 = findViewById(R.id.thema44);

        t1.setTextSize(prefs.getInt("tamano_textsize", 16));
        tamano_guardado_himn= prefs.getInt("tamano_textsize", 16);

        boolean thema1Chek = prefs.getBoolean("thema11", false);
        boolean thema2chek = prefs.getBoolean("thema22", false);
        boolean thema3chek = prefs.getBoolean("thema33", false);
        boolean thema4chek = prefs.getBoolean("thema44", false);



        if (thema1Chek){
            thema1.setChecked(true);
            t1.setBackground(getResources().getDrawable(R.drawable.fondo_himnario2));
            t1.setTextColor(Color.WHITE);

        }
        if (thema2chek){
            thema2.setChecked(true);
            t1.setBackground(getResources().getDrawable(R.drawable.fondo_app));
            t1.setTextColor(Color.BLACK);
        }
        if (thema3chek){
            thema3.setChecked(true);
            t1.setBackground(getResources().getDrawable(R.drawable.textura_cafe));
            t1.setTextColor(Color.WHITE);

        }
        if (thema4chek){
            thema4.setChecked(true);
            t1.setBackground(getResources().getDrawable(R.drawable.textura_azul));
            t1.setTextColor(Color.WHITE);
        }


    }



    /**
     * Example: with a loaded size of 16 and the bar never released, 16 is stored; dragging to 55
     * and releasing makes tamano_seek 40, so 40 is stored.
     */
    public void GuardarPreferencias() {

        final SharedPreferences prefs = getSharedPreferences("opciones_usuarios",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        //tamaño de letra Guardar
        if (tamano_seek!=null) {
            editor.putInt("tamano_textsize", tamano_seek);
            Log.d(null, "tamaaaa:" + tamano_seek);
        }
        if (tamano_seek==null) {
            editor.putInt("tamano_textsize", tamano_guardado);
            Log.d(null, "tamaaaa:" + tamano_guardado);

        }
        //Guardar Temas
        RadioButton thema1 = findViewById(R.id.thema1);
        RadioButton thema2 = findViewById(R.id.thema2);
        RadioButton thema3 = findViewById(R.id.thema3);
        RadioButton thema4 = findViewById(R.id.thema4);

        editor.putBoolean("thema1", thema1.isChecked());
        editor.putBoolean("thema2", thema2.isChecked());
        editor.putBoolean("thema3", thema3.isChecked());
        editor.putBoolean("thema4", thema4.isChecked());


        // Guardar color de fuente
        if (thema1.isChecked()){
            editor.putString("color_texto", "white");

        }
        if (thema2.isChecked()){
            editor.putString("color_texto", "white");

        }
        if (thema3.isChecked()){
            editor.putString("color_texto", "white");


        }
        if (thema4.isChecked()){
            editor.putString("color_texto", "black");

        }






        // apply() commits in memory right away and writes to disk in the background. The toast is
        // shown and then the activity is finished, so loading this file again reads the new
        // values.
        editor.apply();
        Toast.makeText(this, "Configuración Guardada Correctamente", Toast.LENGTH_SHORT).show();
        finish();



    }
    /**
     * Works like GuardarPreferencias on the hymn file. Here only thema22 maps to "black", in line
     * with its black-text preview on fondo_app.
     */
    public void GuardarPreferencias_himnario() {

        final SharedPreferences prefs = getSharedPreferences("opciones_usuarios_himnos",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        //tamaño de letra Guardar
        if (tamano_seek_himn!=null) {
            editor.putInt("tamano_textsize", tamano_seek_himn);
            Log.d(null, "tamaaaa:" + tamano_seek_himn);
        }
        if (tamano_seek_himn==null) {
            editor.putInt("tamano_textsize", tamano_guardado_himn);
            Log.d(null, "tamaaaa:" + tamano_guardado_himn);

        }
        //Guardar Temas
        RadioButton thema1 = findViewById(R.id.thema11);
        RadioButton thema2 = findViewById(R.id.thema22);
        RadioButton thema3 = findViewById(R.id.thema33);
        RadioButton thema4 = findViewById(R.id.thema44);

        editor.putBoolean("thema11", thema1.isChecked());
        editor.putBoolean("thema22", thema2.isChecked());
        editor.putBoolean("thema33", thema3.isChecked());
        editor.putBoolean("thema44", thema4.isChecked());


        // Guardar color de fuente
        if (thema1.isChecked()){
            editor.putString("color_texto", "white");

        }
        if (thema2.isChecked()){
            editor.putString("color_texto", "black");

        }
        if (thema3.isChecked()){
            editor.putString("color_texto", "white");


        }
        if (thema4.isChecked()){
            editor.putString("color_texto", "white");

        }






        editor.apply();
        Toast.makeText(this, "Configuración Guardada", Toast.LENGTH_SHORT).show();

        // finish() only requests that the activity close; the rest of this method, including the
        // ad request below, still runs.
        finish();
        Log.d(null, "donde: "+ getIntent().getStringExtra("donde"));
        if (getIntent().getStringExtra("donde")!=null){
            finish();
        } else {
            finish();
        }





        // Replaces the ad created in onCreate with a new one, whose onAdLoaded again routes
        // through showInterstitial.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

        adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();


            }
        });
    }

    /**
     * Called from onAdLoaded, so the ad is normally ready; the isLoaded() check keeps show() from
     * being called on an ad that is not.
     */
    private void showInterstitial() {
        // Show the ad if it's ready
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}
