package com.belberio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belberio.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityShopTest
{
	static ActivityShop open(String shop)
	{
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityShop.class).putExtra("Title", "Shop").putExtra("Shop", shop);
		return Robolectric.buildActivity(ActivityShop.class, intent).setup().get();
	}

	@After
	public void forgetPurchases()
	{ ActivityShop.ADS_OFF = ActivityShop.ADVISE_ON = ActivityShop.CATEGORY_ON = false; }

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
		assertEquals(allFirst, shop.getChildAt(0).findViewById(R.id.l12) == null);
		View highlighted = rowHighlighted ? activity.findViewById(R.id.l12) : shop.getChildAt(0);
		assertEquals(activity.getColor(R.color.deep_orange_100), ((ColorDrawable) highlighted.getBackground()).getColor());
		assertNull(shop.getChildAt(1).getBackground());
		int[] ids = {R.id.text1, R.id.text3, R.id.text5};
		for (int i = 0; i < ids.length; i++)
		{ assertEquals(activity.getString(texts[i]), ((TextView) activity.findViewById(ids[i])).getText().toString()); }
	}

	@Test
	public void boughtProductsRowsAreGone()
	{
		ActivityShop.ADS_OFF = ActivityShop.CATEGORY_ON = true;
		assertGone(open("All"), true, false, true);
		assertGone(open("Advises"), false, true, true);
		ActivityShop.CATEGORY_ON = false;
		ActivityShop.ADVISE_ON = true;
		assertGone(open("Categories"), false, true, true);
	}

	private void assertGone(ActivityShop activity, boolean... gone)
	{
		int[] rows = {R.id.l12, R.id.l34, R.id.l56};
		for (int i = 0; i < rows.length; i++)
		{ assertEquals(gone[i] ? View.GONE : View.VISIBLE, activity.findViewById(rows[i]).getVisibility()); }
	}
}
