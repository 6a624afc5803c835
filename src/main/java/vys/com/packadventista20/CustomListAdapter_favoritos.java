/*
 * The base adapter fills the row first, then CustomListAdapter3.fila overwrites the reference and
 * the text with the bookmark's own fields.
 */
package vys.com.packadventista20;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Shows each bookmark as its reference and the verse text.
 */
public class CustomListAdapter_favoritos extends ArrayAdapter<NewsItem_favoritos> {

    public CustomListAdapter_favoritos(Context context, ArrayList<NewsItem_favoritos> listData) {
        super(context, R.layout.list_row_cita, R.id.texto, listData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewsItem_favoritos item = getItem(position);
        // For example, getid "Gn", getcapi "1" and getVersi "2" give the reference "Gn 1:2". The
        // text shown comes from gettexto, not from toString.
        return CustomListAdapter3.fila(super.getView(position, convertView, parent),
                item.getid() + " " + item.getcapi() + ":" + item.getVersi(), item.gettexto());
    }
}
