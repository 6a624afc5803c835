/*
 * Lets the user find entries in the hymnal database, either by typing into a search box or by
 * pressing a button that lists them all, and opens the chosen entry in a MostrarHimnos fragment.
 * onCreateView wires the button to buscar2 and the text box's afterTextChanged to buscar. Each of
 * these fills the same result ListView from its own getListData method, which turns cursor rows
 * into NewsItem objects. A row click replaces the content of R.id.flContent with a new
 * MostrarHimnos and uses the row's id as the transaction tag. The hosting activity must implement
 * OnFragmentInteractionListener, or onAttach throws.
 */
package vys.com.packadventista20;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class BuscaHimnos extends Fragment {

    /**
     * Bundle keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    ClipboardManager clipboard;
    ClipData clip;
    private String mParam1;
    private String mParam2;

    Intent sharingIntent;
    Intent intent;


    /**
     * Set in onCreateView; buscar, buscar2 and both getListData methods find their views through
     * it, so they only work after onCreateView has run.
     */
    View rootView = null ;
    List<String> item = null;
    List<String> item2 = null;
    ListView lista;
    ArrayList lista2;

    Fragment fragment = null;
    Class fragmentClass=null;

    private OnFragmentInteractionListener mListener;

    DatabaseAccess db;
    DatabaseAccess_himnario db_him;

    String shareBody;

    Integer inte=0;

    private EditText texto;

    String item_select = "0";

    public BuscaHimnos() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment BuscaHimnos.
     */
    public static BuscaHimnos newInstance(String param1, String param2) {
        // The factory stores both strings in the arguments Bundle, so the framework can rebuild
        // the fragment with them through the empty constructor.
        BuscaHimnos fragment = new BuscaHimnos();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the bare constructor; mParam1 and
        // mParam2 then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }



    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_busca_himnos, container, false);

        Button todos = rootView.findViewById(R.id.todos);


            // Lists every entry; the adapter is set inside buscar2 before the list is made
            // visible, so it never shows stale rows first.
            todos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    buscar2();

                    ListView lista =rootView.findViewById(R.id.listView_resultado_himnos);

                    lista.setVisibility(View.VISIBLE);



                }


            });


        // Searching happens on every edit, with no button and no delay.
        texto = rootView.findViewById(R.id.busca_himno);
        texto.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {


                ListView lista2 = rootView.findViewById(R.id.listView_resultado_himnos);

                // Any non-empty text runs a new query. For example, typing "san" queries three
                // times, once each for "s", "sa" and "san". Clearing the box only hides the list;
                // the last adapter stays attached.
                if (s.length() >= 1) {
                    // utiliza el widget
                    lista2.setVisibility(View.VISIBLE);

                    buscar();

                } else {
                    lista2.setVisibility(View.INVISIBLE);
                }

            }
        });



        return rootView;
    }

    /**
     * Forwards the Uri only while a listener is attached; between onDetach and the next onAttach
     * the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is kept as the listener; any host that does not implement the
        // interface fails at attach time with a RuntimeException.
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
        // Dropping the reference keeps the fragment from calling back into an activity it is no
        // longer attached to.
        mListener = null;
    }


    /**
     * Runs the text query and installs a fresh adapter and click handler each time, replacing the
     * previous results.
     */
    private void buscar() {

        ArrayList newsData  = getListData();
        final ListView lista = rootView.findViewById(R.id.listView_resultado_himnos);
        lista.setAdapter(new CustomListAdapter(getActivity(), newsData));
        lista.setOnItemClickListener(new AdapterView.OnItemClickListener()        {
            @Override
            public void onItemClick(AdapterView<?> listView, View view, int position, long id)
            {

                // The cast holds because every row the adapter receives from getListData is a
                // NewsItem.
                NewsItem newsData = (NewsItem) lista.getItemAtPosition(position);

                fragmentClass=MostrarHimnos.class;
                try {
                    // Builds MostrarHimnos by reflection through its no-argument constructor; a
                    // failure only prints the stack trace.
                    fragment = (Fragment) fragmentClass.newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The chosen entry's id goes only into the transaction tag; no arguments Bundle is
                // set on the new fragment.
                getFragmentManager().beginTransaction()
                        .replace(R.id.flContent, fragment,newsData.getid()).commit();

                // Hides the soft keyboard that was open for typing the search text.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);



            }
        });
    }

    /**
     * Expects columns 0, 1 and 2 to be id, title and name; for example "12" and "Santo, Santo"
     * give the headline "12 - Santo, Santo".
     */
    private ArrayList getListData() {
        // Opens a new DatabaseAccess_himnario on each call and queries with whatever the search
        // box holds at that moment.
        db_him = new DatabaseAccess_himnario(getActivity());
        EditText text = rootView.findViewById(R.id.busca_himno);

        Cursor cursor = db_him.getHimno(text.getText().toString());
        NewsItem newsData = null;
        ArrayList listData = new ArrayList();

        // moveToFirst returns false for an empty result, so no match yields an empty list instead
        // of an error.
        if  (cursor.moveToFirst()) {
            do {
                newsData = new NewsItem();

                newsData.setHeadline(cursor.getString(0)+ " - " + cursor.getString(1));
                newsData.setName(cursor.getString(2));
                newsData.setid(cursor.getString(0));
                listData.add(newsData);
            } while(cursor.moveToNext());
        }
        // The cursor is closed after its rows are copied into NewsItem objects; the returned list
        // does not depend on it.
        cursor.close();
        return listData;
    }

    /**
     * Same flow as buscar but over every entry, and the click handler does not hide the keyboard.
     */
    private void buscar2() {

        ArrayList newsData  = getListData2();
        final ListView lista = rootView.findViewById(R.id.listView_resultado_himnos);
        lista.setAdapter(new CustomListAdapter(getActivity(), newsData));
        lista.setOnItemClickListener(new AdapterView.OnItemClickListener()        {
            @Override
            public void onItemClick(AdapterView<?> listView, View view, int position, long id)
            {
                NewsItem newsData = (NewsItem) lista.getItemAtPosition(position);


                fragmentClass=MostrarHimnos.class;
                try {
                    fragment = (Fragment) fragmentClass.newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                getFragmentManager().beginTransaction()
                        .replace(R.id.flContent, fragment,newsData.getid()).commit();




            }
        });
    }

    private ArrayList getListData2() {
        db_him = new DatabaseAccess_himnario(getActivity());
        Log.e(null,"++++++++++++++BUSCAR");

        // Uses the same column layout as getListData: column 0 is the id and the first part of the
        // headline, column 1 completes the headline, and column 2 is the name.
        Cursor cursor = db_him.get_busca_Himno_all();
        NewsItem newsData = null;
        ArrayList listData = new ArrayList();

        if  (cursor.moveToFirst()) {
            do {
                newsData = new NewsItem();

                newsData.setHeadline(cursor.getString(0)+ " - " + cursor.getString(1));
                newsData.setName(cursor.getString(2));
                newsData.setid(cursor.getString(0));
                listData.add(newsData);
            } while(cursor.moveToNext());
        }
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
         * Called through onButtonPressed with whatever Uri the fragment passes.
         */
        void onFragmentInteraction(Uri uri);
    }
}
