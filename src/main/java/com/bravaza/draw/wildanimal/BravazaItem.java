/*
 * Holds one drawing entry: its id, display name, list icon, step image and asset folder.
 */
package com.bravaza.draw.wildanimal;

public class BravazaItem {
	public int Id;

	public String IconFile,IconStep,FolderName;
	public String Name;
	public BravazaItem(int id,String icon,String name,String iconstep,String foldername){
	
		Id = id;
		IconFile = icon;
		Name = name;
		IconStep = iconstep;
		FolderName = foldername;
	}
}
