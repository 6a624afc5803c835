package vys.com.packadventista20;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain Fragment must implement the
 * {@link Historial.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link Historial#newInstance} factory method to
 * create an instance of Fragment.
 */
public class Historial extends Fragment {
    View rootView=null;
    private OnFragmentInteractionListener mListener;
    ArrayList<NewsItem_historial> historial;
    String Libro;
    String Capitulo;
    String Versiculo;
    String NombreLibro;
    ListView lv1;
    DatabaseAccess db_access;
    DatabaseAccess_historial db;
    InterstitialAd mInterstitialAd;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public Historial() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment Historial.
     */
    public static Historial newInstance(String param1, String param2) {
        Historial fragment = new Historial();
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
        rootView = inflater.inflate(R.layout.fragment_historial, container, false);
        historial = getHistorial();
        lv1 = rootView.findViewById(R.id.listView_lista_histo);
        lv1.setAdapter(new CustomListAdapter_historial(getActivity(), historial));
        lv1.setOnItemClickListener((adapterView, view, i, l) -> {
            NewsItem_historial newsData = (NewsItem_historial) lv1.getItemAtPosition(i);
            Bundle args = new Bundle();
            args.putString("libro",newsData.gettexto());
            args.putString("versiculo",newsData.getVersi());
            args.putString("capitulo",newsData.getcapi());
            args.putString("NombreLibro",newsData.getHeadline());
            args.putString("Cual","comentario");
            // These fields carry the selected row into the delete dialog's callback, since the
            // lambda parameters are not visible there; they are overwritten on every click or long
            // click, so the dialog acts on the most recent selection.
            Libro=newsData.gettexto();
            Capitulo=newsData.getcapi();
            Versiculo=newsData.getVersi();
            ConComentario obj = new ConComentario();
            obj.setArguments(args);
            getFragmentManager().beginTransaction().replace(R.id.flContent,obj).commit();
        });
        lv1.setOnItemLongClickListener((adapterView, view, i, l) -> {
            NewsItem_historial newsData = (NewsItem_historial) lv1.getItemAtPosition(i);
            Libro=newsData.gettexto();
            Capitulo=newsData.getcapi();
            Versiculo=newsData.getVersi();
            new AlertDialog.Builder(getActivity())
                    .setMessage("¿Desea Eliminar del Historial?")
                    .setCancelable(false)
                    .setPositiveButton("Si", (dialogInterface, j) -> {
                        // The equality check compares string references, not contents, so this
                        // branch is taken only when delete returns the very same "Exito" instance;
                        // a separately built string with equal text falls through to the ERROR
                        // toast.
                        if(db.delete(Libro,Capitulo,Versiculo)=="Exito"){
                            Toast.makeText(rootView.getContext(), "Versículo  Eliminado de Historial",Toast.LENGTH_SHORT).show();
                            // The list is cleared and then rebuilt from the database with a new
                            // adapter, so the view always reflects the stored history rather than
                            // a locally edited copy.
                            historial.clear();
                            historial = getHistorial();
                            lv1.setAdapter(new CustomListAdapter_historial(getActivity(), historial));
                            lv1.deferNotifyDataSetChanged();
                        }else{
                            Toast.makeText(rootView.getContext(), "ERROR",Toast.LENGTH_SHORT).show();
                        }
                    })
                    .setNegativeButton("No", null).show();
            return true;
        });


        return rootView;
    }

    /**
     * Builds one list entry per row of getHistorial_15. Row columns used: 1 is the book value
     * passed to the lookup and stored as texto, 2 the chapter, 3 the verse, 4 the headline. An
     * empty cursor yields an empty list. Also reassigns db and db_access, which the delete dialog
     * then uses.
     */
    private ArrayList<NewsItem_historial> getHistorial() {
        db = new DatabaseAccess_historial(getActivity());
        db_access = new DatabaseAccess(getActivity());
        Cursor cursor = db.getHistorial_15();
        ArrayList<NewsItem_historial> listData =new ArrayList<NewsItem_historial>();
        if (cursor.moveToFirst()){
            do{
                NewsItem_historial newsData = new NewsItem_historial();
                    /*Libros*/
                Cursor libro = db_access.getLibrosabrev(cursor.getString(1));
                // The loop body ends in break, so it runs at most once: the id comes from the
                // first matching book row, and if the lookup returns nothing the id stays unset.
                while(libro.moveToFirst()){
                    newsData.setid(libro.getString(0));
                    break;
                }
                libro.close();
                newsData.setHeadline(cursor.getString(4));
                newsData.setcapi(cursor.getString(2));
                newsData.setVersi(cursor.getString(3));
                newsData.settexto(cursor.getString(1));
                listData.add(newsData);
            }while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        db_access.close();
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
        // The hosting activity must implement the listener; attaching to any other context fails
        // immediately with a RuntimeException.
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
