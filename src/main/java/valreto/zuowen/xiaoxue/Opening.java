/*
 * Splash screen: it opens the shared database, copying it from the raw resource on first run with
 * the same logic as MainWin. After 2000 ms it runs a probe query, closes the database, starts
 * MainWin and finishes itself so Back does not return to the splash.
 */
package valreto.zuowen.xiaoxue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class Opening extends Activity {
	private final String DATABASE_PATH = Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ "/Valreto/ZuoWen";
	private final String DATABASE_FILENAME = "xxszw.db";
	SQLiteDatabase database;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.opening);

		database = openDatabase();

		// The Handler is created on the main thread, so the runnable runs on the UI thread after
		// the delay.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				// If opening failed, the query is skipped but MainWin still starts.
				if (database != null) {
					Search_DB("-1");
					database.close();
				}
				Intent i = new Intent(Opening.this, MainWin.class);
				startActivity(i);
				Opening.this.finish();
			}
		}, 2000);
	}

	/**
	 * Counts the rows whose id equals the key; with the "-1" probe, the toast appears only if such
	 * a row exists.
	 */
	private void Search_DB(String Search_Key) {
		String sql = "select id from ZuoWenDaQuan where id = ?";
		Cursor cursor = database.rawQuery(sql, new String[] { Search_Key });
		if (cursor.getCount() > 0) {
			Show_Toast("本地数据库包含作文 " + cursor.getCount() + " 篇！");
		}
		cursor.close();
	}

	public void Show_Toast(String str) {
		Toast.makeText(Opening.this, str, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Whichever activity runs first performs the copy; the other finds the file and only opens it.
	 */
	private SQLiteDatabase openDatabase() {
		SQLiteDatabase m_Database = null;
		try {
			// 用于获取文件流
			InputStream in = null;
			String databaseFilename = DATABASE_PATH + "/" + DATABASE_FILENAME;
			File dir = new File(DATABASE_PATH);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			if (!(new File(databaseFilename)).exists()) {
				// 获得封装数据库的资源文件的数据流
				in = getResources().openRawResource(R.raw.xxszw);
				// 以输出流的方式打开文件db
				FileOutputStream fos = new FileOutputStream(databaseFilename + ".tmp");

				byte[] buffer = new byte[8192];
				int count = 0;

				while ((count = in.read(buffer)) > 0) {
					fos.write(buffer, 0, count);
				}
				fos.close();
				in.close();
				new File(databaseFilename + ".tmp").renameTo(new File(databaseFilename));
			}
			m_Database = SQLiteDatabase.openOrCreateDatabase(databaseFilename,
					null);
			return m_Database;
		} catch (Exception e) {
		}
		return m_Database;
	}
}
