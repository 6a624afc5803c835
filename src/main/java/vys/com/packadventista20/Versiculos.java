/*
 * Lists the verse numbers of one chapter and routes a tapped verse to a display fragment in the
 * host's flContent container. onCreateView reads the arguments Cual, NombreLibro, lib, libro and
 * capitulo, and fills the list through getListData1. It also applies a background chosen in the
 * opciones_usuarios preferences and wires two labels that navigate back to the book or chapter
 * lists. getListData1 updates those labels and tells the host Home activity whether notes exist
 * for the chapter. The host must implement OnFragmentInteractionListener and be a Home, or
 * attaching and loading fail.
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
 * Activities that contain this fragment must implement the
 * {@link Versiculos.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link Versiculos#newInstance} factory method to
 * create an instance of this fragment.
 */
public class Versiculos extends Fragment {

	TextView back_chapter;
	TextView back_books;
	TextView back_verse;
	ListView lista;
	ArrayList lista2;
    DatabaseAccess db;
    DatabaseAccess_himnario db_him;
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";
	View rootView =null;
	List<String> item = null;
	List<String> item2 = null;
	Fragment fragment = null;
	Class fragmentClass = null;
	Integer inte = 0;
	String item_select = "0";
	String libro_menu = null;
	/**
	 * Chapter from column 1 of the first verse row loaded; once set, it keeps that value for later
	 * loads by this fragment instance.
	 */
	String capitulo_menu = null;
	private String mParam1;
	private String mParam2;
	/**
	 * Copied from the arguments; libro and capitulo are the values getListData1 queries with.
	 */
	String ID_LIBRO ="";
	String capitulo ="";
	String libro ="";

    ClipboardManager clipboard;
    ClipData clip;
    String versiculo;
    private EditText texto;
    Intent sharingIntent;
    String shareBody;
    Intent intent;

	private OnFragmentInteractionListener mListener;


	/**
	 * Cual selects which fragment opens when a verse is tapped; NombreLibro is the book name
	 * forwarded to that fragment and to the host activity.
	 */
	String Cual, NombreLibro;

	public Versiculos() {
		// Required empty public constructor
	}

	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 *
	 * @param param1 Parameter 1.
	 * @param param2 Parameter 2.
	 * @return A new instance of fragment Versiculos.

