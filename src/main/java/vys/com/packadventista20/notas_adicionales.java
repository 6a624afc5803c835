/*
 * Shows the extra note for one book chapter in its own screen. onCreate reads the book name,
 * chapter and book id from the Intent extras and sets the title. buscar then loads the note text.
 * After that the user's text size and theme preferences are applied, and the close button finishes
 * the activity.
 */
package vys.com.packadventista20;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class notas_adicionales extends AppCompatActivity {
   String capitulo,nombre_libro,id_libro;
DatabaseAccess_comentario db;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notas_adicionales);
        Intent intent=getIntent();
        nombre_libro=intent.getStringExtra("nom_libro");
        capitulo=intent.getStringExtra("cap");
        id_libro=intent.getStringExtra("id_libro");

        TextView titulo=findViewById(R.id.titulo_nota);
        TextView contenido=findViewById(R.id.contenido_nota);
        Button cerrar_nota=findViewById(R.id.btn_nota_cerrar);
        cerrar_nota.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });
        // For nom_libro "Génesis" and cap "3", the title reads "Nota adicional para Génesis Cap.
        // 3".
        titulo.setText("Nota adicional para "+nombre_libro+" Cap. "+capitulo);
        buscar();
        //configuracion opciones
        SharedPreferences prefer = getSharedPreferences("opciones_usuarios", Context.MODE_PRIVATE);
        // The size defaults to 16 when no preference is saved. setTextSize with one argument
        // treats it as scaled pixels.
        int tamano_letras = prefer.getInt("tamano_textsize",16);
        contenido.setTextSize(tamano_letras);
        //fin configuracion
        boolean color1 = prefer.getBoolean("thema1",false);
        boolean color2 = prefer.getBoolean("thema2",false);
        boolean color3 = prefer.getBoolean("thema3",false);
        boolean color4 = prefer.getBoolean("thema4",false);
        LinearLayout activity_notas = findViewById(R.id.activity_notas_adicionales);

        // The checks run in order and are not exclusive, so with several flags set the last true
        // one decides the background and text colour. The first three themes use white text and
        // thema4 uses black on white.
        if(color1){
            activity_notas.setBackgroundColor(getResources().getColor(R.color.color1));
            contenido.setTextColor(Color.WHITE);
        }
        if(color2){
            activity_notas.setBackgroundDrawable(getResources().getDrawable(R.drawable.textura_azul));
            contenido.setTextColor(Color.WHITE);
        }
        if(color3){
            activity_notas.setBackgroundDrawable(getResources().getDrawable(R.drawable.textura_cafe));
            contenido.setTextColor(Color.WHITE);
        }
        if(color4){
            activity_notas.setBackgroundColor(Color.WHITE);
            contenido.setTextColor(Color.BLACK);
        }
        //fin configuracion
    }

    /**
     * Queries the note for this chapter and book id and puts column 3 into the content view. Each
     * row overwrites the text, so with several rows the last one is shown, and with none the view
     * keeps its layout text.
     */
    private void buscar() {

        db = new DatabaseAccess_comentario(this);
        Cursor b = db.get_nota(capitulo, id_libro);
        if (b.moveToFirst()) {
            do {
                TextView contenido=findViewById(R.id.contenido_nota);
                contenido.setText(b.getString(3));

            }while (b.moveToNext());}
        b.close();
    }


}
