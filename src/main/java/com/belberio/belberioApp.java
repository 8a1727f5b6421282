package com.belberio;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.belberio.activity.ActivityShop;

import org.solovyev.android.checkout.Billing;

public class belberioApp extends Application
{
	private final Billing billing = new Billing(this, new Billing.DefaultConfiguration()
	{
		@Override
		public String getPublicKey()
		{
			//the publisher's Google Play key is not shipped; Checkout refuses an empty one,
			//and this text is no key, so no purchase can be verified
			return "no key";
		}
	});

	@Override
	public void onCreate()
	{
		super.onCreate();
		//restore what ActivityShop's purchase listener saved
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		boolean all = prefs.getBoolean(ActivityShop.SKU_ALL_IN_ONE, false);
		ActivityShop.ADS_OFF = all || prefs.getBoolean(ActivityShop.SKU_ADS, false);
		ActivityShop.CATEGORY_ON = all || prefs.getBoolean(ActivityShop.SKU_CATEGORIES, false);
		ActivityShop.ADVISE_ON = all || prefs.getBoolean(ActivityShop.SKU_ADVISES, false);
	}

	public Billing getBilling()
	{ return billing; }
}
