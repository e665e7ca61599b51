/*
 * Runs a reinforced-concrete joist design calculator inside one Android activity. onCreate binds
 * three spinners and a radio group; their listeners store the design code, joist type, damage
 * level and deflection-limit choice in fields. onClickEngine then parses fifteen numeric inputs
 * and takes the ACI-99/ACI-14 path, or the NBC path for any other code value. That path computes
 * flange thickness, bottom, shear and top steel and, when h <= hmin, an iterative deflection
 * check, followed by a point-load design when PL > 0. Results are rounded to three decimals and
 * written to eight TextViews; most failed checks set error, show a Fragment1 dialog and blank
 * those views.
 */
package com.elnero.joist1;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Keeps the spinner and radio choices and the parsed inputs in fields, so the listeners set up in
 * onCreate and the calculation in onClickEngine share them; the inputs are re-parsed on every
 * click.
 */
@SuppressLint("NewApi")
public class MainActivity extends ActionBarActivity {

	int request_Code = 1;
	/**
	 * Deflection-limit flag: 0.0 allows the immediate live-load deflection deltaani up to L/180,
	 * and 1.0 tightens it to L/360.
	 */
	Double sagf ;
	/**
	 * Damage-level flag: 0.0 allows deltacol up to L/240, and 1.0 tightens it to L/480.
	 */
	Double asib ;
	/**
	 * Only the two ACI labels select the ACI path in onClickEngine; 'ABA' or a value not yet set
	 * goes to the NBC path.
	 */
	String DCode;
	/**
	 * 'Double' requires bw >= 20, halves Av and the final As1, and doubles As2.
	 */
	String JTyp;
	/**
	 * Inputs parsed in onClickEngine. When the deflection check runs, b is overwritten with the
	 * effective width be and keeps it for the rest of that click.
	 */
	Double L,DL,LL,PartL,h,b,bw,T,S,tfUser,fc,fy,fys,PL,BlkWeit;
	
	String[] Dcode1;
	String[] JType1;
	String[] Damage1;
	/**
	 * Bottom-bar labels paired by index with MIL; the label of the first MIL entry large enough
	 * for the required steel is shown.
	 */
	String[]  MILStr = { "2 ø 8","2 ø 10","2 ø10 + 1 ø8","2 ø10 + 1 ø10","2 ø10 + 1 ø12","2 ø10 + 1 ø14",
							"4 ø10","2 ø10 + 1 ø16","2 ø10 + 2 ø12","5 ø10","3 ø12 + 1 ø10","2ø10 +1ø12 +1ø14",
							"4 ø10 + 1 ø12","2 ø10 + 2 ø14","2 ø10 + 3 ø12","2ø10 +1ø14 +1ø16","2 ø12 + 2 ø14",
							"2 ø10 + 2 ø16","5 ø 12","2ø12 +1ø14 +1ø16","2 ø12 + 2 ø16","2ø10 +2ø16 +1ø10",
							"2ø10 +2ø16 +1ø12","2ø12 +2ø16 +1ø10","2ø10 +2ø16 +1ø14","2ø12 +2ø16 +1ø12",
							"2 ø10 + 3 ø16","2ø12 +2ø16 +1ø14","2 ø12 + 3 ø16","2 ø14 + 3 ø16","2 ø16 + 3 ø16"};
	/**
	 * 31 values in ascending order, so the linear scans in onClickEngine can stop at the first
	 * entry that is large enough.
	 */
	Double[] MIL = { 1.005,1.57,2.073,2.356,2.701,3.11,
					3.141,3.581,3.832,3.926,4.178,4.241,
					4.272,4.649,4.963,5.12,5.34,5.592,
					5.654,5.812,6.283,6.377,6.723,7.068,7.131,
					7.414,7.602,7.822,8.294,9.111,10.055};
	
	EditText text1;
	/**
	 * text2 and text3 receive multi-line summaries and the other six receive single values; all
	 * eight are blanked when error is set.
	 */
	TextView text2 , text3 , text23, text06 , text08 , text10,
	                         text12 , text14;	
	String JT;
	
	
	@SuppressWarnings("unused")
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature must be requested before setContentView, otherwise Android throws
		// an AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.activity_main);
			// The result views are looked up once here and reused by every onClickEngine call.
			text2=(TextView) findViewById(R.id.textView22);
			text3=(TextView) findViewById(R.id.textView25);
			text23=(TextView) findViewById(R.id.textView23);
			text06=(TextView) findViewById(R.id.TextView06);
			text08=(TextView) findViewById(R.id.TextView08);
			text10=(TextView) findViewById(R.id.TextView10);
			text12=(TextView) findViewById(R.id.TextView12);
			text14=(TextView) findViewById(R.id.TextView14);	
			
