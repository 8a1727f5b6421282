package com.belberio.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.belberio.R;

public class ActivityPrivacy extends AppCompatActivity {

	TextView ToolbarTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_privacy);
		setupToolbar();

		if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}

		WebView webView = findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl("file:///android_asset/privacy/index.html");
		webView.setHorizontalScrollBarEnabled(false);
	}

	private void setupToolbar() {

		Toolbar toolbar = this.findViewById(R.id.toolbar);
		this.ToolbarTitle = findViewById(R.id.toolbar_title);
		//set the toolbar as support actionbar
		this.setSupportActionBar(toolbar);
		//get the support ActionBar
		ActionBar ab = this.getSupportActionBar();
		//set the navigation style as up
		ab.setDisplayHomeAsUpEnabled(true);
		ab.setHomeButtonEnabled(true);
		ab.setDisplayShowTitleEnabled(false);
		//set the toolbar title from the string resources
		this.ToolbarTitle.setText(this.getResources().getString(R.string.policy));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem)
	{
		if (menuItem.getItemId() == android.R.id.home)
		{ finish(); }

		return true;
	}
}
