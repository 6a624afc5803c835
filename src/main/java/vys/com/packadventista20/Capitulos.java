/*
 * Lists the chapters of one book and moves on to the verse list. onCreateView reads Cual, lib, id
 * and NombreLibro from its arguments and fills the list from DatabaseAccess.getCapitulos for that
 * id. A row click hands those values, plus the chapter and libro_menu, to a new Versiculos
 * fragment in R.id.flContent. The header view R.id.id_volver_libros shows the book name from the
 * first cursor row and, when clicked, goes back to a Libros fragment carrying the same Cual. The
 * background follows saved theme flags, and the host must be Home and must implement
 * OnFragmentInteractionListener.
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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Activities that create an instance of this fragment must implement
 * the {@link Capitulos.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link Capitulos#newInstance} factory method to
 * create an instance of this fragment.
 */
public class Capitulos extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    ClipboardManager clipboard;
    ClipData clip;
    private String mParam1;
    private String mParam2;

    Intent sharingIntent;
    Intent intent;

    /**
     * Taken from the arguments in onCreateView and passed on to the next fragments.
     */
    String IdLibro;

    String NombreLibro;

    String Cual;

    View rootView = null ;
    List<String> item = null;
    List<String> item2 = null;
    ListView lista;
    ArrayList lista2;

    private EditText texto;


    Fragment fragment2 = null;
    Class fragmentClass=null;

    private Capitulos.OnFragmentInteractionListener mListener;

    DatabaseAccess db;
    DatabaseAccess_himnario db_him;

    String shareBody;

    Integer inte=0;


    String lib;

    String item_select= "0";




    /**
     * Header view whose text gets the book name appended in getListData1; the same view acts as
     * the back link to Libros.
     */
    TextView back_books;

    TextView back_chapter;

    TextView back_verse;

    public Capitulos() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment Capitulos.
     */
    public static Capitulos newInstance(String param1, String param2) {
        Capitulos fragment = new Capitulos();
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

    /**
     * Set from column 2 of the first chapter row and passed to Versiculos as "lib_menu". Because
     * it lives on the fragment rather than the view, it keeps its first value when the view is
     * rebuilt.
     */
    String libro_menu = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment


        rootView = inflater.inflate(R.layout.fragment_capitulos, container, false);

        //RECIBE ID DE FRAGMENT ANTERIOR **************************************
        Bundle bun = getArguments();
        // With no arguments, bun is null and getString throws; the catch swallows it and all four
        // fields stay null.
        try {
            Cual = bun.getString("Cual");
            lib = bun.getString("lib");
            IdLibro = bun.getString("id");
            NombreLibro = bun.getString("NombreLibro");
        }
        
        catch(Exception e) {
            
            
        }

        Log.d(null, "+++"+ NombreLibro);

        //LLENA LISTA DE CAPITULOS *********************************************

        ArrayList newsData = getListData1();
        // The list is filled inside onCreateView, so libro_menu and the header text are set before
        // any row can be clicked.
        final ListView lista= rootView.findViewById(R.id.listView_Capitulos);
        lista.setAdapter(new CustomListAdapter(getActivity(), newsData));
        lista.setOnItemClickListener(new AdapterView.OnItemClickListener()        {
            @Override
            public void onItemClick(AdapterView<?> listView, View view, int position, long id)
            {
                NewsItem newsData = (NewsItem) lista.getItemAtPosition(position);
                Bundle bundle = new Bundle();

                bundle.putString("Cual", Cual);

                bundle.putString("libro", newsData.getid());
                bundle.putString("lib", lib);
                // "capitulo" receives the headline, which is column 0 of the chapter cursor;
                // "libro" receives column 1, stored as the row id.
                bundle.putString("capitulo", newsData.getHeadline());
                bundle.putString("NombreLibro", NombreLibro);
                bundle.putString("lib_menu", libro_menu);

                Versiculos fragment2 = new Versiculos();

                fragment2.setArguments(bundle);

                FragmentManager fragmentManager2 = getFragmentManager();

                fragmentManager2.beginTransaction().replace(R.id.flContent, fragment2).commit();

            }
        });

        // Theme choices come from the "opciones_usuarios" preferences and default to false when
        // never saved.
        SharedPreferences pref5 =  getActivity().getSharedPreferences("opciones_usuarios", Context.MODE_PRIVATE);

        // The four ifs below run in order, so if several flags are true the last one wins. For
        // example, thema1 and thema3 both true end on textura_cafe, and thema4 overrides all
        // three. With no flag set, the layout keeps its own background.
        final Boolean fondo1 = pref5.getBoolean("thema1", false);
        final Boolean fondo2 = pref5.getBoolean("thema2", false);
        final Boolean fondo3 = pref5.getBoolean("thema3", false);
        final Boolean fondo4 = pref5.getBoolean("thema4", false);

        LinearLayout capitulo = rootView.findViewById(R.id.layout_capitulos);

        if (fondo1 == true){
            capitulo.setBackgroundColor(getResources().getColor(R.color.color1));

        }

        if (fondo2 == true){
            capitulo.setBackgroundDrawable(getResources().getDrawable(R.drawable.textura_azul));

        }

        if (fondo3 == true){
            capitulo.setBackgroundDrawable(getResources().getDrawable(R.drawable.textura_cafe));

        }

        if (fondo4 == true){
            capitulo.setBackgroundColor(Color.WHITE);

        }


        // Clicking the header goes back to the book list, carrying only Cual.
        TextView titulo = rootView.findViewById(R.id.id_volver_libros) ;
        titulo.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {



                Bundle bundle = new Bundle();

                bundle.putString("Cual", Cual);

                Libros fragment2 = new Libros();

                fragment2.setArguments(bundle);

                FragmentManager fragmentManager2 = getFragmentManager();

                    fragmentManager2.beginTransaction().replace(R.id.flContent, fragment2).commit();



            }
        });



        // The cast requires the host activity to be Home; any other host throws ClassCastException
        // here. Home gets the book id, which may be null when the arguments lacked it.
        Home activity = (Home) getActivity();
        activity.setFabNotaLibroVisible(this.IdLibro);

        return rootView;

    }



    /**
     * Queries chapters for the "id" argument, or for an empty string when there are no arguments.
     */
    private ArrayList getListData1() {
        db = new DatabaseAccess(getActivity());

        String id = "";
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getString("id");
        }

        Cursor cursor = db.getCapitulos(id);

        back_books = rootView.findViewById(R.id.id_volver_libros);

        Integer fila =0;

        NewsItem newsData = null;
        ArrayList listData = new ArrayList();
        if  (cursor.moveToFirst()) {
            do {
                newsData = new NewsItem();
                newsData.setHeadline(cursor.getString(0));
                newsData.setid(cursor.getString(1));

                // Only the first row adds to the header. For example, a header reading "X" with
                // "Y" in column 2 becomes "X \n Y". Each onCreateView inflates a new header, so
                // the name is not appended twice.
                if(fila == 0) {
                    back_books.setText(back_books.getText().toString() + " \n " + cursor.getString(2));
                    
                }
                listData.add(newsData);

                // Filled once per fragment instance; later rows and later view rebuilds leave the
                // first value in place.
                if(libro_menu==null) {

                    libro_menu= cursor.getString(2);

                }

                fila++;

            } while(cursor.moveToNext());
        }
        // The cursor is released once every row has been copied into the list.
        cursor.close();
        return listData;
    }


    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            // Any host that does not implement the interface fails here with a RuntimeException.
            mListener = (Capitulos.OnFragmentInteractionListener) context;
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
        /**
         * Called through onButtonPressed only while the fragment is attached.
         */
        void onFragmentInteraction(Uri uri);
    }
}