		/* ********** Spinner1 (Design Code) ********* */
			  Dcode1 = getResources().getStringArray(R.array.Dcode);
			  Spinner Spr1 = (Spinner) findViewById(R.id.spinner1);
			  ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
			          android.R.layout.simple_spinner_dropdown_item,Dcode1);
			  Spr1.setAdapter(adapter);
			  // The listener only records a label; nothing is recomputed until onClickEngine runs
			  // again.
			  Spr1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			   @Override
			   public void onNothingSelected(AdapterView<?> parent){
			   }
			   @Override
			   public void onItemSelected(AdapterView<?> parent, View view, int position,long id){
		    	     // Position 0 stores 'ABA', position 1 'ACI-99' and any later position
		    	     // 'ACI-14'.
		    	     int spinnums = parent.getSelectedItemPosition();
				     if (spinnums==0){ DCode="ABA";}
				     else if (spinnums==1){ DCode="ACI-99";}  else{DCode="ACI-14";}
			   }});		

		/* ********** Spinner2 (JoistType ) ********* */
			  JType1 = getResources().getStringArray(R.array.JType);
			  Spinner JT1 = (Spinner) findViewById(R.id.spinner2);
			  ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this,
			          android.R.layout.simple_spinner_dropdown_item,JType1);
			  JT1.setAdapter(adapter2);
			  JT1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			   @Override
			   public void onNothingSelected(AdapterView<?> parent){
			   }
			   @Override
			   public void onItemSelected(AdapterView<?> parent, View view, int position,long id){
		    	     // Any position other than 0 counts as a double joist.
		    	     int spinnums2 = parent.getSelectedItemPosition();
				     if (spinnums2==0){ JTyp="Single";}
				     else{ JTyp="Double";}
			   }});	

			  
    /* ********** Spinner3 (Damage Level ) ********* */
			  Damage1 = getResources().getStringArray(R.array.Damage);
			  Spinner Dam1 = (Spinner) findViewById(R.id.spinner3);
			  ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(this,
			          android.R.layout.simple_spinner_dropdown_item,Damage1);
			  Dam1.setAdapter(adapter3);
			  Dam1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			   @Override
			   public void onNothingSelected(AdapterView<?> parent){
			   }
			   @Override
			   public void onItemSelected(AdapterView<?> parent, View view, int position,long id){
		    	     // Position 0 gives the looser L/240 damage limit and any other position gives
		    	     // L/480.
		    	     int spinnums3 = parent.getSelectedItemPosition();
				     if (spinnums3==0){ asib=0.0;}
				     else{ asib=1.0;}
			   }});			  			 
			 
			  
     /*  *************** RadioGroup2 ( Deflection Limit ) ****************************  */
			  sagf=0.0;
			   // sagf was set to 0.0 just above, so the L/180 limit applies until the user changes
			   // this group.
			   RadioGroup r = (RadioGroup) findViewById(R.id.radioGroup2); 
			    r.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				@Override
				   public void onCheckedChanged(RadioGroup group, int checkedId) {
				     RadioButton rb1 = (RadioButton) findViewById(R.id.radio0);
				     // Reads radio0's state instead of checkedId, so any checked button other than
				     // radio0 gives sagf 1.0.
				     if (rb1.isChecked()){ sagf=0.0;}else{ sagf=1.0;}
				}});	
			 

			   /* Text to Remember the Button */
			    Toast.makeText(getBaseContext(),"Click on 'Header' to Run", Toast.LENGTH_SHORT).show();
			  	
	}
	/* ************************* END OF ON CREATE ********** ***************************************** */
	
		public void doPositiveClick() {
		}
		/**
		 * Both this method and doPositiveClick have empty bodies, so calling either has no effect.
		 */
		public void doNegativeClick() {
		}		
		
	
	/* ******************** on Click of Button (LOGO) ************************ */
	public void onClickSite(View view) {
	    // ACTION_VIEW hands the page to a browser; startActivity throws ActivityNotFoundException
	    // if no installed app can handle the intent.
	    Intent i = new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.joist.example"));
	    startActivity(i);
	}
	
	/* ******************** on Click of Button (Call Button) ************************ */
	public void onClickCall(View view) {
	    // ACTION_DIAL only fills the dialer with the number and does not place the call, so no
	    // call permission is needed.
	    Intent i = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+"+15555550100"));
	    startActivity(i);
	}
	
	/* ******************** on Click of Button (GeoPoint Button) ************************ */
	public void onClickGeo(View view) {
	    // A geo: URI of latitude,longitude is handed to whichever map app accepts it.
	    Intent i = new Intent(Intent.ACTION_VIEW ,Uri.parse("geo:"+"0.000000"+","+"0.000000"));
	    startActivity(i);
	}
	
	/* ******************** on Click of Button (Reference Button) ************************ */
	public void onClickAbout(View view) {
	    // Explicit intent that opens referenceActivity inside this app.
	    Intent intent = new Intent(this,referenceActivity.class);  
	    startActivity(intent);
	}

	
	 /* *****************************   MAIN ENGINE BUTTON (START) ***************************************/
		public void onClickEngine(View view){
			
			/*  ****************************** INITIAL ***************************** */
			Double tfmin = 0.0 , qdl1 = 0.0, qll1 = 0.0 , qu1 = 0.0, qu3 = 0.0,
                   tf1=0.0, tf = 0.0 , As1 = 0.0 , be = 0.0 , hmin = 0.0,  Av = 0.0, Mu = 0.0, Vs = 0.0;             
             Double  mtf = 0.0 ,  ACO = 0.0;             
             // Every intermediate starts at 0.0 because the output block at the end prints many of
             // them whatever branch ran; a value its branch never reached prints as 0.0.
             Double Vu = 0.0, Vc = 0.0, Es = 0.0, Ec = 0.0, n = 0.0, Yt = 0.0 , Ig= 0.0, f = 0.0, A1 = 0.0 , C = 0.0, Ict = 0.0 ,
                    Mcr = 0.0, P = 0.0, DLP = 0.0 ,mpd = 0.0 , iepd = 0.0 , deltapd = 0.0 , md = 0.0 , ied = 0.0 , deltad = 0.0,
                     qsus = 0.0 , Msus = 0.0 , Iesus = 0.0 , Deltasus = 0.0 , Rop = 0.0 , Landa = 0.0 , Deltatsus = 0.0,
                     exit1 = 0.0,exit2 = 0.0, qtot = 0.0 , Mtot = 0.0 , Ietot = 0.0 , deltaani = 0.0, deltacol = 0.0 , AsP= 0.0;
             
             Double asmin = 0.0 , asmax = 0.0 ,  avmin = 0.0 ,  Rx  = 0.0 ;  
             // Defaults that are shown when no branch assigns them: shear bar 4.5 and top bar 8.
             Double MILV = 4.5 , AvP1 = 0.0;   
             Double alfa = 0.0;
             Double As2 = 0.0, dTop=0.0;  
             Double asmaxMOT = 0.0 , asminMOT =0.0, avminMOT =0.0;
             
             // exitfor makes each bar scan keep only the first fitting MIL entry; it is cleared
             // between the distributed-load scan and the point-load scan.
             int exitfor=0;
             int MILTOP = 8;
             
             
             /* ************ With Point Load ******** */
              Double As1MOT = 0.0 , AsP1=0.0 , AsP2=0.0, d=0.0;
              Double MuMOT = 0.0;
              
              Double VuMOT = 0.0 , VsMOT = 0.0 , VcMOT = 0.0 , AvMOT = 0.0;
              
              Double AvT =0.0;


              // A check that sets error makes the end of the method blank all result views instead
              // of filling them.
              int error =0;
              
             /* Messages to User */
             int NoShow =0;

             // Both stay empty unless PL > 0, so the point-load section is appended to the
             // summaries only when a point load was entered.
             String TXT3 =""; String TXT4 ="";
             // Shown if neither scan finds an entry, for example when the required steel plus 0.01
             // exceeds the last MIL value, 10.055.
             String MILBOT ="2 T8";
             
            /* ******************** Get User Inputs ********************************  */
            // An empty or non-numeric field makes parseDouble throw NumberFormatException. The
            // catch below shows a dialog and stops this click.
            try {
            EditText editL = (EditText) findViewById(R.id.editL);
                 // L also chooses the top-bar band (<= 400, <= 700, above) and scales every
                 // deflection limit.
                 L=Double.parseDouble(editL.getText().toString());
             /* Get "DeadLoad" Value: from User */
              EditText editDL = (EditText) findViewById(R.id.editDL);
                 DL=Double.parseDouble(editDL.getText().toString());
             /* Get "LiveLoad" Value: from User */
              EditText editLL = (EditText) findViewById(R.id.editLL);
                 LL=Double.parseDouble(editLL.getText().toString());
             /* Get "Part + Layer" Value: from User */
              EditText editPartL = (EditText) findViewById(R.id.editPartL);
                 PartL=Double.parseDouble(editPartL.getText().toString());
             /* Get "h" Value: from User */
              EditText edith = (EditText) findViewById(R.id.edith);
                 h=Double.parseDouble(edith.getText().toString());
              /* Get "b" Value: from User */
               EditText editb = (EditText) findViewById(R.id.editb);                 
                 b=Double.parseDouble(editb.getText().toString());
              /* Get "bw" Value: from User */
               EditText editbw = (EditText) findViewById(R.id.editbw);                 
                 bw=Double.parseDouble(editbw.getText().toString());
              /* Get "T" Value: from User */
               EditText editT = (EditText) findViewById(R.id.editT);                 
                 T=Double.parseDouble(editT.getText().toString());
              /* Get "S" Value: from User */
               EditText editS = (EditText) findViewById(R.id.editS);                 
                 S=Double.parseDouble(editS.getText().toString());
              /* Get "tf" Value: from User */
               EditText edittf = (EditText) findViewById(R.id.edittf);                 
                 tfUser=Double.parseDouble(edittf.getText().toString());
              /* Get "fc" Value: from User */
               EditText editfc = (EditText) findViewById(R.id.editfc);                 
                 fc=Double.parseDouble(editfc.getText().toString());
              /* Get "fy" Value: from User */
               EditText editfy = (EditText) findViewById(R.id.editfy);                 
                 fy=Double.parseDouble(editfy.getText().toString());
              /* Get "fys" Value: from User */
               EditText editfys = (EditText) findViewById(R.id.editfys);                 
                 fys=Double.parseDouble(editfys.getText().toString());
              /* Get "PL" Value: from User */
               EditText editPL = (EditText) findViewById(R.id.editPL);                 
                 PL=Double.parseDouble(editPL.getText().toString());
                 
               /* Get "Block_Weit" Value: from User */
                EditText editBlkWeit = (EditText) findViewById(R.id.editBlkWeit);                 
                  // BlkWeit enters only DLP, the load used for the deflection deltapd.
                  BlkWeit=Double.parseDouble(editBlkWeit.getText().toString());
            } catch (NumberFormatException e) {
                 // Returns before any check, so the result views keep whatever the previous
                 // successful click wrote.
                 Fragment1 dialogFragment = Fragment1.newInstance("Please insert a number in every field");
                 dialogFragment.show(getFragmentManager(),"dialog");
                 return;
            }
                  
                  
    /* *****************************************  CHECK IF IT CAN BE COMPUTED ********************************* */
                 
                 /* ******************  For Case of :  h > 3.5 * bw *************************** */
                 if(h > 3.5*bw) {
                     // Example: bw = 10 allows h up to 35, so h = 36 stops here and both design
                     // paths are skipped.
                     error=1;
                     Fragment1 dialogFragment = Fragment1.newInstance("According to Manual :\nMax Height (h) <= (3.5 * bw)");
                     dialogFragment.show(getFragmentManager(),"dialog");
                 }
                 
                 else if ((JTyp =="Double") & (bw < 20)) {
                     // Reached only when h <= 3.5*bw; a double joist with bw below 20 fails here.
                     error=1;
                     Fragment1 dialogFragment = Fragment1.newInstance("Please insert (bw) for Double Joists\nMin Value : 20 cm");
                     dialogFragment.show(getFragmentManager(),"dialog");
                 }
                 
                 else {
                 
     /* **************************  Code(ACI-99 && ACI-14) ***************************  */
  if ((DCode == "ACI-99") | (DCode == "ACI-14")){
                 
                 // d is the bottom-steel depth used by every flexure, shear and deflection
                 // formula below.
                 d = h - 2.5;
                 // Example: b = 50 and bw = 10 give 40/12 = 3.33, so tfmin = 5.0; b = 100 gives
                 // 7.5.
                 tfmin = Math.max(5.0,(b-bw)/12);
                 qdl1 = DL;
                 // The partition load is added to the live load, so it takes the live-load factor.
                 qll1 = LL + PartL;
                 
                  // Example with DL = 3, LL = 2, PartL = 1: ACI-99 gives 1.4*3 + 1.7*3 = 9.3, and
                  // ACI-14 gives 1.2*3 + 1.6*3 = 8.4.
                  if (DCode == "ACI-99"){qu1 = 1.4*qdl1 + 1.7*qll1; }
                  else{ qu1=1.2*qdl1+1.6*qll1;}
                 
                 // Flange thickness needed for bending over the clear span b - bw between webs,
                 // driven by qu1 and sqrt(fc); the next line takes the larger of this and tfmin.
                 tf1 = Math.sqrt(6*(qu1*(b-bw)*(b-bw)/1200)/(71.5*Math.sqrt(fc)));
                 // tfUser must reach this value, or the method ends with the 'min( tf )' dialog.
                 tf = Math.max(tfmin, tf1);
                 
                 
        /* ******************  For Case of :  tf < tfUser *************************** */
     if (tf <= tfUser) {
                    // From here the design uses the user's flange, which is at least the minimum.
                    tf=tfUser;
                    
                  // Example: L = 500, bw = 10, tf = 5, b = 50 gives min(125, 90) = 90, then
                  // min(50, 90) = 50.
                  be = Math.min(L/4, bw+16*tf);  be = Math.min(b, be);
                    
                  // Height below which the deflection check runs. Example: L = 500, fy = 4000
                  // gives 25*(0.4 + 0.5714) = 24.29, so h = 24 runs the check and h = 25 skips it.
                  hmin = (L/20)*(0.4+fy/7000);
                  
                  // Midspan moment of a uniformly loaded simple span, using be as the loaded width
                  // and L divided by 100 before squaring.
                  Mu = qu1*be*(L/100)*(L/100)/8;
                  // Closed-form root for As1 from Mu with a rectangular block of width be. If
                  // 2*Mu/(0.765*fc*be*d*d) exceeds 1, the root is NaN, ACO becomes NaN, tf >= ACO
                  // is false, and the 'increase tf' dialog follows.
                  As1 = (0.85*fc*be*d/fy)*(1-Math.sqrt(1-(2*Mu/(0.765*fc*be*d*d))));
                 
                  // Depth of the compression block; the design continues only while this block
                  // fits inside the flange.
                  ACO = As1*fy/(0.85*fc*be);
                 
     		/* ******************  For Case of :  tf < ACO *************************** */
     		if (tf >= ACO){
     			
                  asmax = 0.85*0.85*(fc/fy)*0*bw*d+0.85*(fc/fy)*tf*(b-bw);
                  // Minimum steel is 0.002 times the T-section area b*tf + (h - tf)*bw; the next
                  // line raises a smaller As1 to it.
                  asmin = 0.002*(b*tf+(h-tf)*bw);
                  if (As1 < asmin){As1 = asmin;}
                                  
    			/* ********************* Start Calculate  As1,Av,As2************************* */
    			if (As1 <= asmax){  				
    	            
	                 // Equals qu1*be*(L/2 - d)/10000: the support reaction minus the load within
	                 // d of the support.
	                 Vu = qu1*be*L/20000-qu1*be*d/10000;	                 
	                 // Concrete shear capacity counts only the web width bw.
	                 Vc = 0.53*1.1*Math.sqrt(fc)*bw*d;	
	                 
	                 // Vu is divided by 0.85 under ACI-99 or 0.75 under ACI-14 before Vc is
	                 // subtracted. Example: Vu = 2000 and Vc = 1500 give 852.9 or 1166.7.
	                 if (DCode == "ACI-99") { Vs = (Vu/0.85) - Vc;}
	                	                 else{ Vs = (Vu/0.75) - Vc;}
	                 
                  	             // Minimum shear steel for spacing S; it replaces any smaller
                  	             // computed Av.
                  	             avmin = 3.5*bw*S/fys;
	                               // Bar inclination from T and S. Example: T = 10 and S = 20 give
	                               // atan(1), 45 degrees, so sin + cos = 1.414 in the Av formula.
	                               alfa = Math.atan((2*T)/S);
	                               
                       // A non-positive Vs means the concrete carries the shear, so Vs is shown as
                       // 0 and Av takes the minimum.
                       if (Vs <= 0){  Vs = 0.0;  
                                         Av = avmin; 
                                  }else{
                                         // The sin + cos factor equals 1 for vertical bars and
                                         // reaches 1.414 at 45 degrees, lowering the required Av.
                                         Av = Vs*S/(d*fys*(Math.sin(alfa)+Math.cos(alfa)));
                                    	if (Av <= avmin){Av = avmin;}                                  	
                                  }  
                       
	                      // Halved for a double joist before the bar size is chosen.
	                      if (JTyp == "Double") { Av = Av/2;}
	               
	        /* ************ Shear bar diameter from required Av ************ */     
	if (Av <= 0.31808){ MILV = 4.5;
	}else {if (Av <= 0.39268){MILV = 5.0;
		        }else{if (Av <= 0.47514){MILV = 5.5;     
                               }else{            MILV = 6.0;      }}}
              // AvP1 keeps this Av for comparison with the point-load Av. Example for the ladder
              // above: Av = 0.35 exceeds 0.31808 but not 0.39268, so MILV = 5.0.
              AvP1 = Av;
	        
	        // The span bands give bar 8 with As2 0.502, bar 10 with 0.785, or bar 12 with 1.13; a
	        // NaN L matches none and keeps As2 at 0.0.
	        MILTOP = 8;  As2 = 0.0;                     
                    if (L <= 400){MILTOP = 8;  As2 = 0.502;}
               else{ if ((L > 400) & (L <= 700)){MILTOP = 10;  As2 = 0.785 ;}
               else{ if (L > 700){MILTOP = 12;  As2 = 1.13;}}}                 

                   // The doubled As2 is the value the deflection check below uses.
                   if (JTyp == "Double") { As2=As2*2;}
                   
                   
                  /* ************ Deflection check: increase As1 until the limits are met ************ */   
                  if (h <= hmin){
                      
                        // b now holds be, so the section properties below and the later point-load
                        // formulas use the effective width; dTop is the top-steel depth.
                        b=be; dTop=3.0;
                        
                        // Each pass recomputes the cracked section for the current As1 and adds
                        // 0.1 for each failing limit, so one pass can add 0.2. exit1 and exit2 are
                        // never cleared inside the loop, so a limit once met stays met.
                        do {
                            // Example: fc = 250 gives Ec = 15100*15.81 = 238,751 and n =
                            // 2,000,000/238,751 = 8.38.
                            Es = 2000000.0;Ec = 15100 *( Math.sqrt(fc));
                            n = Es/Ec;
                            // The fraction is the centroid depth from the top of the T-section;
                            // subtracting it from h gives the distance to the bottom face used in
                            // Mcr.
                            Yt = h-0.5*(((b-bw)*tf*tf)+(bw*h*h))/(((b-bw)*tf)+(bw*h)); 
                            // Gross inertia by parallel axes: the flange overhang and the
                            // full-height web, each about its own centroid, plus area times offset
                            // squared.
                            Ig = ((b-bw)*tf*tf*tf/12)+((bw)*h*h*h/12)
                                   +(((b-bw)*tf)*(h-tf/2-Yt)*(h-tf/2-Yt))
                                   +((bw*h)*(Yt-h/2)*(Yt-h/2));

                            // f, Rx and C divide by n*As1, so As1 must be positive; asmin keeps it
                            // above zero for any positive section area.
                            f = (tf*(b-bw))/(n*As1);
                            Rx = (n-1)*As2/(n*As1);  C = bw/(n*As1);
                            // Positive root of the cracked-section quadratic. It combines the
                            // flange, bottom steel n*As1 at depth d, and top steel (n-1)*As2 at
                            // depth dTop = 3.0.
                            A1 = (Math.sqrt(C*(2*d+tf*f+2*Rx*(dTop))+((f+Rx+1)*(f+Rx+1)))-(f+Rx+1))/C;
                            // Cracked inertia about the neutral axis at depth A1: flange, web
                            // above A1, bottom steel transformed by n, and top steel transformed
                            // by n - 1.
                            Ict = ((b-bw)*tf*tf*tf/12)+(bw*A1*A1*A1/3)+((b-bw)*tf*(A1-tf/2)*(A1-tf/2))
                                         +(n*As1*(d-A1)*(d-A1))+((n-1)*As2*(A1-(dTop))*(A1-(dTop)));
                            
                            // Cracking moment from the modulus of rupture 2*sqrt(fc) and the
                            // section modulus Ig/Yt.
                            Mcr = 2*Math.sqrt(fc)*Ig/Yt;   
                            // Fraction of the live load counted as sustained in qsus.
                            P = 0.2;
                            
                            // BlkWeit plus the T-section area times 25, spread over be.
                            DLP = BlkWeit +(((be*tf+(h-tf)*bw)*25)/be); 
                            // Each load case repeats one pattern: moment b*q*L*L/80000, effective
                            // inertia blending Ig and Ict by the cube of Mcr/M, and deflection
                            // 5*M*L*L/(48*Ec*Ie). When M < Mcr the cube exceeds 1 and Ie exceeds
                            // Ig.
                            mpd = b*DLP*L*L/80000; iepd = ((Mcr/mpd)*(Mcr/mpd)*(Mcr/mpd))*Ig +(1-((Mcr/mpd)*(Mcr/mpd)*(Mcr/mpd)))*Ict;
                            deltapd = (5*mpd*L*L)/(48*Ec*iepd);
                            
                            // This dead-plus-partition deflection is displayed as δid but does not
                            // enter the limits below.
                            md = b*(DL+PartL)*L*L/80000; 
                            ied = ((Mcr/md)*(Mcr/md)*(Mcr/md))*Ig +(1-(((Mcr/md)*(Mcr/md)*(Mcr/md))))*Ict;
                            /* *************************    Deltad  ************************************* */    
                            deltad = (5*md*L*L)/(48*Ec*ied);
                            /* *************************  Long_Time Deflection ************************* */    
                              qsus = DL+PartL+P*LL;  Msus = b*qsus*L*L/80000;
                              // Sustained case: full dead and partition load plus 20% of the live
                              // load.
                              Iesus = ((Mcr/Msus)*(Mcr/Msus)*(Mcr/Msus))*Ig +(1-((Mcr/Msus)*(Mcr/Msus)*(Mcr/Msus)))*Ict;                            
                              Deltasus = (5*Msus*L*L)/(48*Ec*Iesus);                            
                            /* ******  Deltat sus  ****** */ 
                            Rop = As2/(bw*d);
                            // Example: As2 = 0.502, bw = 10, d = 22.5 give Rop = 0.00223 and
                            // Landa = 2/1.1116 = 1.799.
                            Landa = 2/(1+50*Rop);
                            // Long-term deflection scales the sustained deflection by Landa, which
                            // falls as the top-steel ratio Rop grows.
                            Deltatsus = (Landa*Deltasus);
                            /* ******  Total Deflection  ****** */
                               qtot = DL+PartL+LL;  Mtot = b*qtot*L*L/80000;                   
                               Ietot = ((Mcr/Mtot)*(Mcr/Mtot)*(Mcr/Mtot))*Ig +(1-((Mcr/Mtot)*(Mcr/Mtot)*(Mcr/Mtot)))*Ict;                                     
                               // Immediate live-load part: the total-load deflection minus the
                               // sustained deflection, each computed with its own effective
                               // inertia.
                               deltaani = (5*Mtot*L*L)/(48*Ec*Ietot) - Deltasus;
                               // Quantity checked against the damage limit: long-term sustained
                               // plus immediate live, minus the DLP part.
                               deltacol = Deltatsus + deltaani - deltapd; 
                               
                               
                              // Example for L = 500: sagf 0 allows deltaani up to 2.78, and sagf 1
                              // allows up to 1.39.
                              if ((deltaani <= L/180) & (sagf==0)){exit1 = 1.0;
                              }else if ((deltaani <= L/360) & (sagf==1)){exit1 = 1.0;
                              }else{As1 = As1+0.1;}
                              
                            // Example for L = 500: asib 1 allows deltacol up to 1.04, and asib 0
                            // allows up to 2.08.
                            if ((deltacol <= L/480) & (asib==1)){exit2 = 1.0;
                            }else if ((deltacol <= L/240) & (asib==0)){exit2 = 1.0;
                            }else{As1 = As1+0.1;}
                            
                            // Cleared on every pass; it is set only after the loop, when As1 has
                            // passed asmax.
                            NoShow=0;
                         }while (((exit1 == 0.0)|(exit2 == 0.0)) & (As1 <= asmax));
                        // NoShow stops the bar scans, but error stays 0, so the computed values
                        // are still written to the views.
                        if (As1 > asmax){ NoShow=1; 
                            Fragment1 dialogFragment = Fragment1.newInstance("Please increase Joist Height (h)");
                              dialogFragment.show(getFragmentManager(),"dialog");
                            }
                     } 
     			/* ****************************  End of If Statement : (h <= hmin) *************************** */ 	
     		
                	
                   if (JTyp == "Double") { As1=As1/2;}                   	
                          // Rounds to three decimals after the double-joist halving. Example:
                          // 2.34567 gives 2346.17, which truncates to 2346, giving 2.346.
                          As1 = (int)(As1*1000.0+0.5)/1000.0;
                                // AsP1 holds the distributed-load steel for the point-load
                                // comparison; AsP is displayed even when PL is 0.
                                AsP1 = As1; AsP=AsP1;
                                if (NoShow==0){
                              // Finds the first entry with As1 + 0.01 <= MIL[i]. Example: As1 =
                              // 2.1 skips 2.073 and stops at 2.356, '2 ø10 + 1 ø10'. The toast and
                              // MILBOT change only when PL is 0; otherwise exitfor still ends the
                              // search, and the point-load scan picks the bars.
                              for (int i=0 ; i<31 ; i++){
                                  
                                   if ((exitfor==0) & (As1+0.01 <= MIL[i])){  if (PL==0.0){             MILBOT = MILStr[i];
                                                             Toast.makeText(getApplicationContext(), "Final : As = "+ As1 +"\n\n Top    : ø"+MILTOP +"\n Shear: 2ø"+MILV+"\n Bot     : "+MILStr[i], Toast.LENGTH_LONG).show();
                                                               }
                                                               exitfor=1;
                                                             }
                                          }                            
                                           }//**** END: (For i to 31) */
                                   // Cleared so the point-load scan below can select its own
                                   // entry.
                                   exitfor=0;
                                   
             /*  ************************ Design for Point Load ************************** */
                  if (PL > 0){	   
                     // Adds PL*(L/4), the midspan moment of a central point load, to a distributed
                     // term built from the dead load qdl1 only.
                     if (DCode == "ACI-99"){ MuMOT = (1.4*qdl1*be*(L/100)*(L/100)/8)+(1.7*PL*(L/4));
                     }else { MuMOT = (1.2*qdl1*be*(L/100)*(L/100)/8)+(1.6*PL*(L/4));}
                     // Same steel and block-depth formulas as above, driven by MuMOT; this path
                     // requires ACO <= tf.
                     As1MOT = (0.85*fc*be*d/fy)*(1-Math.sqrt(1-(2*MuMOT/(0.765*fc*be*d*d))));
                     ACO = As1MOT*fy/(0.85*fc*be);
                     if (ACO <= tf){
                     asmaxMOT = 0.85*0.85*(fc/fy)*0*bw*d+0.85*(fc/fy)*tf*(b-bw);
                     // Point-load minimum steel uses 0.15*sqrt(0.1*fc)/(0.1*fy) times the section
                     // area instead of the 0.002 ratio.
                     asminMOT = (0.15*(Math.sqrt(fc*0.1)/(fy*0.1))*(b*tf+(h-tf)*bw));
                     if (As1MOT < asminMOT) As1MOT = asminMOT;
                     if (As1MOT <= asmaxMOT){
      	                           
      	                // The point load's share of the shear near the support scales by
      	                // (L-d)/L.
      	                if (DCode == "ACI-99"){ VuMOT = (1.4*qdl1*be*L/20000+1.7*PL*((L-d)/L))-1.4*qdl1*be*d/10000;
      	                }else { VuMOT = (1.2*qdl1*be*L/20000+1.6*PL*((L-d)/L))-1.2*qdl1*be*d/10000; }
      	                
                                // Concrete shear is the same as in the distributed case.
                                VcMOT = 0.53*1.1*Math.sqrt(fc)*bw*d;	
                                
                  if (DCode == "ACI-99") { VsMOT = (VuMOT/0.85) - VcMOT;}
                  	                else { VsMOT = (VuMOT/0.75) - VcMOT;}
  	                 
                              	             avminMOT = 3.5*bw*S/fys;
  	                          alfa = Math.atan((2*T)/S);
  	                               
                   if (VsMOT <= 0){ VsMOT = 0.0;  
                                           AvMOT = avmin; 
                                   }else{
                                         AvMOT = VsMOT*S/(d*fys*(Math.sin(alfa)+Math.cos(alfa)));
                                      if (AvMOT <= avminMOT){AvMOT = avminMOT;}                                  	
                                     }  
                       
  	                     // Halved for a double joist, as Av was.
  	                     if (JTyp == "Double") { AvMOT = AvMOT/2;}
      	            
      	               // The larger of the two Av values sizes the shear bar, so a point load can
      	               // only keep or enlarge MILV.
      	               AvMOT = Math.max(AvP1 , AvMOT);
      	  if (AvMOT <= 0.31808){ MILV = 4.5;
      	  }
      	  else {if (AvMOT <= 0.39268){MILV = 5.0;
      	  }
      	  else {if (AvMOT <= 0.47514){MILV = 5.5;     
      	  }
      	  else {            MILV = 6.0;}}}
      	  
                          // Same span bands and doubling as before, so As2 ends equal to the
                          // distributed-case value.
                          if      (L <= 400){   MILTOP = 8;  As2 = 0.502;}
                          else if ((L > 400) & (L <= 700)){ MILTOP = 10;  As2 = 0.785 ;}
                          else if  (L > 700){ MILTOP = 12;   As2 = 1.13 ;}
                          if (JTyp == "Double") { As2=As2*2;}

      	  // Halved only after the asmaxMOT check, which used the full value.
      	  if (JTyp == "Double") { As1MOT = As1MOT / 2;}
      	  
      	        AsP2 = As1MOT; 
      	        
      	        // Example: AsP1 = 2.1 and AsP2 = 2.4567 give 2456.7 + 0.5, which truncates to
      	        // 2457, so AsP = 2.457.
      	        AsP = (int)(Math.max(AsP1, AsP2)*1000+0.5)/1000.0;
      	       
      	        // Skipped when the deflection loop ran past asmax.
      	        if (NoShow==0){
             for (int i=0 ; i<31 ; i++){
                                  
                   if ((exitfor==0) & (AsP+0.01 <= MIL[i])){  
                                                             MILBOT = MILStr[i];
                                                      Toast.makeText(getApplicationContext(), "Final : As = "+ AsP +"\n\n Top    : ø"+MILTOP +"\n Shear: 2ø"+MILV+"\n Bot     : "+MILStr[i], Toast.LENGTH_LONG).show();
                                                               exitfor=1;
                                                             }
                                          }
                         }                 
                         
               }else{error=1; 
                      // Point-load steel above asmaxMOT.
                      Fragment1 dialogFragment = Fragment1.newInstance("Pleaes increase Joist Dimensions\nBot(As) exceed Maximum Allowed");
                      dialogFragment.show(getFragmentManager(),"dialog");
                   }
                     }else{error=1;
                        // Point-load compression block deeper than tf.
                        Fragment1 dialogFragment = Fragment1.newInstance("Please increase 'tf' and Respective Dead Load");
                     dialogFragment.show(getFragmentManager(),"dialog");
                    }
  	 } // end loading the Point Load w/ DCode == "ACI".
                                   
     			 }else{error=1;
     			// As1, after being raised to asmin, still exceeds asmax.
     			Fragment1 dialogFragment = Fragment1.newInstance("Pleaes increase Joist Dimensions\nBot(As) exceed Maximum Allowed");
                     dialogFragment.show(getFragmentManager(),"dialog");
                 }
     			 /*   ***************** end  (ACO case) ********************** */
     		}else{error=1;
                     // Distributed-load compression block ACO deeper than tf.
                     Fragment1 dialogFragment = Fragment1.newInstance("Please increase 'tf' and Respective Dead Load");
                     dialogFragment.show(getFragmentManager(),"dialog");
                 }
     	/*   ***************************** End Case For tf > tfUser *************************** */
     } else{error=1;
     // Reports the required minimum tf so the user can enter a flange at least this thick.
     Fragment1 dialogFragment = Fragment1.newInstance("min( tf ) = "+tf +" cm");
     dialogFragment.show(getFragmentManager(),"dialog");
     }
   }
   
	/*  ***************************************************************************************	
	 *  **************************  For Code NBC  *******************************************
	 *  ***************************************************************************************  */
	else{   
               
		      // Same minimum-flange rule as the ACI path.
		      tfmin = Math.max(5,(b-bw)/12);
              
               d=h-2.5;
		
	                   // Example: DL = 3, LL = 2, PartL = 1 gives 3.75 + 4.5 = 8.25.
	                   qu1 = 1.25*DL+1.5*(LL+PartL);
	             
	             // Same flange-bending form as the ACI path, with 120000 in place of 1200 and
	             // 0.65*1.9*sqrt(fc) as the resistance term.
	             tf1 = Math.sqrt(6*(qu1*(b-bw)*(b-bw)/120000)/(0.65*1.9*Math.sqrt(fc)));
	              tf = Math.max(tfmin, tf1);	
	            
     	/* ******************  For Case of :  tf < tfUser *************************** */
     	if (tf <= tfUser) {
     		 tf =tfUser;
     		  
                be = Math.min(L/4, bw +16*tf); be = Math.min(b, be);
              hmin = (L/20)*(0.4+fy/7000);
              // Example: the loads above give max(4.2, 8.25) = 8.25; with LL and PartL at 0,
              // 1.4*DL = 4.2 beats 3.75.
              qu3 = Math.max((1.4*DL), qu1);
              // Uses b rather than be; L*L/80000 equals (L/100)^2/8.
              Mu = b*(qu3*L*L)/80000;
    		  // Moment the flange alone resists; the design continues only if it is at least Mu,
    		  // otherwise the 'tf or h' dialog shows.
    		  mtf = 0.5525*fc*tf*be*(d-tf/2); 
              // Same quadratic form with 0.5525*fc as the block stress and 0.85*fy as the steel
              // stress; a negative root argument gives NaN and fails tf >= ACO.
              As1 = (0.5525*fc*be*d/(0.85*fy))*(1-Math.sqrt((1-(((2*Mu)/(0.5525*fc*be*d*d))))));
              ACO = As1*0.85*fy/(0.5525*fc*be); 
              
            /* ******************  For Case of :  mtf < Mu *************************** */
     		if (mtf >= Mu){
     		/* ******************  For Case of :  ACO < tf *************************** */
     		if (tf >= ACO){
     			
                 // Web term scaled by 7000/(7000 + fy), plus the flange-overhang term.
                 asmax = 0.5525*(fc/fy)*(7000.0/(7000.0+fy))*bw*d+(0.65*(fc/fy))*tf*(b-bw);
                 asmin = 0.15*(Math.sqrt(fc*0.1)/(fy*0.1))*(b*tf+(h-tf)*bw);
                 if (As1 < asmin){As1 = asmin;}
                                  
    			/* ********************* Start Calculate  As1,Av,As2************************* */
    			if (As1 <= asmax){  				
    				
	                 Vu = qu1*be*L/20000-qu1*be*d/10000;	                 
	                 // Vc carries an extra 0.63*0.65 factor, and Vs below subtracts it from Vu
	                 // with no further division.
	                 Vc = 0.63*0.65*1.1*Math.sqrt(fc)*bw*d;	
	                 Vs = Vu - Vc;
	                   
	                 	                 
                  	     // Here fys is multiplied by 0.85 in both avmin and Av.
                  	     avmin = (3.5*bw*S/(0.85*fys));
	                       alfa = Math.atan((2*T)/S);
	                               
                       if (Vs <= 0){  Vs = 0.0;  
                                         Av = avmin; 
                                  }else{
                                         Av = Vs*S/(d*0.85*fys*(Math.sin(alfa)+Math.cos(alfa)));
                                    	if (Av <= avmin){Av = avmin;}                                  	
                                  }  
                       
	                      if (JTyp == "Double") { Av = Av/2;}
	               
	        /* ************ Shear bar diameter from required Av ************ */     
	if (Av <= 0.31808){ MILV = 4.5;
	}else { if (Av <= 0.39268){MILV = 5.0;
		   }else{ if (Av <= 0.47514){MILV = 5.5;     
             }else{ MILV = 6.0; }}}
	        // Kept for the point-load comparison, as on the ACI path.
	        AvP1 = Av;	        	
	        MILTOP = 8;  As2 = 0.0;                     
          if (L <= 400){     MILTOP = 8;  As2 = 0.502;}
          else { if ((L > 400) & (L <= 700)){ MILTOP = 10;  As2 = 0.785 ;}
                        else { if (L > 700){ MILTOP = 12;   As2 = 1.13;}}}
          
          if (JTyp == "Double") { As2=As2*2;}
          
          
	 /* ************ Deflection check: increase As1 until the limits are met ************ */   
     if (h <= hmin){
        // b now holds be for the rest of this click, as on the ACI path.
        b=be; dTop=3.0;
                      // Same iteration as the ACI path: 0.1 is added per failing limit until both
                      // flags are set or As1 passes asmax.
                      do {
                            Es = 2000000.0; Ec = 15100 *( Math.sqrt(fc));
                            n = Es/Ec;
                            Yt = (h-0.5*(((b-bw)*tf*tf)+(bw*h*h))/(((b-bw)*tf)+(bw*h))); 
                            Ig = ((b-bw)*tf*tf*tf/12)+((bw)*h*h*h/12)
                                   +(((b-bw)*tf)*(h-tf/2-Yt)*(h-tf/2-Yt))
                                   +((bw*h)*(Yt-h/2)*(Yt-h/2));

                              f = (tf*(b-bw))/(n*As1);
                            Rx = ((n-1)*As2/(n*As1)); C = (bw/(n*As1));
                            A1 = (Math.sqrt(C*(2*d+tf*f+2*Rx*(dTop))+((f+Rx+1)*(f+Rx+1)))-(f+Rx+1))/C;
                            Ict = ((b-bw)*tf*tf*tf/12)+(bw*A1*A1*A1/3)+((b-bw)*tf*(A1-tf/2)*(A1-tf/2))
                                         +(n*As1*(d-A1)*(d-A1))+((n-1)*As2*(A1-(dTop))*(A1-(dTop)));
                            
                              Mcr = 2*Math.sqrt(fc)*Ig/Yt;
                             
                                P = 0.2;                            
                             DLP = ((BlkWeit)+(((be*tf+(h-tf)*bw)*25)/be));
                            
                             mpd = b*DLP*L*L/80000; 
                            iepd = ((Mcr/mpd)*(Mcr/mpd)*(Mcr/mpd))*Ig +(1-((Mcr/mpd)*(Mcr/mpd)*(Mcr/mpd)))*Ict;
                          deltapd = (5*mpd*L*L)/(48*Ec*iepd);
                            
                             md = b*(DL+PartL)*L*L/80000; 
                            ied = ((Mcr/md)*(Mcr/md)*(Mcr/md))*Ig +(1-(((Mcr/md)*(Mcr/md)*(Mcr/md))))*Ict;
                            /* *************************    Deltad    *************************************** */    
                          deltad = (5*md*L*L)/(48*Ec*ied);
                            /* ****************  Long_Time Deflection ***************** */    
                              qsus = DL+PartL+P*LL;  
                              Msus = b*qsus*L*L/80000;
                              Iesus = ((Mcr/Msus)*(Mcr/Msus)*(Mcr/Msus))*Ig +(1-((Mcr/Msus)*(Mcr/Msus)*(Mcr/Msus)))*Ict;                            
                              Deltasus = (5*Msus*L*L)/(48*Ec*Iesus);                            
                            /*  ****************     Deltat_sus      **********   */ 
                              Rop = (As2/(bw*d));
                              Landa = (2/(1+50*Rop));
                              Deltatsus = (Landa*Deltasus);
                            /*  ********************  Total Deflection   **************** */
                               qtot = DL+PartL+LL;  
                               Mtot = b*qtot*L*L/80000;                   
                               Ietot = ((Mcr/Mtot)*(Mcr/Mtot)*(Mcr/Mtot))*Ig +(1-((Mcr/Mtot)*(Mcr/Mtot)*(Mcr/Mtot)))*Ict;                                     
                             deltaani = (5*Mtot*L*L)/(48*Ec*Ietot)-Deltasus;
                            deltacol = Deltatsus+deltaani-deltapd; 
                               
                              if ((deltaani <= L/180) & (sagf==0)){    exit1 = 1.0;
                              }else if ((deltaani <= L/360) & (sagf==1)){ exit1 = 1.0;
                              }else{   As1 = As1+0.1;}
                              
                            if ((deltacol <= L/480) & (asib==1)){    exit2 = 1.0;
                            }else if ((deltacol <= L/240) & (asib==0)){ exit2 = 1.0;
                              }else{   As1 = As1+0.1;}
                            
                            
                            NoShow=0;
                            
                         }while (((exit1 == 0.0)|(exit2 == 0.0)) & (As1 <= asmax));
                        // As on the ACI path, this dialog does not set error.
                        if (As1 > asmax){ NoShow=1;
                            Fragment1 dialogFragment = Fragment1.newInstance("Please increase Joist Height (h)");
                              dialogFragment.show(getFragmentManager(),"dialog");
                            }
             } /*  ****************************   Ends: If Statement : (h <= hmin)  *************************** */	

                             
   if (JTyp == "Double") { As1=As1/2;}                    	
                          As1 = (int)(As1*1000.0+0.5)/1000.0;
                                AsP1 = As1; AsP=AsP1;
                                if (NoShow==0){
                              // Same first-fit scan; with PL > 0 it only sets exitfor.
                              for (int i=0 ; i<31 ; i++){
                                  
                                   if ((exitfor==0) & (As1+0.01 <= MIL[i])){  if (PL==0.0){             MILBOT = MILStr[i];
                                                             Toast.makeText(getApplicationContext(), "Final : As = "+ As1 +"\n\n Top    : ø"+MILTOP +"\n Shear: 2ø"+MILV+"\n Bot     : "+MILStr[i], Toast.LENGTH_LONG).show();
                                                               }
                                                               exitfor=1;
                                                             }
                                          }
                                           }//**** END: (For i to 31) */
                                exitfor=0;
             /*  ************************ Design for Point Load ************************** */
   if (PL>0.0){
                      // Uses the b field, which holds be if the deflection check ran, and only
                      // 1.25*DL as the distributed load.
                      MuMOT = (b*(1.25*DL*L*L)/80000)+ 1.5*PL*L/4;  
                              // Recomputed from the same tf, be and d, so it equals the earlier
                              // mtf.
                              mtf = 0.5525*fc*tf*be*(d-tf/2);
                             As1MOT = (0.5525*fc*be*d/(0.85*fy))*(1-Math.sqrt(1-(2*MuMOT/(0.5525*fc*be*d*d))));
                               ACO = (As1MOT*0.85*fy/(0.5525*fc*be)); 
     // Checks run in order: flange moment, then block depth, then asmaxMOT; each failure has its
     // own dialog.
     if (mtf >= MuMOT){
     if (ACO <= tf){
     asmaxMOT = (0.5525*(fc/fy)*(7000.0/(7000.0+fy))*bw*d+(0.65*(fc/fy))*tf*(b-bw));
     asminMOT = (0.15*(Math.sqrt(fc*0.1)/(fy*0.1))*(b*tf+(h-tf)*bw));                   
     if (As1MOT < asminMOT) As1MOT = asminMOT;
     if (As1MOT <= asmaxMOT){
      	                           
      	                  // Dead-load reaction minus the dead load within d of the support, plus
      	                  // PL scaled by (L - d)/L.
      	                  VuMOT = (1.25*DL*be*L/20000+1.5*PL*((L-d)/L))-1.25*DL*be*d/10000;
      	                  VcMOT = 0.63*0.65*1.1*Math.sqrt(fc)*bw*d;	
                                    VsMOT = (VuMOT) - VcMOT;
  	                 
                                   avminMOT = ((3.5*bw*S/(0.85*fys)));
  	                              alfa = Math.atan((2*T)/S);
  	                               
                         if (VsMOT <= 0){ VsMOT = 0.0;  AvMOT = avmin;
                                    }
                             else{
                                              AvMOT = VsMOT*S/(d*0.85*fys*(Math.sin(alfa)+Math.cos(alfa)));
                                      if (AvMOT <= avminMOT){AvMOT = avminMOT;}
                                   }  
                       
  	                     if (JTyp == "Double") { AvMOT = AvMOT/2;}
      	       
                      // The larger Av sizes the shear bar.
                      AvMOT = Math.max(AvP1 , AvMOT);
      if (AvMOT <= 0.31808){ MILV = 4.5;
      	  }else{ if (AvMOT <= 0.39268){MILV = 5.0;
      	  }else{  if (AvMOT <= 0.47514){MILV = 5.5;     
      	  }else{   MILV = 6.0;  }}   }
                          if      (L <= 400){   MILTOP = 8;  As2 = 0.502;}
                          else { if ((L > 400) & (L <= 700)){ MILTOP = 10;  As2 = 0.785 ;}
                          else { if  (L > 700){ MILTOP = 12;   As2 = 1.13 ;}}}
                          if (JTyp == "Double") { As2=As2*2;}

      	if (JTyp == "Double") { As1MOT = As1MOT / 2;}
      	        AsP2 = As1MOT; 
      	        // Example: AsP1 = 3.0 and AsP2 = 2.5 give AsP = 3.0.
      	        AsP = (int)(Math.max(AsP1, AsP2)*1000+0.5)/1000.0;
      	        if (NoShow==0){
             for (int i=0 ; i<31 ; i++){
                                  
                   if ((exitfor==0) & (AsP+0.01 <= MIL[i])){  
                                                             MILBOT = MILStr[i];
    Toast.makeText(getApplicationContext(), "Final : As = "+ AsP +"\n\n Top    : ø"+MILTOP +"\n Shear: 2ø"+MILV+"\n Bot     : "+MILStr[i], Toast.LENGTH_LONG).show();
                                                               exitfor=1;
                                                             }
                                          }
                         }
               
      }else{     error=1; 
          Fragment1 dialogFragment = Fragment1.newInstance("Pleaes increase Joist Dimensions\nBot(As) exceed Maximum Allowed");
                         dialogFragment.show(getFragmentManager(),"dialog");
                   }
     }else{  error=1;
           Fragment1 dialogFragment = Fragment1.newInstance("Please increase 'tf' and Respective Dead Load");
                     dialogFragment.show(getFragmentManager(),"dialog");
                    }
                     }else{  error=1;
           Fragment1 dialogFragment = Fragment1.newInstance("Please increase 'tf' or 'h' and Respective Dead Load");
                     dialogFragment.show(getFragmentManager(),"dialog");
                    }
  	    }// end loading the Point Load w/ DCode == "NBC".
                                 
     		      
     			 }else{error=1;
     				Fragment1 dialogFragment = Fragment1.newInstance("Pleaes increase Joist Dimensions\nBot(As) exceed Maximum Allowed");
     				dialogFragment.show(getFragmentManager(),"dialog");
                 }
     			 /*   ***************** end  (ACO case) ********************** */
     	}else{error=1;
                     Fragment1 dialogFragment = Fragment1.newInstance("Please increase 'tf' and Respective Dead Load");
                     dialogFragment.show(getFragmentManager(),"dialog");
                 }
     		}else{error=1;
                     Fragment1 dialogFragment = Fragment1.newInstance("Please increase 'tf' or 'h' and Respective Dead Load");
                     dialogFragment.show(getFragmentManager(),"dialog");
                 }
     	/*   ***************************** end Case For tf > tfUser *************************** */
     }else{error=1;
     Fragment1 dialogFragment = Fragment1.newInstance("min( "+ "tf ) = "+tf +" cm");
     dialogFragment.show(getFragmentManager(),"dialog");
          }
		}// **** End for Code NBC
                 }
       
     /* ************* Round the results to three decimals ************* */
            tfmin = (int)(tfmin*1000+0.5)/1000.0;
                    // Each value is rounded by adding 0.5 to x*1000 and truncating. Negatives
                    // round toward zero: -1.2345 gives -1234.0, so -1.234. NaN becomes 0.0, and
                    // values above 2,147,483.647 clamp because the int cast saturates.
                    be = (int)(be*1000+0.5)/1000.0;
                    As1 = (int)(As1*1000+0.5)/1000.0;
            
                   Vu = (int)(Vu*1000+0.5)/1000.0;
            
                   Yt = (int)(Yt*1000+0.5)/1000.0;
                   
                   Ig = (int)(Ig*1000+0.5)/1000.0;
             md = (int)(md*1000+0.5)/1000.0;
               Mtot = (int)(Mtot*1000+0.5)/1000.0;
                Iesus = (int)(Iesus*1000+0.5)/1000.0;
                    deltad = (int)(deltad*1000+0.5)/1000.0;
                                          Deltasus = (int)(Deltasus*1000+0.5)/1000.0;
                                                       deltacol = (int)(deltacol*1000+0.5)/1000.0;
                                                                   
                                                       Mu = (int)(Mu*1000+0.5)/1000.0;
                           hmin = (int)(hmin*1000+0.5)/1000.0;
                                  Vc = (int)(Vc*1000+0.5)/1000.0;
                               Vs = (int)(Vs*1000+0.5)/1000.0;
                         Av = (int)(Av*1000+0.5)/1000.0;
                    Ict = (int)(Ict*1000+0.5)/1000.0;
 Msus = (int)(Msus*1000+0.5)/1000.0;
    ied = (int)(ied*1000+0.5)/1000.0;
                  Ietot = (int)(Ietot*1000+0.5)/1000.0;
                   Landa = (int)(Landa*1000+0.5)/1000.0;
                           Deltatsus = (int)(Deltatsus*1000+0.5)/1000.0;
                      deltaani = (int)(deltaani*1000+0.5)/1000.0;
     /* ************ For Point Load ************ */
        
    /* ************ Av,As,Vs,Mu  ************ */             
                    AvT = Math.max(AvP1 , AvMOT);
             		
             		                      As2 = (int)(As2*1000+0.5)/1000.0;
                                 
                                                       AvT = (int)(AvT*1000+0.5)/1000.0;
                                 
                                 
                                         VcMOT = (int)(VcMOT*1000+0.5)/1000.0;
                          VsMOT = (int)(VsMOT*1000+0.5)/1000.0;
                          VuMOT = (int)(VuMOT*1000+0.5)/1000.0;
                  AvMOT = (int)(AvMOT*1000+0.5)/1000.0;
            As1MOT = (int)(As1MOT*1000+0.5)/1000.0;
     MuMOT = (int)(MuMOT*1000+0.5)/1000.0;
     // AsP stays 0.0 unless a path reached the bar selection.
     AsP = (int)(AsP*1000+0.5)/1000.0;

    
      /* ********* With Point Load ********** */
      if (PL>0.0) {
      // Built whenever PL > 0, but shown only while error is still 0.
      TXT3 = "\n\n"+"[Design for Point Load]:\n\n"+"Mu = "+ MuMOT +"\nVu = "+VuMOT +"\nAv = "+AvMOT;
   TXT4 = "\n\n____________"+"\n\nVc = "+VcMOT+"\nVs = "+VsMOT+"\nAs(2) = "+As1MOT;
      }
      /* ************** As(bot) = Over Code ************** */
      if (AsP > 8.29){MILBOT = "Over";}
       /* ********** Display Results to Text ********** */
       if (error==0){

       	// Before this, any AsP above 8.29 has already replaced MILBOT with 'Over', even if a scan
       	// found a bar group.
       	text2.setText("tf(min) = "+tfmin +"\nbe = "+be+"\nAs = "+As1 
                                                                       +"\nVu = "+ Vu +"\nVs = "+Vs+"\nyt = " +Yt
                                                                      +"\nIg = "+ Ig +"\nMd = "+md +"\nMtot = "+Mtot
                                                                       +"\nIesus = " +Iesus
                                                                       +"\nδid = "+ deltad +"\nδsus = "+Deltasus
                                                                       +"\nδ = " +deltacol+TXT3);               
             text3.setText("Mu = "+ Mu +"\nh(min) = "+hmin+"\n"
                                                        +"\nVc = "+ Vc +"\nAv = "+Av+"\n"+"\nIct = "+Ict
                                                       +"\nMsus = "+Msus+"\nIed = "+ied +"\nIetot = "+Ietot
                                                        +"\nλ = " +Landa +"\nδtsus = "+Deltatsus
                                                        +"\nδip = "+deltaani+TXT4);
             
             // Av here is the distributed-load value, while MILV may come from the point-load Av.
             text23.setText(""+As2);
     		 text06.setText(""+Av);
             text08.setText(""+AsP);
             text10.setText("ø"+MILTOP);
             text12.setText("2 ø"+MILV);
             text14.setText(""+MILBOT);
            }else{
              
          // Clearing every view stops values from an earlier click from staying on screen after a
          // failed check.
          text2.setText("");      text3.setText("");  
        text23.setText("");      text06.setText(""); 
          text08.setText("");    text10.setText("");
              text12.setText("");     text14.setText(""); 
           }
		}
	/*  **********************  END OF ENGINE  ****************************  */
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true makes the inflated menu visible.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The settings item is consumed without any action.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
}
