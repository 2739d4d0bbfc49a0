/*
 * Opens its own connection to the shared copy and looks up one essay by the id that SearchList
 * passed. It fills the title and text views, then closes the cursor and the database at once
 * because nothing reads them later.
 */
package valreto.zuowen.xiaoxue;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the title and the text of the essay whose id SearchList hands on as ZuoWen_ID.
 */
public class ShowTxt extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showtxt);
		SQLiteDatabase database = SearchList.openCopy();
		Cursor cursor = database.rawQuery(
				"select BiaoTi, NeiRong from ZuoWenDaQuan where id = ?",
				new String[] { String.valueOf(getIntent().getLongExtra(
						"ZuoWen_ID", -1)) });
		// The result of moveToFirst is not checked, so a row with that id must exist.
		cursor.moveToFirst();
		((TextView) findViewById(R.id.textView3)).setText(cursor.getString(0));
		((TextView) findViewById(R.id.textView4)).setText(cursor.getString(1));
		cursor.close();
		database.close();
	}
}
