/*
 * Shows one field of a book's libros row, chosen by tapping one of five labels, above a banner ad.
 * onCreate reads the IdLibro extra and wires each label to get_datos_Libros with a column index
 * from 2 to 6. It then shows column 2, applies the saved color theme to the content view and loads
 * the ad. get_datos_Libros writes the chosen column into txt_contenido.
 */
package vys.com.packadventista20;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class DatosLibro extends AppCompatActivity {

    String IdLibro;
    DatabaseAccess_comentario db_comentario;
    private AdView mAdview;
    TextView titulo;
    TextView autor;
    TextView marco;
    TextView tema;
    TextView bosquejo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_datos_libro);
        // Null when the extra is missing, which the query then binds as the text "null".
        IdLibro = getIntent().getStringExtra("IdLibro");
        Log.d(null,"IdLibro: "+IdLibro);

         titulo=findViewById(R.id.txt_titulo);
         autor=findViewById(R.id.txt_autor);
         marco=findViewById(R.id.txt_marco);
         tema=findViewById(R.id.txt_tema);
         bosquejo=findViewById(R.id.txt_bosquejo);

        // Labels map to column positions titulo 2, autor 3, marco 4, tema 5 and bosquejo 6, so
        // reordering the libros columns changes what each label shows.
        titulo.setOnClickListener(v -> get_datos_Libros(IdLibro,2));
        autor.setOnClickListener(v -> get_datos_Libros(IdLibro,3));
        marco.setOnClickListener(v -> get_datos_Libros(IdLibro,4));
        tema.setOnClickListener(v -> get_datos_Libros(IdLibro,5));
        bosquejo.setOnClickListener(v -> get_datos_Libros(IdLibro,6));

        Button btn_volver=findViewById(R.id.btn_volver_datosLibros);
        btn_volver.setOnClickListener(v -> finish());

        // The initial view matches a tap on titulo.
        get_datos_Libros(IdLibro,2);

//INICIO CONFIGURACION DE COLORES AL ACTVITY
TextView txt_contenido=findViewById(R.id.txt_contenido);

        // All four flags default to false. Later checks override earlier ones: with thema1 and
        // thema4 both true the view ends white with black text. With none set the layout's colors
        // stay.
        SharedPreferences miprefe = DatosLibro.this.getSharedPreferences("opciones_usuarios",MODE_PRIVATE);
        boolean thema1 = miprefe.getBoolean("thema1",false);
        boolean thema2 = miprefe.getBoolean("thema2",false);
        boolean thema3 = miprefe.getBoolean("thema3",false);
        boolean thema4 = miprefe.getBoolean("thema4",false);

        if(thema1){
            txt_contenido.setBackgroundColor(getResources().getColor(R.color.color1));
            txt_contenido.setTextColor(Color.WHITE);
        }
        if(thema2){
            txt_contenido.setBackgroundDrawable(getResources().getDrawable(R.drawable.textura_azul));
            txt_contenido.setTextColor(Color.WHITE);
        }
        if(thema3){
            txt_contenido.setBackgroundDrawable(getResources().getDrawable(R.drawable.textura_cafe));
            txt_contenido.setTextColor(Color.WHITE);
        }
        if(thema4){
            txt_contenido.setBackgroundColor(Color.WHITE);
            txt_contenido.setTextColor(Color.BLACK);
        }
//FIN COLOR
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

        // Loads a banner with a default request after the SDK is initialized above.
        mAdview = findViewById(R.id.adView22);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdview.loadAd(adRequest);
    }

    /**
     * pos is a zero-based column index into the libros row.
     */
    private void get_datos_Libros(String idLibro, Integer pos) {

        // A fresh access object and helper are created on every tap instead of the singleton, and
        // both are closed once the text is shown.
        db_comentario =new DatabaseAccess_comentario(this);
        Cursor datos = db_comentario.getDatosLibros(idLibro);
        TextView txt_contenido=findViewById(R.id.txt_contenido);
        // Each row overwrites the text, so with several rows the last one is shown.
        if (datos.getCount()>=1) {
            if (datos.moveToFirst()) {
                do {
                    txt_contenido.setText(datos.getString(pos));
                }while(datos.moveToNext());
            }
        }else{
            // Shown when the book number has no libros row.
            txt_contenido.setText("No se encontro información del Libro");
        }
        datos.close();
        db_comentario.close();
    }

}
