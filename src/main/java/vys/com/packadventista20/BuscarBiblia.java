/*
 * Searches the Bible text. A button runs a query with the typed words and lists the matching
 * verses as NewsItem3 rows. A click on a row packs that row's book, chapter, verse and headline
 * into a Bundle, then replaces R.id.flContent with either mostrar_verso or ConComentario,
 * depending on which of two radio buttons is checked. A long press only stores the pressed row's
 * fields in TextoCopiado, Capitulo, libro_abre and Versiculo, and returns false so the list's
 * registered context menu still opens. onAttach requires the host activity to implement
 * OnFragmentInteractionListener.
 */
package vys.com.packadventista20;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;

public class BuscarBiblia extends Fragment  {


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Search box; assigned in onCreateView and looked up again in getListData before each query.
     */
    TextView txt_buscado;
    /**
     * One-based position of the last long-pressed row.
     */
    Integer vers;

    NewsItem3 newsData;
    private String mParam1;
    private String mParam2;

    String Cual;
    String libro_abre;

    /**
     * Filled by the long-press handler from the pressed row, for use while the context menu is
     * open.
     */
    String TextoCopiado;
    String ComentarioCopiado;


    String Versiculo;
    String Capitulo;

    View rootView = null ;
    DatabaseAccess db;
    DatabaseAccess_comentario db_comentario;


    private OnFragmentInteractionListener mListener;

    public BuscarBiblia() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     *
     * @return A new instance of fragment buscarBiblia.
     */
    public static BuscarBiblia newInstance(String param1, String param2) {
        BuscarBiblia fragment = new BuscarBiblia();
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

        rootView = inflater.inflate(R.layout.fragment_buscar_biblia, container, false);


        Button btn_buscar = rootView.findViewById(R.id.Btn_buscar_biblia);
         txt_buscado = rootView.findViewById(R.id.txt_buscar_biblia);


        // The search runs only on this button press; getListData reads the box's text again
        // itself.
        btn_buscar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                buscar(txt_buscado.getText().toString());
            }
        });

        final ListView lista =rootView.findViewById(R.id.lista_resultado);
        // Registering the list lets a long press open a context menu after the long-click listener
        // below has run.
        registerForContextMenu(lista);


        lista.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                newsData = (NewsItem3) lista.getItemAtPosition(position);
                // Converts the zero-based list position to a one-based count; pressing the third
                // row gives position 2 and vers 3.
                vers = position+1;

                Log.e(null,"+++++ LONG CLICK busqueda" + newsData.getHeadline());

                TextoCopiado = newsData.getHeadline();

                Capitulo = newsData.getcapitulo();

                libro_abre = newsData.getlibro_abrev();

                Versiculo = newsData.getversiculo();


// regresa false si no consumió el evento
                return false;
            }
        });




        return rootView;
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
     * Rebuilds the adapter and click handler on each search, so old results are dropped.
     */
    private void buscar(String texto) {

        ArrayList newsData  = getListData();
        final ListView lista = rootView.findViewById(R.id.lista_resultado);
        lista.setAdapter(new CustomListAdapter3(getActivity(), newsData));

        // The radio buttons are read when a row is clicked, not when the search runs, so changing
        // the choice after searching changes which screen opens.
        final RadioButton radio1 = rootView.findViewById(R.id.rdio_biblia);
        final RadioButton radio2 = rootView.findViewById(R.id.rdio_coment);

        lista.setOnItemClickListener(new AdapterView.OnItemClickListener()        {
            @Override
            public void onItemClick(AdapterView<?> listView, View view, int position, long id)
            {
                NewsItem3 newsData = (NewsItem3) lista.getItemAtPosition(position);

                Bundle bundle = new Bundle();


                // The two ifs are independent: with neither button checked, no "Cual" is put in
                // the Bundle and neither fragment below is opened, but the keyboard is still
                // hidden.
                if (radio1.isChecked()) {

                    bundle.putString("Cual", "biblia");




                }

                if (radio2.isChecked()) {

                    bundle.putString("Cual", "comentario");

                }


                // "libro" and "id" both hold the row's column 0, and "lib" holds its column 6, as
                // read in getListData.
                bundle.putString("libro", newsData.getid());

                bundle.putString("lib", newsData.getlibro_abrev());
                bundle.putString("versiculo",   newsData.getversiculo());
                bundle.putString("capitulo", newsData.getcapitulo());
                bundle.putString("titulo", newsData.getHeadline());
                bundle.putString("contenido", newsData.getcapitulo());
                bundle.putString("abrev", newsData.getHeadline());
                bundle.putString("id", newsData.getid());


                // Checking the same radio button as above keeps the "Cual" value and the chosen
                // fragment type in agreement.
                if (radio1.isChecked()) {


                    mostrar_verso fragment2 = new mostrar_verso();



                    fragment2.setArguments(bundle);

                    FragmentManager fragmentManager2 = getFragmentManager();

                    fragmentManager2.beginTransaction().replace(R.id.flContent, fragment2).commit();

                }

                if (radio2.isChecked()) {

                    ConComentario fragment2 = new ConComentario();



                    fragment2.setArguments(bundle);

                    FragmentManager fragmentManager2 = getFragmentManager();

                    fragmentManager2.beginTransaction().replace(R.id.flContent, fragment2).commit();

                }




                // Hides the keyboard left open from typing the search text.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);



            }
        });
    }


    /**
     * Maps each result row into a NewsItem3: column 3 is the headline, 1 the chapter, 2 the verse,
     * 0 the id and 6 the book abbreviation. Every row also receives the current value of Cual.
     */
    private ArrayList getListData() {
        db = new DatabaseAccess(getActivity());

        txt_buscado= rootView.findViewById(R.id.txt_buscar_biblia);

        Cursor cursor = db.getbuscar(txt_buscado.getText().toString());

        NewsItem3 newsData = null;

        ArrayList listData = new ArrayList();

        // An empty result leaves the list empty; the adapter then shows no rows.
        if  (cursor.moveToFirst()) {
            do {
                newsData = new NewsItem3();




                newsData.setHeadline(cursor.getString(3));
                newsData.setcapitulo(cursor.getString(1));
                newsData.setVersiculo(cursor.getString(2));
                newsData.setid(cursor.getString(0));
                newsData.setlibro_abrev(cursor.getString(6));
                newsData.setcual(Cual);
                listData.add(newsData);
            } while(cursor.moveToNext());
        }
        // The cursor is closed once its rows are copied into the returned list.
        cursor.close();
        return listData;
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
