/*
 * ArrayAdapter writes each item's toString, its headline, into R.id.texto of a list_row_estrella
 * row. getView then sets the star image on the row it gets back.
 */
package vys.com.packadventista20;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Shows each verse as its headline, with a lit star when the verse is bookmarked.
 */
public class CustomListAdapter2 extends ArrayAdapter<NewsItem2> {

    public CustomListAdapter2(Context context, ArrayList<NewsItem2> listData) {
        // R.id.texto names the TextView inside the row that the base adapter fills.
        super(context, R.layout.list_row_estrella, R.id.texto, listData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        ImageView estrella = row.findViewById(R.id.estrella);
        // The star is set on every call because recycled rows would otherwise keep the previous
        // verse's star. A null or any value other than "1" shows the star off.
        estrella.setImageResource("1".equals(getItem(position).getStar())
                ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        return row;
    }
}
