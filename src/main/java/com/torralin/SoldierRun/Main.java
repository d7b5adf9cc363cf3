/*
 * Main activity for the game: it loads the native libraries, registers banner and full-screen ad
 * providers with the inherited admgr, and then runs the superclass onCreate. After that it hands
 * itself to TorralinAd, fills the two product id lists, sets IabPublicKey and calls
 * initGooglePlay. The quit hook passes control to TorralinAd.
 */
package com.torralin.SoldierRun;

import android.os.Bundle;
import android.os.Handler;

import com.engine.Admob;
import com.engine.AdmobBanner;
import com.engine.ChartBoost;
import com.engine.GooglePayActive;
import com.engine.InmobiBanner;
import com.engine.Playheaven;
import com.torralin.TorralinAd;

import java.util.ArrayList;

public class Main extends GooglePayActive {
	static Handler handlerMain=null;
	final static int HANDLER_SHOW_DIALOG=1;
    
    /**
     * Runs once when the class is first loaded, before any onCreate, loading engine, bullet and
     * game in that order; if any library is missing, System.loadLibrary throws
     * UnsatisfiedLinkError and the activity cannot start.
     */
    static   
	{
    	System.loadLibrary("engine");
	        System.loadLibrary("bullet");
	        System.loadLibrary("game");

    }
    
    @Override protected void onCreate (Bundle savedInstanceState) 
    {
        selfAnalyKey = "YOUR_ANALYTICS_TRACKING_ID";

        // The ad objects are built and added before super.onCreate, so admgr already holds them
        // when the inherited setup runs.
        AdmobBanner   mAdmobbanner1 = new AdmobBanner("YOUR_ADMOB_BANNER_ID", admgr);
        admgr.AddBannerAd(mAdmobbanner1);
        
        InmobiBanner   mInmobibaner = new InmobiBanner("YOUR_INMOBI_APP_ID", admgr );
        admgr.AddBannerAd(mInmobibaner);
        
        Playheaven mPlayheaven = new Playheaven("YOUR_PLAYHAVEN_TOKEN", "YOUR_PLAYHAVEN_SECRET", "main_menu" ,admgr, this);
        // Full-screen providers are added in the order Playheaven, Admob, ChartBoost.
        admgr.AddFullAd(mPlayheaven);
        
        Admob   mAdmob = new Admob("YOUR_ADMOB_INTERSTITIAL_ID", admgr, this);
        admgr.AddFullAd(mAdmob);
        
        ChartBoost mBoost = new ChartBoost("YOUR_CHARTBOOST_APP_ID", "YOUR_CHARTBOOST_APP_SIGNATURE", admgr, this);
        admgr.AddFullAd(mBoost);
        
    	this.setPackageName(); 

        super.onCreate (savedInstanceState);
		
 
		TorralinAd.OnCreate(this);
 
        
    	// Filled after super.onCreate but before initGooglePlay, with sixteen ids: three diamond
    	// packs, three coin packs, two store items and eight clothes.
    	sku_list = new ArrayList<String>();
    	sku_list.add("torralin_soldierrun_diamonds");
    	sku_list.add("torralin_soldierrun_diamonds2");
    	sku_list.add("torralin_soldierrun_diamonds3");
    	
    	sku_list.add("torralin_soldierrun_coins");
    	sku_list.add("torralin_soldierrun_coins2");
    	sku_list.add("torralin_soldierrun_coins3");
    	
    	sku_list.add("torralin_soldierrun_store_coins");
    	sku_list.add("icoudzone_soldierrun_store_diamonds");
    	
    	//clothes
    	sku_list.add("torralin_soldierrun_cloth_gray");
    	sku_list.add("torralin_soldierrun_cloth_green");
    	sku_list.add("torralin_soldierrun_cloth_football");
    	sku_list.add("torralin_soldierrun_cloth_ironman");  	
    	sku_list.add("torralin_soldierrun_cloth_black");
    	sku_list.add("torralin_soldierrun_cloth_greenlight");
    	sku_list.add("torralin_soldierrun_cloth_kongfu");
    	sku_list.add("torralin_soldierrun_cloth_captain");

    	// Holds the same sixteen ids in the same order as sku_list; the lists are built
    	// separately, so an id added to one is not added to the other.
    	sku_gas_list = new ArrayList<String>();
    	sku_gas_list.add("torralin_soldierrun_diamonds");
    	sku_gas_list.add("torralin_soldierrun_diamonds2");
    	sku_gas_list.add("torralin_soldierrun_diamonds3");
    	
    	sku_gas_list.add("torralin_soldierrun_coins");
    	sku_gas_list.add("torralin_soldierrun_coins2");
    	sku_gas_list.add("torralin_soldierrun_coins3");
    	
    	sku_gas_list.add("torralin_soldierrun_store_coins");
    	sku_gas_list.add("icoudzone_soldierrun_store_diamonds");
    	sku_gas_list.add("torralin_soldierrun_cloth_gray");
    	sku_gas_list.add("torralin_soldierrun_cloth_green");
    	sku_gas_list.add("torralin_soldierrun_cloth_football");
    	sku_gas_list.add("torralin_soldierrun_cloth_ironman");  	
    	sku_gas_list.add("torralin_soldierrun_cloth_black");
    	sku_gas_list.add("torralin_soldierrun_cloth_greenlight");
    	sku_gas_list.add("torralin_soldierrun_cloth_kongfu");
    	sku_gas_list.add("torralin_soldierrun_cloth_captain");
    	
        IabPublicKey = "YOUR_IAB_PUBLIC_KEY";
 
	    // Called last, once both lists and IabPublicKey are assigned.
	    initGooglePlay();
    }
  
    /**
     * Overrides the inherited quit hook by handing this activity to TorralinAd.ShowQuit.
     */
    @Override protected void showQuitAd() {
    	TorralinAd.ShowQuit(this);
    }
}
