package vys.com.packadventista20;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class Ver_Referencias extends AppCompatActivity {
    /**
     * The database helpers are created afresh each time get_versiculo and
     * get_versiculos_comentario run.
     */
    DatabaseAccess db;
    DatabaseAccess_comentario db_comentario;
    DatabaseAccess_favoritos db_favo;
    /**
     * Libro, Capi, Versi and lib_min hold the libro, capitulo, versiculo and lib query parameters
     * of the launching URI; get_versiculo trims Versi to the start of a range.
     */
    String Libro, Capi, Versi, lib_min, lib_menu;
    String capitulo, nomre_libro;
    /**
     * Chapter from column 1 of the first verse row; it stays null when the verse query returns no
     * rows.
     */
    String Capi_Menu = null;
    /**
     * Working copy of the current commentary row's HTML while its book abbreviations and link
     * targets are rewritten.
     */
    String reemplazar_caracteres;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ver_referencias);
        Button btn_cerrar_ref=findViewById(R.id.btn_dialog);

        btn_cerrar_ref.setOnClickListener(view -> {
            finish();
        });

        // getData() must be non-null, so the activity has to be started with a URI; a missing
        // query parameter yields null, and a null versiculo makes get_versiculo throw at
        // Versi.contains.
        Libro = getIntent().getData().getQueryParameter("libro");
        Capi = getIntent().getData().getQueryParameter("capitulo");
        Versi = getIntent().getData().getQueryParameter("versiculo");
        lib_min = getIntent().getData().getQueryParameter("lib");
        Log.d(null, "Librexx:" + Libro + "//" + Capi + "//" + Versi + "//" + lib_min);

        // get_versiculo runs first: it fills txt_cita and trims Versi, which
        // get_versiculos_comentario(null) then reuses.
        ArrayList<NewsItem2> ar=get_versiculo();
        TextView verso = findViewById(R.id.txt_verso_ref);
        // TextUtils.join uses each item's toString, and the joined string is parsed as HTML so the
        // <br> separators become line breaks.
        verso.setText(Html.fromHtml(TextUtils.join("<br>", ar)));

        // A null argument makes the method fall back to the verse from the URI.
        ArrayList<NewsItem2> arC=get_versiculos_comentario(null);
        TextView comment = findViewById(R.id.txt_coment_ref);
        Linkify.addLinks(comment, Pattern.compile("referencias"), "ver-refer://");
        comment.setText(Html.fromHtml(TextUtils.join("<br>", arC)));
        comment.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Loads the rows for Libro, Capi and Versi and turns each into an item headed by its verse
     * number and text; for Versi "12-15" only verse "12" is queried. Cursor columns used: 1
     * chapter, 2 verse number, 3 text, 7 book name.
     */
    private ArrayList<NewsItem2> get_versiculo() {

        db = new DatabaseAccess(Ver_Referencias.this);

        TextView txt_cita = findViewById(R.id.txt_cita);
        if(Versi.contains("-")){
            Versi=Versi.substring(0,Versi.indexOf("-"));
        }

        Cursor cursor = db.getVersiculo_only(Capi,Libro,Versi);

        ArrayList<NewsItem2> arrayList = new ArrayList<>();


        if (cursor.moveToFirst()){
            do {
                NewsItem2 newsData = new NewsItem2();

                // Example: verse 3 with text T becomes the headline "3._ T".
                newsData.setHeadline(cursor.getString(2)+"._" + " "+ cursor.getString(3));


                newsData.setlibro(Libro);
                newsData.setcapitulo(Capi);
                newsData.setversiculo(cursor.getString(2));
                // Rewritten on every row, so the citation shows the book name and chapter of the
                // last row.
                txt_cita.setText(cursor.getString(7)+" "+"Cap:"+" "+cursor.getString(1));
                if(Capi_Menu==null){
                    Capi_Menu=cursor.getString(1);

                }
                arrayList.add(newsData);

            } while (cursor.moveToNext());

        }
        cursor.close();
        return arrayList;
    }

    private ArrayList<NewsItem2> get_versiculos_comentario(String versiculo) {
        db_comentario = new DatabaseAccess_comentario(Ver_Referencias.this);


        String lib = Libro;
        capitulo = Capi;
        String verso;
        if (versiculo == null) {
            verso = Versi;

        } else {
            verso = versiculo;

        }

        // A range such as "4-6" is cut to "4" here too, because the argument may arrive untrimmed.
        if(verso.contains("-")){
            verso=verso.substring(0,verso.indexOf("-"));
        }

        Log.e(null, lib + "--" + capitulo + "--" + verso);

        Cursor cursor = db_comentario.getVersiculo(capitulo, lib, verso);
        ArrayList<NewsItem2> arN = new ArrayList<>();

        if (cursor.getCount() >= 1) {
            if (cursor.moveToFirst()) {
                do {
                    NewsItem2 newsData = new NewsItem2();

                    // Each replaceAll rewrites a book abbreviation that directly follows a '>'
                    // (the end of an anchor tag). So the visible link text takes the app's
                    // abbreviations, while the href targets, which sit before the '>', are left
                    // for the loop below.
                    reemplazar_caracteres = cursor.getString(5).replaceAll(">Psa", ">Sal");
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Act", ">Hch");
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">2Ki", ">2Rey");
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">1Ki", ">1Rey");
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Hos", ">Ose");
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Luk", ">Luc");
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Eph", ">Efe");
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Phi", ">Fili");
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Phm", ">File");
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">1Th", ">1Ts");
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">2Th", ">2Ts");
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Jam", ">Stg");
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Rev", ">Ap");
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Ezr", ">Esd");
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">1Ch", ">1Cr");
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">2Ch", ">2Cr");
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Jdg", ">Jue");
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Joh", ">Jn");
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">1Pet", ">1Ped");
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">2Pet", ">2Ped");
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Zech", ">Zac");
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Zeph", ">Sof");
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Ezek", ">Eze");
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Song", ">Cant");

                    // A piece lacking the space, colon or '> delimiters throws inside substring;
                    // the empty catch ends the loop, and the comment keeps whatever links were
                    // rewritten so far.
                    try {
                        // Splitting on href=' puts each link target at the start of a piece, so a
                        // piece containing B: or C:@ holds one target ending at '>.
                        String cuales[] = reemplazar_caracteres.split("href='");
                        Integer contado = 0;
                        for (String lin : cuales) {

                            if (lin.contains("B:")) {
                                //referencias
                                // For "B:Gen 1:3'>" this gives "Gen 1:3", book "Gen", chapter " 1"
                                // (the leading space is kept) and verse "3".
                                String verso_saca = lin.substring(lin.indexOf("B:") + 2, lin.indexOf("'>"));
                                String libro_c = verso_saca.substring(0, verso_saca.indexOf(" "));
                                String capi = verso_saca.substring(verso_saca.indexOf(" "), verso_saca.indexOf(":"));
                                String verso_c = verso_saca.substring(verso_saca.indexOf(":") + 1);
                                reemplazar_caracteres = reemplazar_caracteres.replaceAll("B:" + verso_saca + "'",

                                        "ver-refer://referencias?libro=" + libro_c + "&capitulo=" + capi + "&versiculo=" + verso_c
                                                + "&lib=" + lib_min + "'");
                                contado++;
                            } else if (lin.contains("C:@")) {
                                //referencias
                                // "C:@" targets are handled like "B:" ones but their link omits
                                // the lib parameter.
                                String verso_saca = lin.substring(lin.indexOf("C:@") + 3, lin.indexOf("'>"));
                                String libro_c = verso_saca.substring(0, verso_saca.indexOf(" "));
                                String capi = verso_saca.substring(verso_saca.indexOf(" "), verso_saca.indexOf(":"));
                                String verso_c = verso_saca.substring(verso_saca.indexOf(":") + 1);
                                reemplazar_caracteres = reemplazar_caracteres.replaceAll("C:@" + verso_saca + "'",

                                        "ver-refer://referencias?libro=" + libro_c + "&capitulo=" + capi + "&versiculo=" + verso_c + "'");
                                contado++;
                            }
                        }

                    } catch (Exception e) {

                    }
                    // Example: the row for verse 7 gives the headline "V.7->" followed by the
                    // rewritten HTML.
                    newsData.setHeadline("V." + cursor.getString(2) + "->" + reemplazar_caracteres);
                    arN.add(newsData);

                } while (cursor.moveToNext());

            }
        } else {
            // With no matching rows a single message item is returned, naming the trimmed verse.
            NewsItem2 newsData = new NewsItem2();
            newsData.setHeadline("No se encontraron comentarios para el Versículo "+verso);
            arN.add(newsData);

        }
        cursor.close();
        return arN;
    }



}
