/*
 * Reads the search key and type from the starting intent, chooses a where clause for them, and
 * binds the matching rows to the list so each row shows its title. The row id that the adapter
 * reports for a tap comes from the _id alias and is handed to ShowTxt as ZuoWen_ID. The database
 * opened in onCreate stays open while the list reads its cursor, and onDestroy closes it.
 */
package valreto.zuowen.xiaoxue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

/**
 * Lists the titles of the essays that match Search_Key: by grade for "按年纪", by category for
 * "按类别", and by a part of the title for "按输入". A tap on a title opens ShowTxt.
 */
public class SearchList extends Activity {
	SQLiteDatabase database;

	/**
	 * Opens the copy that Opening and MainWin make, in their folder and under their file name.
	 * ShowTxt reads it too.
	 */
	static SQLiteDatabase openCopy() {
		// openOrCreateDatabase makes an empty file when no copy exists yet. A missing copy then
		// shows up later, when the query on ZuoWenDaQuan fails.
		return SQLiteDatabase.openOrCreateDatabase(Environment
				.getExternalStorageDirectory().getAbsolutePath()
				+ "/Valreto/ZuoWen/xxszw.db", null);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_list);
		database = openCopy();
		String Search_Key = getIntent().getStringExtra("Search_Key");
		String Search_Type = getIntent().getStringExtra("Search_Type");
		// The default is the typed-text search. For Search_Key 秋天 the argument becomes %秋天%, so
		// LIKE matches any title that holds it anywhere.
		String where = "BiaoTi like ?";
		String arg = "%" + Search_Key + "%";
		// Search_Type must be present, or equals throws on null. Grade and category compare whole
		// values, so their key is bound without wildcards.
		if (Search_Type.equals("按年纪")) {
			where = "NianJi = ?";
			arg = Search_Key;
		} else if (Search_Type.equals("按类别")) {
			where = "LeiBie = ?";
			arg = Search_Key;
		}
		// SimpleCursorAdapter needs a column named _id, so id is aliased. The key always travels
		// as a bound argument, because the SQL is built only from constant pieces.
		Cursor cursor = database.rawQuery(
				"select id as _id, BiaoTi from ZuoWenDaQuan where " + where,
				new String[] { arg });
		ListView List_ZuoWen = (ListView) findViewById(R.id.listView1);
		List_ZuoWen.setAdapter(new SimpleCursorAdapter(this,
				R.layout.search_list_zi, cursor, new String[] { "BiaoTi" },
				new int[] { R.id.textView22 }, 0));
		List_ZuoWen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent();
				// id is the row's _id, so it is the essay id and not the list position.
				intent.putExtra("ZuoWen_ID", id);
				intent.setClass(SearchList.this, ShowTxt.class);
				startActivity(intent);
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The adapter reads the cursor for as long as the activity lives, so the database is
		// closed only here.
		database.close();
	}
}