	 */
	public static Versiculos newInstance(String param1, String param2) {
		Versiculos fragment = new Versiculos();
		Bundle args = new Bundle();
		// onCreate reads only these two keys; onCreateView expects Cual, NombreLibro, lib, libro
		// and capitulo in the same arguments bundle.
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



		rootView = inflater.inflate(R.layout.fragment_versiculos, container,
				false);


		// The arguments bundle must exist here; a missing Cual leaves the field null, and the
		// first tap then fails on Cual.contains.
		Bundle Valores =this.getArguments();
		Cual=Valores.getString("Cual");
		NombreLibro =Valores.getString("NombreLibro");
		String lib =Valores.getString("lib");
		ID_LIBRO=Valores.getString("libro");

		// getListData1 reads rootView, so it must be called after the inflate above.
		ArrayList<NewsItem> arrayList = this.getListData1();
		final ListView lv = rootView.findViewById(R.id.listView_Versiculos);

		lv.setAdapter(new CustomListAdapter(getActivity(), arrayList));
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				NewsItem obj = (NewsItem) lv.getItemAtPosition(position);
                // The tests run in order, so a Cual containing both "biblia" and "comentario"
                // opens mostrar_verso, and one with neither opens solo_comentario. All three
                // branches send the same bundle: libro from the item's id, capitulo from its color
                // field, and the verse number as both versiculo and abrev.
                if (Cual.contains("biblia"))
                {
                    Bundle Valores = new Bundle();
                    Valores.putString("Cual", Cual);
                    Valores.putString("libro", obj.getid());
                    Valores.putString("lib", lib);
                    Valores.putString("versiculo", obj.getHeadline());
                    Valores.putString("capitulo", obj.getcolor());
                    Valores.putString("NombreLibro", NombreLibro);
                    Valores.putString("abrev", obj.getHeadline());
                    Valores.putString("lib_menu", libro_menu);
                    Fragment fragment = new mostrar_verso();
                    fragment.setArguments(Valores);
                    FragmentManager fragmentManager = getFragmentManager();
                    fragmentManager.beginTransaction().replace(R.id.flContent, fragment).commit();
                }else if (Cual.contains("comentario"))
                {
                    Bundle Valores = new Bundle();
                    Valores.putString("Cual", Cual);
                    Valores.putString("libro", obj.getid());
                    Valores.putString("lib", lib);
                    Valores.putString("versiculo", obj.getHeadline());
                    Valores.putString("capitulo", obj.getcolor());
                    Valores.putString("NombreLibro", NombreLibro);
                    Valores.putString("abrev", obj.getHeadline());
                    Valores.putString("lib_menu", libro_menu);

                    Fragment fragment = new ConComentario();
                    fragment.setArguments(Valores);
                    FragmentManager fragmentManager = getFragmentManager();
                    fragmentManager.beginTransaction().replace(R.id.flContent, fragment).commit();
                }
                else
                {
                    Bundle Valores = new Bundle();
                    Valores.putString("Cual", Cual);
                    Valores.putString("libro", obj.getid());
                    Valores.putString("lib", lib);
                    Valores.putString("versiculo", obj.getHeadline());
                    Valores.putString("capitulo", obj.getcolor());
                    Valores.putString("NombreLibro", NombreLibro);
                    Valores.putString("abrev", obj.getHeadline());
                    Valores.putString("lib_menu", libro_menu);
                    Fragment fragment = new solo_comentario();
                    fragment.setArguments(Valores);
                    FragmentManager fragmentManager = getFragmentManager();
                    fragmentManager.beginTransaction().replace(R.id.flContent, fragment).commit();
                }

			}
		});

        // The four flags are tested independently, so when several are true the last match wins:
        // thema1 and thema4 both set give a white background. With none set, the layout keeps its
        // inflated background.
        SharedPreferences prefs = getActivity().getSharedPreferences("opciones_usuarios", Context.MODE_PRIVATE);

        Boolean dato1 = prefs.getBoolean("thema1", false);
        Boolean dato2 = prefs.getBoolean("thema2", false);
        Boolean dato3 = prefs.getBoolean("thema3", false);
        Boolean dato4 = prefs.getBoolean("thema4", false);

        LinearLayout layout = rootView.findViewById(R.id.layout_versiculos);


        if (dato1) {

            layout.setBackgroundColor(getResources().getColor(R.color.color1));
        }
        if (dato2) {

            layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.textura_azul));
        }
        if (dato3) {
            layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.textura_cafe));
        }
        if (dato4) {
            layout.setBackgroundColor(Color.WHITE);
        }

        back_books = rootView.findViewById(R.id.id_volver_libros);
        back_chapter = rootView.findViewById(R.id.id_volver_capi);

        back_books.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

                Bundle Valores = new Bundle();
                Valores.putString("Cual", Cual);

                // Only Cual is forwarded to the book list.
                Fragment fragment = new Libros();

                fragment.setArguments(Valores);


                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.flContent, fragment).commit();
            }
        });

        back_chapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle Valores = new Bundle();
                Valores.putString("Cual", Cual);
                // The book id travels under the key id, taken from this fragment's libro argument.
                Valores.putString("lib", lib);
                Valores.putString("id", getArguments().getString("libro"));

                Fragment fragment = new Capitulos();

                fragment.setArguments(Valores);


                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.flContent, fragment).commit();

            }
        });
		return rootView;


	}

	/**
	 * Queries the verses of the chapter named in the arguments and returns one item per row: the
	 * headline is the verse number (column 2), id the book and color the chapter. It also appends
	 * the book name (column 7) and the chapter to the two back labels, records capitulo_menu and
	 * shows or hides the host's notes button.
	 */
	private ArrayList<NewsItem> getListData1()  {

		db = new DatabaseAccess(getActivity());
        Bundle Valores = this.getArguments();
		 libro = Valores.getString("libro");
		 capitulo = Valores.getString("capitulo");

        Cursor cursor = db.getVersiculo(capitulo,libro);

		// Looked up here because onCreateView calls this method before it assigns these two
		// fields.
		back_books = rootView.findViewById(R.id.id_volver_libros);
		back_chapter = rootView.findViewById(R.id.id_volver_capi);

		ArrayList<NewsItem> arrayList = new ArrayList<NewsItem>();
		Integer conte =0;
		if (cursor.moveToFirst()){
			do {
				NewsItem newsData = new NewsItem();
				newsData.setHeadline(cursor.getString(2));
				newsData.setid(libro);
				newsData.setcolor(capitulo);

				arrayList.add(newsData);

				// Only the first row updates the labels. Each inflate gives fresh labels from the
				// layout, so the book name and chapter are appended once per view.
				if (conte==0){
					back_books.setText(back_books.getText().toString()+" \n "+cursor.getString(7));
					back_chapter.setText(back_chapter.getText()+ "\n" + capitulo);

				}
                if(capitulo_menu==null){
                        capitulo_menu=cursor.getString(1);

                    }
				conte++;

			} while (cursor.moveToNext());

			// Runs only when the chapter had verse rows; an empty chapter leaves the notes button
			// as it was.
			DatabaseAccess_comentario db_comentario = new DatabaseAccess_comentario(getActivity());
			Integer nota =db_comentario.get_nota_existe(capitulo,libro);

			// The host must be Home, otherwise the cast throws ClassCastException; a note count of
			// 1 or more shows the button for this book and chapter.
			if (nota>=1){
               ((Home)getActivity()).setfabNAvisi(libro,capitulo,NombreLibro);

			}else
            {
                ((Home)getActivity()).setfabNA_Invisi();
            }
		}
		cursor.close();
		return arrayList;
	}

	/**
	 * Forwards the URI to the attached host; does nothing once onDetach has cleared mListener.
	 */
	public void onButtonPressed(Uri uri) {
		if (mListener != null) {
			mListener.onFragmentInteraction(uri);
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Attaching to a context that does not implement the listener fails at once with a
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
		// Cleared so the fragment keeps no reference to the detached activity.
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
