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
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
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
import android.widget.Button;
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
 * Must be hosted by a Home activity that implements OnFragmentInteractionListener: onAttach
 * rejects other hosts, and the step buttons and get_versiculos_comentario cast getActivity() to
 * Home.
 */
public class solo_comentario extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private EditText texto;
    SpannableString spannableString;
    DatabaseAccess db;
    DatabaseAccess_comentario db_comentario;
    DatabaseAccess_historial db_histo;
    DatabaseAccess_favoritos db_favo;
    DatabaseAccess_himnario db_him;

    /**
     * Overwritten from the "capitulo" argument on each load in get_versiculos_comentario, and read
     * by buscar2_existe_nota.
     */
    String capitulo = "";
    String libro = "";
    /**
     * Current verse number as a string; onCreateView trims a range to its first number and every
     * load through get_versiculos_comentario overwrites it, so next and previous step from the
     * verse last loaded.
     */
    String versiculo;
    View rootView = null;
    ListView lista;
    ArrayList lista2;
    List<String> item = null;
    List<String> item2 = null;

    Fragment fragment = null;
    Class fragmentClass = null;
    Integer inte = 0;
    String item_select = "0";
    String Cual;

    String libro_menu = null;
    String capitulo_menu = null;
    String Cual_Menu;
    String lib_menu;
    ClipboardManager clipboard;
    ClipData clip;
    Intent sharingIntent;
    String shareBody;
    String TextoCopiado;
    String NombreLibro;
    String cverse;
    Integer vers;
    Intent intent;
    ImageView estrella;
    TextView back_books, back_chapter, back_verse;
    String lib;
    private String mParam1;
    private String mParam2;
    NewsItem2 newsData;
    /**
     * Working copy of the current row's commentary HTML while abbreviations and link targets are
     * rewritten.
     */
    String reemplazar_caracteres;

    /**
     * Replaced by a new instance on every context menu selection.
     */
    InterstitialAd mInterstitialAd;
    Integer vers_selected;
    /**
     * Set by the long-press listener just before the context menu opens, and read by menu items 1,
     * 3, 4 and 5.
     */
    String ComentarioCopiado;
    String nomre_libro;

    private OnFragmentInteractionListener mListener;

    public solo_comentario() {
        // Required empty public constructor
    }

    /**
     * Stores only param1 and param2, which onCreate copies into mParam1 and mParam2; onCreateView
     * needs the keys Cual, libro, capitulo, versiculo, NombreLibro and lib instead, so a caller
     * must put those in the arguments before the view is created, or versiculo is null and the
     * first contains call throws.
     */
    public static solo_comentario newInstance(String param1, String param2) {
        solo_comentario fragment = new solo_comentario();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_solo_comentario, container, false);
        // libro, capitulo and versiculo must be decimal strings, since they are later parsed with
        // Integer.parseInt; versiculo may be a range such as "5-8".
        Bundle bu = getArguments();
        Cual = bu.getString("Cual");
        libro = bu.getString("libro");
        capitulo = bu.getString("capitulo");
        versiculo = bu.getString("versiculo");
        NombreLibro = bu.getString("NombreLibro");
        // Takes the number before a dash, so "5-8" gives 5 and "12" gives 12.
        vers_selected = Integer.parseInt(versiculo.contains("-") ? versiculo.substring(0, versiculo.indexOf("-")) : versiculo);
        lib = bu.getString("lib");
        NombreLibro = bu.getString("NombreLibro");
        final Button btn_sig = rootView.findViewById(R.id.btn_sig);
        final Button btn_ant = rootView.findViewById(R.id.btn_ant);
        // Trims the range in the field too, so the breadcrumb and history record show 5 for "5-8";
        // get_versiculos_comentario repeats this trim for any value it receives.
        if (versiculo.indexOf("-") != -1) {
            versiculo = versiculo.substring(0, versiculo.indexOf("-"));
        }

        // A null operation loads the verse as given; the call also sets the breadcrumb labels and
        // shows or hides the note button in Home, so rootView must already be inflated.
        final ArrayList<NewsItem2> data = get_versiculos_comentario(versiculo, null);

        TextView mTextView = rootView.findViewById(R.id.comentario);
        mTextView.setTextIsSelectable(true);
        SharedPreferences prefs_tam_letra = getActivity().getSharedPreferences("opciones_usuarios", Context.MODE_PRIVATE);
        // Font size in sp from the "opciones_usuarios" preferences, 16 when unset.
        mTextView.setTextSize(prefs_tam_letra.getInt("tamano_textsize", 16));

        boolean thema1 = prefs_tam_letra.getBoolean("thema1", false);
        boolean thema2 = prefs_tam_letra.getBoolean("thema2", false);
        boolean thema3 = prefs_tam_letra.getBoolean("thema3", false);
        boolean thema4 = prefs_tam_letra.getBoolean("thema4", false);
        // The theme flags are checked in order and none excludes another, so when several are true
        // the last one applied wins; for example thema2 and thema4 together give a white
        // background with black text. With none set, the layout's own colors remain.
        LinearLayout ll = rootView.findViewById(R.id.layout_con_comentario);
        if (thema1) {
            ll.setBackgroundColor(getResources().getColor(R.color.color1));
            mTextView.setTextColor(Color.WHITE);
        }

        if (thema2) {
            ll.setBackgroundDrawable(getResources().getDrawable(R.drawable.textura_azul));
            mTextView.setTextColor(Color.WHITE);
        }

        if (thema3) {
            ll.setBackgroundDrawable(getResources().getDrawable(R.drawable.textura_cafe));
            mTextView.setTextColor(Color.WHITE);
        }
        if (thema4) {
            ll.setBackgroundColor(Color.WHITE);
            mTextView.setTextColor(Color.BLACK);
        }

        Pattern refer = Pattern.compile("referencias");
        Linkify.addLinks(mTextView, refer, "ver-refer://");
        // The items are joined with line breaks and passed to Html.fromHtml, so each item's
        // headline must render as HTML text.
        mTextView.setText(Html.fromHtml(TextUtils.join("<br>", data)));
        mTextView.setMovementMethod(LinkMovementMethod.getInstance());

        // Registering the view lets a long press open the menu built in onCreateContextMenu.
        registerForContextMenu(mTextView);
        // Returning false lets the long press continue on to the context menu, so the text is
        // captured here before any menu item reads it.
        mTextView.setOnLongClickListener(v -> {
            ComentarioCopiado = mTextView.getText().toString();
            return false;
        });


        back_books = rootView.findViewById(R.id.id_volver_libros);
        back_chapter = rootView.findViewById(R.id.id_volver_capitulos);
        back_verse = rootView.findViewById(R.id.id_volver_versiculos);
        // Shows the trimmed verse number; get_versiculos_comentario has already set the same text.
        back_verse.setText("Versículo\n" + versiculo);
        // Versiculos receives the book id under both "id" and "libro", taken from the original
        // arguments, so the list returns to the chapter first opened even after stepping.
        back_verse.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("Cual", Cual);
            Bundle bun = getArguments();
            bundle.putString("lib", bun.getString("lib"));
            bundle.putString("NombreLibro", NombreLibro);
            bundle.putString("id", bun.getString("libro"));
            bundle.putString("capitulo", bun.getString("capitulo"));
            bundle.putString("libro", bun.getString("libro"));
            Versiculos versiculos = new Versiculos();
            versiculos.setArguments(bundle);
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.flContent, versiculos).commit();
        });

        // Libros gets only Cual and NombreLibro, enough to show the book list again.
        back_books.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("Cual", Cual);
            bundle.putString("NombreLibro", NombreLibro);
            Libros libros = new Libros();
            libros.setArguments(bundle);
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.flContent, libros).commit();
        });


        // Same keys as for Versiculos except "libro"; the out-of-range fallbacks in
        // get_versiculos_comentario build this same bundle.
        back_chapter.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("Cual", Cual);
            Bundle bun = getArguments();
            bundle.putString("lib", bun.getString("lib"));
            bundle.putString("NombreLibro", NombreLibro);
            bundle.putString("id", bun.getString("libro"));
            bundle.putString("capitulo", bun.getString("capitulo"));
            Capitulos capitulos = new Capitulos();
            capitulos.setArguments(bundle);
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.flContent, capitulos).commit();
        });

        final Button boton_adel = rootView.findViewById(R.id.btn_sig);
        // Steps forward from the current versiculo field; get_versiculos_comentario stores the new
        // number back, so repeated presses move 5, 6, 7 and so on. The item list goes to
        // Home.getBtn_adelante, and the string it returns replaces the text as HTML.
        boton_adel.setOnClickListener(v -> {
            String siguiente = "suma";
            final ArrayList<NewsItem2> dat = get_versiculos_comentario(versiculo, siguiente);
            String comentario = ((Home) getActivity()).getBtn_adelante(dat);


            TextView comentario_view = rootView.findViewById(R.id.comentario);
            comentario_view.setText(Html.fromHtml(comentario));
            Log.d(null, "presionado");
        });
        final Button boton_ant = rootView.findViewById(R.id.btn_ant);
        // Same path with "resta", using the same Home method to build the text; stepping back from
        // verse 1 reaches 0, which makes get_versiculos_comentario switch to Capitulos.
        boton_ant.setOnClickListener(v -> {
            String anterior = "resta";
            final ArrayList<NewsItem2> dat = get_versiculos_comentario(versiculo, anterior);
            String comentario = ((Home) getActivity()).getBtn_adelante(dat);
            TextView comentario_view = rootView.findViewById(R.id.comentario);
            comentario_view.setText(Html.fromHtml(comentario));
            Log.d(null, "presionado");
        });

        db_histo = new DatabaseAccess_historial(getContext());
        // Records the verse shown, after the trim and first load above; libro, capitulo and
        // versiculo must each parse as an integer, or NumberFormatException ends view creation.
        db_histo.historial(Integer.parseInt(libro), Integer.parseInt(capitulo), Integer.parseInt(versiculo), NombreLibro);


        return rootView;

    }

    /**
     * Returns the count from DatabaseAccess_comentario.get_nota_existe for the current chapter and
     * book fields; the caller treats 1 or more as a note existing.
     */
    private Integer buscar2_existe_nota() {
        db_comentario = new DatabaseAccess_comentario(getActivity());
        return db_comentario.get_nota_existe(capitulo, libro);
    }

    /**
     * Loads the commentary rows for one verse and returns them as NewsItem2 items with HTML
     * headlines. A null versiculo falls back to the "versiculo" argument; operacion "suma" adds
     * one, "resta" subtracts one, and any other value loads the verse as is. Besides the list it
     * updates this.versiculo, the capitulo field, the breadcrumb labels and Home's note button,
     * and when the verse is outside the chapter it replaces this fragment with Capitulos and
     * returns an empty list.
     */
    private ArrayList<NewsItem2> get_versiculos_comentario(String versiculo, String operacion) {
        db_comentario = new DatabaseAccess_comentario(getActivity());

        final ArrayList<NewsItem2> data = new ArrayList<>();

        Bundle bunder = getArguments();

        String id_libro = bunder.getString("libro");
        capitulo = bunder.getString("capitulo");
        if (versiculo == null) {
            versiculo = bunder.getString("versiculo");
        }

        // Keeps the first number of a range, so "3-4" becomes "3" before any arithmetic.
        if (versiculo.contains("-")) {
            versiculo = versiculo.substring(0, versiculo.indexOf("-"));
        }

        // The operation strings are compared by reference; the button handlers pass the literals
        // "suma" and "resta", which Java interns, so they are the same objects as these constants.
        if (operacion == "suma") {
            versiculo = String.valueOf(Integer.parseInt(versiculo) + 1);
        }
        if (operacion == "resta") {
            versiculo = String.valueOf(Integer.parseInt(versiculo) - 1);
        }
        // Stored before the query so the next button press steps from this number even when no
        // commentary row exists.
        this.versiculo = versiculo;
        Cursor res = db_comentario.getVersiculo(capitulo, id_libro, versiculo);
        Integer cuantos_enlaces = 0;
        back_books = rootView.findViewById(R.id.id_volver_libros);
        back_chapter = rootView.findViewById(R.id.id_volver_capitulos);
        back_verse = rootView.findViewById(R.id.id_volver_versiculos);
        // Each row becomes one item: column 2 goes into the "V." label and column 5 is the
        // commentary HTML after the rewrites below.
        if (res.getCount() >= 1) {
            if (res.moveToFirst()) {
                do {
                    NewsItem2 newsData = new NewsItem2();
                    // Abreviaturas de libros en inglés a español
                    reemplazar_caracteres = res.getString(5).replaceAll(">Psa", ">Sal");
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
                    // Longer forms are replaced before the shorter ones below: if ">Zec" ran
                    // first, ">Zech" would become ">Zach" and no longer match. Each pattern starts
                    // with ">", so only text right after a tag end, such as link text, changes.
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Zech", ">Zac");
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Zeph", ">Sof");
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Ezek", ">Eze");
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Song", ">Cant");
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Zec", ">Zac");
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Zep", ">Sof");


                    // Convierte los enlaces B: y C:@ en enlaces ver-refer://referencias
                    try {


                        // Splitting on "href='" leaves each link target at the start of a piece,
                        // ending at "'>"; for example "<a href='B:Jn 3:16'>" yields a piece
                        // starting "B:Jn 3:16'>".
                        String[] listado = reemplazar_caracteres.split("href='");


                        cuantos_enlaces = 0;
                        // A piece holding B: or C:@ but lacking "'>", a space or a colon throws
                        // from substring; the catch ends the loop, so links before it stay
                        // converted and the rest keep their original targets.
                        for (String linea : listado) {
                            if (linea.contains("B:")) {

                                // For that piece recibido is "Jn 3:16", giving nombre_libro "Jn",
                                // capitulo " 3" with its leading space, and versiculo_ref "16".
                                String recibido = linea.substring(linea.indexOf("B:") + 2, linea.indexOf("'>"));
                                String nombre_libro = recibido.substring(0, recibido.indexOf(" "));
                                // This local capitulo exists only inside this block; the
                                // breadcrumb below still reads the field.
                                String capitulo = recibido.substring(recibido.indexOf(" "), recibido.indexOf(":"));
                                String versiculo_ref = recibido.substring(recibido.indexOf(":") + 1);
                                reemplazar_caracteres = reemplazar_caracteres.replaceAll("B:" + recibido + "'", "ver-refer://referencias?libro=" + nombre_libro + "&capitulo=" + capitulo + "&versiculo=" + versiculo_ref+"&lib="+lib + "'");
                                cuantos_enlaces++;
                            } else {
                                // C:@ targets get the same shape but without the lib parameter.
                                if (linea.contains("C:@")) {
                                    String recibido = linea.substring(linea.indexOf("C:@") + 3, linea.indexOf("'>"));
                                    String nombre_libro = recibido.substring(0, recibido.indexOf(" "));
                                    String capitulo = recibido.substring(recibido.indexOf(" "), recibido.indexOf(":"));
                                    String versiculo_ref = recibido.substring(recibido.indexOf(":") + 1);
                                    reemplazar_caracteres = reemplazar_caracteres.replaceAll("C:@" + recibido + "'", "ver-refer://referencias?libro=" + nombre_libro + "&capitulo=" + capitulo + "&versiculo=" + versiculo_ref + "'");
                                    cuantos_enlaces++;

                                }
                            }
                        }
                    } catch (Exception ex) {

                    }
                    // For a row whose column 2 is "16" the headline starts "<mark>V.16-></mark>";
                    // onCreateView joins the items with <br>.
                    newsData.setHeadline("<mark>V." + res.getString(2) + "-></mark>" + reemplazar_caracteres);

                    data.add(newsData);


                    // Set once per row, so the labels end with the field values; capitulo here is
                    // the field, not the link's local.
                    back_books.setText("Libro \n " + NombreLibro);
                    back_chapter.setText("Capitulo\n" + capitulo);
                    back_verse.setText("Versículo\n" + versiculo);

                } while (res.moveToNext());
                // After all rows, a note for the chapter shows Home's note button with book,
                // chapter and name; otherwise the button is hidden.
                if (buscar2_existe_nota() >= 1) {
                    ((Home) getActivity()).setfabNAvisi(libro, capitulo, NombreLibro);
                } else
                    ((Home) getActivity()).setfabNA_Invisi();
            }

        } else {
            // No commentary row: the row count of the chapter's verses from DatabaseAccess decides
            // between a placeholder message and leaving for Capitulos.
            db = new DatabaseAccess(getActivity());
            Cursor versos = db.getVersiculo(capitulo, id_libro);
            // Example: in a chapter with 20 rows, verse 21 fails here and takes the outer else,
            // while verse 0 passes here but fails the next check; both replace this fragment with
            // Capitulos and return an empty list.
            if (versos.getCount() >= Integer.parseInt(versiculo)) {
                if (Integer.parseInt(versiculo) >= 1) {
                    NewsItem2 newsData = new NewsItem2();
                    // Only when the verse is between 1 and the row count does the list get this
                    // placeholder item.
                    newsData.setHeadline("No se encontraron comentarios para el Versículo " + versiculo);
                    data.add(newsData);
                    back_verse.setText("Versículo\n" + versiculo);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("Cual", Cual);
                    Bundle bun = getArguments();
                    bundle.putString("lib", bun.getString("lib"));
                    bundle.putString("NombreLibro", NombreLibro);
                    bundle.putString("id", bun.getString("libro"));
                    bundle.putString("capitulo", bun.getString("capitulo"));
                    Capitulos capitulos = new Capitulos();
                    capitulos.setArguments(bundle);
                    FragmentManager fragmentManager = getFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.flContent, capitulos).commit();
                }

            } else {
                Bundle bundle = new Bundle();
                bundle.putString("Cual", Cual);
                Bundle bun = getArguments();
                bundle.putString("lib", bun.getString("lib"));
                bundle.putString("NombreLibro", NombreLibro);
                bundle.putString("id", bun.getString("libro"));
                bundle.putString("capitulo", bun.getString("capitulo"));
                Capitulos capitulos = new Capitulos();
                capitulos.setArguments(bundle);
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.flContent, capitulos).commit();
            }
            versos.close();
        }
        // Both cursors are closed before returning; the items hold only strings read from them.
        res.close();

        return data;
    }

    /**
     * Forwards the URI to the host's listener when attached; mListener is null before onAttach and
     * after onDetach.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener or attaching fails with
        // RuntimeException.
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

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Items 0 to 3 are offered only for a view with id listView_biblia; the commentary text view
     * registered in onCreateView gets only items 4 and 5. The item ids match the cases in
     * onContextItemSelected.
     */
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        if (v.getId() == R.id.listView_biblia) {
            menu.setHeaderTitle("Opciones de Versículos");
            menu.add(0, 0, 0, "Copiar Solo Versículo");
            menu.add(0, 1, 0, "Copiar Versículo + Comentario");
            menu.add(0, 4, 0, "Copiar Solo Comentario");
            menu.add(0, 2, 0, "Compartir Solo Versículo");
            menu.add(0, 3, 0, "Compartir Versículo + Comentario");
            menu.add(0, 5, 0, "Compartir solo Comentario");
        } else {
            menu.add(0, 4, 0, "Copiar  Comentario");
            menu.add(0, 5, 0, "Compartir Comentario");
        }


    }

    /**
     * Called from the ad listener once loading completes; isLoaded keeps show from running on an
     * ad that is not ready.
     */
    private void showInterstitial() {
        // Show the ad if it's ready.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Every selection, handled or not, first creates and loads a new interstitial that shows
     * itself once loaded; the item id then picks a copy or share action.
     */
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        // The text of R.id.ruta, upper-cased, forms the share subject together with the verse
        // number.
        TextView textView = rootView.findViewById(R.id.ruta);

        // Prepare the interstitial ad
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });


        // Ids 0, 1 and 4 copy to the clipboard and show a toast; 2, 3 and 5 send an ACTION_SEND
        // intent through a chooser.
        switch (item.getItemId()) {
            case 0:
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // Only here is the whole string, including the AQUÍ anchor, passed through
                // Html.fromHtml before copying.
                ClipData clip = ClipData.newPlainText("label", Html.fromHtml("-> Ver. " + TextoCopiado + "\n\nDescarga nuestra aplicación Pack Adventista Para Android desde PlayStore haciendo click <a href='https://play.google.com/store/apps/details?id=com.example.app&hl=es_419'>AQUÍ</a> "));
                clipboard.setPrimaryClip(clip);


                Toast.makeText(getActivity(), "Versículo " + versiculo + " Copiado!", Toast.LENGTH_LONG).show();


                return true;

            case 1:
                // Html.fromHtml returns a Spanned, which string concatenation turns into its plain
                // text.
                String compartir = "SANTA BIBLIA\n-> Ver. " + TextoCopiado + "\nCOMENTARIO BIBLICO ADVENTISTA\n" + Html.fromHtml(ComentarioCopiado) + Html.fromHtml("<br> <br>Descarga nuestra aplicación 'Pack Adventista' Para Android desde Play Store  haciendo click <a href='https://play.google.com/store/apps/details?id=com.example.app&hl=es_419'>AQUÍ</a> ");
                ClipboardManager clipboard_1 = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip_1 = ClipData.newPlainText("label", compartir);
                clipboard_1.setPrimaryClip(clip_1);


                Toast.makeText(getActivity(), "Versículo " + versiculo + " y su comentario Copiado!", Toast.LENGTH_LONG).show();


                return true;
            case 2:
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");

                String shareBody = "SANTA BIBLIA\nVer. " + TextoCopiado + "\nDescarga nuestra aplicación 'Pack Adventista' Para Android desde Play Store";
                intent.putExtra(Intent.EXTRA_SUBJECT, textView.getText().toString().toUpperCase() + " Ver. " + versiculo);
                intent.putExtra(Intent.EXTRA_TEXT, shareBody);

                startActivity(Intent.createChooser(intent, "Compartir Vía..."));

                return true;


            case 3:
                Intent intent1 = new Intent(android.content.Intent.ACTION_SEND);
                intent1.setType("text/plain");

                String shareBody_1 = "SANTA BIBLIA\nVer. " + TextoCopiado + "\n\nCOMENTARIO BIBLICO ADVENTISTA\n" + Html.fromHtml(ComentarioCopiado) + "\nDescarga nuestra aplicación 'Pack Adventista' Para Android desde Play Store";
                intent1.putExtra(Intent.EXTRA_SUBJECT, textView.getText().toString().toUpperCase() + " Ver. " + versiculo);
                intent1.putExtra(Intent.EXTRA_TEXT, shareBody_1);

                startActivity(Intent.createChooser(intent1, "Compartir Vía..."));

                return true;

            case 4:

                // Uses the versiculo field, so after stepping with the buttons it names the verse
                // currently shown.
                String comp = "\n-> Ver. " + versiculo + "\nCOMENTARIO BIBLICO ADVENTISTA\n" + Html.fromHtml(ComentarioCopiado) + "\n\nDescarga nuestra aplicación 'Pack Adventista' Para Android desde Play Store haciendo click <a href='https://play.google.com/store/apps/details?id=com.example.app&hl=es_419'>AQUÍ</a>";
                ClipboardManager clipboard_2 = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip_2 = ClipData.newPlainText("label", comp);
                clipboard_2.setPrimaryClip(clip_2);


                Toast.makeText(getActivity(), "Comentario Copiado!", Toast.LENGTH_LONG).show();


                return true;
            case 5:

                Intent intent_comentario = new Intent(android.content.Intent.ACTION_SEND);
                intent_comentario.setType("text/plain");

                // Same subject as cases 2 and 3, built from the route text and the current verse.
                String shareBody_coment = "COMENTARIO BIBLICO ADVENTISTA\nVer. " + versiculo + "\n" + Html.fromHtml(ComentarioCopiado) + "\nDescarga nuestra aplicación 'Pack Adventista' Para Android desde Play Store";
                intent_comentario.putExtra(Intent.EXTRA_SUBJECT, textView.getText().toString().toUpperCase() + " Ver. " + versiculo);
                intent_comentario.putExtra(Intent.EXTRA_TEXT, shareBody_coment);

                startActivity(Intent.createChooser(intent_comentario, "Compartir Vía..."));

                return true;


        }
        // Ids outside 0 to 5 fall through to the default handling.
        return super.onContextItemSelected(item);


    }
}
