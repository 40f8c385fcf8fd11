/*
 * Runs a full-screen menu whose four buttons start the play, about, description and more screens,
 * while a top banner rotates every 5 seconds through four images and opens the address paired with
 * the image shown. Pressing back does not leave; it hides the menu and shows a full-screen overlay
 * with an image, a click button and a cancel button. Cancel asks for exit confirmation: Yes ends
 * the whole process, and No hides the overlay and shows the menu again. A Handler on the main
 * thread drives the rotation until onDestroy clears it.
 */
package com.elmelin.honeymoon;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

public class MenuActivity extends Activity implements View.OnClickListener {
	ImageView play,fullAddView,cancle,click;
	ImageView about,description,rzone;
	ImageView addbanner;
	/**
	 * Address the banner opens; each rotation step replaces it to match the image on screen.
	 */
	String URL = "http://downloads.example/mobomarket/app/2/MoboMarket.apk";
	View menuLayout,fulladd;
	Handler handler;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.menu);

		// Looks up the four menu buttons and the overlay image, then registers this activity as
		// their click listener.
		buttongetid();

		addbanner =  (ImageView) findViewById(R.id.menu_banner);

		final int[] imageArray = {R.drawable.mobobanner, R.drawable.freeappstore, R.drawable.freeappstore1, R.drawable.ucweb};

		handler = new Handler();

		// Each run shows image i, stores its address, advances i from 0 to 3 and wraps, then
		// reposts itself after 5000 ms.
		Runnable runnable = new Runnable() {
			int i = 0;
			@Override
			public void run() {
				addbanner.setImageResource(imageArray[i]);

				if(i == 0) {
					URL = "http://downloads.example/mobomarket/app/2/MoboMarket.apk";
				} else if ( i == 1) {
					URL = "http://freeappstore.in/";
				} else if( i == 2) {
					URL = "http://freeappstore.in/";
				} else if (i == 3) {
					URL = "http://goo.gl/VYxeZu";
				}

				i++;
				if(i > imageArray.length -1) {
					i = 0;
				}

				handler.postDelayed(this, 5000);  // set time here to refresh image
			}
		};

		handler.postDelayed(runnable, 500);    // Here Also
		addbanner.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Context context = v.getContext();
				Intent thingyToInstall = new Intent(Intent.ACTION_VIEW);
				thingyToInstall.setDataAndType(Uri.parse(URL), null);
				context.startActivity(thingyToInstall);
			}

		});
		// The menu layout and these overlay views are swapped as a group by onBackPressed and the
		// dialog's No button.
		menuLayout = findViewById(R.id.menuViewLayout);
		fulladd = findViewById(R.id.addBannerLayout);
				cancle = (ImageView) findViewById(R.id.cancle);
		click = (ImageView) findViewById(R.id.clickButton);
		
		cancle.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View view) 
			{
				showAlert("Do You Really Want To Exit?");
				
			}
		});
		click.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view) 
			{
				
				Context context = view.getContext();
				Intent thingyToInstall = new Intent(Intent.ACTION_VIEW);
				thingyToInstall.setDataAndType(Uri.parse("http://downloads.example/mobomarket/app/2/MoboMarket.apk"), null);
				context.startActivity(thingyToInstall);
			}
		});
	}

	private void buttongetid() 
	{
		fullAddView = (ImageView) findViewById(R.id.moboAddFullBanner);
		play = (ImageView) findViewById(R.id.play);
		about = (ImageView) findViewById(R.id.about);
		description = (ImageView) findViewById(R.id.descrption);
		rzone = (ImageView) findViewById(R.id.rzone);
		addButtonListner();		
	}
	
	private void addButtonListner() 
	{
		play.setOnClickListener(this);
		about.setOnClickListener(this);
		description.setOnClickListener(this);
		rzone.setOnClickListener(this);
		fullAddView.setOnClickListener(this);
	}
	/* Show the exit confirmation dialog */
	public void showAlert(String msg)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("HoneyMoon");
		builder.setMessage(msg);
		// Being cancelable, the dialog can also be closed with the back key, which leaves the
		// overlay as it is.
		builder.setCancelable(true);
		builder.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() 
				{
					public void onClick(DialogInterface dialog, int id) 
					{
						dialog.cancel();
						System.runFinalizersOnExit(true);
						// Ends the whole process, not just this activity, so every open screen of
						// the app closes at once.
						System.exit(0);
					}			
				});
		builder.setNegativeButton("No",
				new DialogInterface.OnClickListener() 
				{
					public void onClick(DialogInterface dialog, int id) 
					{
						dialog.cancel();
						// Restores the menu by hiding all four overlay parts and showing
						// menuLayout, the reverse of onBackPressed.
						fullAddView.setVisibility(View.GONE);
						fulladd.setVisibility(View.GONE);
						click.setVisibility(View.GONE);
						cancle.setVisibility(View.GONE);
						menuLayout.setVisibility(View.VISIBLE);
					}
				});
		builder.create().show();
	}
	@Override
	public void onClick(View v) {
		// Each menu button starts its target screen as a new activity on top of this one.
		if (v == play) {
			Intent intent = new Intent(getApplicationContext(),GamePlayActivity.class);
			startActivity(intent);
		} else if (v == about) {
			Intent intent = new Intent(getApplicationContext(),
					AboutActivity.class);
			startActivity(intent);
		} else if (v == description) {
			Intent intent = new Intent(getApplicationContext(),
					DescriptionActivity.class);
			startActivity(intent);
		} else if (v == rzone) {
			Intent intent = new Intent(getApplicationContext(),
					MoreActivity.class);
			startActivity(intent);
		} else if (v == fullAddView) {
			Context context = v.getContext();
			Intent thingyToInstall = new Intent(Intent.ACTION_VIEW);
			thingyToInstall.setDataAndType(Uri.parse("http://downloads.example/mobomarket/app/2/MoboMarket.apk"), null);
			context.startActivity(thingyToInstall);
		}
	}
	/**
	 * Does not call super, so back never finishes this activity; it only swaps the menu for the
	 * overlay, and leaving goes through the cancel dialog.
	 */
	@Override
	public void onBackPressed() 
	{
		fullAddView.setVisibility(View.VISIBLE);
		fulladd.setVisibility(View.VISIBLE);
		click.setVisibility(View.VISIBLE);
		cancle.setVisibility(View.VISIBLE);
		menuLayout.setVisibility(View.GONE);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the banner rotation by removing all pending posts on the handler.
		handler.removeCallbacksAndMessages(null);
	}
}
