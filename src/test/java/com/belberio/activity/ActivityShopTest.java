/*
 * Robolectric tests for the shop screen, launched through open with Title and Shop extras. They
 * check row order, highlight, texts and visibility for each shop name, then click rows so
 * purchases run through the billing service held in play. They also check that
 * belberioApp.onCreate restores the flags from preferences. The static ADS_OFF, CATEGORY_ON and
 * ADVISE_ON flags are shared by the activity, the app and these tests, which set them directly.
 */
package com.belberio.activity;

import static com.belberio.activity.ActivityShop.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.vending.billing.InAppBillingServiceStandIn;
import com.belberio.R;
import com.belberio.belberioApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityShopTest
{
	private final InAppBillingServiceStandIn play = new InAppBillingServiceStandIn();

	/**
	 * Runs before each test so that an activity opened later can bind to play.
	 */
	@Before
	public void bindPlay()
	{
		Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
		// Robolectric hands play back to any bindService call with this exact action and package.
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName("com.android.vending", "Play"), play);
	}

	static ActivityShop open(String shop)
	{
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityShop.class).putExtra("Title", "Shop").putExtra("Shop", shop);
		return Robolectric.buildActivity(ActivityShop.class, intent).setup().get();
	}

	@Test
	public void eachShopOrdersHighlightsAndNamesItsRows()
	{
		check("All", true, false, R.string.shop_open_remove_ad, R.string.shop_open_all_advises, R.string.shop_open_secret_categories);
		check("Advises", false, true, R.string.shop_open_all_advises, R.string.shop_open_remove_ad, R.string.shop_open_secret_categories);
		check("Categories", false, true, R.string.shop_open_secret_categories, R.string.shop_open_remove_ad, R.string.shop_open_all_advises);
		check(null, false, false, R.string.shop_open_remove_ad, R.string.shop_open_all_advises, R.string.shop_open_secret_categories);
	}

	private void check(String name, boolean allFirst, boolean rowHighlighted, int... texts)
	{
		ActivityShop activity = open(name);
		assertEquals("Shop", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
		LinearLayout shop = activity.findViewById(R.id.shop);
		// For "All" the first child is the all-in-one row, which has no l12; for the other shops
		// the first child holds l12.
		assertEquals(allFirst, shop.getChildAt(0).findViewById(R.id.l12) == null);
		// Advises and Categories highlight their own l12 row; All and a missing name highlight the
		// first child.
		View highlighted = rowHighlighted ? activity.findViewById(R.id.l12) : shop.getChildAt(0);
		assertEquals(activity.getColor(R.color.deep_orange_100), ((ColorDrawable) highlighted.getBackground()).getColor());
		assertNull(shop.getChildAt(1).getBackground());
		// text1, text3 and text5 sit in rows l12, l34 and l56, so texts gives each shop's row
		// order, e.g. "Advises" puts the advises text first.
		int[] ids = {R.id.text1, R.id.text3, R.id.text5};
		for (int i = 0; i < ids.length; i++)
		{ assertEquals(activity.getString(texts[i]), ((TextView) activity.findViewById(ids[i])).getText().toString()); }
	}

	@Test
	public void boughtProductsRowsAreGone()
	{
		// With ads and categories bought, "All" hides l12 (ads) and l56 (categories); "Advises"
		// keeps l12 (advises) and hides ads and categories.
		ADS_OFF = CATEGORY_ON = true;
		assertGone(open("All"), true, false, true);
		assertGone(open("Advises"), false, true, true);
		CATEGORY_ON = false;
		ADVISE_ON = true;
		assertGone(open("Categories"), false, true, true);
	}

	private void assertGone(ActivityShop activity, boolean... gone)
	{
		int[] rows = {R.id.l12, R.id.l34, R.id.l56};
		for (int i = 0; i < rows.length; i++)
		{ assertEquals(gone[i] ? View.GONE : View.VISIBLE, activity.findViewById(rows[i]).getVisibility()); }
	}

	@Test
	public void eachRowAsksPlayForItsProductAndShowsTheUnpaidAnswer() throws Exception
	{
		buy("All", SKU_ADS, SKU_ADVISES, SKU_CATEGORIES);
		buy("Advises", SKU_ADVISES, SKU_ADS, SKU_CATEGORIES);
		buy("Categories", SKU_CATEGORIES, SKU_ADS, SKU_ADVISES);
	}

	private void buy(String name, String... skus) throws InterruptedException
	{
		ActivityShop activity = open(name);
		String start = activity.getString(R.string.shop_message_purchase_start);
		LinearLayout shop = activity.findViewById(R.id.shop);
		// The all-in-one row is the first child for "All" and the second for the other shops.
		View[] rows = {activity.findViewById(R.id.l12), activity.findViewById(R.id.l34), activity.findViewById(R.id.l56), shop.getChildAt(name.equals("All") ? 0 : 1)};
		String[] bought = {skus[0], skus[1], skus[2], SKU_ALL_IN_ONE};
		for (int i = 0; i < rows.length; i++)
		{
			rows[i].performClick();
			assertEquals(start, ShadowToast.getTextOfLatestToast());
			// The billing answer arrives on another thread, so the main looper is idled for up to
			// five seconds until the start toast is replaced.
			for (long end = System.currentTimeMillis() + 5000; start.equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end; )
			{
				Thread.sleep(2);
				shadowOf(Looper.getMainLooper()).idle();
			}
			// Play answers response code 1 (user cancelled), so the message formatted with code 1
			// and an empty text must prefix the shown toast.
			assertTrue(ShadowToast.getTextOfLatestToast().startsWith(activity.getString(R.string.shop_message_purchase_error, 1, "")));
			assertEquals(bought[i], play.sku);
			assertEquals("inapp", play.type);
		}
		// Every purchase was cancelled, so nothing may be saved and no flag may be set.
		assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getAll().isEmpty());
		assertFalse(ADS_OFF || ADVISE_ON || CATEGORY_ON);
	}

	@Test
	public void boughtProductsAreRestoredAtStart()
	{
		assertRestored(SKU_ADS, true, false, false);
		assertRestored(SKU_ALL_IN_ONE, true, true, true);
	}

	private void assertRestored(String sku, boolean... flags)
	{
		belberioApp app = (belberioApp) RuntimeEnvironment.getApplication();
		// commit writes at once, so the onCreate call that follows reads the new value; clear
		// drops the previous case's SKU.
		PreferenceManager.getDefaultSharedPreferences(app).edit().clear().putBoolean(sku, true).commit();
		app.onCreate();
		// Order is ads, categories, advises: SKU_ALL_IN_ONE turns all three on, SKU_ADS only the
		// first.
		assertArrayEquals(flags, new boolean[] {ADS_OFF, CATEGORY_ON, ADVISE_ON});
	}
}
