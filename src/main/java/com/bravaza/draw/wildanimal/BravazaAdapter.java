/*
 * Builds each list row from a decimal id string: the id is parsed, the matching entry is fetched
 * from Bravaza_Model, its name fills the title, and two images are decoded from the app's assets.
 * The entry's icon comes from the "Icon/" folder and its step image from the "Level/" folder. Each
 * call inflates a new row view. An asset that fails to open is only logged, and decoding then goes
 * ahead with a null stream.
 */
package com.bravaza.draw.wildanimal;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Each entry is a decimal id string used to look the row up in Bravaza_Model, so LoadModel must
 * have run before the list is shown.
 */
public class BravazaAdapter extends ArrayAdapter<String> {
    private final Context context;
    /**
     * The same array passed to the ArrayAdapter superclass, so position indexes both alike.
     */
    private final String[] Ids;
    private final int rowResourceId;

    public BravazaAdapter(Context context, int textViewResourceId,
                         String[] objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        Ids = objects;
        rowResourceId = textViewResourceId;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(rowResourceId, parent, false);
        ImageView imageView = rowView.findViewById(R.id.item_image);
        ImageView imageView2 = rowView.findViewById(R.id.imgArrow);
        TextView textView = rowView.findViewById(R.id.item_title);
        // Throws NumberFormatException if an entry is not a plain decimal integer.
        int id = Integer.parseInt(Ids[position]);
        // GetbyId scans the list linearly and runs three times per row; for "11" it yields the
        // Lion entry, so imageFile is "img1.png" and imageFile2 is "e.png".
        String imageFile = Bravaza_Model.GetbyId(id).IconFile;
        String imageFile2 = Bravaza_Model.GetbyId(id).IconStep;
        textView.setText(Bravaza_Model.GetbyId(id).Name);
        AssetManager assetManager = context.getAssets();
        InputStream ims = null;
        try {
            ims = assetManager.open("Icon/"+imageFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The stream is closed only after the Drawable has been built from it, because decoding
        // reads the stream.
        Drawable d = Drawable.createFromStream(ims, null);
        try {
            if (ims != null) ims.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        imageView.setImageDrawable(d);

        InputStream ims2 = null;
        try {
            // The step image comes from a separate asset folder, for example "Level/e.png".
            ims2 = assetManager.open("Level/"+imageFile2);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Drawable d2 = Drawable.createFromStream(ims2, null);
        try {
            if (ims2 != null) ims2.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        imageView2.setImageDrawable(d2);
        return rowView;
    }
}
