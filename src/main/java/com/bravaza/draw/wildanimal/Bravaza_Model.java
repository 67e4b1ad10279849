/*
 * Keeps a static in-memory list of 27 drawing entries, filled by LoadModel and searched by
 * GetbyId. Items stays null until LoadModel runs, so it must be called before any lookup. The ids
 * 1 to 27 each appear exactly once, but they are added out of id order, so GetbyId matches on id
 * and not on list position.
 */
package com.bravaza.draw.wildanimal;

import java.util.ArrayList;

public class Bravaza_Model {
	public static ArrayList<BravazaItem> Items;
	public static void LoadModel(){
		// Each call makes a new list, so calling it again replaces the entries instead of adding
		// duplicates.
		Items = new ArrayList<BravazaItem>();
		// Arguments run id, icon, name, step image, folder: id 11 is Lion, with list icon
		// img1.png, step image e.png and folder Draw1. Only ids 12 and 13 use n.png.
		Items.add(new BravazaItem(11,"img1.png","Lion","e.png","Draw1"));
		Items.add(new BravazaItem(12,"img2.png","Lynx","n.png","Draw2"));
		Items.add(new BravazaItem(13,"img3.png","Tiger","n.png","Draw3"));
		Items.add(new BravazaItem(14,"img4.png","Wolf","e.png","Draw4"));
		Items.add(new BravazaItem(15,"img5.png","Fox","e.png","Draw5"));
		Items.add(new BravazaItem(16,"img6.png","Bear","e.png","Draw6"));		
		Items.add(new BravazaItem(7,"img7.png","Monkey","e.png","Draw7"));
		Items.add(new BravazaItem(8,"img8.png","Elephant","e.png","Draw8"));
		Items.add(new BravazaItem(9,"img9.png","Deer","e.png","Draw9"));
		Items.add(new BravazaItem(10,"img10.png","Buffalo","e.png","Draw10"));	
		Items.add(new BravazaItem(21,"img11.png","Giraffe","e.png","Draw11"));	
		Items.add(new BravazaItem(22,"img12.png","Moose","e.png","Draw12"));	
		Items.add(new BravazaItem(23,"img13.png","Bison","e.png","Draw13"));	
		Items.add(new BravazaItem(24,"img14.png","Hippopotamus","e.png","Draw14"));	
		Items.add(new BravazaItem(25,"img15.png","Rhinoceros","e.png","Draw15"));	
		Items.add(new BravazaItem(26,"img16.png","Crocodile","e.png","Draw16"));	
		Items.add(new BravazaItem(17,"img17.png","Seal","e.png","Draw17"));	
		Items.add(new BravazaItem(18,"img18.png","Turtle","e.png","Draw18"));	
		Items.add(new BravazaItem(19,"img19.png","Dolphin","e.png","Draw19"));	
		Items.add(new BravazaItem(20,"img20.png","Shark","e.png","Draw20"));
		Items.add(new BravazaItem(1,"img21.png","Iguana","e.png","Draw21"));
		Items.add(new BravazaItem(2,"img22.png","Owl","e.png","Draw22"));
		Items.add(new BravazaItem(3,"img23.png","Eagle","e.png","Draw23"));
		Items.add(new BravazaItem(4,"img24.png","Duck","e.png","Draw24"));	
		Items.add(new BravazaItem(5,"img25.png","Parrot","e.png","Draw25"));
		Items.add(new BravazaItem(6,"img26.png","Snake","e.png","Draw26"));
		Items.add(new BravazaItem(27,"img27.png","Spider","e.png","Draw27"));
	}
	/**
	 * Returns the first entry whose Id matches, or null when none does, for example GetbyId(28).
	 */
	public static BravazaItem GetbyId(int id){
		for (BravazaItem it:Items){
			if (it.Id == id){
				return it;
			}
		}
		return null;
	}

}
