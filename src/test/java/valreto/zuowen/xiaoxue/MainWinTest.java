/*
 * Drives MainWin under Robolectric by typing into editText1, clicking a button and checking the
 * intent that the click starts. Grade, category and typed searches must start SearchList with a
 * key and a type, while web searches and the about dialog must start WebWin with a site, a key and
 * a URL. click is static so that SearchListTest can start its searches the same way. Each
 * getNextStartedActivity call takes one recorded intent off the queue, so every click's result is
 * read once.
 */
package valreto.zuowen.xiaoxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainWinTest {
	/**
	 * JUnit makes a new test instance for each method, so every test gets a fresh activity.
	 */
	private final MainWin main = Robolectric.buildActivity(MainWin.class).setup().get();

	/** Types the text, clicks the button and returns what it started, or null. */
	static Intent click(MainWin main, String text, int button) {
		((EditText) main.findViewById(R.id.editText1)).setText(text);
		main.findViewById(button).performClick();
		// This returns null when the click started nothing.
		return shadowOf(main).getNextStartedActivity();
	}

	private void assertSearch(Intent intent, String key, String type) {
		assertEquals(SearchList.class.getName(), intent.getComponent().getClassName());
		assertEquals(key, intent.getStringExtra("Search_Key"));
		assertEquals(type, intent.getStringExtra("Search_Type"));
	}

	private void assertWeb(Intent intent, String site, String key, String url) {
		assertEquals(WebWin.class.getName(), intent.getComponent().getClassName());
		assertEquals(site, intent.getStringExtra("WebSite"));
		assertEquals(key, intent.getStringExtra("Search_Key"));
		assertEquals(url, intent.getStringExtra("OpenUrl"));
	}

	@Test
	public void gradeOneOnlyShowsItsToast() {
		// Grade one only shows a toast and records no intent.
		assertNull(click(main, "", R.id.button_nj_1));
		assertEquals("暂时还没有为一年级的小朋友准备作文！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void gradeAndCategoryButtonsStartSearchList() {
		// Grade buttons send their grade label with 按年纪, and category buttons send their category
		// name with 按类别. Each click takes its own intent off the queue, so the three checks stay
		// apart.
		assertSearch(click(main, "", R.id.button_nj_4), "四年级", "按年纪");
		assertSearch(click(main, "", R.id.button_c_kt), "看图作文", "按类别");
		assertSearch(click(main, "", R.id.button_c_dhg), "读后感", "按类别");
	}

	@Test
	public void localSearchSendsTrimmedTextAndBlankStartsNothing() {
		// Leading and trailing spaces are trimmed before the key is sent. Text made only of spaces
		// starts nothing.
		assertSearch(click(main, "  秋天 ", R.id.button_search), "秋天", "按输入");
		assertNull(click(main, "   ", R.id.button_search));
	}

	@Test
	public void webSearchOpensTheGb2312EncodedUrlInWebWin() {
		// Search_Key carries the trimmed text, while the URL carries the encoded form. A WebWin
		// built from this same intent must load exactly that URL and show both the site and the
		// key in its title.
		Intent intent = click(main, " 秋天", R.id.button_baidu);
		String url = "http://dict.baidu.com/s?wd=%C7%EF%CC%EC&f=3&dt=explain";
		assertWeb(intent, "百度作文", "秋天", url);
		WebWin web = Robolectric.buildActivity(WebWin.class, intent).setup().get();
		assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webview1)).getLastLoadedUrl());
		assertTrue(web.getTitle().toString().contains("百度作文"));
		assertTrue(web.getTitle().toString().contains("秋天"));
	}

	@Test
	public void aboutShowsTheVersionAndItsButtonsOpenWebWin() {
		main.findViewById(R.id.imageButton1).performClick();
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(about).getMessage().toString().startsWith("当前版本：1.0\n"));
		about.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The main looper is idled so that the queued button handler runs before the started
		// activity is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertWeb(shadowOf(main).getNextStartedActivity(), "更新", "《小学作文大全》",
				"http://author.example/App/Android.aspx?appname=xxzwdq");
		// The neutral button opens WebWin in the same way, with its own site, key and URL.
		about.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertWeb(shadowOf(main).getNextStartedActivity(), "Blog", "小明 ",
				"http://author.example/");
	}
}
