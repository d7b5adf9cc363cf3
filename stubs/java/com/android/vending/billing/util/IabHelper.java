// Stand-in for the in-app billing helper (IabHelper) that apps copied in from the billing sample:
// setup succeeds only when the store app com.android.vending is installed on the device. The store
// answers unpaid: nothing is owned unless a test adds a purchase with addOwnedForTest. Answers come
// back synchronously.
package com.android.vending.billing.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class IabHelper {
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
	public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;

	/** The store's owned items, by id. */
	public static final List<String> owned = new ArrayList<String>();

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	private final Context mContext;
	public boolean mSetupDone = false;
	/** The ids the last inventory query asked about; null until one is asked. */
	public List<String> mAskedSkus = null;

	/**
	 * base64PublicKey is ignored in this stub, while the sample helper keeps it to verify purchase
	 * signatures.
	 */
	public IabHelper(Context ctx, String base64PublicKey) {
		mContext = ctx.getApplicationContext();
	}

	/**
	 * For tests only: the store now holds a purchase of sku.
	 */
	public static void addOwnedForTest(String sku) {
		owned.add(sku);
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		try {
			mContext.getPackageManager().getPackageInfo("com.android.vending", 0);
		} catch (PackageManager.NameNotFoundException e) {
			listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
					"Billing service unavailable on device."));
			return;
		}
		mSetupDone = true;
		listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
	}

	/**
	 * The store has no catalogue here, so the inventory holds the owned purchases and no details.
	 */
	public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus,
			QueryInventoryFinishedListener listener) {
		// There is no setup check here, unlike the sample helper, which throws
		// IllegalStateException before setup completes. querySkuDetails is ignored.
		mAskedSkus = new ArrayList<String>(moreSkus);
		Inventory inv = new Inventory();
		for (String sku : owned)
			inv.addPurchase(new Purchase(sku));
		listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), inv);
	}

	public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
		if (owned.remove(purchase.getSku()))
			listener.onConsumeFinished(purchase, new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + purchase.getSku()));
		else
			listener.onConsumeFinished(purchase, new IabResult(BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED, "Item not owned: " + purchase.getSku()));
	}
}
