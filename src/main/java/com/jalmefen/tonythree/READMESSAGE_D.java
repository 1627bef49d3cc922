/*
 * Shows an 84-page book, one raw text resource per page, in a scrolling text view under a title
 * line. onCreate binds the views and calls STANLEY, which turns the level code in the "datitle"
 * extra into a starting page. READIT loads the page for imageNumber, clamps out-of-range numbers,
 * and shows a chapter alert on each section's first page. STOREIT then saves the page as the
 * "bookMark" preference. The arrow handlers step imageNumber and call READIT again, and a static
 * HTTP helper feeds an AsyncTask that shares the progress dialog field with VIEWMESSAGE and
 * LOADCOM.
 */
package com.jalmefen.tonythree;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class READMESSAGE_D extends Activity{

	WebView browser;
	Bitmap b;
	/**
	 * Holds the intent that opens OPEN when page 32 is refused.
	 */
	Intent intent;
	
	/**
	 * Scroll container for the page body; scrolled back to the top after each page load.
	 */
	ScrollView SCROLLER_ID;
	
	/**
	 * Body view for the page text, filled by READIT either as rendered HTML or as plain text.
	 */
	TextView textViewToChange;
	/**
	 * Title line that READIT sets to the section and page, for example " Chapter 3, Page 40".
	 */
	TextView da_title_of;
	
	/**
	 * Set by VIEWMESSAGE or LOADCOM, and dismissed without a null check in
	 * HttpAsyncTask.onPostExecute, so one of those two must run before a task finishes.
	 */
	ProgressDialog dialog;
	
	/**
	 * Receives the body of a "success##" reply with the marker removed.
	 */
	String txt2;
	
	String MYURL = "www.publisher.example/GCARD/android";
	String DURL = "";
	
	/**
	 * The "datitle" extra with spaces turned into underscores; STANLEY parses the level code from
	 * it.
	 */
	String fisher = "";
	String name_stuff="";
	/**
	 * Level code found between the brackets of the title. It stays "" if parsing fails, which
	 * matches no branch in STANLEY, so imageNumber keeps its default of 1.
	 */
	String LV = "";
	
	/**
	 * Text of the page READIT read last; the past-the-end branch shows it again instead of reading
	 * a file.
	 */
	String dafile = "";
	
	/**
	 * ALERTIT reads alertTitle and alertBody, so READIT assigns both before each call.
	 */
	String alertBody = "";
	String alertTitle = "";
	
	/**
	 * Current page number. READIT keeps it within 1..84, except that page 32 can reset it to 31.
	 */
	int imageNumber = 1;
	String cNum = "";
	String daC = "";
	/**
	 * Built once when the object is constructed, from the values daC and cNum hold then; assigning
	 * them later does not change this string.
	 */
	String daChapters = "<html><body><br><br><font color=red>"+daC+"</font><br><br>"+cNum+"</body></html>";
	String specialchars = " [ ^ \u00a7 \u00a3 \u20ac \u00a5 \u00a4 \u00bf \u00a1 ~ ] or Backslash";
	
    EditText edt=null;
    String xyz = "";
    
    int postedOr = 1;
    
    @Override
    protected void onPause() {
        super.onPause();
    }
    
    @Override
    protected void onStop() {
       super.onStop();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// Must come before setContentView; Android throws if a window feature is requested after
		// the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.readmessage_d);
				
		textViewToChange = (TextView) findViewById(R.id.readmessage_webkit);
		da_title_of = (TextView) findViewById(R.id.da_title_of);
		SCROLLER_ID= (ScrollView) findViewById(R.id.SCROLLER_ID);
		
		// STANLEY runs last because READIT writes into the three views looked up above.
		STANLEY();
	}

	/**
	 * Shows a cancelable, indeterminate progress dialog and keeps it in dialog, where
	 * HttpAsyncTask.onPostExecute later dismisses it.
	 */
	public void VIEWMESSAGE(){
		
		dialog = new ProgressDialog(this);
    	dialog.setMessage("Loading Page!\nPlease Wait...");
    	dialog.setIndeterminate(true);
    	dialog.setCancelable(true);
    	dialog.show();
		
	}

	/**
	 * Picks the first page from the launching intent, then loads it through READIT and scrolls to
	 * the top.
	 */
	public void STANLEY(){
		// getExtras returns null when the intent has no extras, and the getString call below would
		// then throw NullPointerException. Callers must therefore supply a "datitle" string.
		final Bundle bundle = getIntent().getExtras();
		
		fisher = bundle.getString("datitle");
		
		// Only spaces are replaced, so the brackets are untouched; for example "Read [3] now"
		// becomes "Read_[3]_now" and still yields LV "3".
		fisher = fisher.replace(' ', '_');
		
		try{
			
			// The level code sits between square brackets in the title
			int first = fisher.trim().indexOf("[");
			int last = fisher.trim().indexOf("]");
			// With "[101]", first is 0 and last is 4, so substring(1,4) gives "101". If a bracket
			// is missing, indexOf returns -1 and substring throws, which the catch below handles.
			LV = fisher.trim().substring(first+1,last);
			
		}catch(Exception ex){
			// Only a toast is shown; execution continues with LV unchanged.
			Toast.makeText(getBaseContext(), "Message format error. Please contact system Administrator.", Toast.LENGTH_SHORT).show();
		}

		// Each code maps to the first page of a section: 0→1 (introduction), 1→2, 2→32, 3→38,
		// 4→45, 5→62, 6→77 (questions). Any other code leaves imageNumber as it is.
		if(LV.equals("0")){
			imageNumber = 1; 
		}else if(LV.equals("1")){
			imageNumber = 2;
		}else if(LV.equals("2")){
			imageNumber = 32;
		}else if(LV.equals("3")){
			imageNumber = 38;
		}else if(LV.equals("4")){
			imageNumber = 45;
		}else if(LV.equals("5")){
			imageNumber = 62;
		}else if(LV.equals("6")){
			imageNumber = 77;
						
		}else if(LV.equals("101")){
			
			// Code 101 takes an explicit page from the "daPage" int, as MOVEIT sends it. A missing
			// key gives Bundle.getInt's default of 0, which READIT clamps to page 1.
			imageNumber = bundle.getInt("daPage");
			
		}

		READIT();

		SCROLLER_ID.smoothScrollTo(0, 0);
		
		
	}

    /**
     * Shows a modal alert built from alertTitle and alertBody. The OK listener is empty, so the
     * button only closes the dialog.
     */
    public void ALERTIT(){
    	AlertDialog alertDialog = new AlertDialog.Builder( this).create();
		    	alertDialog.setTitle(alertTitle);
		    	alertDialog.setMessage(alertBody);
		    	alertDialog.setButton("OK",new DialogInterface.OnClickListener() { 
		    		@Override
		    		public void onClick(DialogInterface dialog,int which) { 
		    		}
		    	});
		    	alertDialog.setIcon(R.drawable.ic_launcher);
		    	alertDialog.show();
    }
    
	/**
	 * Chooses raw resource a<N> for page N, sets the title, and then records the page with
	 * STOREIT. The first page of each section (1, 2, 32, 38, 45, 62, 77) shows an alert and
	 * renders through Html.fromHtml; all other pages set the raw text, so any markup in them would
	 * appear literally.
	 */
	public void READIT(){
		
		// Reached when daLeft steps below page 1 or STANLEY gets daPage 0. The page is reset to 1,
		// page 1 is reloaded with a chapter title, and the device vibrates for 500 ms.
		if(imageNumber<1){
			
			imageNumber = 1;
			
			Toast.makeText(getBaseContext(), "Oops! Cannot go beyond the FIRST Page.", Toast.LENGTH_SHORT).show();
			
			dafile = readTextFile(this, R.raw.a1);
			da_title_of.setText(" Chapter 1, Page 1");
			textViewToChange.setText(Html.fromHtml(dafile));
			
			Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			v.vibrate(500);
			
		}else if(imageNumber==1){
			
			alertTitle = "Intro";
			alertBody = "Introduction";
			ALERTIT();
			
			dafile = readTextFile(this, R.raw.a1);
			da_title_of.setText(" Introduction, Page 1");
			textViewToChange.setText(Html.fromHtml(dafile));
			
		}else if(imageNumber==2){

			alertTitle = "Chapter 1";
			alertBody = "Concept of Development";
			ALERTIT();

			dafile = readTextFile(this, R.raw.a2);
			da_title_of.setText(" Chapter 1, Page 2");
			textViewToChange.setText(Html.fromHtml(dafile));

		}else if(imageNumber==3){
			
			dafile = readTextFile(this, R.raw.a3);
			da_title_of.setText(" Chapter 1, Page 3");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==4){
			
			dafile = readTextFile(this, R.raw.a4);
			da_title_of.setText(" Chapter 1, Page 4");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==5){
			
			dafile = readTextFile(this, R.raw.a5);
			da_title_of.setText(" Chapter 1, Page 5");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==6){
			
			dafile = readTextFile(this, R.raw.a6);
			da_title_of.setText(" Chapter 1, Page 6");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==7){
					
			dafile = readTextFile(this, R.raw.a7);
			da_title_of.setText(" Chapter 1, Page 7");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==8){
					
			dafile = readTextFile(this, R.raw.a8);
			da_title_of.setText(" Chapter 1, Page 8");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==9){
					
			dafile = readTextFile(this, R.raw.a9);
			da_title_of.setText(" Chapter 1, Page 9");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==10){
					
			dafile = readTextFile(this, R.raw.a10);
			da_title_of.setText(" Chapter 1, Page 10");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==11){
					
			dafile = readTextFile(this, R.raw.a11);
			da_title_of.setText(" Chapter 1, Page 11");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==12){
					
			dafile = readTextFile(this, R.raw.a12);
			da_title_of.setText(" Chapter 1, Page 12");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==13){
					
			dafile = readTextFile(this, R.raw.a13);
			da_title_of.setText(" Chapter 1, Page 13");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==14){
					
			dafile = readTextFile(this, R.raw.a14);
			da_title_of.setText(" Chapter 1, Page 14");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==15){
					
			dafile = readTextFile(this, R.raw.a15);
			da_title_of.setText(" Chapter 1, Page 15");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==16){
					
			dafile = readTextFile(this, R.raw.a16);
			da_title_of.setText(" Chapter 1, Page 16");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==17){
					
			dafile = readTextFile(this, R.raw.a17);
			da_title_of.setText(" Chapter 1, Page 17");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==18){
					
			dafile = readTextFile(this, R.raw.a18);
			da_title_of.setText(" Chapter 1, Page 18");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==19){
					
			dafile = readTextFile(this, R.raw.a19);
			da_title_of.setText(" Chapter 1, Page 19");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==20){
					
			dafile = readTextFile(this, R.raw.a20);
			da_title_of.setText(" Chapter 1, Page 20");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==21){
					
			dafile = readTextFile(this, R.raw.a21);
			da_title_of.setText(" Chapter 1, Page 21");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==22){
					
			dafile = readTextFile(this, R.raw.a22);
			da_title_of.setText(" Chapter 1, Page 22");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==23){
					
			dafile = readTextFile(this, R.raw.a23);
			da_title_of.setText(" Chapter 1, Page 23");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==24){
					
			dafile = readTextFile(this, R.raw.a24);
			da_title_of.setText(" Chapter 1, Page 24");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==25){
					
			dafile = readTextFile(this, R.raw.a25);
			da_title_of.setText(" Chapter 1, Page 25");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==26){
					
			dafile = readTextFile(this, R.raw.a26);
			da_title_of.setText(" Chapter 1, Page 26");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==27){
					
			dafile = readTextFile(this, R.raw.a27);
			da_title_of.setText(" Chapter 1, Page 27");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==28){
					
			dafile = readTextFile(this, R.raw.a28);
			da_title_of.setText(" Chapter 1, Page 28");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==29){
					
			dafile = readTextFile(this, R.raw.a29);
			da_title_of.setText(" Chapter 1, Page 29");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==30){
					
			dafile = readTextFile(this, R.raw.a30);
			da_title_of.setText(" Chapter 1, Page 30");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==31){
					
			dafile = readTextFile(this, R.raw.a31);
			da_title_of.setText(" Chapter 1, Page 31");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==32){
			
				
					// Pages from chapter 2 on need the app to be unlocked
					SharedPreferences settings = getSharedPreferences("MyAppPrefX", 0);final String userName = settings.getString("userPin","Not Available");
					// Page 32 is shown only when the stored "userPin" equals this literal; every
					// other value sends the reader to OPEN instead.
					if(userName.equals("PUBLISHER")){
						
						alertTitle = "Chapter 2";
						alertBody = "Development Adminstration";
						ALERTIT();						
						
						dafile = readTextFile(this, R.raw.a32);
						da_title_of.setText(" Chapter 2, Page 32");
						textViewToChange.setText(Html.fromHtml(dafile));
						
					}else if(userName.equals("Not Available")){
						
						// With no pin stored yet, a pin is generated from the current time in
						// milliseconds.
						long nowz = System.currentTimeMillis();
						String now = String.valueOf(nowz);
						int x = now.length();
						// "61" replaces the first two characters, so the length stays the same;
						// for example "1234567890123" becomes "61" + "34567890123" =
						// "6134567890123".
						String newPin = "61"+now.substring(2,x);
						// The same value is written under both "userPin" and "SECCODE". Later
						// calls therefore find a stored pin and take the last branch instead of
						// this one.
						SharedPreferences.Editor editor = settings.edit();editor.putString("userPin", newPin);editor.putString("SECCODE", newPin);editor.commit();
						
						// Only the number is moved back; page 31's text is not reloaded. The next
						// arrow press and the bookmark saved by STOREIT count from 31.
						imageNumber = 31;
						Toast.makeText(getBaseContext(), "Unlock this App to continue.", Toast.LENGTH_SHORT).show();
						intent = new Intent(this, OPEN.class);startActivity(intent);

					}else{
						
						imageNumber = 31;
						Toast.makeText(getBaseContext(), "Unlock this App to continue.", Toast.LENGTH_SHORT).show();
						intent = new Intent(this, OPEN.class);startActivity(intent);

					}
			
		}
		else if(imageNumber==33){
					
			dafile = readTextFile(this, R.raw.a33);
			da_title_of.setText(" Chapter 2, Page 33");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==34){
					
			dafile = readTextFile(this, R.raw.a34);
			da_title_of.setText(" Chapter 2, Page 34");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==35){
					
			dafile = readTextFile(this, R.raw.a35);
			da_title_of.setText(" Chapter 2, Page 35");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==36){
					
			dafile = readTextFile(this, R.raw.a36);
			da_title_of.setText(" Chapter 2, Page 36");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==37){
					
			dafile = readTextFile(this, R.raw.a37);
			da_title_of.setText(" Chapter 2, Page 37");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==38){
			
			alertTitle = "Chapter 3";
			alertBody = "Public Admin & Dev. Administration";
			ALERTIT();	
					
			dafile = readTextFile(this, R.raw.a38);
			da_title_of.setText(" Chapter 3, Page 38");
			textViewToChange.setText(Html.fromHtml(dafile));
			
		}else if(imageNumber==39){
					
			dafile = readTextFile(this, R.raw.a39);
			da_title_of.setText(" Chapter 3, Page 39");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==40){
					
			dafile = readTextFile(this, R.raw.a40);
			da_title_of.setText(" Chapter 3, Page 40");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==41){
					
			dafile = readTextFile(this, R.raw.a41);
			da_title_of.setText(" Chapter 3, Page 41");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==42){
					
			dafile = readTextFile(this, R.raw.a42);
			da_title_of.setText(" Chapter 3, Page 42");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==43){
					
			dafile = readTextFile(this, R.raw.a43);
			da_title_of.setText(" Chapter 3, Page 43");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==44){
					
			dafile = readTextFile(this, R.raw.a44);
			da_title_of.setText(" Chapter 3, Page 44");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==45){
			
			alertTitle = "Chapter 4";
			alertBody = "Problems of Developing Countries";
			ALERTIT();	
					
			dafile = readTextFile(this, R.raw.a45);
			da_title_of.setText(" Chapter 4, Page 45");
			textViewToChange.setText(Html.fromHtml(dafile));
			
		}else if(imageNumber==46){
					
			dafile = readTextFile(this, R.raw.a46);
			da_title_of.setText(" Chapter 4, Page 46");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==47){
					
			dafile = readTextFile(this, R.raw.a47);
			da_title_of.setText(" Chapter 4, Page 47");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==48){
					
			dafile = readTextFile(this, R.raw.a48);
			da_title_of.setText(" Chapter 4, Page 48");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==49){
					
			dafile = readTextFile(this, R.raw.a49);
			da_title_of.setText(" Chapter 4, Page 49");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==50){
					
			dafile = readTextFile(this, R.raw.a50);
			da_title_of.setText(" Chapter 4, Page 50");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==51){
					
			dafile = readTextFile(this, R.raw.a51);
			da_title_of.setText(" Chapter 4, Page 51");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==52){
					
			dafile = readTextFile(this, R.raw.a52);
			da_title_of.setText(" Chapter 4, Page 52");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==53){
					
			dafile = readTextFile(this, R.raw.a53);
			da_title_of.setText(" Chapter 4, Page 53");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==54){
					
			dafile = readTextFile(this, R.raw.a54);
			da_title_of.setText(" Chapter 4, Page 54");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==55){
					
			dafile = readTextFile(this, R.raw.a55);
			da_title_of.setText(" Chapter 4, Page 55");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==56){
					
			dafile = readTextFile(this, R.raw.a56);
			da_title_of.setText(" Chapter 4, Page 56");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==57){
					
			dafile = readTextFile(this, R.raw.a57);
			da_title_of.setText(" Chapter 4, Page 57");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==58){
					
			dafile = readTextFile(this, R.raw.a58);
			da_title_of.setText(" Chapter 4, Page 58");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==59){
					
			dafile = readTextFile(this, R.raw.a59);
			da_title_of.setText(" Chapter 4, Page 59");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==60){
					
			dafile = readTextFile(this, R.raw.a60);
			da_title_of.setText(" Chapter 4, Page 60");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==61){
					
			dafile = readTextFile(this, R.raw.a61);
			da_title_of.setText(" Chapter 4, Page 61");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==62){
			
			alertTitle = "Chapter 5";
			alertBody = "National Development";
			ALERTIT();
					
			dafile = readTextFile(this, R.raw.a62);
			da_title_of.setText(" Chapter 5, Page 62");
			textViewToChange.setText(Html.fromHtml(dafile));
			
		}else if(imageNumber==63){
					
			dafile = readTextFile(this, R.raw.a63);
			da_title_of.setText(" Chapter 5, Page 63");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==64){
					
			dafile = readTextFile(this, R.raw.a64);
			da_title_of.setText(" Chapter 5, Page 64");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==65){
					
			dafile = readTextFile(this, R.raw.a65);
			da_title_of.setText(" Chapter 5, Page 65");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==66){
					
			dafile = readTextFile(this, R.raw.a66);
			da_title_of.setText(" Chapter 5, Page 66");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==67){
					
			dafile = readTextFile(this, R.raw.a67);
			da_title_of.setText(" Chapter 5, Page 67");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==68){
					
			dafile = readTextFile(this, R.raw.a68);
			da_title_of.setText(" Chapter 5, Page 68");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==69){
					
			dafile = readTextFile(this, R.raw.a69);
			da_title_of.setText(" Chapter 5, Page 69");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==70){
					
			dafile = readTextFile(this, R.raw.a70);
			da_title_of.setText(" Chapter 5, Page 70");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==71){
					
			dafile = readTextFile(this, R.raw.a71);
			da_title_of.setText(" Chapter 5, Page 71");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==72){
					
			dafile = readTextFile(this, R.raw.a72);
			da_title_of.setText(" Chapter 5, Page 72");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==73){
					
			dafile = readTextFile(this, R.raw.a73);
			da_title_of.setText(" Chapter 5, Page 73");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==74){
					
			dafile = readTextFile(this, R.raw.a74);
			da_title_of.setText(" Chapter 5, Page 74");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==75){
					
			dafile = readTextFile(this, R.raw.a75);
			da_title_of.setText(" Chapter 5, Page 75");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==76){
					
			dafile = readTextFile(this, R.raw.a76);
			da_title_of.setText(" Chapter 5, Page 76");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==77){
			
			alertTitle = "- Q -";
			alertBody = "Practice Questions";
			ALERTIT();	
					
			dafile = readTextFile(this, R.raw.a77);
			da_title_of.setText(" Questions, Page 77");
			textViewToChange.setText(Html.fromHtml(dafile));
			
		}else if(imageNumber==78){
					
			dafile = readTextFile(this, R.raw.a78);
			da_title_of.setText(" Questions, Page 78");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==79){
					
			dafile = readTextFile(this, R.raw.a79);
			da_title_of.setText(" Questions, Page 79");
			textViewToChange.setText(dafile);

		}else if(imageNumber==80){
					
			dafile = readTextFile(this, R.raw.a80);
			da_title_of.setText(" References, Page 80");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==81){
					
			dafile = readTextFile(this, R.raw.a81);
			da_title_of.setText(" References, Page 81");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==82){
					
			dafile = readTextFile(this, R.raw.a82);
			da_title_of.setText(" References, Page 82");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==83){
					
			dafile = readTextFile(this, R.raw.a83);
			da_title_of.setText(" References, Page 83");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber==84){
					
			dafile = readTextFile(this, R.raw.a84);
			da_title_of.setText(" References, Page 84");
			textViewToChange.setText(dafile);
			
		}else if(imageNumber>84){
			
			imageNumber = 84;
			
			Toast.makeText(getBaseContext(), "Last Page! End of the Book.", Toast.LENGTH_LONG).show();
			
			da_title_of.setText(" References, Page 84");
			textViewToChange.setText(dafile);
			
			Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			v.vibrate(500);
			
		}
		
		// Any exception while saving only scrolls to the top; the page already shown stays in
		// place.
		try{
			
			STOREIT();
			
		}catch(Exception ex){
			SCROLLER_ID.smoothScrollTo(0, 0);
		}

	}
	
	/**
	 * Saves imageNumber under "bookMark". The value 100 is only the getInt default meaning nothing
	 * is stored yet, since READIT never leaves a page above 84. Both branches end with "bookMark"
	 * equal to the current page, and commit writes it synchronously.
	 */
	public void STOREIT(){
		
		SharedPreferences settings = getSharedPreferences("MyAppPrefX", MODE_PRIVATE);int bookMark = settings.getInt("bookMark",100);
		
		if(bookMark==100){
			SharedPreferences.Editor editor = settings.edit();editor.putInt("bookMark", imageNumber);editor.commit();
			
		}else{
			
			SharedPreferences.Editor editor = settings.edit();editor.remove("bookMark");editor.commit();
			editor.putInt("bookMark", imageNumber);editor.commit();
			
		}
		
		SCROLLER_ID.smoothScrollTo(0, 0);

	}
	
	/**
	 * Has the single-View-parameter signature that android:onClick handlers need. On page 1 it
	 * moves to 0, and READIT then clamps back to 1 with a toast and vibration.
	 */
	public void daLeft(View button){
	
		imageNumber = imageNumber-1;
		
		READIT();
		
	}
	
	/**
	 * From page 84 it moves to 85, which READIT clamps back to 84 with the end-of-book toast.
	 */
	public void daRight(View button){
		
		imageNumber = imageNumber+1;
		
		READIT();
		
	}
	
	public void daImage(View button){
		
		MOVEIT();
		
	}
	
	/**
	 * Opens READMESSAGE with the title "[101]" and the current page as "daPage", the same form
	 * STANLEY reads as an explicit page. finish() removes this activity so Back does not return to
	 * it.
	 */
	public void MOVEIT(){
		
		Toast.makeText(getBaseContext(), "Switching to Light Mode...", Toast.LENGTH_SHORT).show();
		
		Intent i = new Intent(getApplicationContext(), READMESSAGE.class);
		 
		 Bundle bundle = new Bundle();

		 bundle.putString("datitle", "[101]");
		 bundle.putInt("daPage", imageNumber);
		 
		 i.putExtras(bundle);
		 startActivity(i);
		 finish();
		
	}
	
   /**
    * Reads a raw resource line by line and appends '\n' after every line, so the result always
    * ends with a newline when the file has content. It returns null if reading fails, and the
    * reader is closed in finally either way.
    */
   public static String readTextFile(READMESSAGE_D readmessage_d, int resId) {

       InputStream inputStream = readmessage_d.getResources().openRawResource(resId);
       // No charset is given, so the platform default charset decodes the bytes.
       InputStreamReader inputReader = new InputStreamReader(inputStream);
       BufferedReader buffReader = new BufferedReader(inputReader);

       String line;
       StringBuilder text = new StringBuilder();
       try {
           while (( line = buffReader.readLine()) != null) {
               text.append(line);
               text.append('\n');
           }
       } catch (IOException e) {
           return null;
       } finally {
           try { buffReader.close(); } catch (IOException e) {}
       }
       return text.toString();       
   }
   
   /**
    * Performs a blocking HTTP GET and returns the response body. It is called from
    * HttpAsyncTask.doInBackground because Android forbids network calls on the main thread.
    */
   public static String GET(String url){

       // The catch below swallows every exception, so any failure before the body is read returns
       // this "error##" string unchanged.
       String result = "error##Unable to Connect... Check your internet Connection."; InputStream inputStream = null;

       // Waits up to 10 s for a pooled connection, 30 s to connect and 30 s between reads.
       try {HttpParams httpParams = new BasicHttpParams();ConnManagerParams.setTimeout(httpParams, 10000);HttpConnectionParams.setConnectionTimeout(httpParams, 30000);HttpConnectionParams.setSoTimeout(httpParams, 30000);
            HttpClient httpclient = new DefaultHttpClient(httpParams);HttpResponse httpResponse = httpclient.execute(new HttpGet(url));inputStream = httpResponse.getEntity().getContent();
           if(inputStream != null){

        	   result = convertInputStreamToString(inputStream);

           }else{result = "error##Cannot Connect... Check your internet Connection.";}

       }catch(Exception e){}

       return result;

   }

   /**
    * Joins lines without any separator, so line breaks in the reply are dropped, unlike
    * readTextFile. An IOException propagates to GET, which returns its error string.
    */
   private static String convertInputStreamToString(InputStream inputStream) throws IOException{

       BufferedReader bufferedReader = new BufferedReader( new InputStreamReader(inputStream));String result = "", line;

       while((line = bufferedReader.readLine()) != null)

           result += line;

       // Runs only when reading finishes normally; an exception skips this close.
       inputStream.close();

       return result;

   }
   
   /**
    * Returns true only when an active network exists and reports itself connected.
    */
   public boolean isConnected(){
       ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Activity.CONNECTIVITY_SERVICE);
       NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
       	if (networkInfo != null && networkInfo.isConnected()){
       		return true;
       	}else {
       		return false;
       	}
   }

   /**
    * Inner, non-static class, so it can use this activity's dialog, txt2 and getBaseContext. It
    * must be executed with at least one URL, since doInBackground reads urls[0].
    */
   public class HttpAsyncTask extends AsyncTask<String, Void, String> {
   	   
	   /**
	    * Shows a "Done!" alert with the given text; the OK listener is empty.
	    */
	   public void SHOWME(String verdict){
		   	AlertDialog alertDialog = new AlertDialog.Builder( READMESSAGE_D.this ).create();
		   	alertDialog.setTitle("Done!");
		   	alertDialog.setMessage(verdict);
		   	alertDialog.setButton("OK",new DialogInterface.OnClickListener() { 
		   		@Override
		   		public void onClick(DialogInterface dialog,int which) { 

		   		} 
		   	});
		   	alertDialog.show();
	   	}
	   
	    @Override
	    protected String doInBackground(String... urls) {

	    	return GET(urls[0]);

	    }

	    @Override
	    protected void onPostExecute(String result) {

	    	// Closes the progress dialog before the reply is examined, whatever the outcome.
	    	dialog.dismiss();
	    	
	    	// An empty or whitespace-only reply only produces a connection toast.
	    	if(result.trim().equals("")){
	    		
	    		Toast.makeText(getBaseContext(), "Unable to Load. Check your internet connection.", Toast.LENGTH_SHORT).show();

	    	}else if(result.trim().indexOf("error##")>=0){
	    		
				try{
					String trimmed = result.trim();
					// Everything before the marker is dropped and the marker is then removed for
					// the toast; for example "x error##No net" becomes "error##No net", which
					// shows as "No net".
					int first = trimmed.indexOf("error##");
					result = trimmed.substring(first, trimmed.length());
					
					Toast.makeText(getBaseContext(), result.replace("error##", ""), Toast.LENGTH_SHORT).show();
					
				}catch(Exception ex){
				}
	    		
	    	}else if(result.trim().indexOf("success##")>=0){
	    		
	    		// A non-empty reply with neither marker matches no branch and is ignored.
	    		txt2 = result.trim().replace("success##", "");
	    		
	    	}
	    	    	
	    } 
	    
   }
   
   /**
    * Same as VIEWMESSAGE but with a posting message; it shares the dialog field that onPostExecute
    * dismisses.
    */
   public void LOADCOM(){
		
		dialog = new ProgressDialog(this);
    	dialog.setMessage("Posting Comment!\nPlease Wait...");
    	dialog.setIndeterminate(true);
    	dialog.setCancelable(true);
    	dialog.show();
		
	}
   
}
