/*
 * Chains three asynchronous billing steps: setup with the public key, an inventory query over
 * sku_list, and a consume for each owned item named in sku_gas_list. Each step's listener starts
 * the next one. A failure at setup or at the query logs a warning and ends the chain, and consume
 * results are only logged.
 */
package com.engine;

import android.util.Log;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.IabResult;
import com.android.vending.billing.util.Inventory;
import com.android.vending.billing.util.Purchase;

import java.util.ArrayList;

/**
 * Adds Google Play billing to EngineActive. A subclass fills sku_list, sku_gas_list and
 * IabPublicKey, then calls initGooglePlay.
 */
public class GooglePayActive extends EngineActive
	{
	private static final String TAG = "GooglePay";

	protected ArrayList<String> sku_list = null;
	// The consumables: an owned one is consumed as soon as the inventory reports it.
	protected ArrayList<String> sku_gas_list = null;
	protected String IabPublicKey = null;

	IabHelper mHelper = null;

	/**
	 * Sets up billing with IabPublicKey, then asks for the inventory of sku_list.
	 */
	protected void initGooglePlay() {
		mHelper = new IabHelper(this, IabPublicKey);
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				if (!result.isSuccess()) {
					Log.w(TAG, "Problem setting up in-app billing: " + result);
					return;
				}
				// The leading true asks for sku details as well as the purchases.
				mHelper.queryInventoryAsync(true, sku_list, mGotInventoryListener);
			}
		});
	}

	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
			if (result.isFailure()) {
				Log.w(TAG, "Failed to query inventory: " + result);
				return;
			}
			// Each owned consumable gets its own consume call; one that is not owned has no
			// purchase and is skipped.
			for (String sku : sku_gas_list) {
				Purchase purchase = inventory.getPurchase(sku);
				if (purchase != null)
					mHelper.consumeAsync(purchase, mConsumeFinishedListener);
			}
		}
	};

	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			Log.d(TAG, "Consumed " + purchase.getSku() + ": " + result);
		}
	};
}
