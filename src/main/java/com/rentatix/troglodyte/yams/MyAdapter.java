package com.rentatix.troglodyte.yams;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Adaptateur des lignes du drawer : un en-tête de groupe (titre seul), une entrée avec icône et
 * titre, ou un texte (les règles), selon le type du Model.
 */
public class MyAdapter extends ArrayAdapter<Model> {

    public MyAdapter(Context context, ArrayList<Model> modelsArrayList) {
        super(context, R.layout.drawer_item, modelsArrayList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        if (rowView == null) {
            rowView = LayoutInflater.from(getContext()).inflate(R.layout.drawer_item, parent, false);
        }
        ImageView imgIcon = (ImageView) rowView.findViewById(R.id.item_icon);
        TextView txtTitle = (TextView) rowView.findViewById(R.id.item_title);
        Model model = getItem(position);

        // Seule l'entrée cible a une icône ; l'en-tête est en gras.
        imgIcon.setVisibility(model.isTarget() ? View.VISIBLE : View.GONE);
        txtTitle.setTypeface(null, model.isGroupHeader() ? Typeface.BOLD : Typeface.NORMAL);
        if (model.isTarget()) {
            imgIcon.setImageResource(model.getIcon());
        }
        txtTitle.setText(model.isText() ? model.getText() : model.getTitle());
        return rowView;
    }
}
