// Stand-in for the Play Store's in-app billing service interface (com.android.vending.billing.IInAppBillingService),
// with the two methods BillingBaseActivity calls under their obfuscated names:
// X4(apiVersion, packageName, type) = isBillingSupported, F4(apiVersion, packageName, sku, type, payload) = getBuyIntent.
package com.android.vending.billing;

import android.os.Bundle;
import android.os.RemoteException;

public interface IInAppBillingService {
    int X4(int apiVersion, String packageName, String type) throws RemoteException;

    Bundle F4(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;
}
