package com.belberio;

import android.app.Application;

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

	public Billing getBilling()
	{ return billing; }
}
