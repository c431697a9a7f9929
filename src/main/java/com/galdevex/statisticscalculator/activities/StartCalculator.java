/*
 * Runs a menu-driven statistics calculator in one activity, where every screen change calls
 * setContentView and wires that layout's views. The main menu leads to a descriptive-statistics
 * screen, a frequency screen and a submenu of seven distribution screens. Each input screen's
 * start_ method wires a keypad and calculate buttons, and its berechnen_ method parses the fields,
 * computes, and builds a result table whose back button reopens the input screen. Shared fields
 * carry state between these steps: cumulative is set just before a berechnen_ method reads it,
 * while isMain, zaehler and rate decide how leaving the app behaves. Exceptions from any
 * berechnen_ method end in one error dialog.
 */
package com.galdevex.statisticscalculator.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.galdevex.statisticscalculator.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Hashtable;

import org.apache.commons.math.MathException;

/**
 * Keeps no data model of its own: numbers live as text in the EditText widgets until a berechnen_
 * method parses them, and each result exists only as text in the result table, so leaving a result
 * screen discards it.
 */
public class StartCalculator extends Activity 
{
	/**
	 * bink_txt, binn_txt and binl_txt are rebound by each distribution screen to the fields with
	 * those ids in its own layout, so one set of references serves all seven screens. The
	 * two-field screens bind only binn_txt and binl_txt, leaving bink_txt on whatever an earlier
	 * screen bound. daten_txt is bound by start_stats and read by berechnen_stats.
	 */
	EditText
		binl_txt,binn_txt,bink_txt,
		num_txt,num_txt2,num_txt3,
		fibnr_txt,volt_txt,daten_txt;
	/**
	 * calc_button is the first of two calculate buttons on the binomial and poisson screens and
	 * the only one on the statistics and frequency screens; calc_button2 is bound by every
	 * distribution screen. exit_button leaves an input screen, back_button leaves a result screen,
	 * and each is reassigned whenever a new layout is shown.
	 */
	Button calc_button,calc_button2,calc_button3,calc_button4,exit_button,back_button;		
	/**
	 * solution_txt is looked up only on the statistics and frequency result screens, where it
	 * receives a fixed heading.
	 */
	TextView werb_txt,solution_txt;
	String[] links,random;
	/**
	 * Holds "NO" or "YES", written by a calculate button's click handler right before its
	 * berechnen_ method runs. The methods that branch on it pass false only for the exact text
	 * "NO" and true for anything else, so the initial empty value would also count as true.
	 */
	String cumulative = "";
	/**
	 * True only while the main menu is showing: menu() sets it and each of its three screen
	 * buttons clears it before switching. onBackPressed uses it to choose between leaving the app
	 * and returning to the main menu.
	 */
	Boolean isMain = false;
	String operation = "";
	/**
	 * Becomes true as soon as showRateAlert runs, so later exit attempts in the same activity
	 * instance finish directly instead of asking again.
	 */
	Boolean rate = false;
	String time_format = "Resistance";
	
	/**
	 * Static, so it outlives a recreated activity as long as the process lives; onCreate is the
	 * only code here that reads or writes it.
	 */
	static long lastAdTime;

	/**
	 * Sets up in a fixed order: refresh the timestamp, read and advance the start counter, then
	 * show the main menu. zugriff_zaehler has to finish before the menu appears, because the exit
	 * button and onBackPressed read zaehler when pressed.
	 */
	public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        
        Log.i("TRANSAPP","AD TIME DIFF"+(System.currentTimeMillis() - lastAdTime));
        
        // lastAdTime starts at 0, so on the first start the difference is the whole current epoch
        // time and the value is reset to now. A recreation 30000 ms later logs about 30000 and
        // keeps the stored time; one after 90000 ms resets it again.
        if(System.currentTimeMillis() - lastAdTime > 60000)
        {
    		lastAdTime = System.currentTimeMillis();
        }
    	
    	// The empty catch drops any exception from the counter, such as parseInt failing on a
    	// non-numeric file, so the main menu still opens with zaehler left as it was.
    	try{
       	zugriff_zaehler();}
       	catch(Exception e)
       	{
       		
       	}
       	
