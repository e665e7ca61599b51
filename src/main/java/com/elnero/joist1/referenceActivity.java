/*
 * Activity that steps through a fixed gallery of seven pictures, showing a long toast caption for
 * each one. The next and previous methods both take a View, so they can serve as click handlers.
 * They share the PicChange index, which picks both the image from imageIDs and its caption. A
 * Return button closes the activity.
 */
package com.elnero.joist1;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

public class referenceActivity extends ActionBarActivity
{

	/**
	 * Seven drawable ids; valid indexes 0 to 6 match the range next and previous keep PicChange
	 * in.
	 */
	Integer[] imageIDs = { R.drawable.pic1,R.drawable.pic2,R.drawable.pic3,R.drawable.pic4,R.drawable.pic5,R.drawable.pic6,R.drawable.pic7 };
	/**
	 * Index of the current picture. It starts at 0, next never raises it past 6, and previous
	 * never lowers it below 0.
	 */
	int PicChange = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{

		super.onCreate(savedInstanceState);
		
		 // Must run before setContentView, because Android rejects window feature requests once
		 // content has been added.
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
	     setContentView(R.layout.activity_preference);
		
		Button RT = (Button) findViewById(R.id.Return);
		RT.setOnClickListener(new View.OnClickListener() 
	    {
			@Override
	        public void onClick(View v) 
			{
				// Ends this activity, so the activity beneath it in the back stack is shown again.
				finish();
			}
		});

	}

	
	
	/**
	 * Advances only while the index is below 6, so at the last picture nothing happens; from index
	 * 2 it moves to 3, shows pic4 and toasts "Truss Store".
	 */
	public void next(View v){
		
		ImageView imageV = (ImageView) findViewById(R.id.imageView1);
		
		if (PicChange < 6) {PicChange++; 
		imageV.setImageResource(imageIDs[PicChange]);
		
		// The caption is chosen from the index after the increment.
		if (PicChange==0){
		Toast.makeText(getApplicationContext(), "Industrial Production\nHigh Speed & Precision", Toast.LENGTH_LONG).show();
		}else if(PicChange==1){
		Toast.makeText(getApplicationContext(), "Industrial Production by\nFull Automatic Machines", Toast.LENGTH_LONG).show();
		}else if(PicChange==2){
		Toast.makeText(getApplicationContext(), "Every Size Production", Toast.LENGTH_LONG).show();	
		}else if(PicChange==3){
		Toast.makeText(getApplicationContext(), "Truss Store", Toast.LENGTH_LONG).show();	
		}else if(PicChange==4){
		Toast.makeText(getApplicationContext(), "Concrete Joist\nFull Process", Toast.LENGTH_LONG).show();	
		}else if(PicChange==5){
		Toast.makeText(getApplicationContext(), "Factory 1\nBonab Site", Toast.LENGTH_LONG).show();	
		}else if(PicChange==6){
		Toast.makeText(getApplicationContext(), "Factory 2\nTabriz Site", Toast.LENGTH_LONG).show();	
		} 
		
		 
		}
	}
	
	/**
	 * Steps back only from index 1 or higher; from 3 it moves to 2 and shows pic3 with "Every Size
	 * Production", while at 0 nothing changes.
	 */
	public void previous(View v) {

		ImageView imageV = (ImageView) findViewById(R.id.imageView1);
		
		if (PicChange>=1) 
		{PicChange--; imageV.setImageResource(imageIDs[PicChange]);
		
		if (PicChange==0){
			Toast.makeText(getApplicationContext(), "Industrial Production\nHigh Speed & Precision", Toast.LENGTH_LONG).show();
			}else if(PicChange==1){
			Toast.makeText(getApplicationContext(), "Industrial Production by\nFull Automatic Machines", Toast.LENGTH_LONG).show();
			}else if(PicChange==2){
			Toast.makeText(getApplicationContext(), "Every Size Production", Toast.LENGTH_LONG).show();		
			}else if(PicChange==3){
			Toast.makeText(getApplicationContext(), "Truss Store", Toast.LENGTH_LONG).show();	
			}else if(PicChange==4){
			Toast.makeText(getApplicationContext(), "Concrete Joist\nFull Process", Toast.LENGTH_LONG).show();	
			}else if(PicChange==5){
			Toast.makeText(getApplicationContext(), "Factory 1\nBonab Site", Toast.LENGTH_LONG).show();	
			}else if(PicChange==6){
			Toast.makeText(getApplicationContext(), "Factory 2\nTabriz Site", Toast.LENGTH_LONG).show();	
			} 
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// The settings item is consumed here with no action; any other item goes to the
		// superclass.
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

}
