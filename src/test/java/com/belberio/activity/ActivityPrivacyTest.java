/*
 * Robolectric test that opens the privacy screen, checks its toolbar title and the asset page its
 * WebView loads, then presses Up and expects the activity to finish.
 */
package com.belberio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.belberio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityPrivacyTest
{
	@Test
	public void showsThePolicyPageAndClosesOnUp() throws Exception
	{
		ActivityPrivacy activity = Robolectric.buildActivity(ActivityPrivacy.class).setup().get();
		assertEquals(activity.getString(R.string.policy), ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
		assertEquals("file:///android_asset/privacy/index.html", shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
		// The WebView shadow only records the URL, so the asset is opened here to prove the page
		// file is really packaged.
		activity.getAssets().open("privacy/index.html").close();
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertTrue(activity.isFinishing());
	}
}
