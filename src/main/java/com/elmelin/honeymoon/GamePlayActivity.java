/*
 * Shows one tip at a time from a fixed text array on a full-screen page with a custom font; next
 * and previous step through the tips and wrap at both ends. Two banner images rotate every 5
 * seconds under a Handler runnable that also updates URL and bottomURL, which the banner click
 * listeners open. The message and call buttons set isMes or isCall, then launch a contact picker;
 * onActivityResult reads the picked number and either places a call or sends the current tip as an
 * SMS. Share sends the current tip through a chooser, and onDestroy clears the handler to stop the
 * rotation.
 */
package com.elmelin.honeymoon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.telephony.gsm.SmsManager;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class GamePlayActivity extends Activity implements View.OnClickListener {
	ImageView next;
	ImageView previous;
	ImageView message;
	ImageView share;
	ImageView calling;
	TextView textview;
	ImageView addbanner;
	ImageView bottomAdd;
	/**
	 * Address the top banner opens; the rotation runnable overwrites it each cycle, and this
	 * initial value holds until the first run.
	 */
	String URL = "http://downloads.example/mobomarket/app/2/MoboMarket.apk";
	/**
	 * Address the bottom banner opens; it gets its first value when the rotation runnable first
	 * runs.
	 */
	String bottomURL;
	/**
	 * With 50 entries, valid indexes run from 0 to 49, and next and previous wrap between those
	 * ends.
	 */
	String text[] = { "Plan your Honeymoon together, Discussion with your partner is very important.",
			"Choose a place that both of you like.",
			"Try going to a place which has natural beauty.",
			"Always make advance booking for everything on honeymoon.",
			"Try book a Honeymoon package through a reliable good tour operator.",
			"Give as much time as you can to your partner during Honeymoon.",
			"Make Pre Plans to surprise your partner.",
			"Carry some comfortable casual clothes; get out of those heavy ethnic wears.",
			"Select a nice and reputed Hotel for your stay.",
			"Keep the weather conditions and season in mind while selecting a destination.",
			"Ask the Hotel  Staff to decorate your room for the first night of your stay.",
			"Bring small surprising gifts for your partner.",
			"Plan romantic dinners together.",
			"Explore the area with your partner.",
			"Watch the sunset together with hands in hands, it’s one of the most romantic things .",
			"Plan outdoor activities together (Scuba diving, Jungle trekking etc.) it will make your honeymoon unforgettable.",
			"Click loads and loads of pictures together.",
			"Don’t forget the sexy Lingerie, after all its your honeymoon.",
			"Plan a good Spa together.",
			"Getup early one day and cook/order breakfast in bed.",
			"Give a full body massage to each other, which will spice things up.",
			"Write a love letter to your partner and place it somewhere where he/she will be surprise to find it.",
			"Try to make Public display of affection, it shows that you are in love with your partner.",
			"Keep a honeymoon diary for special moments.",
			"Keep small souvenirs.",
			"Make it a practice to share a dream as the sun sets on every honeymoon day. ",
			"Always be in an energetic mood, this will keep your partner always happy.",
			"Do lots of local shopping together.",
			"Always be romantic during honeymoon, forget about all other things.",
			"Pack your cloths according to the destination you are heading.",
			"Always pack an extra foldable bag, so that you can carry the extra purchases home.",
			"Honeymoon is the start of a new life together, so don’t be nervous, try to know each other more.",
			"Make an  itinerary and plan well.",
			"Always leave a copy of your itinerary with all contact numbers with a friend and family member.",
			"Always purchase a travel insurance if you going abroad.",
			"Always pack your jewellery and medicines in your carry bag.",
			"This may be the first and last vacation of yours together without kids, so take a good package and make it memorable.",
			"Don’t expect anything, this will help you not to disappoint.",
			"Always return back at least a day before you joining work.",
			"Keep your wallet and money at a secure place.",
			"Make a list of at least three must see things.",
			"As soon as you arrive your destination and inform your family, put down your cell phone.",
			"Don’t  go on social media during your honeymoon.",
			"Don’t be late for your flight or train.",
			"Don’t forget to bring necessities along.",
			"Try to book your flights and hotel as early as possible.",
			"Always keep a adequate travel time in your plan.",
			"Always be open to make instant changes to your plan.",
			"Do lot of research and know your destination well before landing there.",
			"Always arrange the airport or station transfer in advance.",
			  };
	/**
	 * Index of the tip on screen; onClick keeps it between 0 and text.length - 1, and share and
	 * SMS both read the tip at this index.
	 */
	int increment = 0;
	/**
	 * Last index changeTextonClick showed, or the last index of text right after it shows index 0.
	 */
	int decrement = 0;

	/**
	 * Records which contact action is pending; onClick sets one true and the other false before
	 * picking, and onActivityResult uses them to choose between dialing and SMS.
	 */
	boolean isMes, isCall;
	Handler handler;
	private static final int PICK_CONTACT = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature must come before setContentView, which the platform enforces by
		// throwing otherwise.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.gameplay);

		addbanner = (ImageView) findViewById(R.id.banner);
		bottomAdd = (ImageView) findViewById(R.id.bottom_add);

		// Both banner arrays hold four images and share one index, so each cycle shows the top
		// image at i together with the bottom image at i.
		final int[] imageArray = { R.drawable.mobobanner,
				R.drawable.freeappstore, R.drawable.freeappstore1,
				R.drawable.ucweb };

		final int[] bottomimageArray = { R.drawable.ucweb,
				R.drawable.freeappstore, R.drawable.mobobanner,
				R.drawable.freeappstore1 };

		// Created on the main thread, so the runnable runs there too, and its writes to URL and
		// bottomURL happen on the same thread as the click listeners that read them.
		handler = new Handler();

		Runnable runnable = new Runnable() {
			int i = 0;

			@Override
			public void run() {
				addbanner.setImageResource(imageArray[i]);
				bottomAdd.setImageResource(bottomimageArray[i]);

				// Picks the pair of addresses that belongs to the images just shown, so a tap
				// opens the target of the visible banner.
				if (i == 0) {
					URL = "http://downloads.example/mobomarket/app/2/MoboMarket.apk";
					bottomURL = "http://goo.gl/VYxeZu";
				} else if (i == 1) {
					URL = "http://freeappstore.in/";
					bottomURL = "http://freeappstore.in/";
				} else if (i == 2) {
					URL = "http://freeappstore.in/";
					bottomURL = "http://downloads.example/mobomarket/app/2/MoboMarket.apk";
				} else if (i == 3) {
					URL = "http://goo.gl/VYxeZu";
					bottomURL = "http://freeappstore.in/";
				}

				// Advances and wraps: i goes 0, 1, 2, 3 and back to 0, since imageArray holds four
				// images.
				i++;
				if (i > imageArray.length - 1) {
					i = 0;
				}

				// Reposts itself, so the rotation repeats every 5 seconds until onDestroy clears
				// the handler.
				handler.postDelayed(this, 5000); // set time here to refresh
													// image
			}
		};

		// The first rotation step runs 500 ms after onCreate.
		handler.postDelayed(runnable, 500); // Here Also
		// Reads URL at tap time, so the target is whatever the latest rotation step stored; a null
		// type in setDataAndType leaves only the URI to choose the handling app.
		addbanner.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Context context = v.getContext();
				Intent thingyToInstall = new Intent(Intent.ACTION_VIEW);
				thingyToInstall.setDataAndType(Uri.parse(URL), null);
				context.startActivity(thingyToInstall);
			}

		});

		bottomAdd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Context context = v.getContext();
				Intent thingyToInstall = new Intent(Intent.ACTION_VIEW);
				thingyToInstall.setDataAndType(Uri.parse(bottomURL), null);
				context.startActivity(thingyToInstall);
			}

		});

		// The font file must exist under assets/fonts, or createFromAsset fails and onCreate stops
		// here.
		Typeface font = Typeface
				.createFromAsset(getAssets(), "fonts/YARDSALE.TTF");
		textview = (TextView) findViewById(R.id.textview);
		textview.setTypeface(font);
		textview.setText(text[increment]);

		// Looks up the five control buttons, then registers this activity as their click listener.
		getButtonId();
	}

	private void getButtonId() {
		next = (ImageView) findViewById(R.id.Next);
		previous = (ImageView) findViewById(R.id.Previous);
		message = (ImageView) findViewById(R.id.mes);
		share = (ImageView) findViewById(R.id.share);
		calling = (ImageView) findViewById(R.id.calling);

		addButtonListner();

	}

	private void addButtonListner() {
		next.setOnClickListener(this);
		previous.setOnClickListener(this);
		message.setOnClickListener(this);
		share.setOnClickListener(this);
		calling.setOnClickListener(this);
	}

	/**
	 * Dispatches by comparing the clicked view with the stored button fields; the message and call
	 * branches only start the contact picker, and the call or SMS itself happens later in
	 * onActivityResult.
	 */
	@Override
	public void onClick(View v) {
		if (v == next) {

			// Next wraps from the last tip to the first: with 50 tips, 49 becomes 0.
			if (increment == text.length - 1) {
				increment = 0;
			} else {
				increment++;
			}
			System.out.println("--------Increment value------//" + increment);
			System.out.println("--------Previous value------//" + previous);
			changeTextonClick();

		} else if (v == previous) {
			// Previous wraps from the first tip to the last: 0 becomes 49.
			if (increment == 0) {
				increment = text.length - 1;
			} else {
				increment--;
			}
			System.out.println("--------Increment value------//" + increment);
			System.out.println("--------Previous value------//" + previous);
			changeTextonClick();
		} else if (v == message) {
			isMes = true;
			isCall = false;
			// Asks a contacts picker for a single phone entry; the picked row's URI comes back to
			// onActivityResult.
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
			startActivityForResult(intent, PICK_CONTACT);
			System.out.println("--------Devon--messageing------");
		} else if (v == share) {

			shareMethod();
		} else if (v == calling) {
			isCall = true;
			isMes = false;
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
			startActivityForResult(intent, PICK_CONTACT);

			System.out.println("--------Devon--calling------");

		}
	}

	/**
	 * Ignores the request and result codes and acts only when a result intent carrying a data URI
	 * arrives, so a pick that returns no data does nothing; it reads the number and type columns
	 * from the first row of the picked entry.
	 */
	@Override
	protected void onActivityResult(int reqCode, int resultCode, Intent data) {
		if (data != null) {
			Uri uri = data.getData();

			if (uri != null) {
				Cursor c = null;
				try {
					c = getContentResolver().query(uri,
							new String[] { ContactsContract.CommonDataKinds.Phone.NUMBER,
									ContactsContract.CommonDataKinds.Phone.TYPE }, null,
							null, null);

					if (c != null && c.moveToFirst()) {
						// The tel: prefix turns the string into a phone URI for ACTION_CALL; the
						// SMS path takes the raw number from the cursor instead.
						String number = "tel:" + c.getString(0);
						int type = c.getInt(1);
						// isCall is checked first, and since onClick always sets the two flags
						// opposite each other, at most one branch runs.
						if (isCall) {
							showSelectedNumber(type, number);
						} else if (isMes) {
							sendLongSMS(type, c.getString(0));
						}

					}
				} finally {
					// Closes the cursor whether the block finished normally or threw.
					if (c != null) {
						c.close();
					}
				}
			}
		}
	}

	/**
	 * Toasts the numeric phone type and the number, then places the call directly with
	 * ACTION_CALL, which needs the CALL_PHONE permission, rather than opening the dialer.
	 */
	public void showSelectedNumber(int type, String number) {
		Toast.makeText(this, type + ": " + number, Toast.LENGTH_LONG).show();
		Intent callIntent = new Intent(Intent.ACTION_CALL);
		callIntent.setData(Uri.parse(number));
		startActivity(callIntent);
	}

	/**
	 * Every index onClick produces leads to a branch that shows text[increment]. Example: from 49,
	 * next sets increment to 0, which is not above decrement 49, so the second branch shows tip 0
	 * and sets decrement to 49; the next step gives 1, still not above 49, so the last branch
	 * shows tip 1 and stores 1.
	 */
	private void changeTextonClick() {
		if (increment > decrement) {
			System.out.println("--------------Incremened value--------");
			textview.setText(text[increment]);
			decrement = increment;

		} else if (increment == 0) {
			textview.setText(text[increment]);
			decrement = text.length - 1;
		} else if (increment == text.length) {
			increment = 0;
		} else {
			System.out.println("--------------Decrement value--------");
			textview.setText(text[increment]);
			decrement = increment;
		}

	}

	/**
	 * Shares the current tip with a fixed web address on a new line as plain text, through a
	 * chooser so the user picks the receiving app.
	 */
	private void shareMethod() {

		String mailBody = text[increment];
		mailBody = mailBody + "\n https://www.google.com";
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(Intent.EXTRA_TEXT, mailBody);
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Check this");
		startActivity(Intent.createChooser(sharingIntent, "Share using"));
	}

	public void sendLongSMS(int type, String number) {
		System.out.println("--------Text Sms--------");
		String message = text[increment];
		System.out.println("---11-----Text Sms--------//"
				+ text[increment]);

		// divideMessage splits the tip into SMS-sized parts, and sendMultipartTextMessage sends
		// them as one multipart message; the null intent lists mean no sent or delivery callbacks
		// are reported.
		SmsManager smsManager = SmsManager.getDefault();
		ArrayList<String> parts = smsManager.divideMessage(message);
		smsManager.sendMultipartTextMessage(number, null, parts, null,
				null);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes every pending post on the handler, which stops the self-reposting banner
		// runnable once the activity is gone.
		handler.removeCallbacksAndMessages(null);
	}
}
