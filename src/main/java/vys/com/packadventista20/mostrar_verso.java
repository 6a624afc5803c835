/*
 * Shows every verse of one Bible chapter in a list, marks which ones are favourites, and records
 * the visit in history. onCreateView reads the book, chapter and verse from the fragment
 * arguments, and get_versiculos turns the verse cursor into NewsItem2 rows. While doing so it also
 * fills the labels of the back bar from the first row. The three back labels swap in the Libros,
 * Capitulos or Versiculos fragment, passing the same argument strings along. The hosting context
 * must implement OnFragmentInteractionListener, or onAttach throws.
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
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class mostrar_verso extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    View rootView = null;
    private OnFragmentInteractionListener mListener;
    private EditText texto;

    List<String> item = null ; List<String> item2 = null;
    Fragment fragment = null;
    Class fragmentClass = null;
    Integer inte=0;
    String item_select="0",Cual,NombreLibro;
    /**
     * Set only from the first cursor row in get_versiculos, because each assignment runs only
     * while the field is still null: column 1 goes to capitulo_menu and column 7 to lib_menu.
     */
    String lib_menu,capitulo_menu;
    String libro_menu=null;
    TextView back_verse,back_chapter,back_books;
    private String mParam1;
    private String mParam2;
    DatabaseAccess db ;
    DatabaseAccess_favoritos db_favo;
    DatabaseAccess_historial db_histo;

    String libro,capitulo,versiculo;
    ListView lista;
    ArrayList lista2;
    ClipboardManager clipboard;
    ClipData clip;
    /**
     * Set by the long-click listener just before the context menu opens: vers is the 1-based row
     * position and TextoCopiado is that row's headline text.
     */
    Integer vers;
    String TextoCopiado,shareBody;
    DatabaseAccess_himnario db_him;
    Intent sharingIntent;

    Intent intent ;
    /**
     * Stores the two values under param1 and param2, which onCreate copies into mParam1 and
     * mParam2. onCreateView reads other keys ("lib", "libro", "capitulo", "versiculo" and so on),
     * so the caller must add those to the arguments as well.
     */
    public static mostrar_verso newInstance(String param1, String param2) {
        mostrar_verso fragment = new mostrar_verso();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public mostrar_verso(){
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);

        }

    }

    // Inflate the layout for this fragment
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
         rootView = inflater.inflate(
                R.layout.fragment_mostrar_verso, container, false);
        // libro is assigned from "lib" here but overwritten from "libro" a few lines below, so the
        // "libro" key is what the list, the history and the back bar use.
        libro = getArguments().getString("lib");

        capitulo=getArguments().getString("capitulo");
        NombreLibro=getArguments().getString("NombreLibro");
        Cual=getArguments().getString("Cual");
         libro=getArguments().getString("libro");
         capitulo=getArguments().getString("capitulo");
        versiculo=getArguments().getString("versiculo");

        // Runs before the back-bar setup below because it appends the book name and chapter to the
        // bar labels that later code relies on.
        ArrayList<NewsItem2> versos = get_versiculos();
        final ListView lista=rootView.findViewById(R.id.listView_Mos_versiculos);

        lista.setAdapter(new CustomListAdapter2(getActivity(),versos));
        // Scrolls to the requested verse. versiculo is 1-based and list positions are 0-based, so
        // verse 5 selects position 4. Integer.parseInt needs a plain number here.
        lista.setSelection(Integer.parseInt(versiculo)-1);
        registerForContextMenu(lista);
        lista.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        //click item list para escoger texto para copiar
        lista.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, final View view, int position, long id) {

                NewsItem2 clickedModel = (NewsItem2) lista.getItemAtPosition(position);
                vers=position+1;
                TextoCopiado=clickedModel.getHeadline();

                // Returning false leaves the long press unconsumed, so the context menu registered
                // above still opens, after vers and TextoCopiado have been recorded.
                return false;

            }
        });

        //inicio configuracion de los colores de los fragmentos
        SharedPreferences prefer = getActivity().getSharedPreferences("opciones_usuarios", Context.MODE_PRIVATE);
        boolean color1 = prefer.getBoolean("thema1",false);
        boolean color2 = prefer.getBoolean("thema2",false);
        boolean color3 = prefer.getBoolean("thema3",false);
        boolean color4 = prefer.getBoolean("thema4",false);
        LinearLayout fragment_mostrar_verso = rootView.findViewById(R.id.layout_mostrar_verso);
        // Each flag is checked on its own, so if several are true the last matching block wins;
        // for example, thema1 and thema4 together leave a white background.
        if(color1){
            fragment_mostrar_verso.setBackgroundColor(getResources().getColor(R.color.color1));
        }
        if(color2){
            fragment_mostrar_verso.setBackgroundDrawable(getResources().getDrawable(R.drawable.textura_azul));
        }
        if(color3){
            fragment_mostrar_verso.setBackgroundDrawable(getResources().getDrawable(R.drawable.textura_cafe));
        }
        if(color4){
            fragment_mostrar_verso.setBackgroundColor(Color.WHITE);
        }
        //fin configuracion

        //barra para volver a libros, capitulos y versiculos
        back_books=rootView.findViewById(R.id.id_volver_libros);
        back_chapter=rootView.findViewById(R.id.id_volver_capitulos);
        back_verse=rootView.findViewById(R.id.id_volver_versiculos);
        // Runs after get_versiculos, so this text replaces whatever that method appended to
        // back_verse; only back_books and back_chapter keep their appended lines.
        back_verse.setText("Versículo\n" + this.versiculo);

        back_verse.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putString("Cual",Cual);
                bundle.putString("lib",getArguments().getString("lib"));
                // The book id goes under both "id" and "libro", so Versiculos gets the same value
                // under both names.
                bundle.putString("id",getArguments().getString("libro"));
                bundle.putString("capitulo",getArguments().getString("capitulo"));
                bundle.putString("libro",getArguments().getString("libro"));

                Versiculos fragment=new Versiculos();
                fragment.setArguments(bundle);
                FragmentManager fragmentManager = getFragmentManager();
                // replace swaps the current fragment in flContent, and no back-stack entry is
                // added here.
                fragmentManager.beginTransaction()
                        .replace(R.id.flContent, fragment)
                        .commit();

            }

        });

        back_books.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Only "Cual" is passed, so the book list starts with no book or chapter chosen.
                bundle.putString("Cual",Cual);

                Libros fragment=new Libros();
                fragment.setArguments(bundle);

                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction()
                        .replace(R.id.flContent, fragment)
                        .commit();

            }

        });

        back_chapter.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("Cual",Cual);
                bundle.putString("lib",getArguments().getString("lib"));
                bundle.putString("id",getArguments().getString("libro"));
                bundle.putString("capitulo",getArguments().getString("capitulo"));

                Capitulos fragment=new Capitulos();
                fragment.setArguments(bundle);
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.flContent, fragment)
                        .commit();
            }

        });
        //fin barra

        //**/*para guardar el historial*/**//
        db_histo=new DatabaseAccess_historial(getContext());
        // Every opening of this view writes a history entry. libro, capitulo and versiculo must
        // parse as integers, and NombreLibro is stored next to them.
        db_histo.historial(Integer.parseInt(libro),Integer.parseInt(capitulo),Integer.parseInt(versiculo),NombreLibro);
        //** fin *//


        return rootView;
    }

    /**
     * Reads the "libro" and "capitulo" arguments, queries the chapter's verses, and builds one
     * NewsItem2 per row. In each item the headline is "number._ text" from columns 2 and 3, and
     * the star is "1" when the favourites table has a matching row. It returns an empty list if
     * the cursor has no rows, and then the bar labels stay unchanged.
     */
    private ArrayList<NewsItem2> get_versiculos() {

        db = new DatabaseAccess(getActivity());
        libro=getArguments().getString("libro");
        capitulo=getArguments().getString("capitulo");

        Log.d(null,"libro+capi:"+libro+"/-/"+capitulo+"//");
        // The bar views are looked up here as well because this method runs before onCreateView
        // assigns them, and the first-row block below writes to them.
        back_books=rootView.findViewById(R.id.id_volver_libros);
        back_chapter=rootView.findViewById(R.id.id_volver_capitulos);
        back_verse=rootView.findViewById(R.id.id_volver_versiculos);

        Cursor cursor = db.getVersiculo(capitulo,libro);
        Integer cont = 0;
        ArrayList<NewsItem2> versos = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {

                final NewsItem2 item = new NewsItem2();
                // For a row with verse "1" and text "In the beginning…", this gives "1._ In the
                // beginning…".
                item.setHeadline(cursor.getString(2) +"._ "+ cursor.getString(3));
                item.setlibro(libro);
                item.setcapitulo(capitulo);
                item.setversiculo(cursor.getString(2));
                Log.d(null,"libro+capi:"+libro+"/+/"+capitulo+"//"+ cursor.getString(2));
                db_favo=new DatabaseAccess_favoritos(getActivity());
                // A separate favourites lookup and connection is opened for every verse. Both are
                // closed a few lines below, before the next row is read.
                Cursor cursor_favo = db_favo.getFavostar(libro,capitulo,cursor.getString(2));
                // cont counts rows, so only the first row updates the bar labels.
                if(cont==0) {
                    //obtencion del numero del versiculo solamente del contenido
                    // This stays empty unless versiculo contains "-". For "3-5" it becomes "3".
                    String primer_versiculo="";
                    if (versiculo.contains("-")) {
                        primer_versiculo = versiculo.substring(0, versiculo.indexOf("-"));
                    }
                    //++(libro
                    back_books.setText(back_books.getText().toString()+" \n " + cursor.getString(7));
                    //++(capitulo
                    back_chapter.setText(back_chapter.getText()+"\n" + capitulo);
                    //++(versiculo
                    back_verse.setText(back_verse.getText()+"\n" + primer_versiculo);
                    //++(fin barra
                }
                //-----//
                if (cursor_favo.moveToFirst()) {
                    item.setStar("1");
                } else {
                    item.setStar("0");
                }
                cursor_favo.close();
                db_favo.close();

                // validaciones para enviar la variable-capitulo y libro al menu_opciones
                    if(capitulo_menu==null){
                        capitulo_menu=cursor.getString(1);
                    }

                    if(lib_menu==null){
                        lib_menu=cursor.getString(7);
                    }

                versos.add(item);
                cont++;

            } while (cursor.moveToNext());
        }
        // The cursor and database are closed only after every row has been copied into versos,
        // because the items hold plain strings and not the cursor.
        cursor.close();
        db.close();

        return versos;
    }

    /**
     * Forwards the uri to the host only while attached, since onDetach clears mListener.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast at attach time if the host does not implement the callback interface, instead
        // of failing later when onButtonPressed is used.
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

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
