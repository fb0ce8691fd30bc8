/*
 * Serializable callback interface through which ad failures, rotation messages, native status
 * changes and returned native ad lists reach a listener.
 */
package com.jalnotra.interfaces;

import android.os.Message;

import com.jalnotra.obj.AdInfo;

import java.io.Serializable;
import java.util.List;

public interface AdEventListener extends Serializable
{
	public void onAdFailed(AdInfo adInfo, String result);

	public void rotatedAd(Message msg);
	
	public int onNativeStatusChange(int status);
	
	public void onNativeAdReturned(AdInfo adInfo, List adObj);

}
