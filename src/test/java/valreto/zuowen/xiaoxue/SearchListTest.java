/*
 * Runs real searches from end to end. MainWinTest.click produces the intent from MainWin,
 * SearchList is built from that intent against the copy MainWin made, and titles reads every
 * adapter row through textView22. The expected titles follow the shipped data and the order of its
 * rows. The last test taps a row, then builds ShowTxt from the recorded intent to check the essay
 * text.
 */
package valreto.zuowen.xiaoxue;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Searches as MainWin starts them, on the shipped database that MainWin copies. */
@RunWith(RobolectricTestRunner.class)
public class SearchListTest {
	/**
	 * Building MainWin first leaves the database copy that SearchList then opens.
	 */
	private final MainWin main = Robolectric.buildActivity(MainWin.class).setup().get();

	private ListView search(String text, int button) {
		Intent intent = MainWinTest.click(main, text, button);
		return Robolectric.buildActivity(SearchList.class, intent).setup().get()
				.findViewById(R.id.listView1);
	}

	private List<String> titles(ListView list) {
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// getView with a null convert view inflates a new row, so its text is what the adapter
			// bound for position i.
			TextView row = list.getAdapter().getView(i, null, list).findViewById(R.id.textView22);
			titles.add(row.getText().toString());
		}
		return titles;
	}

	@Test
	public void gradeSearchListsThatGradesTitles() {
		assertEquals(Arrays.asList("我的妈妈", "我的小闹钟", "小雨点"),
				titles(search("", R.id.button_nj_2)));
	}

	@Test
	public void categorySearchListsThatCategorysTitles() {
		assertEquals(Arrays.asList("我的妈妈", "我的同桌"), titles(search("", R.id.button_c_xr)));
	}

	@Test
	public void typedTextListsTitlesHoldingItAndNothingWhenNoneDo() {
		// LIKE %我的% matches the four titles that hold those characters anywhere. A key that no
		// title holds gives an empty list rather than a failure.
		assertEquals(Arrays.asList("我的妈妈", "我的同桌", "我的小闹钟", "我的理想"),
				titles(search("我的", R.id.button_search)));
		assertEquals(0, search("恐龙", R.id.button_search).getCount());
	}

	@Test
	public void tappingARowShowsThatEssay() {
		ListView list = search("", R.id.button_c_sx);
		// The tap carries the _id of row 0, and ShowTxt reads it as ZuoWen_ID. The expected title
		// and text belong to that row of this category.
		shadowOf(list).performItemClick(0);
		ShowTxt essay = Robolectric.buildActivity(ShowTxt.class,
				shadowOf((Activity) list.getContext()).getNextStartedActivity()).setup().get();
		assertEquals("给远方爷爷的一封信",
				((TextView) essay.findViewById(R.id.textView3)).getText().toString());
		assertEquals("亲爱的爷爷：您身体好吗？我这学期成绩进步了，放假就回老家看您。祝您健康！",
				((TextView) essay.findViewById(R.id.textView4)).getText().toString());
	}
}