       	// Shown last, after zaehler is settled.
       	menu();
	}
	
	/**
	 * Starts as the interned literal "" and is replaced only when the counter file could be read.
	 * The exit button and onBackPressed compare it with "" using == and !=, which test reference
	 * identity, so it counts as empty while it is still this literal, that is when nothing was
	 * read.
	 */
	String zaehler = "";
	
	// Reads and increments the start counter; zaehler stays empty when no counter file existed yet
	public void zugriff_zaehler()
    {
    	try
		{
    		// openFileInput throws FileNotFoundException while the private file does not exist
    		// yet, which sends the first start to the catch block with zaehler unchanged.
    		BufferedReader in = new BufferedReader(new InputStreamReader(openFileInput("stattools_count")));
			
			// Only the first line is kept. For an empty file readLine returns null; the check
			// below then calls parseInt(null), which throws NumberFormatException, and onCreate's
			// empty catch absorbs it without rewriting the file.
			zaehler = in.readLine();
			
			in.close();
		
    	} 
    	catch (Exception e) 
    	{
    		// Creates the counter with "1" so the next start finds it. zaehler stays the literal,
    		// so this session still counts as the first one for the rating prompt.
    		try
    		{
    			OutputStreamWriter out = new OutputStreamWriter(openFileOutput("stattools_count", Context.MODE_PRIVATE));
				
				out.write("1");
				out.flush();
				out.close();
    		}
    		catch(Exception ex2)
    		{
    			ex2.printStackTrace();
    		}
    	}
    	
    	// Runs only when a value was read, since a failed read leaves zaehler identical to the
    	// literal. Example: the file holds "4", parseInt gives 4 > -1, temp becomes 5, and zaehler
    	// and the file both become "5". A negative count such as "-2" skips the update and stays
    	// in zaehler as read.
    	if(zaehler != ""&&Integer.parseInt(zaehler)>-1)
    	{
    		int temp = Integer.parseInt(zaehler);
    		temp++;
    		zaehler= ""+temp;
    		try
    		{
    			// MODE_PRIVATE replaces the file's whole content, so only the new count remains.
    			// If this write fails the error is only printed, and zaehler already holds the new
    			// value.
    			OutputStreamWriter out = new OutputStreamWriter(openFileOutput("stattools_count", Context.MODE_PRIVATE));
				
				out.write(zaehler);
				out.flush();
				out.close();
    		}
    		catch(Exception ex2)
    		{
    			ex2.printStackTrace();
    		}
    	}
    }
	
	/**
	 * Shows the main menu and wires its four buttons. The three screen buttons clear isMain before
	 * leaving, so the system back key later returns here instead of closing the app; the ende
	 * button chooses between finishing and the rating prompt.
	 */
	public void menu()
    {
    	setContentView(R.layout.menu);
    	
		// Set after setContentView, so onBackPressed treats back on this screen as leaving the
		// app.
		isMain = true;
    	
    	Button haupt_button_stats = (Button) findViewById(R.id.stats);
        haupt_button_stats.setOnClickListener(new OnClickListener() 
        {
		     public void onClick(View v) 
		     {
		    	 isMain = false;
		    	 start_stats();
		     }
		 });
        
        Button haupt_button_statdis = (Button) findViewById(R.id.statdis);
        haupt_button_statdis.setOnClickListener(new OnClickListener() 
        {
		     public void onClick(View v) 
		     {
		    	 isMain = false;
		    	 menu_statdis();	    	 
		     }
		 });
        
        Button haupt_button_freq = (Button) findViewById(R.id.freq);
        haupt_button_freq.setOnClickListener(new OnClickListener() 
        {
		     public void onClick(View v) 
		     {
		    	 isMain = false;
		    	 start_freq();
		     }
		 });
        
        Button haupt_button_ende = (Button) findViewById(R.id.ende);
        haupt_button_ende.setOnClickListener(new OnClickListener() 
        {
		     public void onClick(View v) 
		     {
		    	 // zaehler differs from the literal only when a counter was read at start; then
		    	 // exit finishes at once. In a session where nothing was read, the first press
		    	 // shows the rating dialog, and because showRateAlert sets rate, the next press
		    	 // finishes.
		    	 if(zaehler != "")
		    	 {
		    		finish();
		    	 }
		    	 else
		    	 {
		    		 if(rate)
		    		 {
		    			 finish();
		    		 }
		    		 else
		    		 {
		    			 showRateAlert();
		    		 }
		    	 }
		     }
		 });
           
    }
	
	/**
	 * Shows the distribution submenu; each button opens one input screen and ende returns to the
	 * main menu. isMain is not touched here: it is already false, because the submenu is reached
	 * either from the menu button that cleared it or from an input screen's exit button.
	 */
	public void menu_statdis()
    {
    	setContentView(R.layout.menu_statdis);
    	
    	Button statdis_button_bin = (Button) findViewById(R.id.bindis);
        statdis_button_bin.setOnClickListener(new OnClickListener() 
        {
		     public void onClick(View v) 
		     {
		    	 start_bin();
		     }
		 });
        
        Button statdis_button_nor = (Button) findViewById(R.id.nordis);
        statdis_button_nor.setOnClickListener(new OnClickListener() 
        {
		     public void onClick(View v) 
		     {
		    	 start_nor();
		     }
		 });
        
        Button statdis_button_exp = (Button) findViewById(R.id.expdis);
        statdis_button_exp.setOnClickListener(new OnClickListener() 
        {
		     public void onClick(View v) 
		     {
		    	 start_exp();
		     }
		 });
        
        Button statdis_button_poi = (Button) findViewById(R.id.poidis);
        statdis_button_poi.setOnClickListener(new OnClickListener() 
        {
		     public void onClick(View v) 
		     {
		    	 start_poi();
		     }
		 });
        
        Button statdis_button_chi = (Button) findViewById(R.id.chidis);
        statdis_button_chi.setOnClickListener(new OnClickListener() 
        {
		     public void onClick(View v) 
		     {
		    	 start_chi();
		     }
		 });
        
        Button statdis_button_t = (Button) findViewById(R.id.tdis);
        statdis_button_t.setOnClickListener(new OnClickListener() 
        {
		     public void onClick(View v) 
		     {
		    	 start_t();
		     }
		 });
        
        Button statdis_button_f = (Button) findViewById(R.id.fdis);
        statdis_button_f.setOnClickListener(new OnClickListener() 
        {
		     public void onClick(View v) 
		     {
		    	 start_f();
		     }
		 });
        
        // This layout reuses the id ende, but here the button returns to the main menu instead of
        // closing the app.
        Button statdis_button_ende = (Button) findViewById(R.id.ende);
        statdis_button_ende.setOnClickListener(new OnClickListener() 
        {
		     public void onClick(View v) 
		     {
		    	 menu();
		     }
		 });
           
    }
	
	/**
	 * Shows the binomial input screen with three fields and two calculate buttons, one for each
	 * value of cumulative. All views are fetched from the freshly inflated layout. Coming back
	 * here from a result screen builds the screen again, so the typed numbers are not restored by
	 * this code.
	 */
	public void start_bin()
    {
    	setContentView(R.layout.binomial);
    	
       	calc_button = (Button) findViewById(R.id.buttoncalc);
       	calc_button2 = (Button) findViewById(R.id.buttoncalc2);
       	exit_button = (Button) findViewById(R.id.exitbutton);
           
       	// exit returns to the distribution submenu, while the system back key goes to the main
       	// menu through onBackPressed, because isMain is false on this screen.
       	exit_button.setOnClickListener(new OnClickListener() 
       	{
   		     public void onClick(View v) 
   		     {
   		    	 menu_statdis();
   		     }
   		 });
           
       	 bink_txt = (EditText) findViewById(R.id.bink);
       	 binn_txt = (EditText) findViewById(R.id.binn);
       	 binl_txt = (EditText) findViewById(R.id.binl);
           
       	 // These flags let the soft keyboard offer a sign and a decimal point. The keypad wired
       	 // below sends only digits and delete, so "-" and "." can come only from the soft
       	 // keyboard.
       	 bink_txt.setInputType(InputType.TYPE_CLASS_NUMBER
       			 | InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);
       	 binn_txt.setInputType(InputType.TYPE_CLASS_NUMBER
       			 | InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);
       	 binl_txt.setInputType(InputType.TYPE_CLASS_NUMBER
       			 | InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);
           
       	 // cumulative has to be set before the call, because berechnen_bin reads the field rather
       	 // than a parameter; "NO" makes it pass false.
       	 calc_button.setOnClickListener(new OnClickListener() 
       	 {
   		     public void onClick(View v) 
   		     {
   		    	 cumulative = "NO";
   		    	 
   		    	 try{
   		    	 berechnen_bin();
   		    	 }
   		    	 catch(Exception e)
   		    	 {
   		    		// berechnen_bin passes parse errors and MathException on to this dialog
   		    		// before the result screen opens.
   		    		showErrorAlert();
   		    	 }
   		     }
   		 });
           
           // Same call with cumulative "YES", which makes berechnen_bin pass true. An error from
           // either button shows the same dialog and leaves the input screen with its entries.
           calc_button2.setOnClickListener(new OnClickListener() 
           {
   		     public void onClick(View v) 
   		     {
   		    	 cumulative = "YES";
   		    	 try{
   		    	 berechnen_bin();
   		    	 }
   		    	 catch(Exception e)
   		    	 {
   		    		showErrorAlert(); 
   		    	 }
   		     }
   		 });
       	// Ten digit buttons and a delete button all feed add_string_bin, which edits whichever of
       	// the three fields has focus, at that field's cursor.
       	Button beins3_button = (Button) findViewById(R.id.beins3);
       	beins3_button.setOnClickListener(new OnClickListener() 
       	{
       		public void onClick(View v) 
       		{	
       			add_string_bin("1");
       		}
       	});
       			         
       	Button bzwei3_button = (Button) findViewById(R.id.bzwei3);
           bzwei3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_bin("2");
		     }
		 });
           
           Button bdrei3_button = (Button) findViewById(R.id.bdrei3);
           bdrei3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_bin("3");
		     }
		 });
           
           Button bvier3_button = (Button) findViewById(R.id.bvier3);
           bvier3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_bin("4");
		     }
		 });
           
           Button bfuenf3_button = (Button) findViewById(R.id.bfuenf3);
           bfuenf3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_bin("5");
		     }
		 });
           
           Button bsechs3_button = (Button) findViewById(R.id.bsechs3);
           bsechs3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_bin("6");
		     }
		 });
           
           Button bseiben3_button = (Button) findViewById(R.id.bsieben3);
           bseiben3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_bin("7");
		     }
		 });
           
           Button bacht3_button = (Button) findViewById(R.id.bacht3);
           bacht3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_bin("8");
		     }
		 });
           
           Button bneun3_button = (Button) findViewById(R.id.bneun3);
           bneun3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_bin("9");
		     }
		 });
           
           Button bnull3_button = (Button) findViewById(R.id.bnull3);
           bnull3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_bin("0");
		     }
		 });           
           
           // "del" must stay a string literal here, because add_string_bin recognises it by
           // reference with ==, not by content.
           Button bdel_button = (Button) findViewById(R.id.bdel);
           bdel_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_bin("del");
		     }
		 });
           
           
    }
	
	/**
	 * Shows the normal input screen with the three fields bink, binn and binl but binds only
	 * calc_button2, so this screen offers one calculation. The keypad feeds add_string_nor, and
	 * exit returns to the distribution submenu.
	 */
	public void start_nor()
    {
    	setContentView(R.layout.normal);
    	
       	calc_button2 = (Button) findViewById(R.id.buttoncalc2);
       	exit_button = (Button) findViewById(R.id.exitbutton);
           
       	exit_button.setOnClickListener(new OnClickListener() 
       	{
   		     public void onClick(View v) 
   		     {
   		    	 menu_statdis();
   		     }
   		 });
           
       	 bink_txt = (EditText) findViewById(R.id.bink);
       	 binn_txt = (EditText) findViewById(R.id.binn);
       	 binl_txt = (EditText) findViewById(R.id.binl);
           
       	 bink_txt.setInputType(InputType.TYPE_CLASS_NUMBER
       			 | InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);
       	 binn_txt.setInputType(InputType.TYPE_CLASS_NUMBER
       			 | InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);
       	 binl_txt.setInputType(InputType.TYPE_CLASS_NUMBER
       			 | InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);
          
           calc_button2.setOnClickListener(new OnClickListener() 
           {
   		     public void onClick(View v) 
   		     {
   		    	 cumulative = "YES";
   		    	 try{
   		    	 berechnen_nor();
   		    	 }
   		    	 catch(Exception e)
   		    	 {
   		    		showErrorAlert();
   		    	 }
   		     }
   		 });
       	// Same keypad as the binomial screen, routed to add_string_nor. The field ids bink, binn
       	// and binl are shared across layouts, which lets the same references serve each
       	// distribution screen.
       	Button beins3_button = (Button) findViewById(R.id.beins3);
       	beins3_button.setOnClickListener(new OnClickListener() 
       	{
       		public void onClick(View v) 
       		{	
       			add_string_nor("1");
       		}
       	});
       			         
       	Button bzwei3_button = (Button) findViewById(R.id.bzwei3);
           bzwei3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_nor("2");
		     }
		 });
           
           Button bdrei3_button = (Button) findViewById(R.id.bdrei3);
           bdrei3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_nor("3");
		     }
		 });
           
           Button bvier3_button = (Button) findViewById(R.id.bvier3);
           bvier3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_nor("4");
		     }
		 });
           
           Button bfuenf3_button = (Button) findViewById(R.id.bfuenf3);
           bfuenf3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_nor("5");
		     }
		 });
           
           Button bsechs3_button = (Button) findViewById(R.id.bsechs3);
           bsechs3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_nor("6");
		     }
		 });
           
           Button bseiben3_button = (Button) findViewById(R.id.bsieben3);
           bseiben3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_nor("7");
		     }
		 });
           
           Button bacht3_button = (Button) findViewById(R.id.bacht3);
           bacht3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_nor("8");
		     }
		 });
           
           Button bneun3_button = (Button) findViewById(R.id.bneun3);
           bneun3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_nor("9");
		     }
		 });
           
           Button bnull3_button = (Button) findViewById(R.id.bnull3);
           bnull3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_nor("0");
		     }
		 });           
           
           Button bdel_button = (Button) findViewById(R.id.bdel);
           bdel_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_nor("del");
		     }
		 });
           
           
    }
	
	
	
	
    /**
     * Edits the focused field of bink, binn and binl at its cursor. et starts as bink and each
     * later focus check can override it, so with no field focused the key lands in bink. A digit
     * is inserted at the cursor and the cursor moves one right, "del" removes the character before
     * the cursor, and "res" empties the field. Example: "12" with the cursor at 1 and value "5"
     * becomes "152" with the cursor at 2.
     */
    public void add_string_nor(String value)
    {    	    
	 	 EditText et = (EditText) findViewById(R.id.bink);
		 if (((EditText) findViewById(R.id.bink)).hasFocus())
		 {
			et = (EditText) findViewById(R.id.bink);
		 }	
		 if (((EditText) findViewById(R.id.binn)).hasFocus())
		 {
			et = (EditText) findViewById(R.id.binn);
		 }
		 if (((EditText) findViewById(R.id.binl)).hasFocus())
		 {
			et = (EditText) findViewById(R.id.binl);
		 }
		
	      // getSelectionStart returns -1 when the field has no cursor position, so the cursor
	      // falls back to the end of the text. A selected range is not replaced: the value is
	      // inserted at its start.
	      int cursorPos = et.getSelectionStart();
	      if(cursorPos<0)
	      {
	    	  cursorPos = et.getText().toString().length();
	      }
	      // != and == compare references here. They match because every caller passes a string
	      // literal, and equal literals are the same interned object; a string built at runtime
	      // with the text "del" would be inserted as text.
	      if(value != "del"&&value != "res")
	      {
	    	  String temp_str = et.getText().toString();
	    	  et.setText(temp_str.substring(0, cursorPos)+value+temp_str.substring(cursorPos, temp_str.length()));    	  
	    	  // cursorPos + 1 assumes a one-character value, which holds for every key wired to
	    	  // this method.
	    	  int temp1 = cursorPos+1;
	    	  et.setSelection(temp1);
	      }
	      else if(value == "del")
	      {
	    	  String temp_str = et.getText().toString();
	    	  // Math.max keeps the cut at 0: with the cursor at 0 the text is rebuilt unchanged
	    	  // and the cursor stays at 0. Example: "123" with the cursor at 3 becomes "12" with
	    	  // the cursor at 2.
	    	  et.setText(temp_str.substring(0, Math.max(cursorPos-1, 0))+temp_str.substring(cursorPos, temp_str.length()));
	    	  et.setSelection(Math.max(cursorPos-1, 0));
	      }
	      else if(value == "res")
	      {
	    	  et.setText("");
	      }    		    
    }   
    
    /**
     * Edits the binomial screen's fields with the same steps as add_string_nor, including the
     * focus order bink, binn, binl with bink as the fallback. The add_string_ methods differ only
     * in which fields they consider.
     */
    public void add_string_bin(String value)
    {    	    
	 	 EditText et = (EditText) findViewById(R.id.bink);
		 if (((EditText) findViewById(R.id.bink)).hasFocus())
		 {
			et = (EditText) findViewById(R.id.bink);
		 }	
		 if (((EditText) findViewById(R.id.binn)).hasFocus())
		 {
			et = (EditText) findViewById(R.id.binn);
		 }
		 if (((EditText) findViewById(R.id.binl)).hasFocus())
		 {
			et = (EditText) findViewById(R.id.binl);
		 }
		
	      // Example: "45" with no cursor position gives cursorPos 2, so "6" is appended to make
	      // "456".
	      int cursorPos = et.getSelectionStart();
	      if(cursorPos<0)
	      {
	    	  cursorPos = et.getText().toString().length();
	      }
	      if(value != "del"&&value != "res")
	      {
	    	  String temp_str = et.getText().toString();
	    	  // Insertion keeps the text on both sides: "10" with the cursor at 0 and value "3"
	    	  // becomes "310" with the cursor at 1.
	    	  et.setText(temp_str.substring(0, cursorPos)+value+temp_str.substring(cursorPos, temp_str.length()));    	  
	    	  int temp1 = cursorPos+1;
	    	  et.setSelection(temp1);
	      }
	      else if(value == "del")
	      {
	    	  String temp_str = et.getText().toString();
	    	  // For "100" with the cursor at 1, "del" keeps "" + "00" and puts the cursor at 0,
	    	  // removing the leading 1.
	    	  et.setText(temp_str.substring(0, Math.max(cursorPos-1, 0))+temp_str.substring(cursorPos, temp_str.length()));
	    	  et.setSelection(Math.max(cursorPos-1, 0));
	      }
	      else if(value == "res")
	      {
	    	  et.setText("");
	      }    		    
    }    
    
    
    /**
     * Parses the three binomial fields, calls GBinomialDis.getBinomial and replaces the screen
     * with a result table. The call comes before any setContentView, so when parsing or the math
     * fails the exception leaves this method while the input layout and its text are still showing
     * under the error dialog.
     */
    public void berechnen_bin()
    {
    	 // Looked up again so the method works on the views currently shown, the fields of the
    	 // latest binomial layout.
    	 bink_txt = (EditText) findViewById(R.id.bink);
		 binn_txt = (EditText) findViewById(R.id.binn);
		 binl_txt = (EditText) findViewById(R.id.binl);
		 
		 // Boxed Double starting at 0.0; each branch below either assigns it or leaves the method
		 // by exception before it is read.
		 Double ergebnis =0.0;
		 
		 // Only the exact text "NO" selects the false flag; "YES" and any other content select
		 // true.
		 if(cumulative.equals("NO"))
		 {
			 try
			 {
				 // bink goes through Integer.parseInt, so "2.0" there throws. A
				 // NumberFormatException or MathException goes on to the caller's error dialog,
				 // and the result screen does not open.
				 ergebnis = GBinomialDis.getBinomial(Double.parseDouble(binn_txt.getText().toString()),Integer.parseInt(bink_txt.getText().toString()),Double.parseDouble(binl_txt.getText().toString()),false);
			 }	
			 catch(NumberFormatException e)
			 {
				 throw e;
			 } catch (MathException e) 
	    	 {
				// MathException is a checked exception and the method declares no throws, so it is
				// wrapped in an unchecked RuntimeException to reach the click handler's
				// catch(Exception).
				throw new RuntimeException(e);
	    	 }
		 }
		 else
		 {
			 try
			 {
				 ergebnis = GBinomialDis.getBinomial(Double.parseDouble(binn_txt.getText().toString()),Integer.parseInt(bink_txt.getText().toString()),Double.parseDouble(binl_txt.getText().toString()),true);
			 }	
			 catch(NumberFormatException e)
			 {
				 throw e;
			 } catch (MathException e) 
	    	 {
				throw new RuntimeException(e);
	    	 }
		 }
		 
		 // The result layout replaces the input screen. From here on bink_txt, binn_txt and
		 // binl_txt refer to detached views that still hold the typed text.
		 setContentView(R.layout.ergebnis);
		 
		 back_button = (Button) findViewById(R.id.backbutton);
         
         // Back from the result reopens the binomial input screen, not the submenu; start_bin
         // builds the fields again.
         back_button.setOnClickListener(new OnClickListener() 
         {
		     public void onClick(View v) 
		     {
		    	 start_bin();
		     }
		 });
         
         
		 // myTableLayout is the container in the ergebnis layout; rows are added in code, first
		 // the label row and then the value row.
		 TableLayout tab = (TableLayout) findViewById(R.id.myTableLayout);		
				
         TableRow zeile1 = new TableRow(this);
         
         TextView gleich = new TextView(this);
         // Reads the detached input fields, so the label repeats the text as typed in binn, bink,
         // binl order: binn "10", bink "3" and binl "0.5" show as "Binomial(10,3,0.5)".
         gleich.setText("Binomial("+binn_txt.getText().toString()+","+bink_txt.getText().toString()+","+binl_txt.getText().toString()+")");         
         // row2 backs the label and row1 the value, which sets the two rows apart visually.
         gleich.setBackgroundDrawable(getResources().getDrawable(R.drawable.row2));
         gleich.setTextColor(Color.rgb(40, 40, 40));
         gleich.setMinWidth(100);
         // COMPLEX_UNIT_SP makes the size of 20 scale with the user's font size setting.
         gleich.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);         
         zeile1.addView(gleich);
         
         // FILL_PARENT lets the row span the table width, while its height wraps the text.
         tab.addView(zeile1, new TableLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		 
         
         TableRow zeile2 = new TableRow(this);
         
         TextView ergebnis_zeile = new TextView(this);
         // String.valueOf prints the double without rounding, for example 0.1171875, unlike the
         // statistics screen, which rounds to three decimals.
         ergebnis_zeile.setText(String.valueOf(ergebnis));
         ergebnis_zeile.setBackgroundDrawable(getResources().getDrawable(R.drawable.row1));
         ergebnis_zeile.setTextColor(Color.rgb(40, 40, 40));
         ergebnis_zeile.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
         zeile2.addView(ergebnis_zeile); 

         tab.addView(zeile2, new TableLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
         	 
    	
		  setContentView(R.layout.ergebnis);
		 
		 back_button = (Button) findViewById(R.id.backbutton);
         
         back_button.setOnClickListener(new OnClickListener() 
         {
		     public void onClick(View v) 
		     {
		    	 start_bin();
		     }
		 });
         
         
		 TableLayout tab1 = (TableLayout) findViewById(R.id.myTableLayout);	
		    
		 
		 
         TableRow zeile3 = new TableRow(this);
         
         TextView gleich1 = new TextView(this);
         gleich1.setText("Binomial("+binn_txt.getText().toString()+","+bink_txt.getText().toString()+","+binl_txt.getText().toString()+")");         
         gleich1.setBackgroundDrawable(getResources().getDrawable(R.drawable.row2));
         gleich1.setTextColor(Color.rgb(40, 40, 40));
         gleich1.setMinWidth(100);
         gleich1.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);         
         zeile3.addView(gleich1);
         
         tab1.addView(zeile3, new TableLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		 
         
         TableRow zeile4 = new TableRow(this);
         
         TextView ergebnis_zeile1 = new TextView(this);
         ergebnis_zeile1.setText(String.valueOf(ergebnis));
         ergebnis_zeile1.setBackgroundDrawable(getResources().getDrawable(R.drawable.row1));
         ergebnis_zeile1.setTextColor(Color.rgb(40, 40, 40));
         ergebnis_zeile1.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
         zeile4.addView(ergebnis_zeile1); 

         tab1.addView(zeile4, new TableLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		 	   
    	    	
    }
    
    /**
     * Calls GNormalDis.getNormal with binn, bink and binl in that order. There is no
     * non-cumulative branch. A parse or math error goes on to the caller's error dialog.
     */
    public void berechnen_nor()
    {
    	 // The same three ids as on the binomial screen, fetched from the normal layout that is
    	 // showing.
    	 bink_txt = (EditText) findViewById(R.id.bink);
		 binn_txt = (EditText) findViewById(R.id.binn);
		 binl_txt = (EditText) findViewById(R.id.binl);
		 
		 bink_txt.setInputType(InputType.TYPE_CLASS_NUMBER
       			 | InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);
       	 binn_txt.setInputType(InputType.TYPE_CLASS_NUMBER
       			 | InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);
       	 
		 binl_txt.setInputType(InputType.TYPE_CLASS_NUMBER
       			 | InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);
		 
		 Double ergebnis =0.0;
		 
		 	 
		 try
		 {
			 // All three go through Double.parseDouble, so bink may hold a decimal such as "2.5"
			 // here, whereas the binomial screen's parseInt would reject it. An empty field throws
			 // NumberFormatException before getNormal runs.
			 ergebnis=GNormalDis.getNormal(Double.parseDouble(binn_txt.getText().toString()),Double.parseDouble(bink_txt.getText().toString()),Double.parseDouble(binl_txt.getText().toString()));
		 }	
		 catch(NumberFormatException e)
		 {
			 throw e;
		 } catch (MathException e) 
    	 {
			throw new RuntimeException(e);
    	 }
		 		 
		 // The result layout is shown only after the call returned, so a failure leaves the normal
		 // input screen and its entries visible.
		 setContentView(R.layout.ergebnis);
		 
		 back_button = (Button) findViewById(R.id.backbutton);		 
		 
		 // Back reopens the normal input screen through start_nor.
		 back_button.setOnClickListener(new OnClickListener() 
         {
		     public void onClick(View v) 
		     {
		    	 start_nor();
		     }
		 });
         
         
		 TableLayout tab = (TableLayout) findViewById(R.id.myTableLayout);		
				
         TableRow zeile1 = new TableRow(this);
         
         TextView gleich = new TextView(this);
         // Label built from the detached fields, e.g. "Normal(1.96,0,1)" for binn "1.96", bink "0"
         // and binl "1".
         gleich.setText("Normal("+binn_txt.getText().toString()+","+bink_txt.getText().toString()+","+binl_txt.getText().toString()+")");         
         gleich.setBackgroundDrawable(getResources().getDrawable(R.drawable.row2));
         gleich.setTextColor(Color.rgb(40, 40, 40));
         gleich.setMinWidth(100);
         gleich.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);         
         zeile1.addView(gleich);
         
         tab.addView(zeile1, new TableLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		 
         
         TableRow zeile2 = new TableRow(this);
         
         TextView ergebnis_zeile = new TextView(this);
         ergebnis_zeile.setText(String.valueOf(ergebnis));
         ergebnis_zeile.setBackgroundDrawable(getResources().getDrawable(R.drawable.row1));
         ergebnis_zeile.setTextColor(Color.rgb(40, 40, 40));
         ergebnis_zeile.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
         zeile2.addView(ergebnis_zeile); 

         tab.addView(zeile2, new TableLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
         	 
    	
		  setContentView(R.layout.ergebnis);
		 
		 back_button = (Button) findViewById(R.id.backbutton);
         
         back_button.setOnClickListener(new OnClickListener() 
         {
		     public void onClick(View v) 
		     {
		    	 start_nor();
		     }
		 });
         
         
		 TableLayout tab1 = (TableLayout) findViewById(R.id.myTableLayout);	
		    
		 
		 
         TableRow zeile3 = new TableRow(this);
         
         TextView gleich1 = new TextView(this);
         gleich1.setText("Normal("+binn_txt.getText().toString()+","+bink_txt.getText().toString()+","+binl_txt.getText().toString()+")");         
         gleich1.setBackgroundDrawable(getResources().getDrawable(R.drawable.row2));
         gleich1.setTextColor(Color.rgb(40, 40, 40));
         gleich1.setMinWidth(100);
         gleich1.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);         
         zeile3.addView(gleich1);
         
         tab1.addView(zeile3, new TableLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		 
         
         TableRow zeile4 = new TableRow(this);
         
         TextView ergebnis_zeile1 = new TextView(this);
         ergebnis_zeile1.setText(String.valueOf(ergebnis));
         ergebnis_zeile1.setBackgroundDrawable(getResources().getDrawable(R.drawable.row1));
         ergebnis_zeile1.setTextColor(Color.rgb(40, 40, 40));
         ergebnis_zeile1.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
         zeile4.addView(ergebnis_zeile1); 

         tab1.addView(zeile4, new TableLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		 
		  
    	
    }
    
    
    
    /**
     * Shows the exponential input screen with the two fields binn and binl and one calculate
     * button. bink is not fetched here, so bink_txt keeps whatever an earlier screen bound.
     */
    public void start_exp()
    {
    	setContentView(R.layout.exponential);
    	
       	calc_button2 = (Button) findViewById(R.id.buttoncalc2);
       	exit_button = (Button) findViewById(R.id.exitbutton);
           
       	exit_button.setOnClickListener(new OnClickListener() 
       	{
   		     public void onClick(View v) 
   		     {
   		    	 menu_statdis();
   		     }
   		 });
           
       	 binn_txt = (EditText) findViewById(R.id.binn);
       	 binl_txt = (EditText) findViewById(R.id.binl);
           
       	 binn_txt.setInputType(InputType.TYPE_CLASS_NUMBER
       			 | InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);
       	 binl_txt.setInputType(InputType.TYPE_CLASS_NUMBER
       			 | InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);
           
           calc_button2.setOnClickListener(new OnClickListener() 
           {
   		     public void onClick(View v) 
   		     {
   		    	 // Sets cumulative to "YES" just before berechnen_exp branches on it, which makes
   		    	 // that method pass true.
   		    	 cumulative = "YES";
   		    	 try{
   		    	 berechnen_exp();
   		    	 }
   		    	 catch(Exception e)
   		    	 {
   		    		showErrorAlert(); 
   		    	 }
   		     }
   		 });
       	// Keypad routed to add_string_exp, which chooses only between binn and binl.
       	Button beins3_button = (Button) findViewById(R.id.beins3);
       	beins3_button.setOnClickListener(new OnClickListener() 
       	{
       		public void onClick(View v) 
       		{	
       			add_string_exp("1");
       		}
       	});
       			         
       	Button bzwei3_button = (Button) findViewById(R.id.bzwei3);
           bzwei3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_exp("2");
		     }
		 });
           
           Button bdrei3_button = (Button) findViewById(R.id.bdrei3);
           bdrei3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_exp("3");
		     }
		 });
           
           Button bvier3_button = (Button) findViewById(R.id.bvier3);
           bvier3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_exp("4");
		     }
		 });
           
           Button bfuenf3_button = (Button) findViewById(R.id.bfuenf3);
           bfuenf3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_exp("5");
		     }
		 });
           
           Button bsechs3_button = (Button) findViewById(R.id.bsechs3);
           bsechs3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_exp("6");
		     }
		 });
           
           Button bseiben3_button = (Button) findViewById(R.id.bsieben3);
           bseiben3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_exp("7");
		     }
		 });
           
           Button bacht3_button = (Button) findViewById(R.id.bacht3);
           bacht3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_exp("8");
		     }
		 });
           
           Button bneun3_button = (Button) findViewById(R.id.bneun3);
           bneun3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_exp("9");
		     }
		 });
           
           Button bnull3_button = (Button) findViewById(R.id.bnull3);
           bnull3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_exp("0");
		     }
		 });           
           
           Button bdel_button = (Button) findViewById(R.id.bdel);
           bdel_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_exp("del");
		     }
		 });
           
           
    }
    
    /**
     * Same editing as the other add_string_ methods, but only binn and binl are candidates,
     * matching the two fields start_exp binds. binn is the fallback and binl wins when it has
     * focus. Example: binl focused holding "2" with the cursor at the end, value "5" gives "25".
     */
    public void add_string_exp(String value)
    {    	    
	 	 EditText et = (EditText) findViewById(R.id.binn);
		 if (((EditText) findViewById(R.id.binn)).hasFocus())
		 {
			et = (EditText) findViewById(R.id.binn);
		 }
		 if (((EditText) findViewById(R.id.binl)).hasFocus())
		 {
			et = (EditText) findViewById(R.id.binl);
		 }
		
	      // A focused field reports its cursor, so a digit goes where the user tapped; -1 falls
	      // back to appending at the end.
	      int cursorPos = et.getSelectionStart();
	      if(cursorPos<0)
	      {
	    	  cursorPos = et.getText().toString().length();
	      }
	      if(value != "del"&&value != "res")
	      {
	    	  String temp_str = et.getText().toString();
	    	  et.setText(temp_str.substring(0, cursorPos)+value+temp_str.substring(cursorPos, temp_str.length()));    	  
	    	  int temp1 = cursorPos+1;
	    	  et.setSelection(temp1);
	      }
	      else if(value == "del")
	      {
	    	  String temp_str = et.getText().toString();
	    	  et.setText(temp_str.substring(0, Math.max(cursorPos-1, 0))+temp_str.substring(cursorPos, temp_str.length()));
	    	  et.setSelection(Math.max(cursorPos-1, 0));
	      }
	      else if(value == "res")
	      {
	    	  et.setText("");
	      }    		    
    }   
    
    /**
     * Calls GExponentialDis.getExp with binn, binl and the flag. Parse and math errors go on
     * to the caller's error dialog.
     */
    public void berechnen_exp()
    {
		 // Fetched from the exponential layout that is showing; the flag passed below follows
		 // cumulative.
		 binn_txt = (EditText) findViewById(R.id.binn);
		 binl_txt = (EditText) findViewById(R.id.binl);
		 
		 binn_txt.setInputType(InputType.TYPE_CLASS_NUMBER
       			 | InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);
       	 
		 binl_txt.setInputType(InputType.TYPE_CLASS_NUMBER
       			 | InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);
		 
		 Double ergebnis =0.0;
		 
		 // Same rule as the binomial screen: "NO" gives false, everything else gives true.
		 if(cumulative.equals("NO"))
		 {
			 try
			 {
				 // A blank field makes parseDouble throw before getExp is called, so no result
				 // screen is built.
				 ergebnis = GExponentialDis.getExp(Double.parseDouble(binn_txt.getText().toString()),Double.parseDouble(binl_txt.getText().toString()),false);
			 }	
			 catch(NumberFormatException e)
			 {
				 throw e;
			 } catch (MathException e) 
	    	 {
				throw new RuntimeException(e);
	    	 }
		 }
		 else
		 {
			 try
			 {
				 ergebnis = GExponentialDis.getExp(Double.parseDouble(binn_txt.getText().toString()),Double.parseDouble(binl_txt.getText().toString()),true);
			 }	
			 catch(NumberFormatException e)
			 {
				 throw e;
			 } catch (MathException e) 
	    	 {
				throw new RuntimeException(e);
	    	 }
		 }
		 
		 // Switching to the result layout only after getExp returned keeps the input screen
		 // visible on failure.
		 setContentView(R.layout.ergebnis);
		 
		 back_button = (Button) findViewById(R.id.backbutton);
         
         // Back reopens the exponential input screen through start_exp.
         back_button.setOnClickListener(new OnClickListener() 
         {
		     public void onClick(View v) 
		     {
		    	 start_exp();
		     }
		 });
         
         
		 TableLayout tab = (TableLayout) findViewById(R.id.myTableLayout);		
				
         TableRow zeile1 = new TableRow(this);
         
         TextView gleich = new TextView(this);
         // Two-value label read from the detached input fields, e.g. "Exponential(2,0.5)" for binn
         // "2" and binl "0.5".
         gleich.setText("Exponential("+binn_txt.getText().toString()+","+binl_txt.getText().toString()+")");         
         gleich.setBackgroundDrawable(getResources().getDrawable(R.drawable.row2));
         gleich.setTextColor(Color.rgb(40, 40, 40));
         gleich.setMinWidth(100);
         gleich.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);         
         zeile1.addView(gleich);
         
         tab.addView(zeile1, new TableLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		 
         
         TableRow zeile2 = new TableRow(this);
         
         TextView ergebnis_zeile = new TextView(this);
         ergebnis_zeile.setText(String.valueOf(ergebnis));
         ergebnis_zeile.setBackgroundDrawable(getResources().getDrawable(R.drawable.row1));
         ergebnis_zeile.setTextColor(Color.rgb(40, 40, 40));
         ergebnis_zeile.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
         zeile2.addView(ergebnis_zeile); 

         tab.addView(zeile2, new TableLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
         	 
    	
		  setContentView(R.layout.ergebnis);
		 
		 back_button = (Button) findViewById(R.id.backbutton);
         
         back_button.setOnClickListener(new OnClickListener() 
         {
		     public void onClick(View v) 
		     {
		    	 start_exp();
		     }
		 });
         
         
		 TableLayout tab1 = (TableLayout) findViewById(R.id.myTableLayout);	
		    
		 
		 
         TableRow zeile3 = new TableRow(this);
         
         TextView gleich1 = new TextView(this);
         gleich1.setText("Exponential("+binn_txt.getText().toString()+","+binl_txt.getText().toString()+")");         
         gleich1.setBackgroundDrawable(getResources().getDrawable(R.drawable.row2));
         gleich1.setTextColor(Color.rgb(40, 40, 40));
         gleich1.setMinWidth(100);
         gleich1.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);         
         zeile3.addView(gleich1);
         
         tab1.addView(zeile3, new TableLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		 
         
         TableRow zeile4 = new TableRow(this);
         
         TextView ergebnis_zeile1 = new TextView(this);
         ergebnis_zeile1.setText(String.valueOf(ergebnis));
         ergebnis_zeile1.setBackgroundDrawable(getResources().getDrawable(R.drawable.row1));
         ergebnis_zeile1.setTextColor(Color.rgb(40, 40, 40));
         ergebnis_zeile1.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
         zeile4.addView(ergebnis_zeile1); 

         tab1.addView(zeile4, new TableLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		 
		  
    	
    }
    
    /**
     * Shows the poisson input screen with binn, binl and two calculate buttons, one per cumulative
     * value, like the binomial screen but without bink.
     */
    public void start_poi()
    {
    	setContentView(R.layout.poisson);
    	
       	calc_button = (Button) findViewById(R.id.buttoncalc);
       	calc_button2 = (Button) findViewById(R.id.buttoncalc2);
       	exit_button = (Button) findViewById(R.id.exitbutton);
           
       	exit_button.setOnClickListener(new OnClickListener() 
       	{
   		     public void onClick(View v) 
   		     {
   		    	 menu_statdis();
   		     }
   		 });
           
       	 binn_txt = (EditText) findViewById(R.id.binn);
       	 binl_txt = (EditText) findViewById(R.id.binl);
           
       	 binn_txt.setInputType(InputType.TYPE_CLASS_NUMBER
       			 | InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);
       	 binl_txt.setInputType(InputType.TYPE_CLASS_NUMBER
       			 | InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);
           
       	 calc_button.setOnClickListener(new OnClickListener() 
       	 {
   		     public void onClick(View v) 
   		     {
   		    	 // "NO" makes berechnen_poi pass false to getPoisson.
   		    	 cumulative = "NO";
   		    	 try{
   		    	 berechnen_poi();
   		    	 }
   		    	 catch(Exception e)
   		    	 {
   		    		showErrorAlert(); 
   		    	 }
   		     }
   		 });
           
           calc_button2.setOnClickListener(new OnClickListener() 
           {
   		     public void onClick(View v) 
   		     {
   		    	 // "YES" makes berechnen_poi pass true; errors from either button go to the same
   		    	 // dialog.
   		    	 cumulative = "YES";
   		    	 try{
   		    	 berechnen_poi();
   		    	 }
   		    	 catch(Exception e)
   		    	 {
   		    		showErrorAlert();
   		    	 }
   		     }
   		 });
       	// Keypad routed to add_string_poi, which edits binn or binl.
       	Button beins3_button = (Button) findViewById(R.id.beins3);
       	beins3_button.setOnClickListener(new OnClickListener() 
       	{
       		public void onClick(View v) 
       		{	
       			add_string_poi("1");
       		}
       	});
       			         
       	Button bzwei3_button = (Button) findViewById(R.id.bzwei3);
           bzwei3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_poi("2");
		     }
		 });
           
           Button bdrei3_button = (Button) findViewById(R.id.bdrei3);
           bdrei3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_poi("3");
		     }
		 });
           
           Button bvier3_button = (Button) findViewById(R.id.bvier3);
           bvier3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_poi("4");
		     }
		 });
           
           Button bfuenf3_button = (Button) findViewById(R.id.bfuenf3);
           bfuenf3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_poi("5");
		     }
		 });
           
           Button bsechs3_button = (Button) findViewById(R.id.bsechs3);
           bsechs3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_poi("6");
		     }
		 });
           
           Button bseiben3_button = (Button) findViewById(R.id.bsieben3);
           bseiben3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_poi("7");
		     }
		 });
           
           Button bacht3_button = (Button) findViewById(R.id.bacht3);
           bacht3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_poi("8");
		     }
		 });
           
           Button bneun3_button = (Button) findViewById(R.id.bneun3);
           bneun3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_poi("9");
		     }
		 });
           
           Button bnull3_button = (Button) findViewById(R.id.bnull3);
           bnull3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_poi("0");
		     }
		 });           
           
           Button bdel_button = (Button) findViewById(R.id.bdel);
           bdel_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_poi("del");
		     }
		 });
           
           
    }
    
    /**
     * Two-field editing for the poisson screen, with binn as the fallback, so a key pressed with
     * neither field focused edits binn. Example: binn empty, value "7" gives "7" with the cursor
     * at 1.
     */
    public void add_string_poi(String value)
    {    	    
	 	 EditText et = (EditText) findViewById(R.id.binn);
		 if (((EditText) findViewById(R.id.binn)).hasFocus())
		 {
			et = (EditText) findViewById(R.id.binn);
		 }
		 if (((EditText) findViewById(R.id.binl)).hasFocus())
		 {
			et = (EditText) findViewById(R.id.binl);
		 }
		
	      // An unfocused field may still report its last cursor position, so the fallback field is
	      // edited where its cursor was left.
	      int cursorPos = et.getSelectionStart();
	      if(cursorPos<0)
	      {
	    	  cursorPos = et.getText().toString().length();
	      }
	      if(value != "del"&&value != "res")
	      {
	    	  String temp_str = et.getText().toString();
	    	  et.setText(temp_str.substring(0, cursorPos)+value+temp_str.substring(cursorPos, temp_str.length()));    	  
	    	  int temp1 = cursorPos+1;
	    	  et.setSelection(temp1);
	      }
	      else if(value == "del")
	      {
	    	  String temp_str = et.getText().toString();
	    	  et.setText(temp_str.substring(0, Math.max(cursorPos-1, 0))+temp_str.substring(cursorPos, temp_str.length()));
	    	  et.setSelection(Math.max(cursorPos-1, 0));
	      }
	      else if(value == "res")
	      {
	    	  et.setText("");
	      }    		    
    }   
    
    /**
     * Parses binn and binl as doubles, calls GPoissonDis.getPoisson with the flag chosen from
     * cumulative, then builds the result table with a back button to start_poi. Parsing and the
     * call come before setContentView, so a failure leaves the poisson input screen showing.
     */
    public void berechnen_poi()
    {
		 binn_txt = (EditText) findViewById(R.id.binn);
		 binl_txt = (EditText) findViewById(R.id.binl);
		 
		 binn_txt.setInputType(InputType.TYPE_CLASS_NUMBER
       			 | InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);
       	 
		 binl_txt.setInputType(InputType.TYPE_CLASS_NUMBER
       			 | InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);
		 
		 Double ergebnis =0.0;
		 
		 if(cumulative.equals("NO"))
		 {
			 try
			 {
				 // Both values are parsed as doubles, so "3.5" in binn reaches getPoisson as 3.5;
				 // how that method treats the value decides between a result and the error dialog.
				 ergebnis = GPoissonDis.getPoisson(Double.parseDouble(binn_txt.getText().toString()),Double.parseDouble(binl_txt.getText().toString()),false);
			 }	
			 catch(NumberFormatException e)
			 {
				 throw e;
			 } catch (Exception e) 
	    	 {
				// This catch takes every exception, not only MathException. Any failure inside
				// getPoisson goes on to the caller's error dialog.
				throw new RuntimeException(e);
	    	 }
		 }
		 else
		 {
			 try
			 {
				 ergebnis = GPoissonDis.getPoisson(Double.parseDouble(binn_txt.getText().toString()),Double.parseDouble(binl_txt.getText().toString()),true);
			 }	
			 catch(NumberFormatException e)
			 {
				 throw e;
			 } catch (Exception e) 
	    	 {
				throw new RuntimeException(e);
	    	 }
		 }
		 
		 // Reached only after getPoisson returned, so ergebnis holds its result.
		 setContentView(R.layout.ergebnis);
		 
		 back_button = (Button) findViewById(R.id.backbutton);
         
         back_button.setOnClickListener(new OnClickListener() 
         {
		     public void onClick(View v) 
		     {
		    	 start_poi();
		     }
		 });
         
         
		 TableLayout tab = (TableLayout) findViewById(R.id.myTableLayout);		
				
         TableRow zeile1 = new TableRow(this);
         
         TextView gleich = new TextView(this);
         // Label from the detached fields, e.g. "Poisson(3,2)" for binn "3" and binl "2".
         gleich.setText("Poisson("+binn_txt.getText().toString()+","+binl_txt.getText().toString()+")");         
         gleich.setBackgroundDrawable(getResources().getDrawable(R.drawable.row2));
         gleich.setTextColor(Color.rgb(40, 40, 40));
         gleich.setMinWidth(100);
         gleich.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);         
         zeile1.addView(gleich);
         
         tab.addView(zeile1, new TableLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		 
         
         TableRow zeile2 = new TableRow(this);
         
         TextView ergebnis_zeile = new TextView(this);
         ergebnis_zeile.setText(String.valueOf(ergebnis));
         ergebnis_zeile.setBackgroundDrawable(getResources().getDrawable(R.drawable.row1));
         ergebnis_zeile.setTextColor(Color.rgb(40, 40, 40));
         ergebnis_zeile.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
         zeile2.addView(ergebnis_zeile); 

         tab.addView(zeile2, new TableLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
         	 
    	
		  setContentView(R.layout.ergebnis);
		 
		 back_button = (Button) findViewById(R.id.backbutton);
         
         back_button.setOnClickListener(new OnClickListener() 
         {
		     public void onClick(View v) 
		     {
		    	 start_poi();
		     }
		 });
         
         
		 TableLayout tab1 = (TableLayout) findViewById(R.id.myTableLayout);	
		    
		 
		 
         TableRow zeile3 = new TableRow(this);
         
         TextView gleich1 = new TextView(this);
         gleich1.setText("Poisson("+binn_txt.getText().toString()+","+binl_txt.getText().toString()+")");         
         gleich1.setBackgroundDrawable(getResources().getDrawable(R.drawable.row2));
         gleich1.setTextColor(Color.rgb(40, 40, 40));
         gleich1.setMinWidth(100);
         gleich1.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);         
         zeile3.addView(gleich1);
         
         tab1.addView(zeile3, new TableLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		 
         
         TableRow zeile4 = new TableRow(this);
         
         TextView ergebnis_zeile1 = new TextView(this);
         ergebnis_zeile1.setText(String.valueOf(ergebnis));
         ergebnis_zeile1.setBackgroundDrawable(getResources().getDrawable(R.drawable.row1));
         ergebnis_zeile1.setTextColor(Color.rgb(40, 40, 40));
         ergebnis_zeile1.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
         zeile4.addView(ergebnis_zeile1); 

         tab1.addView(zeile4, new TableLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		 
		  
    	
    }
    
    /**
     * Shows the chi input screen: binn and binl, one calculate button, a keypad through
     * add_string_chi, and exit back to the submenu.
     */
    public void start_chi()
    {
    	setContentView(R.layout.chi);
    	
       	calc_button2 = (Button) findViewById(R.id.buttoncalc2);
       	exit_button = (Button) findViewById(R.id.exitbutton);
           
       	exit_button.setOnClickListener(new OnClickListener() 
       	{
   		     public void onClick(View v) 
   		     {
   		    	 menu_statdis();
   		     }
   		 });
           
       	 binn_txt = (EditText) findViewById(R.id.binn);
       	 binl_txt = (EditText) findViewById(R.id.binl);
           
       	 binn_txt.setInputType(InputType.TYPE_CLASS_NUMBER
       			 | InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);
       	 binl_txt.setInputType(InputType.TYPE_CLASS_NUMBER
       			 | InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);
           
           calc_button2.setOnClickListener(new OnClickListener() 
           {
   		     public void onClick(View v) 
   		     {
   		    	 // Sets cumulative to "YES" right before berechnen_chi reads it, so that method
   		    	 // passes true.
   		    	 cumulative = "YES";
   		    	 try{
   		    	 berechnen_chi();
   		    	 }
   		    	 catch(Exception e)
   		    	 {
   		    		showErrorAlert(); 
   		    	 }
   		     }
   		 });
       	// Keypad routed to add_string_chi, which edits binn or binl.
       	Button beins3_button = (Button) findViewById(R.id.beins3);
       	beins3_button.setOnClickListener(new OnClickListener() 
       	{
       		public void onClick(View v) 
       		{	
       			add_string_chi("1");
       		}
       	});
       			         
       	Button bzwei3_button = (Button) findViewById(R.id.bzwei3);
           bzwei3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_chi("2");
		     }
		 });
           
           Button bdrei3_button = (Button) findViewById(R.id.bdrei3);
           bdrei3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_chi("3");
		     }
		 });
           
           Button bvier3_button = (Button) findViewById(R.id.bvier3);
           bvier3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_chi("4");
		     }
		 });
           
           Button bfuenf3_button = (Button) findViewById(R.id.bfuenf3);
           bfuenf3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_chi("5");
		     }
		 });
           
           Button bsechs3_button = (Button) findViewById(R.id.bsechs3);
           bsechs3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_chi("6");
		     }
		 });
           
           Button bseiben3_button = (Button) findViewById(R.id.bsieben3);
           bseiben3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_chi("7");
		     }
		 });
           
           Button bacht3_button = (Button) findViewById(R.id.bacht3);
           bacht3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_chi("8");
		     }
		 });
           
           Button bneun3_button = (Button) findViewById(R.id.bneun3);
           bneun3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_chi("9");
		     }
		 });
           
           Button bnull3_button = (Button) findViewById(R.id.bnull3);
           bnull3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_chi("0");
		     }
		 });           
           
           Button bdel_button = (Button) findViewById(R.id.bdel);
           bdel_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_chi("del");
		     }
		 });
           
           
    }
    
    /**
     * Two-field editing for the chi screen, with binn as the fallback and binl taking over when
     * focused; the insertion, delete and clear steps are the same as in the other add_string_
     * methods.
     */
    public void add_string_chi(String value)
    {    	    
	 	 EditText et = (EditText) findViewById(R.id.binn);
		 if (((EditText) findViewById(R.id.binn)).hasFocus())
		 {
			et = (EditText) findViewById(R.id.binn);
		 }
		 // Checked after binn, so when binl has focus it replaces the fallback.
		 if (((EditText) findViewById(R.id.binl)).hasFocus())
		 {
			et = (EditText) findViewById(R.id.binl);
		 }
		
	      int cursorPos = et.getSelectionStart();
	      if(cursorPos<0)
	      {
	    	  cursorPos = et.getText().toString().length();
	      }
	      if(value != "del"&&value != "res")
	      {
	    	  String temp_str = et.getText().toString();
	    	  et.setText(temp_str.substring(0, cursorPos)+value+temp_str.substring(cursorPos, temp_str.length()));    	  
	    	  int temp1 = cursorPos+1;
	    	  et.setSelection(temp1);
	      }
	      else if(value == "del")
	      {
	    	  String temp_str = et.getText().toString();
	    	  et.setText(temp_str.substring(0, Math.max(cursorPos-1, 0))+temp_str.substring(cursorPos, temp_str.length()));
	    	  et.setSelection(Math.max(cursorPos-1, 0));
	      }
	      else if(value == "res")
	      {
	    	  et.setText("");
	      }    		    
    }   
    
    /**
     * Shows the t input screen with binn and binl, one calculate button that sets cumulative to
     * "YES", a keypad through add_string_t, and exit back to the submenu.
     */
    public void start_t()
    {
    	setContentView(R.layout.t);
    	
       	calc_button2 = (Button) findViewById(R.id.buttoncalc2);
       	exit_button = (Button) findViewById(R.id.exitbutton);
           
       	exit_button.setOnClickListener(new OnClickListener() 
       	{
   		     public void onClick(View v) 
   		     {
   		    	 menu_statdis();
   		     }
   		 });
           
       	 binn_txt = (EditText) findViewById(R.id.binn);
       	 binl_txt = (EditText) findViewById(R.id.binl);
           
       	 binn_txt.setInputType(InputType.TYPE_CLASS_NUMBER
       			 | InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);
       	 binl_txt.setInputType(InputType.TYPE_CLASS_NUMBER
       			 | InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);
           
           calc_button2.setOnClickListener(new OnClickListener() 
           {
   		     public void onClick(View v) 
   		     {
   		    	 // cumulative is written before the call, because berechnen_t chooses its flag
   		    	 // from the field.
   		    	 cumulative = "YES";
   		    	 try{
   		    	 berechnen_t();
   		    	 }
   		    	 catch(Exception e)
   		    	 {
   		    		showErrorAlert(); 
   		    	 }
   		     }
   		 });
       	// Keypad routed to add_string_t, which edits binn or binl.
       	Button beins3_button = (Button) findViewById(R.id.beins3);
       	beins3_button.setOnClickListener(new OnClickListener() 
       	{
       		public void onClick(View v) 
       		{	
       			add_string_t("1");
       		}
       	});
       			         
       	Button bzwei3_button = (Button) findViewById(R.id.bzwei3);
           bzwei3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_t("2");
		     }
		 });
           
           Button bdrei3_button = (Button) findViewById(R.id.bdrei3);
           bdrei3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_t("3");
		     }
		 });
           
           Button bvier3_button = (Button) findViewById(R.id.bvier3);
           bvier3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_t("4");
		     }
		 });
           
           Button bfuenf3_button = (Button) findViewById(R.id.bfuenf3);
           bfuenf3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_t("5");
		     }
		 });
           
           Button bsechs3_button = (Button) findViewById(R.id.bsechs3);
           bsechs3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_t("6");
		     }
		 });
           
           Button bseiben3_button = (Button) findViewById(R.id.bsieben3);
           bseiben3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_t("7");
		     }
		 });
           
           Button bacht3_button = (Button) findViewById(R.id.bacht3);
           bacht3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_t("8");
		     }
		 });
           
           Button bneun3_button = (Button) findViewById(R.id.bneun3);
           bneun3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_t("9");
		     }
		 });
           
           Button bnull3_button = (Button) findViewById(R.id.bnull3);
           bnull3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_t("0");
		     }
		 });           
           
           Button bdel_button = (Button) findViewById(R.id.bdel);
           bdel_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_t("del");
		     }
		 });
           
           
    }
    
    /**
     * Shows the F input screen with all three fields binn, bink and binl, so unlike the other
     * two-argument screens it rebinds bink_txt as well. One calculate button, a keypad through
     * add_string_f, and exit to the submenu.
     */
    public void start_f()
    {
    	setContentView(R.layout.f);
    	
       	calc_button2 = (Button) findViewById(R.id.buttoncalc2);
       	exit_button = (Button) findViewById(R.id.exitbutton);
           
       	exit_button.setOnClickListener(new OnClickListener() 
       	{
   		     public void onClick(View v) 
   		     {
   		    	 menu_statdis();
   		     }
   		 });
           
       	 binn_txt = (EditText) findViewById(R.id.binn);
       	 bink_txt = (EditText) findViewById(R.id.bink);
       	 binl_txt = (EditText) findViewById(R.id.binl);
       	
       	 bink_txt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);
       	 binn_txt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);
       	 binl_txt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);
           
           calc_button2.setOnClickListener(new OnClickListener() 
           {
   		     public void onClick(View v) 
   		     {
   		    	 // "YES" makes berechnen_f pass true to getF.
   		    	 cumulative = "YES";
   		    	 try{
   		    	 berechnen_f();
   		    	 }
   		    	 catch(Exception e)
   		    	 {
   		    		showErrorAlert(); 
   		    	 }
   		     }
   		 });
       	// Keypad routed to add_string_f, which chooses among binn, bink and binl.
       	Button beins3_button = (Button) findViewById(R.id.beins3);
       	beins3_button.setOnClickListener(new OnClickListener() 
       	{
       		public void onClick(View v) 
       		{	
       			add_string_f("1");
       		}
       	});
       			         
       	Button bzwei3_button = (Button) findViewById(R.id.bzwei3);
           bzwei3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_f("2");
		     }
		 });
           
           Button bdrei3_button = (Button) findViewById(R.id.bdrei3);
           bdrei3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_f("3");
		     }
		 });
           
           Button bvier3_button = (Button) findViewById(R.id.bvier3);
           bvier3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_f("4");
		     }
		 });
           
           Button bfuenf3_button = (Button) findViewById(R.id.bfuenf3);
           bfuenf3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_f("5");
		     }
		 });
           
           Button bsechs3_button = (Button) findViewById(R.id.bsechs3);
           bsechs3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_f("6");
		     }
		 });
           
           Button bseiben3_button = (Button) findViewById(R.id.bsieben3);
           bseiben3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_f("7");
		     }
		 });
           
           Button bacht3_button = (Button) findViewById(R.id.bacht3);
           bacht3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_f("8");
		     }
		 });
           
           Button bneun3_button = (Button) findViewById(R.id.bneun3);
           bneun3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_f("9");
		     }
		 });
           
           Button bnull3_button = (Button) findViewById(R.id.bnull3);
           bnull3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_f("0");
		     }
		 });           
           
           Button bdel_button = (Button) findViewById(R.id.bdel);
           bdel_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_f("del");
		     }
		 });
           
           
    }
    
    /**
     * Two-field editing for the t screen, with binn as the fallback and binl taking over when
     * focused. Example: binn holding "10" with the cursor at 1 and "del" becomes "0" with the
     * cursor at 0.
     */
    public void add_string_t(String value)
    {    	    
	 	 EditText et = (EditText) findViewById(R.id.binn);
		 if (((EditText) findViewById(R.id.binn)).hasFocus())
		 {
			et = (EditText) findViewById(R.id.binn);
		 }
		 if (((EditText) findViewById(R.id.binl)).hasFocus())
		 {
			et = (EditText) findViewById(R.id.binl);
		 }
		
	      int cursorPos = et.getSelectionStart();
	      if(cursorPos<0)
	      {
	    	  cursorPos = et.getText().toString().length();
	      }
	      if(value != "del"&&value != "res")
	      {
	    	  String temp_str = et.getText().toString();
	    	  et.setText(temp_str.substring(0, cursorPos)+value+temp_str.substring(cursorPos, temp_str.length()));    	  
	    	  int temp1 = cursorPos+1;
	    	  et.setSelection(temp1);
	      }
	      else if(value == "del")
	      {
	    	  String temp_str = et.getText().toString();
	    	  et.setText(temp_str.substring(0, Math.max(cursorPos-1, 0))+temp_str.substring(cursorPos, temp_str.length()));
	    	  et.setSelection(Math.max(cursorPos-1, 0));
	      }
	      else if(value == "res")
	      {
	    	  et.setText("");
	      }    		    
    }   
    
    /**
     * Checks binn, then bink, then binl for focus, with binn as the fallback. Only one field has
     * focus at a time, so the order matters only when none is focused and binn is used.
     */
    public void add_string_f(String value)
    {    	    
	 	 EditText et = (EditText) findViewById(R.id.binn);
		 if (((EditText) findViewById(R.id.binn)).hasFocus())
		 {
			et = (EditText) findViewById(R.id.binn);
		 }
		 // bink is checked here because the F layout has three fields, unlike the other
		 // two-argument screens.
		 if (((EditText) findViewById(R.id.bink)).hasFocus())
		 {
			et = (EditText) findViewById(R.id.bink);
		 }
		 if (((EditText) findViewById(R.id.binl)).hasFocus())
		 {
			et = (EditText) findViewById(R.id.binl);
		 }
		
	      int cursorPos = et.getSelectionStart();
	      if(cursorPos<0)
	      {
	    	  cursorPos = et.getText().toString().length();
	      }
	      if(value != "del"&&value != "res")
	      {
	    	  String temp_str = et.getText().toString();
	    	  et.setText(temp_str.substring(0, cursorPos)+value+temp_str.substring(cursorPos, temp_str.length()));    	  
	    	  int temp1 = cursorPos+1;
	    	  et.setSelection(temp1);
	      }
	      else if(value == "del")
	      {
	    	  String temp_str = et.getText().toString();
	    	  et.setText(temp_str.substring(0, Math.max(cursorPos-1, 0))+temp_str.substring(cursorPos, temp_str.length()));
	    	  et.setSelection(Math.max(cursorPos-1, 0));
	      }
	      else if(value == "res")
	      {
	    	  et.setText("");
	      }    		    
    }   
    /**
     * Calls GChiDis.getChi with binn, binl and the flag. Parse and math errors go on to the
     * caller's error dialog.
     */
    public void berechnen_chi()
    {
		 // Fetched from the chi layout that is showing; the flag below follows cumulative.
		 binn_txt = (EditText) findViewById(R.id.binn);
		 binl_txt = (EditText) findViewById(R.id.binl);
		 
		 binn_txt.setInputType(InputType.TYPE_CLASS_NUMBER
				 | InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);
		 
		 binl_txt.setInputType(InputType.TYPE_CLASS_NUMBER
				 | InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);
		 
		 Double ergebnis =0.0;
		 
		 // "NO" gives false and anything else gives true, as on the other screens.
		 if(cumulative.equals("NO"))
		 {
			 try
			 {
				 // A blank or malformed field throws NumberFormatException from parseDouble before
				 // getChi runs.
				 ergebnis = GChiDis.getChi(Double.parseDouble(binn_txt.getText().toString()),Double.parseDouble(binl_txt.getText().toString()),false);
			 }	
			 catch(NumberFormatException e)
			 {
				 throw e;
			 } catch (MathException e) 
	    	 {
				throw new RuntimeException(e);
	    	 }
		 }
		 else
		 {
			 try
			 {
				 ergebnis = GChiDis.getChi(Double.parseDouble(binn_txt.getText().toString()),Double.parseDouble(binl_txt.getText().toString()),true);
			 }	
			 catch(NumberFormatException e)
			 {
				 throw e;
			 } catch (MathException e) 
	    	 {
				throw new RuntimeException(e);
	    	 }
		 }
		 
		 // Reached only after getChi returned, so a failure leaves the chi input screen showing.
		 setContentView(R.layout.ergebnis);
		 
		 back_button = (Button) findViewById(R.id.backbutton);
         
         // Back reopens the chi input screen through start_chi.
         back_button.setOnClickListener(new OnClickListener() 
         {
		     public void onClick(View v) 
		     {
		    	 start_chi();
		     }
		 });
         
         
		 TableLayout tab = (TableLayout) findViewById(R.id.myTableLayout);		
				
         TableRow zeile1 = new TableRow(this);
         
         TextView gleich = new TextView(this);
         // Label from the detached fields, e.g. "Chi(3.84,1)" for binn "3.84" and binl "1".
         gleich.setText("Chi("+binn_txt.getText().toString()+","+binl_txt.getText().toString()+")");         
         gleich.setBackgroundDrawable(getResources().getDrawable(R.drawable.row2));
         gleich.setTextColor(Color.rgb(40, 40, 40));
         gleich.setMinWidth(100);
         gleich.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);         
         zeile1.addView(gleich);
         
         tab.addView(zeile1, new TableLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		 
         
         TableRow zeile2 = new TableRow(this);
         
         TextView ergebnis_zeile = new TextView(this);
         ergebnis_zeile.setText(String.valueOf(ergebnis));
         ergebnis_zeile.setBackgroundDrawable(getResources().getDrawable(R.drawable.row1));
         ergebnis_zeile.setTextColor(Color.rgb(40, 40, 40));
         ergebnis_zeile.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
         zeile2.addView(ergebnis_zeile); 

         tab.addView(zeile2, new TableLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
         	 
    	
		  setContentView(R.layout.ergebnis);
		 
		 back_button = (Button) findViewById(R.id.backbutton);
         
         back_button.setOnClickListener(new OnClickListener() 
         {
		     public void onClick(View v) 
		     {
		    	 start_chi();
		     }
		 });
         
         
		 TableLayout tab1 = (TableLayout) findViewById(R.id.myTableLayout);	
		    
		 
		 
        TableRow zeile3 = new TableRow(this);
        
        TextView gleich1 = new TextView(this);
        gleich1.setText("Chi("+binn_txt.getText().toString()+","+binl_txt.getText().toString()+")");         
        gleich1.setBackgroundDrawable(getResources().getDrawable(R.drawable.row2));
        gleich1.setTextColor(Color.rgb(40, 40, 40));
        gleich1.setMinWidth(100);
        gleich1.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);         
        zeile3.addView(gleich1);
        
        tab1.addView(zeile3, new TableLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		 
        
        TableRow zeile4 = new TableRow(this);
        
        TextView ergebnis_zeile1 = new TextView(this);
        ergebnis_zeile1.setText(String.valueOf(ergebnis));
        ergebnis_zeile1.setBackgroundDrawable(getResources().getDrawable(R.drawable.row1));
        ergebnis_zeile1.setTextColor(Color.rgb(40, 40, 40));
        ergebnis_zeile1.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
        zeile4.addView(ergebnis_zeile1); 

        tab1.addView(zeile4, new TableLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		 
    }
    
    /**
     * Calls GtDis.getT with binn, binl and the flag. Parse and math errors go on to the
     * caller's error dialog.
     */
    public void berechnen_t()
    {
		 // Fetched from the t layout that is showing; the flag below follows cumulative.
		 binn_txt = (EditText) findViewById(R.id.binn);
		 binl_txt = (EditText) findViewById(R.id.binl);
		 
		 binn_txt.setInputType(InputType.TYPE_CLASS_NUMBER
				 | InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);
		 
		 binl_txt.setInputType(InputType.TYPE_CLASS_NUMBER
				 | InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);
		 
		 Double ergebnis =0.0;
		 
		 if(cumulative.equals("NO"))
		 {
			 try
			 {
				 // Both fields are parsed as doubles; an empty field throws NumberFormatException
				 // before getT runs.
				 ergebnis = GtDis.getT(Double.parseDouble(binn_txt.getText().toString()),Double.parseDouble(binl_txt.getText().toString()),false);
			 }	
			 catch(NumberFormatException e)
			 {
				 throw e;
			 } catch (MathException e) 
	    	 {
				throw new RuntimeException(e);
	    	 }
		 }
		 else
		 {
			 try
			 {
				 ergebnis = GtDis.getT(Double.parseDouble(binn_txt.getText().toString()),Double.parseDouble(binl_txt.getText().toString()),true);
			 }	
			 catch(NumberFormatException e)
			 {
				 throw e;
			 } catch (MathException e) 
	    	 {
				throw new RuntimeException(e);
	    	 }
		 }
		 
		 // Switching to the result layout only after getT returned keeps the input screen visible
		 // on failure.
		 setContentView(R.layout.ergebnis);
		 
		 back_button = (Button) findViewById(R.id.backbutton);
        
        // Back reopens the t input screen through start_t.
        back_button.setOnClickListener(new OnClickListener() 
        {
		     public void onClick(View v) 
		     {
		    	 start_t();
		     }
		 });
        
        
		 TableLayout tab = (TableLayout) findViewById(R.id.myTableLayout);		
				
        TableRow zeile1 = new TableRow(this);
        
        TextView gleich = new TextView(this);
        // Label from the detached fields, e.g. "t(2.1,10)" for binn "2.1" and binl "10".
        gleich.setText("t("+binn_txt.getText().toString()+","+binl_txt.getText().toString()+")");         
        gleich.setBackgroundDrawable(getResources().getDrawable(R.drawable.row2));
        gleich.setTextColor(Color.rgb(40, 40, 40));
        gleich.setMinWidth(100);
        gleich.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);         
        zeile1.addView(gleich);
        
        tab.addView(zeile1, new TableLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		 
        
        TableRow zeile2 = new TableRow(this);
        
        TextView ergebnis_zeile = new TextView(this);
        ergebnis_zeile.setText(String.valueOf(ergebnis));
        ergebnis_zeile.setBackgroundDrawable(getResources().getDrawable(R.drawable.row1));
        ergebnis_zeile.setTextColor(Color.rgb(40, 40, 40));
        ergebnis_zeile.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
        zeile2.addView(ergebnis_zeile); 

        tab.addView(zeile2, new TableLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
        	 
   	
		  setContentView(R.layout.ergebnis);
		 
		 back_button = (Button) findViewById(R.id.backbutton);
        
        back_button.setOnClickListener(new OnClickListener() 
        {
		     public void onClick(View v) 
		     {
		    	 start_t();
		     }
		 });
        
        
		 TableLayout tab1 = (TableLayout) findViewById(R.id.myTableLayout);	
		    
		 
		 
       TableRow zeile3 = new TableRow(this);
       
       TextView gleich1 = new TextView(this);
       gleich1.setText("t("+binn_txt.getText().toString()+","+binl_txt.getText().toString()+")");         
       gleich1.setBackgroundDrawable(getResources().getDrawable(R.drawable.row2));
       gleich1.setTextColor(Color.rgb(40, 40, 40));
       gleich1.setMinWidth(100);
       gleich1.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);         
       zeile3.addView(gleich1);
       
       tab1.addView(zeile3, new TableLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		 
       
       TableRow zeile4 = new TableRow(this);
       
       TextView ergebnis_zeile1 = new TextView(this);
       ergebnis_zeile1.setText(String.valueOf(ergebnis));
       ergebnis_zeile1.setBackgroundDrawable(getResources().getDrawable(R.drawable.row1));
       ergebnis_zeile1.setTextColor(Color.rgb(40, 40, 40));
       ergebnis_zeile1.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
       zeile4.addView(ergebnis_zeile1); 

       tab1.addView(zeile4, new TableLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		 
		  
   	
    }
    
    /**
     * Parses binn, bink and binl as doubles and passes them to GFDis.getF in that order, with the
     * flag chosen from cumulative, then builds the result table with a back button to start_f. A
     * failure in parsing or in getF leaves the F input screen showing.
     */
    public void berechnen_f()
    {
		 binn_txt = (EditText) findViewById(R.id.binn);
		 bink_txt = (EditText) findViewById(R.id.bink);
		 binl_txt = (EditText) findViewById(R.id.binl);
		 
		 binn_txt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);
		 bink_txt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);
		 
		 binl_txt.setInputType(InputType.TYPE_CLASS_NUMBER
				 | InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);
		 
		 Double ergebnis =0.0;
		 
		 if(cumulative.equals("NO"))
		 {
			 try
			 {
				 // All three values are parsed before getF runs, so one empty field stops the
				 // whole call with NumberFormatException.
				 ergebnis = GFDis.getF(Double.parseDouble(binn_txt.getText().toString()),Double.parseDouble(bink_txt.getText().toString()),Double.parseDouble(binl_txt.getText().toString()),false);
			 }	
			 catch(NumberFormatException e)
			 {
				 throw e;
			 } catch (MathException e) 
	    	 {
				throw new RuntimeException(e);
	    	 }
		 }
		 else
		 {
			 try
			 {
				 ergebnis = GFDis.getF(Double.parseDouble(binn_txt.getText().toString()),Double.parseDouble(bink_txt.getText().toString()),Double.parseDouble(binl_txt.getText().toString()),true);
			 }	
			 catch(NumberFormatException e)
			 {
				 throw e;
			 } catch (MathException e) 
	    	 {
				throw new RuntimeException(e);
	    	 }
		 }
		 
		 // Reached only after getF returned, so ergebnis holds its result.
		 setContentView(R.layout.ergebnis);
		 
		 back_button = (Button) findViewById(R.id.backbutton);
        
        back_button.setOnClickListener(new OnClickListener() 
        {
		     public void onClick(View v) 
		     {
		    	 start_f();
		     }
		 });
        
        
		 TableLayout tab = (TableLayout) findViewById(R.id.myTableLayout);		
				
        TableRow zeile1 = new TableRow(this);
        
        TextView gleich = new TextView(this);
        // Three-value label from the detached fields, e.g. "F(3,4,2.5)" for binn "3", bink "4" and
        // binl "2.5".
        gleich.setText("F("+binn_txt.getText().toString()+","+bink_txt.getText().toString()+","+binl_txt.getText().toString()+")");         
        gleich.setBackgroundDrawable(getResources().getDrawable(R.drawable.row2));
        gleich.setTextColor(Color.rgb(40, 40, 40));
        gleich.setMinWidth(100);
        gleich.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);         
        zeile1.addView(gleich);
        
        tab.addView(zeile1, new TableLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		 
        
        TableRow zeile2 = new TableRow(this);
        
        TextView ergebnis_zeile = new TextView(this);
        ergebnis_zeile.setText(String.valueOf(ergebnis));
        ergebnis_zeile.setBackgroundDrawable(getResources().getDrawable(R.drawable.row1));
        ergebnis_zeile.setTextColor(Color.rgb(40, 40, 40));
        ergebnis_zeile.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
        zeile2.addView(ergebnis_zeile); 

        tab.addView(zeile2, new TableLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
        	 
   	
		  setContentView(R.layout.ergebnis);
		 
		 back_button = (Button) findViewById(R.id.backbutton);
        
        back_button.setOnClickListener(new OnClickListener() 
        {
		     public void onClick(View v) 
		     {
		    	 start_f();
		     }
		 });
        
        
		 TableLayout tab1 = (TableLayout) findViewById(R.id.myTableLayout);	
		    
		 
		 
       TableRow zeile3 = new TableRow(this);
       
       TextView gleich1 = new TextView(this);
       gleich1.setText("F("+binn_txt.getText().toString()+","+bink_txt.getText().toString()+","+binl_txt.getText().toString()+")");         
       gleich1.setBackgroundDrawable(getResources().getDrawable(R.drawable.row2));
       gleich1.setTextColor(Color.rgb(40, 40, 40));
       gleich1.setMinWidth(100);
       gleich1.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);         
       zeile3.addView(gleich1);
       
       tab1.addView(zeile3, new TableLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		 
       
       TableRow zeile4 = new TableRow(this);
       
       TextView ergebnis_zeile1 = new TextView(this);
       ergebnis_zeile1.setText(String.valueOf(ergebnis));
       ergebnis_zeile1.setBackgroundDrawable(getResources().getDrawable(R.drawable.row1));
       ergebnis_zeile1.setTextColor(Color.rgb(40, 40, 40));
       ergebnis_zeile1.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
       zeile4.addView(ergebnis_zeile1); 

       tab1.addView(zeile4, new TableLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		 
		  
   	
    }
    
    
    /**
     * Shows the descriptive-statistics input: one text field editt for a comma-separated list, and
     * a keypad that also offers ".", "-", "/", ",", delete and bnew, which clears the field. exit
     * returns to the main menu.
     */
    public void start_stats()
    {
    	setContentView(R.layout.main_stats);
    	
    	
       	calc_button = (Button) findViewById(R.id.buttoncalc);
       	exit_button = (Button) findViewById(R.id.exitbutton);
       	
       	// daten_txt has to be bound here, because berechnen_stats reads the field without looking
       	// it up again.
       	daten_txt = (EditText) findViewById(R.id.editt);
           
       	exit_button.setOnClickListener(new OnClickListener() 
       	{
   		     public void onClick(View v) 
   		     {
   		    	 menu();
   		     }
   		 });
       	 
       	 // No cumulative value applies here; the button only runs berechnen_stats, and any
       	 // exception ends in the error dialog.
       	 calc_button.setOnClickListener(new OnClickListener() 
       	 {
   		     public void onClick(View v) 
   		     {
   		    	 try{
   		    	 berechnen_stats();
   		    	 }
   		    	 catch(Exception e)
   		    	 {
   		    		showErrorAlert(); 
   		    	 }
   		     }
   		 });
       	Button beins3_button = (Button) findViewById(R.id.beins3);
       	beins3_button.setOnClickListener(new OnClickListener() 
       	{
       		public void onClick(View v) 
       		{	
       			add_string_stats("1");
       		}
       	});
       			         
       	Button bzwei3_button = (Button) findViewById(R.id.bzwei3);
           bzwei3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_stats("2");
		     }
		 });
           
           Button bdrei3_button = (Button) findViewById(R.id.bdrei3);
           bdrei3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_stats("3");
		     }
		 });
           
           Button bvier3_button = (Button) findViewById(R.id.bvier3);
           bvier3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_stats("4");
		     }
		 });
           
           Button bfuenf3_button = (Button) findViewById(R.id.bfuenf3);
           bfuenf3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_stats("5");
		     }
		 });
           
           Button bsechs3_button = (Button) findViewById(R.id.bsechs3);
           bsechs3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_stats("6");
		     }
		 });
           
           Button bseiben3_button = (Button) findViewById(R.id.bsieben3);
           bseiben3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_stats("7");
		     }
		 });
           
           Button bacht3_button = (Button) findViewById(R.id.bacht3);
           bacht3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_stats("8");
		     }
		 });
           
           Button bneun3_button = (Button) findViewById(R.id.bneun3);
           bneun3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_stats("9");
		     }
		 });
           
           Button bnull3_button = (Button) findViewById(R.id.bnull3);
           bnull3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_stats("0");
		     }
		 });
           
           // "." and "-" let decimals and negatives be typed, "/" writes fractions that str_double
           // divides, and "," separates values.
           Button bpunkt3_button = (Button) findViewById(R.id.bpunkt3);
           bpunkt3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_stats(".");
		     }
		 });
           
           Button bminus3_button = (Button) findViewById(R.id.bminus3);
           bminus3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_stats("-");
		     }
		 });
           
           Button bdiv_button = (Button) findViewById(R.id.bdiv);
           bdiv_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_stats("/");
		     }
		 });           
           
           Button bkomma_button = (Button) findViewById(R.id.bkomma);
           bkomma_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_stats(",");
		     }
		 });
           
           Button bdel_button = (Button) findViewById(R.id.bdel);
           bdel_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_stats("del");
		     }
		 });
           
           // bnew sends "res", the only key that does, and add_string_stats empties the list for
           // it.
           Button bnew_button = (Button) findViewById(R.id.bnew);
           bnew_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_stats("res");
		     }
		 });
           
           
    }
    
    
    /**
     * Edits the single list field editt at its cursor: keys insert one character, "del" removes
     * the one before the cursor, and "res" clears all text. Example: "1,2" with the cursor at the
     * end and "," gives "1,2," with the cursor at 4.
     */
    public void add_string_stats(String value)
    {    	    
	 	 EditText et = (EditText) findViewById(R.id.editt);
		
	      // -1 means no cursor position, and the key is then appended at the end of the list.
	      int cursorPos = et.getSelectionStart();
	      if(cursorPos<0)
	      {
	    	  cursorPos = et.getText().toString().length();
	      }
	      if(value != "del"&&value != "res")
	      {
	    	  String temp_str = et.getText().toString();
	    	  et.setText(temp_str.substring(0, cursorPos)+value+temp_str.substring(cursorPos, temp_str.length()));    	  
	    	  int temp1 = cursorPos+1;
	    	  et.setSelection(temp1);
	      }
	      else if(value == "del")
	      {
	    	  String temp_str = et.getText().toString();
	    	  et.setText(temp_str.substring(0, Math.max(cursorPos-1, 0))+temp_str.substring(cursorPos, temp_str.length()));
	    	  et.setSelection(Math.max(cursorPos-1, 0));
	      }
	      else if(value == "res")
	      {
	    	  et.setText("");
	      }    		    
    }   
    
    /**
     * Turns the comma-separated list into doubles, then computes maximum, minimum, mean, sample
     * variance and median with plain loops, rounds mean, variance and median to three decimals,
     * and shows everything as one multi-line text. Parse errors and index errors leave the method
     * before setContentView, so the input screen stays under the error dialog.
     */
    public void berechnen_stats()
    {
    	String daten = "";
    	daten = daten_txt.getText().toString();
    	
    	// An empty field is treated as the single value 0, so every line of the result shows 0.0
    	// instead of an error.
    	if(daten.equals(""))
    	{
    		daten ="0";
    	}

    	double max=0.0,min=0.0,med=0.0;
    	double var=0.0,mea=0.0;
    	// String.split drops trailing empty parts, so "1,2," gives two values, while an inner or
    	// leading empty part such as in "1,,2" reaches parseDouble as "" and throws
    	// NumberFormatException. Text of only commas such as "," splits into zero parts, and
    	// num_data[0] below then throws ArrayIndexOutOfBoundsException.
    	String[] data = daten.split(",");  
    	
    	int zahlen=data.length;
    	
       	double[] num_data = new double[zahlen];
       	
       	double sum = 0.0;
       	
       	for (int i=0;i<zahlen;i++)
        {
       		// str_double accepts fractions, so "1/4,3" yields 0.25 and 3.0; parseDouble also
       		// ignores surrounding whitespace, so "1, 2" parses.
       		num_data[i]=str_double(data[i]);
      	}
    	// Max and min start from the first value, not from 0.0, so a list like -5,-2 reports -2.0
    	// as maximum.
    	max = num_data[0];
    	for (int i=0;i<zahlen;i++)
        {
        	if(num_data[i]>max)
        	{
        		max = num_data[i];
        	}
    	}
    	min = num_data[0];
    	for (int i=0;i<zahlen;i++)
        {
        	if(num_data[i]<min)
        	{
        		min = num_data[i];
        	}
    	}
    	
    	for (int i=0;i<zahlen;i++)
        {
        	sum=sum+num_data[i];
    	}
    	
    	// Example 1,2,3,4: sum 10 over 4 values gives a mean of 2.5.
    	mea = sum/(double)zahlen;
    	
    	// Rounded to three decimals: a mean of 10/3 = 3.33333 becomes Math.round(3333.33) = 3333,
    	// then 3.333.
    	mea=(double)Math.round(mea*1000);
    	mea=mea/(double)1000;
    	
    	double var_tmp = 0.0;
    	
    	// Sample variance around the rounded mean
    	for (int i=0;i<zahlen;i++)
        {
    		// Each deviation is taken from the three-decimal mean, so for a mean like 10/3 the
    		// squares use 3.333.
    		var_tmp=(num_data[i]-mea);
    		var_tmp=Math.pow(var_tmp, 2.0);
    		var=var+var_tmp;
    	}
    	
    	// Divides by n - 1. For 1,2,3,4 the squares are 2.25, 0.25, 0.25 and 2.25, summing to 5,
    	// and 5/3 = 1.6667 rounds to 1.667. With one value the division is 0.0/0.0, giving NaN;
    	// Math.round(NaN) is 0, so the variance shows 0.0.
    	var=var/(double)(zahlen-1);
    	
    	var=(double)Math.round(var*1000);
    	var=var/(double)1000;
    	
    	// Median: a value is in the middle when at most half of the values are greater and at most
    	// half are smaller, so repeated middle values count too
    	med=0.0;
    	double med1=0.0,med2=0.0;
    	// Neither branch sorts num_data: each compares every value with every other, n*n
    	// comparisons in total, and the array stays in input order.
    	if(zahlen%2==0)
    	{
    		for(int i=0;i<zahlen;i++)
    		{
    			int count=0,less=0;
    			for(int j=0;j<zahlen;j++)
    			{
    				if(num_data[j]>num_data[i])
    				{
    					count++;
    				}
    				if(num_data[j]<num_data[i])
    				{
    					less++;
    				}
    			}
    			// For an even count n, the lower middle value has at most n/2 larger and n/2 - 1
    			// smaller elements, and the upper middle value at most n/2 - 1 larger and n/2
    			// smaller. Example 4,1,3,2: the value 2 has two larger and one smaller, so med1 = 2.
    			// The value 3 has one larger and two smaller, so med2 = 3, and the median is 2.5.
    			// In 1,2,2,3 both 2s qualify for both, and the median is 2.
    			if(count*2<=zahlen&&less*2+2<=zahlen)
    			{
    				med1=num_data[i];
    			}
    			if(count*2+2<=zahlen&&less*2<=zahlen)
    			{
    				med2=num_data[i];
    			}
    		}
    		
    		med=(med1+med2)/2.0;
    	}
    	else
    	{
    		med=0.0;
    		for(int i=0;i<zahlen;i++)
    		{
    			int count=0,less=0;
    			for(int j=0;j<zahlen;j++)
    			{
    				if(num_data[j]>num_data[i])
    				{
    					count++;
    				}
    				if(num_data[j]<num_data[i])
    				{
    					less++;
    				}
    			}
    			// For an odd count n, the median has fewer than n/2 larger and fewer than n/2
    			// smaller elements. Example 3,1,2: only 2 has one on each side; in 1,2,2 both 2s
    			// qualify. With a single value both counts are 0, so med is that value.
    			if(count*2<zahlen&&less*2<zahlen)
    			{
    				med=num_data[i];
    			}
    		}
    	}
    	
    	double med_d = med;
      	 
       	// Rounded to three decimals like the mean, e.g. a median of 2.0005 becomes
       	// Math.round(2000.5) = 2001, then 2.001.
       	med_d=(double)Math.round(med_d*1000);
       	med_d=med_d/(double)1000;
    	
    	
    	String max_str ="",min_str="";
    	double mean_str=0.0;
    	// top holds the median in thousandths; it is divided by 1000 when the Median line is
    	// built.
    	double top = Math.round(med_d*1000.0);
    	double var_str=0.0;
    	// Builds one string with the lines Maximum, Minimum, Mean, Median and Variance. For
    	// 1,2,3,4 they read 4.0, 1.0, 2.5, 2.5 and 1.667; maximum and minimum are printed without
    	// rounding.
    	max_str = "Maximum: "+String.valueOf(max);
         min_str = max_str+"\n"+"Minimum: "+String.valueOf(min);
        mean_str=Math.round(mea*1000.0);
     		   mean_str=mean_str/(double)1000;
         String ergebnis = min_str+"\n"+"Mean: "+mean_str+"\n";
         ergebnis = ergebnis+"Median: "+top/1000+"\n";
         
         var_str=Math.round(var*1000.0);
         ergebnis = ergebnis +"Variance: "+var_str/(double)1000;
    	
		 
		 // The statistics result layout has its own solutiontxt heading, and its back button
		 // reopens start_stats.
		 setContentView(R.layout.ergebnis_stats);
		 
		 back_button = (Button) findViewById(R.id.backbutton);
        
        back_button.setOnClickListener(new OnClickListener() 
        {
		     public void onClick(View v) 
		     {
		    	 start_stats();
		     }
		 });
        
        
		 solution_txt = (TextView) findViewById(R.id.solutiontxt);
         solution_txt.setText("Statistic Result");
        
		 TableLayout tab = (TableLayout) findViewById(R.id.myTableLayout);		
				
        TableRow zeile1 = new TableRow(this);
        
        TextView stat = new TextView(this);
        // All statistics go into this one TextView, so the line breaks in ergebnis lay them out.
        stat.setText(ergebnis);         
        stat.setBackgroundDrawable(getResources().getDrawable(R.drawable.row2));
        stat.setTextColor(Color.rgb(40, 40, 40));
        stat.setMinWidth(100);
        stat.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);         
        zeile1.addView(stat);
        
        tab.addView(zeile1, new TableLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		 
        stat.getWidth();
        
  
    	
    }
    
    // Parses a number, also written as a fraction "a/b"
    public Double str_double(String bruch)
    {
    	double ergebnis=0.0;
    	
    	// Without a slash the whole part goes to Double.parseDouble, so "-2.5" gives -2.5 and ""
    	// throws NumberFormatException.
    	if(!bruch.contains("/"))
    	{
    		double temp1= Double.parseDouble(bruch);
    		ergebnis=temp1;
    	}
    	else
    	{
    		 // Splits on the slash: "3/4" gives "3" and "4" and a result of 0.75. Only the first
    		 // two parts are used. "2/" splits into a single part, so temp[1] throws
    		 // ArrayIndexOutOfBoundsException, which the callers' catch(Exception) turns into the
    		 // error dialog.
    		 String [] temp = bruch.split("[/]");
    		 
    		 double temp1 = Double.parseDouble(temp[0]);
    		 double temp2 = Double.parseDouble(temp[1]);
    		 
    		 // Double division does not throw on zero: "1/0" gives Infinity and "0/0" gives NaN,
    		 // and these values flow on into the statistics or frequency table.
    		 double temp3 = temp1/temp2;
    		 
    		 ergebnis = temp3;
    	}
    	return ergebnis;
    }
    
    /**
     * Shows the frequency input: a list field editt, the same keypad as the statistics screen, and
     * a bnew key that inserts a line break instead of clearing. exit returns to the main menu.
     */
    public void start_freq()
    {
    	setContentView(R.layout.main_freq);
    	
    	
       	calc_button = (Button) findViewById(R.id.buttoncalc);
       	exit_button = (Button) findViewById(R.id.exitbutton);
       	
       	fibnr_txt = (EditText) findViewById(R.id.editt);
           
       	exit_button.setOnClickListener(new OnClickListener() 
       	{
   		     public void onClick(View v) 
   		     {
   		    	 menu();
   		     }
   		 });
       	 
       	 calc_button.setOnClickListener(new OnClickListener() 
       	 {
   		     public void onClick(View v) 
   		     {
   		    	 try{
   		    	 berechnen_freq();
   		    	 }
   		    	 catch(Exception e)
   		    	 {
   		    		showErrorAlert(); 
   		    	 }
   		     }
   		 });
       	Button beins3_button = (Button) findViewById(R.id.beins3);
       	beins3_button.setOnClickListener(new OnClickListener() 
       	{
       		public void onClick(View v) 
       		{	
       			add_string_freq("1");
       		}
       	});
       			         
       	Button bzwei3_button = (Button) findViewById(R.id.bzwei3);
           bzwei3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_freq("2");
		     }
		 });
           
           Button bdrei3_button = (Button) findViewById(R.id.bdrei3);
           bdrei3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_freq("3");
		     }
		 });
           
           Button bvier3_button = (Button) findViewById(R.id.bvier3);
           bvier3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_freq("4");
		     }
		 });
           
           Button bfuenf3_button = (Button) findViewById(R.id.bfuenf3);
           bfuenf3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_freq("5");
		     }
		 });
           
           Button bsechs3_button = (Button) findViewById(R.id.bsechs3);
           bsechs3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_freq("6");
		     }
		 });
           
           Button bseiben3_button = (Button) findViewById(R.id.bsieben3);
           bseiben3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_freq("7");
		     }
		 });
           
           Button bacht3_button = (Button) findViewById(R.id.bacht3);
           bacht3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_freq("8");
		     }
		 });
           
           Button bneun3_button = (Button) findViewById(R.id.bneun3);
           bneun3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_freq("9");
		     }
		 });
           
           Button bnull3_button = (Button) findViewById(R.id.bnull3);
           bnull3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_freq("0");
		     }
		 });
           
           Button bpunkt3_button = (Button) findViewById(R.id.bpunkt3);
           bpunkt3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_freq(".");
		     }
		 });
           
           Button bminus3_button = (Button) findViewById(R.id.bminus3);
           bminus3_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_freq("-");
		     }
		 });
           
           Button bdiv_button = (Button) findViewById(R.id.bdiv);
           bdiv_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_freq("/");
		     }
		 });          
           
          
           Button bkomma_button = (Button) findViewById(R.id.bkomma);
           bkomma_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_freq(",");
		     }
		 });
           
           Button bdel_button = (Button) findViewById(R.id.bdel);
           bdel_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 add_string_freq("del");
		     }
		 });
           
           Button bnew_button = (Button) findViewById(R.id.bnew);
           bnew_button.setOnClickListener(new OnClickListener() 
           {
		     public void onClick(View v) 
		     {	
		    	 // Sends "\n", one character, so add_string_freq inserts it like a digit. A break
		    	 // inside one comma-separated part, as in "1\n2", makes parseDouble throw, while
		    	 // "1,\n2" parses because parseDouble ignores surrounding whitespace.
		    	 add_string_freq("\n");
		     }
		 });
           
           
    }
    
    
    /**
     * Same cursor editing as add_string_stats on editt, but with no "res" branch: every value
     * other than "del" is inserted as text, including the line break from bnew.
     */
    public void add_string_freq(String value)
    {    	    
	 	 EditText et = (EditText) findViewById(R.id.editt);
		
	      int cursorPos = et.getSelectionStart();
	      if(cursorPos<0)
	      {
	    	  cursorPos = et.getText().toString().length();
	      }
	      // Only "del" is recognised, by reference, so it must arrive as the literal.
	      if(value != "del")
	      {
	    	  String temp_str = et.getText().toString();
	    	  et.setText(temp_str.substring(0, cursorPos)+value+temp_str.substring(cursorPos, temp_str.length()));    	  
	    	  int temp1 = cursorPos+1;
	    	  et.setSelection(temp1);
	      }
	      else if(value == "del")
	      {
	    	  String temp_str = et.getText().toString();
	    	  et.setText(temp_str.substring(0, Math.max(cursorPos-1, 0))+temp_str.substring(cursorPos, temp_str.length()));
	    	  et.setSelection(Math.max(cursorPos-1, 0));
	      }
    }   

    
    /**
     * Parses the list like berechnen_stats, counts how often each distinct value occurs in a
     * Hashtable, and lists each value with its count and share of the total. There is no
     * empty-field replacement here: an empty field splits into one empty part, parseDouble throws,
     * and the caller shows the error dialog.
     */
    public void berechnen_freq()
    {
    	
    	String daten = "";
    	EditText et = (EditText) findViewById(R.id.editt);
    	// editt is looked up again here instead of read from a field, so the method reads the list
    	// on the screen that is showing.
    	daten = et.getText().toString();
    	
		String[] data = daten.split(",");  
    	
    	int zahlen=data.length;
		
		double[] num_data = new double[zahlen];
      	
      	for (int i=0;i<zahlen;i++)
        {
       		num_data[i]=str_double(data[i]);
     	}
      	
      	// Keys are boxed Doubles compared with equals, so entries that parse to the same number
      	// share a count: "0.5,1/2" counts 0.5 twice. 0.0 and -0.0 are separate keys, because
      	// Double.equals tells them apart.
      	Hashtable<Double, Integer> freq = new Hashtable<Double, Integer>();
      	
      	for(int i=0;i<zahlen;i++)
      	{
      		if(freq.containsKey(num_data[i]))
      		{
      			freq.put(num_data[i], freq.get(num_data[i])+1);
      		}
      		else
      		{
      			freq.put(num_data[i], 1);
      		}
      	}
      	String out = "";
      	// Hashtable key order follows hashing, not input or numeric order, so the output lines are
      	// not sorted.
      	Object[] key = freq.keySet().toArray();
      	for(int i=0;i<key.length;i++)
      	{
      		String temp_k = String.valueOf((Double)key[i]);
      		String temp_f = String.valueOf(freq.get(key[i]));

      		double temp1 =(double)freq.get(key[i]);
      		// Percent with two decimals: the count times 10000 over the total, rounded, then
      		// divided by 100. For 1,1,2 the value 1.0 has count 2: 20000/3 = 6666.67 rounds to
      		// 6667 and shows as 66.67%.
      		double temp2 = temp1*10000;
      	    		   temp2 = temp2/(double)zahlen;
      	    temp2=(double)Math.round(temp2);
      		// Each line holds value, count and percent separated by tabs, e.g. "Value: 1.0",
      		// "Freq: 2" and "(66.67%)".
      		out = out+"Value: "+temp_k+"\tFreq: "+temp_f+"\t ("+temp2/100+"%)\n";
      	}
      	// Total is the number of comma-separated parts, repeated values included.
      	out = out+"Total: "+zahlen;
		 
		 setContentView(R.layout.ergebnis_freq);
		 
		 back_button = (Button) findViewById(R.id.backbutton);
        
        back_button.setOnClickListener(new OnClickListener() 
        {
		     public void onClick(View v) 
		     {
		    	 start_freq();
		     }
		 });
        
        
		 solution_txt = (TextView) findViewById(R.id.solutiontxt);
        solution_txt.setText("Statistic Result");
       
		 TableLayout tab = (TableLayout) findViewById(R.id.myTableLayout);		
				
       TableRow zeile1 = new TableRow(this);
       
       TextView stat = new TextView(this);
       stat.setText(out);         
       stat.setBackgroundDrawable(getResources().getDrawable(R.drawable.row2));
       stat.setTextColor(Color.rgb(40, 40, 40));
       stat.setMinWidth(100);
       stat.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);         
       zeile1.addView(stat);
       
       tab.addView(zeile1, new TableLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		 
       stat.getWidth();
 	
    }
	
	
	
	
	/**
	 * Back from any screen other than the main menu goes straight to the main menu, skipping the
	 * submenu, input and result screens on the way. On the main menu it finishes, except in a
	 * session where no counter was read, where the first press shows the rating dialog.
	 */
	@Override
	public void onBackPressed() {
		// Same reference check on zaehler as the menu's exit button; both paths go through
		// showRateAlert, which sets rate, so the dialog is offered once per activity instance.
		if(zaehler == ""&&isMain)
		{
			if(rate)
			{
				finish();
			}
			else
			{
				showRateAlert();
			}
		}
		else
		{
			// Any screen other than the main menu leaves isMain false, so back lands on menu(),
			// which sets it again.
			if(isMain)
			{
				finish();
			}
			else
			{
				menu();
			}
		}
    }
	
	/**
	 * Plain notice whose OK listener does nothing, so pressing OK only dismisses it. It is shown
	 * when the rating dialog's YES button cannot open the store link.
	 */
	public void showInternetAlert()
	{
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle("Error");
		alertDialog.setMessage("You need an internet connection!");
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
		   public void onClick(DialogInterface dialog, int which) {	   
			   
		   }
		});
		alertDialog.setIcon(R.drawable.push_icon);
		alertDialog.show();
	}
	
	/**
	 * Sets rate before building the dialog, so dismissing it without choosing still counts as
	 * having asked. YES tries to open the market: URI and keeps the activity open; NO finishes the
	 * activity.
	 */
	public void showRateAlert()
	{
		rate = true;
		AlertDialog.Builder alert = new AlertDialog.Builder(this);

		  alert.setTitle("Rate this App!");
		  alert.setMessage("Please Rate this App.");
		

		  alert.setPositiveButton("YES", new DialogInterface.OnClickListener() 
		  
		  {
		  public void onClick(DialogInterface dialog, int whichButton) {
		    
			try{
			// startActivity throws ActivityNotFoundException when no installed app handles the
			// market: scheme; this catch takes any exception and shows the internet notice.
			Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=an.StatisticTools"));
            startActivity(intent);
			}
           catch(Exception e){
        	   showInternetAlert();
           }
		    }
		  });
		  // NO closes the app directly, the same outcome the exit button would have given.
		  alert.setNegativeButton("NO", new DialogInterface.OnClickListener() {
		  public void onClick(DialogInterface dialog, int whichButton) {
			finish();
		  }
		});

		alert.setIcon(R.drawable.push_icon);
		alert.show();
	}
	
	/**
	 * Shared by every calculate button: each click handler catches any exception from its
	 * berechnen_ method and shows this one message, so the dialog does not say which field or step
	 * failed.
	 */
	public void showErrorAlert()
	{
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle("Error");
		alertDialog.setMessage("The value is not correct!");
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
		   public void onClick(DialogInterface dialog, int which) {	   
			   
		   }
		});
		alertDialog.setIcon(R.drawable.push_icon);
		alertDialog.show();
	}
	
}
