/*
 * Fragment that lists Bible books from DatabaseAccess.getLibros and opens Capitulos for the tapped
 * book. Its mode string Cual comes from the fragment tag that Home sets, or otherwise from the
 * arguments, and is passed on to Capitulos unchanged. The background follows theme flags stored in
 * the "opciones_usuarios" preferences.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link Libros.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link Libros#newInstance} factory method to
 * create an instance of this fragment.
 */

public class Libros extends Fragment {
    View rootView = null;List<String> item = null;
    List<String> item2 = null;
    private OnFragmentInteractionListener mListener;
    private EditText texto;
    Intent intent;
    ListView lista;
    /**
     * Mode passed to Capitulos: "biblia", "comentario" or "solo", or whatever the arguments
     * supply.
     */
    String Cual;
    DatabaseAccess db;
    DatabaseAccess_himnario db_him;
    /**
     * Set only when the mode comes from the arguments rather than the tag.
     */
    String NombreLibro;
    Fragment fragment=null;Class fragmentClass=null;
    ArrayList lista2;
    ClipData clip;
    ClipboardManager clipboard;
    String shareBody;Integer inte=0;
    String item_select="0";
    Intent sharingIntent;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;


    /**
     * Needed because Home creates this fragment by reflection and the system recreates fragments
     * without arguments.
     */
    public Libros() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment Libros.
     */
    public static Libros newInstance(String param1, String param2) {
        // Stores both values under the keys that onCreate reads back.
        Libros fragment = new Libros();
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
        rootView = inflater.inflate(R.layout.fragment_libros, container, false);
        String tag=getTag();

        // Tags "1", "3" and "4" choose a mode. Other numeric tags, such as "5", leave Cual null
        // and so fall through to the arguments.
        if(tag!=null){
            if(Integer.parseInt(tag)==1){
                Cual="biblia";
            }else if(Integer.parseInt(tag)==3){
                Cual="comentario";
            } else if(Integer.parseInt(tag)==4){
                Cual= "solo";
            }
        }
        // Used when the fragment was opened by another fragment with a Bundle and no tag, for
        // example Cual "comentario" and its book name.
        if(Cual==null){
            Bundle Recibe = getArguments();
            Cual = Recibe.getString("Cual");
            NombreLibro = Recibe.getString("NombreLibro");
        }
        ArrayList<NewsItem> libros = getListData();
        final ListView listView = rootView.findViewById(R.id.listView_libros);
        listView.setAdapter(new CustomListAdapter(getActivity(), libros));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            NewsItem newsData = (NewsItem) listView.getItemAtPosition(position);
            Bundle args = new Bundle();
            // Carries the mode forward and adds the tapped book's id, name and display headline
            // for Capitulos.
            args.putString("Cual",Cual);
            args.putString("id",newsData.getid());
            args.putString("lib",newsData.getName());
            args.putString("NombreLibro",newsData.getHeadline());
            Capitulos obj = new Capitulos();
            obj.setArguments(args);
            getFragmentManager().beginTransaction().replace(R.id.flContent, obj).commit();

        });
        SharedPreferences prefs = getActivity().getSharedPreferences("opciones_usuarios", Context.MODE_PRIVATE);
        boolean thema1 = prefs.getBoolean("thema1",false);
        boolean thema2 = prefs.getBoolean("thema2",false);
        boolean thema3 = prefs.getBoolean("thema3",false);
        boolean thema4 = prefs.getBoolean("thema4",false);
        LinearLayout layoutprincipal=rootView.findViewById(R.id.layout_libros);
        // The checks run in order, so a later true flag overrides an earlier one. With thema1 and
        // thema4 both true, the background ends up white.
        if(thema1){
            layoutprincipal.setBackgroundColor(getResources().getColor(R.color.color1));
        }
        if(thema2){
            layoutprincipal.setBackgroundDrawable(getResources().getDrawable(R.drawable.textura_azul));
        }
        if(thema3){
            layoutprincipal.setBackgroundDrawable(getResources().getDrawable(R.drawable.textura_cafe));
        }
        if(thema4){
            layoutprincipal.setBackgroundColor(Color.WHITE);
        }

        return rootView;
    }


    /**
     * Cursor columns map as follows: 3 is the upper-cased headline, 2 the name, 1 the id and 0 the
     * colour. An empty cursor yields an empty list.
     */
    private ArrayList<NewsItem> getListData() {
        db = new DatabaseAccess(getActivity());
        Cursor cursor = db.getLibros();
        ArrayList<NewsItem> listData =new ArrayList<NewsItem>();
        if (cursor.moveToFirst()){
            do{
                NewsItem newsData = new NewsItem();
                newsData.setHeadline(cursor.getString(3).toUpperCase());
                /* Tipo*/
                newsData.setName(cursor.getString(2));
                /* Id*/
                newsData.setid(cursor.getString(1));
                 /* Color*/
                 newsData.setcolor(cursor.getString(0));
                listData.add(newsData);
            }while (cursor.moveToNext());
            ((Home) getActivity()).setFabNotaLibroInvisible();
        }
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

    }

    @Override
    public void onDetach() {
        // Drops the listener reference once the fragment leaves its activity.
        super.onDetach();
        mListener = null;
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
