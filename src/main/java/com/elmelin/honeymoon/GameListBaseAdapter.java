/*
 * Supplies list rows for an AdapterView. The row count and the items come from a GameDetails list,
 * but each row's icon, name and publisher come from three fixed parallel arrays indexed by row
 * position. getView inflates the row layout only for new rows and caches the row's children in a
 * ViewHolder stored as the view's tag. The list field is static, so whichever constructor ran last
 * sets the list that every instance counts and returns.
 */
package com.elmelin.honeymoon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class GameListBaseAdapter extends BaseAdapter {
	/**
	 * Holds the caller's list reference rather than a copy, so getCount and getItem see the
	 * caller's later additions once the view refreshes.
	 */
	private static ArrayList<GameDetails> itemDetailsArrayList;
	/**
	 * The three arrays are parallel with 22 entries each, and entry n of each describes row n, so
	 * the list must hold no more than 22 items for getView's indexing to stay in range.
	 */
	private Integer[] imgid = {R.drawable.mobomarket ,
			R.drawable.freeappstore80x80,
			R.drawable.ucweb80x80,
			R.drawable.aarti,
			R.drawable.amazing,
			R.drawable.baloonshooter,
			R.drawable.dilkiawaz,
			R.drawable.fashiontip,
			R.drawable.firstdate,
			R.drawable.gardingtip,
			R.drawable.girlmentality,
			R.drawable.honeeymoon,
			R.drawable.impressthegirl,
			R.drawable.knowyourbody,
			R.drawable.medicalfacts,
			R.drawable.shugarat,
			R.drawable.onlinesecurity,
			R.drawable.picnic,
			R.drawable.pettips,
			R.drawable.safetytips,
			R.drawable.travel,
			R.drawable.shopping,
	};
	private LayoutInflater l_Inflater;
	private String[] appName = {"Mobo Market","FreeAppStore", "UC Browser","Zephyr Aarti","Amazing Facts","Ballon Shooter","Dil Ki Awaz",
			                   "Fashion Tips","First Date","Garden Tips","Girls Mentality","HoneyMoon","Impress the Girl",
			                   "Know Your Body","Medical Facts","ShuagRaat","Online Security","Picnic Spot",
			                   "Pet Tips","Safety Tips For Girls","Traveling Essentials","Shopping Tips",
					          	};
	private String[] appPublisher = {"MoboRobo","FreeAppStore", "UC Web","Zephyr Media House","Zephyr Media House",
			                    "Zephyr Media House","Zephyr Media House","Zephyr Media House","Zephyr Media House",
					            "Zephyr Media House","Zephyr Media House","Zephyr Media House","Zephyr Media House",
					            "Zephyr Media House","Zephyr Media House","Zephyr Media House","Zephyr Media House",
					            "Zephyr Media House","Zephyr Media House","Zephyr Media House","Zephyr Media House",
					            "Zephyr Media House",
				              };

	
	
	public GameListBaseAdapter(Context context, ArrayList<GameDetails> results) {
		itemDetailsArrayList = results;
		l_Inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return itemDetailsArrayList.size();
	}

	public Object getItem(int position) {
		return itemDetailsArrayList.get(position);
	}

	/**
	 * Row ids are simply positions, so an item's id changes if it moves.
	 */
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Reuses convertView when the list passes one back; only a fresh row is inflated and has its
	 * children looked up, so scrolling does not repeat findViewById on every bind.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = l_Inflater.inflate(R.layout.list_content, null);
			holder = new ViewHolder();
			holder.appimage = (ImageView) convertView
					.findViewById(R.id.listitemImage);
			holder.txt_appName = (TextView) convertView
					.findViewById(R.id.Appname);
			holder.txt_appPublisher = (TextView) convertView
					.findViewById(R.id.sizeofItem);
			holder.itemImage = (ImageView) convertView.findViewById(R.id.DownloadImage);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Binding uses the position alone, not the GameDetails item, so row 0 always shows the
		// first icon, name and publisher whatever the list holds.
		holder.appimage.setImageResource(imgid[position]);
		holder.txt_appName.setText(appName[position]);
		holder.txt_appPublisher.setText(appPublisher[position]);
		return convertView;
	}

	/**
	 * Holds the looked-up child views of one row, kept as the row's tag so a recycled row gets
	 * them back without searching again.
	 */
	static class ViewHolder {
		TextView txt_itemName;
		ImageView appimage;
		TextView txt_appName;
		TextView txt_appPublisher;
		ImageView itemImage;
	}

	/**
	 * Sets only the shared list used by getCount and getItem.
	 */
	public GameListBaseAdapter(
			AdapterView.OnItemClickListener onItemClickListener,
			ArrayList<GameDetails> game_Details) {
		itemDetailsArrayList=game_Details;
	}
}
