/*
 * Main menu screen: on creation it makes sure the bundled essay database file exists on external
 * storage, copying it from a raw resource on first run, and opens it. It then wires the search,
 * grade, category and about buttons to three shared click listeners that dispatch on the clicked
 * view's id. Grade buttons, category buttons and the local search button all go through Go_Search,
 * which starts SearchList with a key and a type string. The web search button and the about
 * dialog's buttons start WebWin with site, key and URL extras. The open database is kept in a
 * field and closed in onDestroy.
 */
package valreto.zuowen.xiaoxue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class MainWin extends Activity {
	private Button Btn_BDCX, Btn_CX_Baidu;
	private ImageButton Btn_About;
	// 年级选择
	private Button Btn_NJ_1, Btn_NJ_2, Btn_NJ_3, Btn_NJ_4, Btn_NJ_5, Btn_NJ_6;
	// 分类选择
	private Button Btn_C_XR, Btn_C_XS, Btn_C_XJ, Btn_C_XX, Btn_C_XW, Btn_C_SQ,
			Btn_C_KT, Btn_C_TH, Btn_C_SX, Btn_C_RJ, Btn_C_DHG, Btn_C_QM;
	/**
	 * External storage root plus a fixed subfolder; Opening builds the same path, so both
	 * activities share one copy of the database file.
	 */
	private final String DATABASE_PATH = Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ "/Valreto/ZuoWen";
	private final String DATABASE_FILENAME = "xxszw.db";
	/**
	 * Set in onCreate and closed in onDestroy; null when openDatabase caught an exception.
	 */
	SQLiteDatabase database;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainact);
		// Runs on the UI thread before any listener is set, so a first-run copy finishes before
		// the menu responds.
		database = openDatabase();
		// 查询
		Btn_BDCX = (Button) findViewById(R.id.button_search);
		// BtnClick serves the local search, web search and about buttons.
		Btn_BDCX.setOnClickListener(BtnClick);
		Btn_CX_Baidu = (Button) findViewById(R.id.button_baidu);
		Btn_CX_Baidu.setOnClickListener(BtnClick);
		// 年级作文
		Btn_NJ_1 = (Button) findViewById(R.id.button_nj_1);
		Btn_NJ_2 = (Button) findViewById(R.id.button_nj_2);
		Btn_NJ_3 = (Button) findViewById(R.id.button_nj_3);
		Btn_NJ_4 = (Button) findViewById(R.id.button_nj_4);
		Btn_NJ_5 = (Button) findViewById(R.id.button_nj_5);
		Btn_NJ_6 = (Button) findViewById(R.id.button_nj_6);
		Btn_NJ_1.setOnClickListener(BtnNJClick);
		Btn_NJ_2.setOnClickListener(BtnNJClick);
		Btn_NJ_3.setOnClickListener(BtnNJClick);
		Btn_NJ_4.setOnClickListener(BtnNJClick);
		Btn_NJ_5.setOnClickListener(BtnNJClick);
		Btn_NJ_6.setOnClickListener(BtnNJClick);
		// 分类搜索
		Btn_C_XR = (Button) findViewById(R.id.button_c_xr);
		Btn_C_XS = (Button) findViewById(R.id.button_c_xs);
		Btn_C_XJ = (Button) findViewById(R.id.button_c_xj);
		Btn_C_XX = (Button) findViewById(R.id.button_c_xx);
		Btn_C_XW = (Button) findViewById(R.id.button_c_xw);
		Btn_C_SQ = (Button) findViewById(R.id.button_c_sq);
		Btn_C_KT = (Button) findViewById(R.id.button_c_kt);
		Btn_C_TH = (Button) findViewById(R.id.button_c_th);
		Btn_C_SX = (Button) findViewById(R.id.button_c_sx);
		Btn_C_RJ = (Button) findViewById(R.id.button_c_rj);
		Btn_C_DHG = (Button) findViewById(R.id.button_c_dhg);
		Btn_C_QM = (Button) findViewById(R.id.button_c_qm);
		Btn_C_XR.setOnClickListener(BtnClassClick);
		Btn_C_XS.setOnClickListener(BtnClassClick);
		Btn_C_XJ.setOnClickListener(BtnClassClick);
		Btn_C_XX.setOnClickListener(BtnClassClick);
		Btn_C_XW.setOnClickListener(BtnClassClick);
		Btn_C_SQ.setOnClickListener(BtnClassClick);
		Btn_C_KT.setOnClickListener(BtnClassClick);
		Btn_C_TH.setOnClickListener(BtnClassClick);
		Btn_C_SX.setOnClickListener(BtnClassClick);
		Btn_C_RJ.setOnClickListener(BtnClassClick);
		Btn_C_DHG.setOnClickListener(BtnClassClick);
		Btn_C_QM.setOnClickListener(BtnClassClick);
		// About Us
		Btn_About = (ImageButton) findViewById(R.id.imageButton1);
		Btn_About.setOnClickListener(BtnClick);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The null check is needed because openDatabase returns null on any failure.
		if (database != null) {
			database.close();
		}
	}

	/**
	 * Each category button maps to a fixed label that SearchList receives as the search key,
	 * always with the type "按类别".
	 */
	private View.OnClickListener BtnClassClick = new View.OnClickListener() {
		public void onClick(View v) {
			// Dispatch by id comparison works because every button has a distinct id in R.id.
			if (v.getId() == Btn_C_XR.getId()) {
				Go_Search("写人", "按类别");
			} else if (v.getId() == Btn_C_XS.getId()) {
				Go_Search("叙事", "按类别");
			} else if (v.getId() == Btn_C_XJ.getId()) {
				Go_Search("写景", "按类别");
			} else if (v.getId() == Btn_C_XX.getId()) {
				Go_Search("想象", "按类别");
			} else if (v.getId() == Btn_C_XW.getId()) {
				Go_Search("写物", "按类别");
			} else if (v.getId() == Btn_C_SQ.getId()) {
				Go_Search("儿歌", "按类别");
			} else if (v.getId() == Btn_C_KT.getId()) {
				Go_Search("看图作文", "按类别");
			} else if (v.getId() == Btn_C_TH.getId()) {
				Go_Search("童话故事", "按类别");
			} else if (v.getId() == Btn_C_SX.getId()) {
				Go_Search("书信", "按类别");
			} else if (v.getId() == Btn_C_RJ.getId()) {
				Go_Search("日记", "按类别");
			} else if (v.getId() == Btn_C_DHG.getId()) {
				Go_Search("读后感", "按类别");
			} else if (v.getId() == Btn_C_QM.getId()) {
				Go_Search("考试", "按类别");
			}
		}
	};

	private View.OnClickListener BtnNJClick = new View.OnClickListener() {
		public void onClick(View v) {
			if (v.getId() == Btn_NJ_1.getId()) {
				// The first-grade button starts no search and only shows a toast.
				Show_Toast("暂时还没有为一年级的小朋友准备作文！");
			} else if (v.getId() == Btn_NJ_2.getId()) {
				// Grade searches pass the grade label as key with the type "按年纪".
				Go_Search("二年级", "按年纪");
			} else if (v.getId() == Btn_NJ_3.getId()) {
				Go_Search("三年级", "按年纪");
			} else if (v.getId() == Btn_NJ_4.getId()) {
				Go_Search("四年级", "按年纪");
			} else if (v.getId() == Btn_NJ_5.getId()) {
				Go_Search("五年级", "按年纪");
			} else if (v.getId() == Btn_NJ_6.getId()) {
				Go_Search("六年级", "按年纪");
			}
		}
	};

	private View.OnClickListener BtnClick = new View.OnClickListener() {
		public void onClick(View v) {
			if (v.getId() == Btn_BDCX.getId()) {
				EditText TextView_Search = (EditText) findViewById(R.id.editText1);
				// Whitespace-only input trims to "" and is ignored; for example "  " starts
				// nothing, while " 春天 " searches for "春天".
				if (!TextView_Search.getText().toString().trim().equals("")) {
					Go_Search(TextView_Search.getText().toString().trim(), "按输入");
				}
			} else if (v.getId() == Btn_CX_Baidu.getId()) {
				EditText TextView_Search = (EditText) findViewById(R.id.editText1);
				if (!TextView_Search.getText().toString().trim().equals("")) {
					try {
						// The URL carries the GB2312 percent-encoded form, while Search_Key
						// carries the plain trimmed text. If the encoding throws, the catch leaves
						// the screen unchanged.
						String name = URLEncoder.encode(TextView_Search
								.getText().toString().trim(), "GB2312");
						Intent intent = new Intent();
						intent.putExtra("WebSite", "百度作文");
						intent.putExtra("Search_Key", TextView_Search.getText()
								.toString().trim());
						intent.putExtra("OpenUrl",
								"http://dict.baidu.com/s?wd=" + name
										+ "&f=3&dt=explain");
						intent.setClass(MainWin.this, WebWin.class);
						startActivity(intent);
					} catch (UnsupportedEncodingException e) {
					}
				}
			} else if (v.getId() == Btn_About.getId()) {
				// Stays "" when the package lookup fails, so the dialog then shows an empty
				// version.
				String p_version = "";
				PackageManager packageManager = getPackageManager();
				try {
					PackageInfo pi = packageManager.getPackageInfo(
							"valreto.zuowen.xiaoxue", 0);
					p_version = pi.versionName;
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				Dialog alertDialog = new AlertDialog.Builder(MainWin.this)
						.setTitle("小学作文大全")
						.setMessage(
								"当前版本："
										+ p_version
										+ "\n感谢您对《小学作文大全》的支持，本App作文数据均来自互联网，若有版权等争议，请与author.example联系及时删除。本APP完全免费，力图教育事业更方便！\n\nPowered By 小明 \nBlog: author.example")
						.setIcon(R.drawable.ico)
						.setPositiveButton("检查更新",
								new DialogInterface.OnClickListener() {
									// Opens the update page in WebWin, using the same three extras
									// as the web search.
									public void onClick(DialogInterface dialog,
											int which) {
										Intent intent = new Intent();
										intent.putExtra("WebSite", "更新");
										intent.putExtra("Search_Key",
												"《小学作文大全》");
										intent.putExtra(
												"OpenUrl",
												"http://author.example/App/Android.aspx?appname=xxzwdq");
										intent.setClass(MainWin.this,
												WebWin.class);
										startActivity(intent);
									}
								})
						.setNeutralButton("作者博客",
								new DialogInterface.OnClickListener() {
									// Opens the blog page in WebWin in the same way.
									public void onClick(DialogInterface dialog,
											int which) {
										Intent intent = new Intent();
										intent.putExtra("WebSite", "Blog");
										intent.putExtra("Search_Key",
												"小明 ");
										intent.putExtra("OpenUrl",
												"http://author.example/");
										intent.setClass(MainWin.this,
												WebWin.class);
										startActivity(intent);
									}
								}).create();
				alertDialog.show();
			}
		}
	};

	/**
	 * Trims both values before passing them on; SearchList reads them under the keys Search_Key
	 * and Search_Type.
	 */
	private void Go_Search(String Skey, String Stype) {
		Intent intent = new Intent();
		intent.putExtra("Search_Key", Skey.trim());
		intent.putExtra("Search_Type", Stype.trim());
		intent.setClass(MainWin.this, SearchList.class);
		startActivity(intent);
	}

	public void Show_Toast(String str) {
		Toast.makeText(MainWin.this, str, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Creates the folder if needed and copies the raw resource only when the final file is absent.
	 * It then opens the file; any exception makes it return null.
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
			// An existing file is reused as is; its content is not compared with the resource.
			if (!(new File(databaseFilename)).exists()) {
				in = getResources().openRawResource(R.raw.xxszw);
				// 以输出流的方式打开文件db
				FileOutputStream fos = new FileOutputStream(databaseFilename + ".tmp");

				byte[] buffer = new byte[8192];
				int count = 0;

				// read returns -1 at end of stream, so the loop stops there, and only the bytes
				// actually read are written.
				while ((count = in.read(buffer)) > 0) {
					fos.write(buffer, 0, count);
				}
				fos.close();
				in.close();
				// Writing to a .tmp name first means the final name appears only after a complete
				// copy. An interrupted copy leaves the final file absent, so the next launch
				// copies again.
				new File(databaseFilename + ".tmp").renameTo(new File(databaseFilename));
			}
			// A null factory selects the default cursor factory, and the file is opened
			// read-write.
			m_Database = SQLiteDatabase.openOrCreateDatabase(databaseFilename,
					null);
			return m_Database;
		} catch (Exception e) {
		}
		return m_Database;
	}
}
