/*
 * Shows one Bible chapter as a list of verses beside the commentary for a chosen verse, both read
 * from local database helpers, inside the host activity's content frame. onCreateView reads book,
 * chapter and verse from the arguments and fills the list through get_versiculos, which also marks
 * favorites and fills the navigation labels. It then renders the HTML from
 * get_versiculos_comentario into the commentary view. Tapping a verse reloads the commentary, and
 * long presses store the verse and commentary text in fields that the context menu later copies,
 * shares or toggles as a favorite. The navigation labels swap the frame to the book, chapter or
 * verse pickers, and every call to onCreateView records the visit in the history helper.
 */
package vys.com.packadventista20;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link ConComentario.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link ConComentario#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ConComentario extends Fragment {
    /**
     * Argument keys used by newInstance and onCreate; onCreateView reads its own keys from the
     * same arguments bundle.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    TextView  back_chapter, back_books, back_verse;
    /**
     * Book id and chapter as strings from the arguments; onCreateView parses both with
     * Integer.parseInt for the history entry, so they must be numeric.
     */
    String libro = "", capitulo = "";
    DatabaseAccess  db;
    DatabaseAccess_comentario db_comentario;
    DatabaseAccess_favoritos db_favo;
    DatabaseAccess_himnario db_him;
    View rootView = null;
    String lib,NombreLibro;
    InterstitialAd mInterstitialAd;
    List<String> item = null;
    List<String> item2 = null;
    ListView lv_biblia;
    Fragment fragment = null;
    Class fragmentClass = null;
    String versiculo;
    private EditText texto;
    Intent sharingIntent;
    ClipboardManager clipboard;
    ClipData clip;
    Intent intent ;
    Integer inte=0;
    ListView lista;
    ImageView estrella;
    SpannableString spannableString;
    ArrayList lista2;
    NewsItem2 newsData;
    String shareBody,reemplazar_caracteres;
    /**
     * vers is the verse last long-pressed in the list (position + 1) and is used by the verse menu
     * items. vers_selected is the verse whose commentary is showing and is used by the
     * commentary-only items.
     */
    Integer vers,vers_selected;
    /**
     * TextoCopiado and ComentarioCopiado hold the long-pressed verse headline and the commentary
     * view's plain text. They stay unset until a long press happens and are read by
     * onContextItemSelected.
     */
    String Cual,item_select="0",nomre_libro,Cual_Menu,TextoCopiado,ComentarioCopiado;
    /**
     * Filled from the first cursor row in get_versiculos only while still null, so later rows
     * never overwrite them.
     */
    String lib_menu=null,libro_menu=null,capitulo_menu=null;
    DatabaseAccess_historial db_histo;
    String cverse;

    private OnFragmentInteractionListener mListener;
    private String mParam1;
    private String mParam2;

    public ConComentario() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ConComentario.
     */
    public static ConComentario newInstance(String param1, String param2) {
        // The bundle gets only param1 and param2; onCreateView needs "Cual", "libro", "capitulo",
        // "versiculo", "lib" and "NombreLibro", so whoever uses this factory must add those too.
        ConComentario fragment = new ConComentario();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

      rootView=inflater.inflate(R.layout.fragment_con_comentario, container, false);

        // The arguments must be present and carry these keys. versiculo must be a verse number or
        // a range such as "3-5".
        Bundle b = getArguments();
        Cual=b.getString("Cual");
        libro=b.getString("libro");
        capitulo =b.getString("capitulo");
        versiculo =b.getString("versiculo");
        // a verse range such as "3-5" selects its first verse
        vers_selected = Integer.parseInt(versiculo.contains("-") ? versiculo.substring(0,versiculo.indexOf("-")) : versiculo);
        lib = b.getString("lib");
        NombreLibro = b.getString("NombreLibro");

        // get_versiculos fills the navigation labels and toggles the host's button, so rootView
        // must be inflated before this call.
        ArrayList<NewsItem2> newsList= get_versiculos();
        lv_biblia = rootView.findViewById(R.id.listView_biblia);
        CustomListAdapter2 adapte = new CustomListAdapter2(getActivity(), newsList);
        // Trims a range to its first verse so the parseInt calls for the list position and the
        // history entry both succeed; "3-5" becomes "3".
        if (versiculo.indexOf("-")!=-1)
        {
            versiculo=versiculo.substring(0,versiculo.indexOf("-"));
        }
        lv_biblia.setAdapter(adapte);
        registerForContextMenu(lv_biblia);

        // List positions are zero-based while verse numbers start at 1, so verse 12 scrolls to
        // position 11.
        lv_biblia.setSelection(Integer.parseInt(versiculo)-1);
        // Passing null makes get_versiculos_comentario use the verse from the arguments.
        ArrayList<NewsItem2> newsList_2= get_versiculos_comentario(null);
        final TextView textView = rootView.findViewById(R.id.comentario);
        textView.setTextIsSelectable(true);

        SharedPreferences sp2 = getActivity().getSharedPreferences("opciones_usuarios", Context.MODE_PRIVATE);
        // The stored size is applied as the text size, with 16 when the user has never chosen one.
        int TamanoTextSize =sp2.getInt("tamano_textsize",16);
        textView.setTextSize(TamanoTextSize);

        boolean thema1=sp2.getBoolean("thema1", false);
        boolean thema2=sp2.getBoolean("thema2", false);
        boolean thema3=sp2.getBoolean("thema3", false);
        boolean thema4=sp2.getBoolean("thema4", false);
        LinearLayout linearLayout= rootView.findViewById(R.id.layout_con_comentario);

        // The theme flags are checked in order, so if more than one is true the last matching
        // block wins; with thema2 and thema4 both set, the result is a white background with black
        // text.
        if (thema1){
            linearLayout.setBackgroundColor(getResources().getColor(R.color.color1));
            textView.setTextColor(Color.WHITE);
        }
        if (thema2){
            linearLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.textura_azul));
            textView.setTextColor(Color.WHITE);
        }
        if(thema3)
        {
            linearLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.textura_cafe));
            textView.setTextColor(Color.WHITE);
        }
        if(thema4)
        {
            linearLayout.setBackgroundColor(Color.WHITE);
            textView.setTextColor(Color.BLACK);
        }
        final Pattern wordPattern = Pattern.compile("referencias");
        Linkify.addLinks(textView, wordPattern, "ver-refer://");
        textView.setText(Html.fromHtml(TextUtils.join("<br>", newsList_2)));
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        // A tap at position 4 loads the commentary for verse 5, updates the verse label and makes
        // verse 5 the target of the commentary-only menu items.
        lv_biblia.setOnItemClickListener((parent, view, position, id) -> {
            int selectedVersiculo = position + 1;
            buscar_comentario(selectedVersiculo);
            cverse = "Versículo\n" + selectedVersiculo;
            back_verse.setText(cverse);
            vers_selected = selectedVersiculo;
        });

        // Returning false lets the long press carry on to the context menu registered on the list,
        // which reads the fields stored here.
        lv_biblia.setOnItemLongClickListener((parent, view, position, id) -> {
            newsData = (NewsItem2) lv_biblia.getItemAtPosition(position);
            vers = position + 1;
            TextoCopiado = newsData.getHeadline();
            ComentarioCopiado=textView.getText().toString();
            Cual_Menu="biblico";
            return false;
        });
        // The commentary view also gets a context menu; its long-press handler refreshes
        // ComentarioCopiado and returns false so that menu still opens.
        registerForContextMenu(textView);
        textView.setOnLongClickListener(v -> {
            ComentarioCopiado=textView.getText().toString();
            return false;
        });
        back_books=rootView.findViewById(R.id.id_volver_libros);
        back_chapter=rootView.findViewById(R.id.id_volver_capitulos);
        back_verse=rootView.findViewById(R.id.id_volver_versiculos);
        // Replaces whatever get_versiculos appended to this label with the trimmed starting verse.
        back_verse.setText("Versículo\n" + versiculo);

       back_verse.setOnClickListener(v -> {
           // The book id goes in under both "id" and "libro", so the verse picker gets the same
           // book, chapter and selector keys this fragment was opened with.
           Bundle bundle_write = new Bundle();
           bundle_write.putString("Cual", Cual);
           Bundle bundle_2=getArguments();
           bundle_write.putString("lib", bundle_2.getString("lib"));
           bundle_write.putString("NombreLibro", NombreLibro);
           bundle_write.putString("id", bundle_2.getString("libro"));
           bundle_write.putString("capitulo",bundle_2.getString("capitulo"));
           bundle_write.putString("libro",bundle_2.getString("libro"));
           Versiculos versiculos = new Versiculos();
           versiculos.setArguments(bundle_write);
           // Insert the fragment by replacing any existing fragment
           getFragmentManager().beginTransaction().replace(R.id.flContent, versiculos).commit();
       });
        back_books.setOnClickListener(v -> {
            // Only "Cual" is passed, so the book list starts with no book or chapter selected.
            Bundle bundle_veri = new Bundle();
            bundle_veri.putString("Cual", Cual);
            Libros libros = new Libros();
            libros.setArguments(bundle_veri);
            // Insert the fragment by replacing any existing fragment
            getFragmentManager().beginTransaction().replace(R.id.flContent, libros).commit();
        });
        back_chapter.setOnClickListener(v -> {
            Bundle bundle_write = new Bundle();
            bundle_write.putString("Cual", Cual);
            Bundle bundle_2=getArguments();
            bundle_write.putString("lib", bundle_2.getString("lib"));
            bundle_write.putString("NombreLibro", NombreLibro);
            bundle_write.putString("id", bundle_2.getString("libro"));
            bundle_write.putString("capitulo",bundle_2.getString("capitulo"));
            bundle_write.putString("libro",bundle_2.getString("libro"));
            Capitulos capitulos = new Capitulos();
            capitulos.setArguments(bundle_write);
            // Insert the fragment by replacing any existing fragment
            getFragmentManager().beginTransaction().replace(R.id.flContent, capitulos).commit();   });
        //Cargando pantallas al historial
        db_histo=new DatabaseAccess_historial(getContext());
         // versiculo was already trimmed to the first verse of a range, so parseInt gets a plain
         // number here.
         db_histo.historial(Integer.parseInt(libro), Integer.parseInt(capitulo), Integer.parseInt(versiculo), NombreLibro);
        return rootView;



    }
    /**
     * Builds one list item per verse row of the chapter, using column 2 as the verse number,
     * column 3 as the text and column 7 as the book name. It also writes into the navigation
     * labels and the host's button as side effects.
     */
    private ArrayList<NewsItem2> get_versiculos(){
        ArrayList<NewsItem2> newsList = new ArrayList<NewsItem2>();
        db = new DatabaseAccess(getActivity());
        Bundle b = getArguments();
        // Re-reads the arguments and resets libro, capitulo and versiculo; versiculo gets its
        // untrimmed value back until onCreateView trims it again.
        libro = b.getString("libro");
        capitulo = b.getString("capitulo");
        versiculo =b.getString("versiculo");
        Cursor cursor = db.getVersiculo(capitulo,libro);
        back_books=rootView.findViewById(R.id.id_volver_libros);
        back_chapter=rootView.findViewById(R.id.id_volver_capitulos);
        back_verse=rootView.findViewById(R.id.id_volver_versiculos);
        Integer cont=0;
        try {
            if (cursor.moveToFirst()) {
                do {
                    NewsItem2 item = new NewsItem2();
                    // The headline joins number and text, so verse 3 reads "3._ " followed by its
                    // text.
                    item.setHeadline(cursor.getString(2)+"._ "+cursor.getString(3));
                    item.setlibro(libro);
                    item.setcapitulo(capitulo);
                    item.setversiculo(cursor.getString(2));
                    // A favorites helper is opened and closed for each row. A row counts as a
                    // favorite when getFavostar returns at least one record, which gives star "1".
                    db_favo = new DatabaseAccess_favoritos(getActivity());
                    Cursor  cursor_favo=db_favo.getFavostar(libro,capitulo,cursor.getString(2));
                    // Only the first row appends the book name and chapter to the labels, so they
                    // show once per chapter.
                    if (cont==0){
                     String data="";
                        if (versiculo.contains("-"))
                        {
                            data=versiculo.substring(0,versiculo.indexOf("-"));
                        }
                        back_books.setText(back_books.getText().toString()+" \n "+cursor.getString(7));
                        back_chapter.setText(back_chapter.getText()+"\n"+ capitulo);
                        back_verse.setText(back_verse.getText()+"\n"+ data);
                    }
                    if (cursor_favo.moveToFirst()){
                        item.setStar("1");
                    }else{
                        item.setStar("0");
                    }
                    cursor_favo.close();
                    db_favo.close();

                    if (lib_menu==null){lib_menu=cursor.getString(7);}
                    if (capitulo_menu==null){capitulo_menu=cursor.getString(1);}
                    newsList.add(item);
                    cont++;
                } while (cursor.moveToNext());
                // The button shows only when the commentary helper reports at least one note for
                // this chapter. The cast requires the host activity to be Home, and with no verse
                // rows this step is skipped.
                Integer data=buscar2_existe_nota();
                if (data >=1){
                    ((Home)getActivity()).setfabNAvisi(libro,capitulo,lib);
                }else
                {
                    ((Home)getActivity()).setfabNA_Invisi();

                }
            }
        } catch (Exception e) {
            // Any failure while building the list is logged and swallowed, so the rows added so
            // far are still returned and the cursor is still closed.
            android.util.Log.d(null, "");
        }
        cursor.close();
        db.close();
        return newsList;
    }
    /**
     * Returns the note count from the commentary helper for the current chapter and book fields.
     */
    private Integer buscar2_existe_nota(){
        db_comentario = new DatabaseAccess_comentario(getActivity());
        return db_comentario.get_nota_existe(capitulo,libro);
    }
    /**
     * Swaps the commentary for a single verse; vers must be the 1-based verse number.
     */
    private void buscar_comentario( Integer vers) {
        Log.e(null, "++Versoo:" + vers);
        ArrayList<NewsItem2> newsList_2 = get_versiculos_comentario(vers.toString());
        // Looks the view up through the activity rather than rootView, so it relies on the
        // commentary view being in the activity's current layout.
        final TextView textView = getActivity().findViewById(R.id.comentario);
        textView.setText("");
        final Pattern wordPattern = Pattern.compile("referencias");
        Linkify.addLinks(textView, wordPattern, "ver-refer://");
        textView.setText(Html.fromHtml(TextUtils.join("<br>", newsList_2)));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
    /**
     * Builds the commentary entries for one verse of the chapter in the arguments. A null vers
     * means the verse from the arguments. Each entry's headline is HTML prefixed with a marked
     * "V.<n>->" label; callers join the items with line breaks and render them through
     * Html.fromHtml.
     */
    private ArrayList<NewsItem2> get_versiculos_comentario(String vers){
        ArrayList<NewsItem2> newsList = new ArrayList<NewsItem2>();
        db_comentario = new DatabaseAccess_comentario(getActivity());
        Bundle b = getArguments();
        String libro = b.getString("libro");
        capitulo = b.getString("capitulo");
        if (vers==null) {
            vers = b.getString("versiculo");
        }

        // A range keeps only its first verse, so "7-9" queries verse 7.
        if (vers.contains("-"))
        {
            vers=vers.substring(0,vers.indexOf("-"));
        }

        Log.e(null,libro+"--"+capitulo+"--"+vers);
        Cursor cursor = db_comentario.getVersiculo(capitulo,libro,vers);
        // With no matching rows, the else branch returns a single message item, so callers never
        // receive an empty list.
        if (cursor.getCount()>=1) {
                if (cursor.moveToFirst()) {
                    do {
                        NewsItem2 item = new NewsItem2();
                        // Column 5 holds the commentary HTML. Each English book abbreviation that
                        // follows a '>' (the start of link text) is replaced with its Spanish
                        // form; ">Psa 23" becomes ">Sal 23".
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
                        // The four-letter forms Zech and Zeph are replaced before Zec and Zep. In
                        // the other order, ">Zech" would first become ">Zach".
                        reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Zech", ">Zac");
                        reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Zeph", ">Sof");
                        reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Ezek", ">Eze");
                        reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Song", ">Cant");
                        reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Zec", ">Zac");
                        reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Zep", ">Sof");
                        Integer cont_link=0;
                        try {
                            // Splitting on "href='" leaves each link target at the start of a
                            // piece, and the target runs up to "'>".
                            String[] links = reemplazar_caracteres.split("href='");
                            for (String link : links) {
                                if (link.contains("B:")) {
                                    // For a target such as "B:Gen 1:3", data is "Gen 1:3".
                                    // libro_comen is "Gen", capi_comen is the text from the space
                                    // up to the colon, and vers_comen is "3".
                                    String data = link.substring(link.indexOf("B:") + 2, link.indexOf("'>"));
                                    String libro_comen = data.substring(0, data.indexOf(" "));
                                    String capi_comen = data.substring(data.indexOf(" "), data.indexOf(":"));
                                    String vers_comen = data.substring(data.indexOf(":") + 1);
                                    reemplazar_caracteres = reemplazar_caracteres.replaceAll("B:" + data + "'", "ver-refer://referencias?libro=" + libro_comen + "&capitulo=" + capi_comen + "&versiculo=" + vers_comen + "&lib=" + lib + "'");
                                    cont_link++;
                                } else if (link.contains("C:@")) {
                                    // "C:@" targets are parsed the same way, but their rewritten
                                    // URL carries no lib parameter.
                                    String data = link.substring(link.indexOf("C:@") + 3, link.indexOf("'>"));
                                    String libro_comen = data.substring(0, data.indexOf(" "));
                                    String capi_comen = data.substring(data.indexOf(" "), data.indexOf(":"));
                                    String vers_comen = data.substring(data.indexOf(":") + 1);
                                    reemplazar_caracteres = reemplazar_caracteres.replaceAll("C:@" + data + "'", "ver-refer://referencias?libro=" + libro_comen + "&capitulo=" + capi_comen + "&versiculo=" + vers_comen + "'");
                                    cont_link++;
                                }
                            }
                        } catch (Exception e) {
                        }

                        // Column 2 is the commented verse, so a commentary on verse 4 begins with
                        // a highlighted "V.4->" label.
                        item.setHeadline("<mark>V." + cursor.getString(2) + "-></mark>" + reemplazar_caracteres);
                        newsList.add(item);

                    } while (cursor.moveToNext());

                }
        }else
        {
            NewsItem2 item = new NewsItem2();
            item.setHeadline("No se encontraron comentarios para el Versículo "+vers);
            newsList.add(item);

        }
        // Only the cursor is closed; the commentary helper opened above is left as it is.
        cursor.close();




        return newsList;
    }
    /**
     * numero is the verse number. agregar both adds and removes, and its return value chooses
     * which toast is shown.
     */
    void agregar_favorito(Integer numero,String libro,String capitulo,String texto)
    {
        db_favo = new DatabaseAccess_favoritos(getActivity());
        String Mensaje= db_favo.agregar(libro,capitulo,numero,texto);
        // Unless agregar returns the "Exito" literal, the removal toast is shown.
        if (Mensaje=="Exito")
        {
            Toast.makeText(getActivity().getApplicationContext(),"Versículo "+numero+" agregado con Exito",Toast.LENGTH_SHORT).show();
        }else
        {
            Toast.makeText(getActivity().getApplicationContext(),"El versículo "+numero+" eliminado de Favoritos ",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Forwards the URI to the host only while the fragment is attached, because onDetach clears
     * the listener.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener, or attaching throws.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // The verse list gets all seven items. The commentary view gets only items 4 and 5, which
        // use vers_selected and so do not depend on a list long press.
        int id=v.getId();
        if (id==R.id.listView_biblia) {
            menu.setHeaderTitle("Opciones de Versículos");
            menu.add(0, 0, 0, "Copiar Solo Versículo");
            menu.add(0, 1, 0, "Copiar Versículo + Comentario");
            menu.add(0, 4, 0, "Copiar Solo Comentario");
            menu.add(0, 2, 0, "Compartir Solo Versículo");
            menu.add(0, 3, 0, "Compartir Versículo + Comentario");
            menu.add(0, 5, 0, "Compartir solo Comentario");
            menu.add(0, 6, 0, "Agregar/Quitar de Favoritos");
        }else {
            menu.add(0, 4, 0, "Copiar  Comentario");
            menu.add(0, 5, 0, "Compartir Comentario");
        }

    }
    /**
     * Called from the ad listener once loading finishes, and shows the ad only if it reports that
     * it is loaded.
     */
    private void showInterstitial() {
        // Show the ad if it's ready
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }


    @Override
    public boolean onContextItemSelected(MenuItem item) {

        AdapterView.AdapterContextMenuInfo mi = (AdapterView.AdapterContextMenuInfo)item.getMenuInfo();
        // The text of this route view, upper-cased, becomes the share subject, followed by the
        // verse number.
        TextView ruta=rootView.findViewById(R.id.ruta);
        // Every menu selection builds and requests a new interstitial ad, which is shown as soon
        // as it loads, before or after the chosen action runs.
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest adRequesti = new AdRequest.Builder()

                .build();
        mInterstitialAd.loadAd(adRequesti);
        mInterstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded()
            {
                showInterstitial();
            }
        });
        switch(item.getItemId()) {
            case 0:
                ClipboardManager clipboard = (android.content.ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // The verse text comes from TextoCopiado and the toast's number from vers, both set
                // by the list long press.
                android.content.ClipData clip = ClipData.newPlainText("label", Html.fromHtml("-> Ver. "+TextoCopiado+"\n\nDescarga nuestra aplicación Pack Adventista Para Android desde PlayStore haciendo click <a href='https://play.google.com/store/apps/details?id=com.example.packapp&hl=es_419'>AQUÍ</a> "));
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getActivity(),"Versículo "+vers+" Copiado!", Toast.LENGTH_LONG).show();
                return true;
            case 1:
                clipboard = (android.content.ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // Commentary text is the plain text captured at long press and passed through
                // Html.fromHtml again before being appended after the verse.
                clip = ClipData.newPlainText("label", "SANTA BIBLIA\n-> Ver. "+TextoCopiado+"\nCOMENTARIO BIBLICO ADVENTISTA\n"+Html.fromHtml(ComentarioCopiado)+Html.fromHtml("<br> <br>Descarga nuestra aplicación 'Pack Adventista' Para Android desde Play Store  haciendo click <a href='https://play.google.com/store/apps/details?id=com.example.packapp&hl=es_419'>AQUÍ</a> "));
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getActivity(),"Versículo "+vers+" y su comentario Copiado!", Toast.LENGTH_LONG).show();
                return true;
            case 2:
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");

                String shareBody = "SANTA BIBLIA\nVer. "+TextoCopiado+"\nDescarga nuestra aplicación 'Pack Adventista' Para Android desde Play Store";
                // Share subject and body use vers and TextoCopiado from the last list long press.
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT,ruta.getText().toString().toUpperCase()+" Ver. "+vers);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Compartir Vía..."));
                return true;
            case 3:
                sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");

                // Same share as case 2, with the captured commentary added between the verse and
                // the closing line.
                shareBody = "SANTA BIBLIA\nVer. "+TextoCopiado+"\n\nCOMENTARIO BIBLICO ADVENTISTA\n"+Html.fromHtml(ComentarioCopiado)+"\nDescarga nuestra aplicación 'Pack Adventista' Para Android desde Play Store";
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT,ruta.getText().toString().toUpperCase()+" Ver. "+vers);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Compartir Vía..."));
                return true;
            case 4:
                clipboard = (android.content.ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // Commentary-only copy labels the text with vers_selected, the verse from the last
                // tap or the starting verse, not the long-pressed one.
                clip = ClipData.newPlainText("label","\n-> Ver. "+vers_selected+ "\nCOMENTARIO BIBLICO ADVENTISTA\n"+Html.fromHtml(ComentarioCopiado)+Html.fromHtml("<br><br>Descarga nuestra aplicación 'Pack Adventista' Para Android desde Play Store haciendo click <a href='https://play.google.com/store/apps/details?id=com.example.packapp&hl=es_419'>AQUÍ</a>"));
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getActivity(),"Comentario Copiado!", Toast.LENGTH_LONG).show();
                return true;
            case 5:
                sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");

                // Commentary-only share uses vers_selected for both body and subject.
                shareBody = "COMENTARIO BIBLICO ADVENTISTA\nVer. "+vers_selected+"\n"+Html.fromHtml(ComentarioCopiado)+"\nDescarga nuestra aplicación 'Pack Adventista' Para Android desde Play Store";
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT,ruta.getText().toString().toUpperCase()+" Ver. "+vers_selected);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Compartir Vía..."));
                return true;
            case 6:
                // Toggles the long-pressed verse, saving its headline text with the current book
                // and chapter.
                agregar_favorito(vers,libro,capitulo,TextoCopiado);
                return true;
            default:
                return super.onContextItemSelected(item);
        }
    }
    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * The host activity must implement this to receive URIs passed to onButtonPressed.
         */
        void onFragmentInteraction(Uri uri);
    }
}
