/*
 * Lists the saved bookmarks and opens the tapped one in a ConComentario fragment. onCreateView
 * fills the list from getListData1. That method reads every marcadores row and, through
 * DatabaseAccess.getLibrosabrev, sets column 0 of the first match as the item's id. A tap packs
 * book, verse and chapter into a Bundle and replaces the flContent container. The host activity
 * must implement OnFragmentInteractionListener, or onAttach throws.
 */
package vys.com.packadventista20;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement
 * {@link OnFragmentInteractionListener}.
 */
public class Favoritos extends Fragment
{
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    View rootView =null ;
    /**
     * Both access objects are built fresh in getListData1 rather than taken from getInstance.
     */
    DatabaseAccess db_access;
    DatabaseAccess_favoritos db;



    InterstitialAd mInterstitialAd;

    private OnFragmentInteractionListener mListener;

    public Favoritos() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments Bundle, where onCreate reads them back.
     */
    public static Favoritos newInstance(String param1, String param2) {
        Favoritos fragment = new Favoritos();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the fragment was made with the bare constructor rather than newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
         // attachToRoot is false because the container adds the view itself.
         rootView =  inflater.inflate(R.layout.fragment_favoritos, container, false);


        // Read once per view creation, so bookmarks changed elsewhere appear only when the view is
        // rebuilt.
        ArrayList<NewsItem_favoritos> favoritos = getListData1();
        ListView listView = rootView.findViewById(R.id.listView_lista_fav);
        listView.setAdapter(new CustomListAdapter_favoritos(getActivity(),favoritos));
        listView.setOnItemClickListener((adapterView, view, position, id) -> {
            // The cast requires the adapter to return the NewsItem_favoritos entries it was given.
            NewsItem_favoritos favorito = (NewsItem_favoritos) listView.getItemAtPosition(position);

            Bundle bundle = new Bundle();
            // The headline holds marcadores column 1, so "libro" carries the stored book value,
            // not the id from getLibrosabrev.
            bundle.putString("libro", favorito.getHeadline());
            bundle.putString("versiculo", favorito.getVersi());
            bundle.putString("capitulo", favorito.getcapi());
            bundle.putString("Cual", "comentario");

            ConComentario Fragment_comentario = new ConComentario();
            Fragment_comentario.setArguments(bundle);
            FragmentManager fragmentManager2 = getFragmentManager();
            // replace swaps out this fragment without addToBackStack, so Back does not return to
            // the list.
            fragmentManager2.beginTransaction().replace(R.id.flContent, Fragment_comentario).commit();
        });

        return  rootView;


    }

    private ArrayList<NewsItem_favoritos> getListData1() {

        NewsItem_favoritos favorito;
        db = new DatabaseAccess_favoritos(getActivity());
        db_access=new DatabaseAccess(getActivity());
        Cursor resultado = db.get_favoritos();

        ArrayList<NewsItem_favoritos> listData = new ArrayList<>();
        // An empty table fails moveToFirst and yields an empty list.
        if (resultado.moveToFirst()) {
            do {
                favorito = new NewsItem_favoritos();
                // One extra query per bookmark; with no match the item's id stays unset.
                Cursor librosabrev = db_access.getLibrosabrev(resultado.getString(1));
                if (librosabrev.moveToFirst()){
                    favorito.setid(librosabrev.getString(0));
                }
                librosabrev.close();

                // Column 0 is skipped; columns 1 to 4 feed headline, chapter, verse and text.
                favorito.setHeadline(resultado.getString(1));
                favorito.setcapi(resultado.getString(2));
                favorito.setVersi(resultado.getString(3));
                favorito.settexto(resultado.getString(4));
                listData.add(favorito);
            } while (resultado.moveToNext());
        }
        resultado.close();

        return listData;
    }



    public void onButtonPressed(Uri uri) {
        // Forwards only while attached, since onDetach clears the listener.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Enforces the host contract at attach time rather than at first use.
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
}
