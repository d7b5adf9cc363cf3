/*
 * A plain pair of strings, set once by the constructor and then read directly as public fields.
 */
package com.engine;

/**
 * The title and message that showMessageBox hands to the UI thread.
 */
public class DialogMessage 
{
	public String title;
	public String message;
	
	public DialogMessage(String title,String message)
	{
		this.title=title;
		this.message=message;
	}
}
