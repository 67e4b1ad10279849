/*
 * Loads the model, fills the list with each item's 1-based id as a string, and on a tap parses
 * that string back, looks the item up with GetbyId and sends its FolderName to Bravaza_Detail
 * under the extra "Folder".
 */
package com.bravaza.draw.wildanimal;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

/**
 * The launcher: lists the animals by id and opens the chosen one's drawing.
 */
public class Bravaza_Main extends ListActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before Items is read, so the list is sized from the loaded model.
		Bravaza_Model.LoadModel();
		String[] ids = new String[Bravaza_Model.Items.size()];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = String.valueOf(i + 1);
		}
		setListAdapter(new BravazaAdapter(this, R.layout.list_item, ids));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent i = new Intent(this, Bravaza_Detail.class);
		// The lookup uses the row's text, not the position: position 10 holds "11", so item 11 is
		// opened.
		i.putExtra("Folder", Bravaza_Model.GetbyId(Integer.parseInt((String) l.getItemAtPosition(position))).FolderName);
		startActivity(i);
	}
}
