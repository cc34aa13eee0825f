/*
 * Stores notification messages in a single SQLite table, through one process-wide helper obtained
 * from getInstance. Writers map a NotiMessage onto columns named like its JSON keys, and readers
 * rebuild NotiMessage objects from rows, newest first by created_at. Each method gets the database
 * and closes it before returning, so no handle is held between calls. favourite and seen act as
 * 0/1 flags that the counting and filtering methods rely on.
 */
package app.notification;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class NotiMessageDatabase extends SQLiteOpenHelper {
	/**
	 * Lazily created singleton; getInstance is synchronized so concurrent first calls cannot build
	 * two helpers.
	 */
	private static NotiMessageDatabase instance;

	/**
	 * Column names used with String.format to build queries; they must match the names in
	 * onCreate.
	 */
	public final String seenColumn = "seen";
	public final String idColumn = "id";
	public final String favouriteColumn = "favourite";
	public final String createdAtColumn = "created_at";

	private NotiMessageDatabase(Context context) {
		// Schema version 10: raising this number triggers onUpgrade, which drops and recreates the
		// table.
		super(context, "FirebaseNotiDB.db", null, 10);
	}

	/**
	 * Keeps the application context rather than the caller's, so the long-lived singleton holds no
	 * shorter-lived context.
	 */
	public static synchronized NotiMessageDatabase getInstance(Context ctx) {
		if (instance == null) {
			instance = new NotiMessageDatabase(ctx.getApplicationContext());
		}
		return instance;
	}

	/**
	 * The message's id is not written, so the autoincrement key picks it. favourite and seen are
	 * forced to 0 whatever the message holds, so a new row is always unseen and not a favourite.
	 * The method returns true unconditionally.
	 */
	public boolean insertMessage(NotiMessage msg) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put("list_title", msg.getListTitle());
		values.put("list_message",msg.getListMessage());
		values.put("banner_image", msg.getBannerImage());
		values.put("detail_title", msg.getDetailTitle());
		values.put("primary_description", msg.getPrimaryDescription());
		values.put("secondary_description", msg.getSecondaryDescription());
		values.put("promo_code", msg.getPromoCode());
		values.put("tnc_link", msg.getTncLink());
		values.put("product_icon", msg.getProductIcon());
		values.put("favourite", 0);
		values.put("seen", 0);
		values.put("created_at", msg.getCreatedAt());
		values.put("read_more", msg.getReadMore());

		db.insert("NotiMessageTable", null, values);
		db.close();

		return true;
	}

	/**
	 * Overwrites every column, including favourite and seen, in the row whose key equals
	 * msg.getId(). If no row matches, nothing changes, and true is still returned.
	 */
	public boolean updateMessage(NotiMessage msg) {
		Integer id = msg.getId();
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put("list_title", msg.getListTitle());
		values.put("list_message", msg.getListMessage());
		values.put("banner_image", msg.getBannerImage());
		values.put("detail_title", msg.getDetailTitle());
		values.put("primary_description", msg.getPrimaryDescription());
		values.put("secondary_description", msg.getSecondaryDescription());
		values.put("promo_code", msg.getPromoCode());
		values.put("tnc_link", msg.getTncLink());
		values.put("product_icon", msg.getProductIcon());
		values.put("favourite", msg.getFavourite());
		values.put("seen", msg.getSeen());
		values.put("created_at", msg.getCreatedAt());
		values.put("read_more", msg.getReadMore());

		db.update("NotiMessageTable", values, "id = ? ",
				new String[]{Integer.toString(id)});
		db.close();

		return true;
	}

	/**
	 * Removes only rows whose favourite is 1; returns true when at least one row was removed.
	 */
	public boolean deleteFavourites() {
		SQLiteDatabase db = this.getWritableDatabase();
		int affectedRows = db.delete("NotiMessageTable", "favourite = ? ",
				new String[]{Integer.toString(1)});
		db.close();

		return (affectedRows > 0);
	}

	/**
	 * A null where clause deletes every row in the table.
	 */
	public boolean deleteAll() {
		SQLiteDatabase db = this.getWritableDatabase();
		int affectedRows = db.delete("NotiMessageTable", null, null);
		db.close();

		return (affectedRows > 0);
	}

	/**
	 * Deletes by primary key, so at most one row goes; true means that row existed.
	 */
	public boolean deleteById(Integer id) {
		SQLiteDatabase db = this.getWritableDatabase();
		int affectedRows = db.delete("NotiMessageTable", "id = ? ",
				new String[]{Integer.toString(id)});
		db.close();

		return (affectedRows > 0);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// id is an autoincrement primary key, and the other columns mirror the NotiMessage fields,
		// with flags and timestamps stored as integers.
		db.execSQL("create table NotiMessageTable(id integer primary key autoincrement not null, list_title text,list_message text, banner_image text, detail_title text, primary_description text,secondary_description text,promo_code text,tnc_link text,product_icon text,favourite integer,seen integer,created_at integer,read_more text )");
	}

	/**
	 * Ignores both version numbers and drops the table outright, so every stored message is lost
	 * on any version change.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS NotiMessageTable");
		onCreate(db);
	}

	/**
	 * The column name is formatted into the SQL and the value 1 is bound as a parameter. On an
	 * empty result, isAfterLast is already true after moveToFirst, so an empty list comes back.
	 */
	public ArrayList<NotiMessage> getFavourites() {
		ArrayList<NotiMessage> latest = new ArrayList<NotiMessage>();
		SQLiteDatabase db = this.getReadableDatabase();

		final String sql = "select * from NotiMessageTable where favourite = ? order by %s desc";
		final String query = String.format(sql, createdAtColumn);

		Cursor cursor = db.rawQuery(query, new String[]{Integer.toString(1)});

		cursor.moveToFirst();
		// Each row becomes a new NotiMessage, filled column by column using the same names the
		// writers use.
		while (cursor.isAfterLast() == false) {
			NotiMessage msg = new NotiMessage();

			msg.setId(cursor.getInt(cursor.getColumnIndex("id")));
			msg.setListTitle(cursor.getString(cursor.getColumnIndex("list_title")));
			msg.setListMessage(cursor.getString(cursor.getColumnIndex("list_message")));
			msg.setBannerImage(cursor.getString(cursor.getColumnIndex("banner_image")));
			msg.setDetailTitle(cursor.getString(cursor.getColumnIndex("detail_title")));
			msg.setPrimaryDescription(cursor.getString(cursor.getColumnIndex("primary_description")));
			msg.setSecondaryDescription(cursor.getString(cursor.getColumnIndex("secondary_description")));
			msg.setPromoCode(cursor.getString(cursor.getColumnIndex("promo_code")));
			msg.setTncLink(cursor.getString(cursor.getColumnIndex("tnc_link")));
			msg.setProductIcon(cursor.getString(cursor.getColumnIndex("product_icon")));
			msg.setFavourite(cursor.getInt(cursor.getColumnIndex("favourite")));
			msg.setSeen(cursor.getInt(cursor.getColumnIndex("seen")));
			msg.setCreatedAt(cursor.getLong(cursor.getColumnIndex("created_at")));
			msg.setReadMore(cursor.getString(cursor.getColumnIndex("read_more")));

			latest.add(msg);
			cursor.moveToNext();
		}

		db.close();
		return latest;
	}

	/**
	 * Same row mapping as getFavourites but without a filter, so every stored message is returned,
	 * newest created_at first.
	 */
	public ArrayList<NotiMessage> getAll() {
		ArrayList<NotiMessage> latest = new ArrayList<NotiMessage>();

		SQLiteDatabase db = this.getReadableDatabase();

		final String sql = "select * from NotiMessageTable order by %s desc";
		final String query = String.format(sql, createdAtColumn);

		Cursor cursor = db.rawQuery(query, new String[]{});

		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {
			NotiMessage msg = new NotiMessage();

			msg.setId(cursor.getInt(cursor.getColumnIndex("id")));
			msg.setListTitle(cursor.getString(cursor.getColumnIndex("list_title")));
			msg.setListMessage(cursor.getString(cursor.getColumnIndex("list_message")));
			msg.setBannerImage(cursor.getString(cursor.getColumnIndex("banner_image")));
			msg.setDetailTitle(cursor.getString(cursor.getColumnIndex("detail_title")));
			msg.setPrimaryDescription(cursor.getString(cursor.getColumnIndex("primary_description")));
			msg.setSecondaryDescription(cursor.getString(cursor.getColumnIndex("secondary_description")));
			msg.setPromoCode(cursor.getString(cursor.getColumnIndex("promo_code")));
			msg.setTncLink(cursor.getString(cursor.getColumnIndex("tnc_link")));
			msg.setProductIcon(cursor.getString(cursor.getColumnIndex("product_icon")));
			msg.setFavourite(cursor.getInt(cursor.getColumnIndex("favourite")));
			msg.setSeen(cursor.getInt(cursor.getColumnIndex("seen")));
			msg.setCreatedAt(cursor.getLong(cursor.getColumnIndex("created_at")));
			msg.setReadMore(cursor.getString(cursor.getColumnIndex("read_more")));

			latest.add(msg);
			cursor.moveToNext();
		}

		db.close();
		return latest;
	}

	/**
	 * The column name is formatted in and 1 is bound, so the query counts favourite rows; the long
	 * count is narrowed to int.
	 */
	public int countFavourites() {
		SQLiteDatabase db = this.getReadableDatabase();

		String count = "SELECT COUNT (*) FROM NotiMessageTable WHERE %s=?";
		String statement = String.format(count, favouriteColumn);
		long result = DatabaseUtils.longForQuery(db, statement,
				new String[]{String.valueOf(1)});

		db.close();
		return (int) result;
	}

	/**
	 * Counts rows whose seen is 0, which includes every row inserted by insertMessage and not
	 * updated since.
	 */
	public int countUnseen() {
		SQLiteDatabase db = this.getReadableDatabase();

		String count = "SELECT COUNT (*) FROM NotiMessageTable WHERE %s=?";
		String statement = String.format(count, seenColumn);
		long result = DatabaseUtils.longForQuery(db, statement,
				new String[]{String.valueOf(0)});

		db.close();
		return (int) result;
	}

}
