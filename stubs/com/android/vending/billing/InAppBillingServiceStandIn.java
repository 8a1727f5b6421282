/*
 * A plain stand-in for Google Play's in-app billing service, which these machines lack; no part of the app.
 * It says in-app billing is supported and answers every purchase unpaid (user cancelled): no payment is taken.
 */
package com.android.vending.billing;

import android.os.Bundle;

import java.util.List;

public class InAppBillingServiceStandIn extends IInAppBillingService.Stub
{
	public volatile String sku;
	public volatile String type;

	@Override
	public int isBillingSupported(int apiVersion, String packageName, String type)
	{ return 0; }

	@Override
	public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload)
	{
		this.sku = sku;
		this.type = type;
		Bundle answer = new Bundle();
		answer.putInt("RESPONSE_CODE", 1); //user cancelled
		return answer;
	}

	public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus) { return null; }
	public Bundle getPurchases(int apiVersion, String packageName, String type, String token) { return null; }
	public int consumePurchase(int apiVersion, String packageName, String token) { return 0; }
	public int stub(int apiVersion, String packageName, String type) { return 0; }
	public Bundle getBuyIntentToReplaceSkus(int apiVersion, String packageName, List<String> oldSkus, String sku, String type, String payload) { return null; }
	public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type, String payload, Bundle extras) { return null; }
	public Bundle getPurchaseHistory(int apiVersion, String packageName, String type, String token, Bundle extras) { return null; }
	public int isBillingSupportedExtraParams(int apiVersion, String packageName, String type, Bundle extras) { return 0; }
}
