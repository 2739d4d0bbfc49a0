/*
 * Shows a page in an embedded WebView, titled from the WebSite and Search_Key extras. The view
 * loads the OpenUrl extra exactly as it was passed.
 */
package valreto.zuowen.xiaoxue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Opens OpenUrl in webview1, with WebSite and Search_Key in the title.
 */
public class WebWin extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webs);
		Intent intent = getIntent();
		setTitle(intent.getStringExtra("WebSite") + " - "
				+ intent.getStringExtra("Search_Key"));
		WebView webview = (WebView) findViewById(R.id.webview1);
		webview.loadUrl(intent.getStringExtra("OpenUrl"));
	}
}
