/*
 * Picks the store pages the game links to. store, called once from AndroidLauncher.onCreate,
 * writes MainClass.RateUrl and MainClass.defaultUrl according to cid. For one channel, a package
 * check chooses between an app-scheme link and a web link.
 */
package com.zalratix.mergeville;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.Iterator;
import java.util.List;

public class Defaultdata {
	public static int cid=108;		//store channel id
	public static final int pid_game=122;
	public static String score_row="10"; 
	public static void store(Context context) {
		// With cid left at 108, only that branch runs. An unmatched cid leaves both URLs as they
		// were.
		switch (cid) {
		case 102:			
			MainClass.defaultUrl="http://www.amazon.com/s/ref=bl_sr_mobile-apps?_encoding=UTF8&field-brandtextbin=Example%20Publisher&node=2350149011";
			MainClass.RateUrl="http://www.amazon.com/gp/mas/dl/android?p=" + context.getPackageName();
			break;	
		case 103:
			MainClass.RateUrl="http://apps.samsung.com/appquery/appDetail.as?appId=" + context.getPackageName();
			MainClass.defaultUrl="http://apps.samsung.com/appquery/sellerProductList.as?SellerID=SELLER_ID";
			break;
		case 104:
			// If the named store app is installed, its own link scheme is used; otherwise web
			// pages are used.
			if(isApplicationIstalledByPackageName("com.slideme.sam.manager", context)){
				MainClass.RateUrl="sam://details?id=" + context.getPackageName();
				MainClass.defaultUrl="sam://search?q=pub:Example Publisher";
			}else{
				MainClass.RateUrl="http://slideme.org/app/" + context.getPackageName();
				MainClass.defaultUrl="http://slideme.org/user/ExamplePublisher";
			}
			break;
		case 108:
			MainClass.defaultUrl="https://play.google.com/store/apps/developer?id=Example+Publisher";
			MainClass.RateUrl="https://play.google.com/store/apps/details?id=" + context.getPackageName();
			break;
		default:
			break;
		}
	}
	/**
	 * Scans every installed package for an exact name match. A null name or a null list yields
	 * false.
	 */
	public static boolean isApplicationIstalledByPackageName(String packageName, Context context) {
	    boolean result = false;
	    List<PackageInfo> installed = context.getPackageManager().getInstalledPackages(0);
	    if (installed != null && packageName != null ) {
	    	Iterator<PackageInfo> iterator = installed.iterator();
	    	while(iterator.hasNext()){
	    		PackageInfo packageInfo = iterator.next();
	    		if(packageName.equals(packageInfo.packageName)){
	    			result = true;break;
	    		}
	    	}
	    }
	    return result;
	}
}
