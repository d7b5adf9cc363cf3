/*
 * Hosts the game's native engine inside an Activity and exposes a static facade for audio, ads,
 * sharing, dialogs and Google Play Games. onCreate must run first: it sets the static
 * engineActive, handler and audio/sensor objects that every static method dereferences. UI work
 * requested through the static calls is queued on a Handler as a `what` code, or posted as a
 * Runnable to adsHandler, so it runs on the main thread whichever thread made the call. Games
 * features go through a GameHelper that exists only once Play services report SUCCESS, either at
 * creation or on a later sign-in request. Lifecycle callbacks forward to the GL view,
 * accelerometer, ad manager and native layer.
 */
package com.engine;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.gamehelp.GameHelper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Locale;

public class EngineActive extends Activity implements  GameHelper.GameHelperListener
	{
	/**
	 * Client mask passed to GameHelper.setup; the value 1 selects the games client.
	 */
	public static final int CLIENT_GAMES = 1;
	/**
	 * Message `what` codes decoded by the switch in onCreate's handler; they must stay distinct,
	 * and codes 4 to 11 reuse the same numbering space.
	 */
	private static final int HANDLER_SHOW_DIALOG = 1;
	private static final int HANDLER_SHOW_URL = 2;
	private static final int HANDLER_STORE_OPEN = 3;
	private static final int HANDLE_SHARE_APP = 4;
	private static final int HANDLE_SHARE_MSG = 5;
	private static final int HANDLE_SHOW_TIPS = 6;
	private static final int HANDLE_SHOW_FULL_AD = 7;
	private static final int HANDLE_SHARE_FIXTOOL = 8;
	private static final int HANDLE_LOGIN_GOOGLE = 9;
	private static final int HANDLER_SHOW_SELF_AD = 10;
	private static final int HANDLE_SHARE_FIXTOOL_URL = 11;
	
	/**
	 * Static because the showLoading/hideLoading runnables reach it through engineActive; it stays
	 * null if building it in onCreate threw.
	 */
	private static ProgressBar mProgressBar  = null;
	public static EngineActive engineActive=null;

    /**
     * Remembers whether the game asked for sensor input, so onPause and onResume only toggle the
     * accelerometer when it was requested.
     */
    private static boolean enableAccelerometer;
    private static EngineAccelerometer accelerometer=null;
    private static EngineMusic backgroundMusicPlayer=null;
    private static EngineSound  soundPlayer=null;

    private static Handler handler;
	private static String packageName;

    // Main view
    private EngineGLView2 mGLView;
    protected String selfAnalyKey = null;

	// google play 服务
	private GameHelper mGameHelp = null;
	/**
	 * Used only when SigneInGoogle creates the helper lazily; onCreate passes CLIENT_GAMES
	 * directly instead.
	 */
	protected int mRequestedClients = CLIENT_GAMES;
	/**
	 * Left null in this class, so both setup calls receive null extra scopes.
	 */
	private String[] mAdditionalScopes;
	
    RelativeLayout layout;
	/**
	 * Created at field initialisation, before onCreate, so it is non-null for the rest of this
	 * class unless a subclass replaces it.
	 */
	public AdMgr admgr = new AdMgr();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Published before anything else so static facade calls made during the rest of creation
		// can already find the instance.
		engineActive=this;
        enableAccelerometer = false;
        accelerometer = new EngineAccelerometer(this);
        backgroundMusicPlayer=new EngineMusic(this);
        soundPlayer=new EngineSound(this);
        
		// The helper is built here only when services are available; otherwise mGameHelp stays
		// null until SigneInGoogle succeeds the same check.
		int result = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
		if(result == ConnectionResult.SUCCESS){
			mGameHelp = new GameHelper(this);
			mGameHelp.setup(this, CLIENT_GAMES,mAdditionalScopes);
		}
        
        // Created without an explicit Looper, so it binds to the thread running onCreate, the main
        // thread; messages sent from any thread are handled there.
        handler = new Handler() {
            public void handleMessage(Message msg) {
               switch (msg.what) {
                   case HANDLER_SHOW_DIALOG:
                       showDialog(((DialogMessage)msg.obj).title, ((DialogMessage)msg.obj).message);
                       break;
                   case HANDLER_SHOW_URL:
                   {
                       try {
                           // Any failure, for example no application able to open the URI, is
                           // caught and printed so a bad link cannot crash the UI thread.
                           Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse((String)msg.obj));
                           startActivity(it);
                       } catch (Exception e) {
                           e.printStackTrace();
                       }
                   }
                   break;
                   case HANDLER_STORE_OPEN:
                   {
                       ShowStore();
                   }
                   break;
                   case HANDLE_SHARE_FIXTOOL:
                   {
                       shareFixTool((String)msg.obj);
                   }
                   break;
                   case HANDLE_LOGIN_GOOGLE:
                   {
                       SigneInGoogle();
                   }
                   break;
                   case HANDLE_SHARE_FIXTOOL_URL:
                   {
                       String strurl=msg.getData().getString("strurl");
                       shareFixToolUrl((String)msg.obj,strurl);
                   }
                   break;
                   case HANDLE_SHARE_APP:
                   {
                       showShareFromCover();
                   }
                   break;
                   case HANDLE_SHARE_MSG:
                   {
                       showShareFromScore((String)msg.obj);
                   }
                   break;
                   case HANDLE_SHOW_TIPS:
                   {
                       showTips((String)msg.obj);
                   }
                   break;
                   case HANDLE_SHOW_FULL_AD:
                   {
                       if(admgr != null)
                           admgr.showFullAd(msg.arg1 != 0);
                   }
                   break;
                   case HANDLER_SHOW_SELF_AD:
                   {
                       showSelfAd(msg.arg1 != 0);
                   }
                   break;
               }
           }
        };
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);	
        // The external storage path is handed to native code before the view or nativeOnCreate
        // exist.
        nativeEnvJ2C(Environment.getExternalStorageDirectory().getAbsolutePath());

        // Open the graphics view
         layout = new RelativeLayout(this);

        mGLView = new EngineGLView2(this);
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
        		RelativeLayout.LayoutParams.MATCH_PARENT);
        layout.addView(mGLView, lp2);
        
        // The ad manager receives the layout and GL view after the GL view is added but before the
        // progress bar, so the bar is the later child.
        if(admgr != null)            
        	admgr.Init(this,layout,mGLView,selfAnalyKey);
        try {
        	
        	mProgressBar = new ProgressBar(this);
        	// Fixed 60 by 60 pixel size, centred; it starts GONE and is revealed only through
        	// ShowLoading.
        	RelativeLayout.LayoutParams layoutlp = new RelativeLayout.LayoutParams(60, 60);
        	layoutlp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        	mProgressBar.setLayoutParams(layoutlp);
        	layout.addView(mProgressBar);
        	mProgressBar.setVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}
        	     	
        setContentView(layout);
        
        // Native creation runs only after the content view is set, so the GL view is already
        // attached when the engine initialises.
        nativeOnCreate();      
        
		if(admgr != null)  
		{
			admgr.startFullAd();
		}
	}

    @Override
    protected void onPause() {
        super.onPause();
        
        if(mGLView != null)
        	mGLView.onPause();
        // Releasing the sensor while paused; the flag is left unchanged so onResume can re-enable
        // it.
        if (enableAccelerometer)accelerometer.disable();
    }
 
    @Override
    protected void onResume() {
        super.onResume();
        if(mGLView != null)
        	mGLView.onResume();
        if (enableAccelerometer) accelerometer.enable();
    }
 
    @Override
    public void onDestroy() {
    	// Native teardown happens before super.onDestroy and before audio is stopped.
    	nativeOnDestroy();
        super.onDestroy();
        if(admgr != null)
    		admgr.OnDestroy();
        stopBackgroundMusic();
        stopAllEffects();
    }
    
    /**
     * Stores the package name returned later by getAppPackageName, which returns null until this
     * has run, then passes the APK's sourceDir to native code. A missing package becomes a
     * RuntimeException, so the caller cannot continue without asset paths.
     */
    protected void setPackageName() {
    	packageName=getApplication().getPackageName();
        PackageManager packMgmr = getApplication().getPackageManager();
        ApplicationInfo applicationInfo;
        try {
            //getApplicationInfo() throws an exception if the package name is not found
            applicationInfo = packMgmr.getApplicationInfo(packageName, 0);
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            throw new RuntimeException("Unable to locate assets, aborting...");
        }
        String apkFilePath = applicationInfo.sourceDir;
         Log.w("apk path",apkFilePath);
        nativeSetPaths(apkFilePath);
    }
 
    public void sendAccelerometer(EngineEvent lastEvent) {
        if (mGLView != null)
            mGLView.sendAccelerometer(lastEvent);
    }
 
    private native void nativeSetPaths(String apkPath);
    public native void nativeEnvJ2C(String sdcardpath);
    public native void nativeSendEvent(EngineEvent event);
    public native void nativeDrawIteration();
    public native void nativeOnCreate();
    public native void nativeOnDestroy();
    public native void nativeOnPause();
    public native void nativeOnResume();
    public native void nativeInitGL(int width, int height);
    public native void nativeResize(int width, int height);
    public native void nativeGetStatus(GLViewStatus viewstatus);
    
    /**
     * Both calls set the flag before touching the sensor, so the lifecycle callbacks honour the
     * new choice; they throw NullPointerException if onCreate has not created the accelerometer
     * yet.
     */
    public static void enableAccelerometer() {
        enableAccelerometer = true;
        accelerometer.enable();
    }
    
    public static void disableAccelerometer() {
        enableAccelerometer = false;
        accelerometer.disable();
    }

	/**
	 * Audio is stopped explicitly because killing the current process ends it immediately, with no
	 * further Activity callbacks to do it.
	 */
	public static void quitApp() {
        stopBackgroundMusic();
        stopAllEffects();
        android.os.Process.killProcess(android.os.Process.myPid());
	}
       
     public static boolean GooglePlayServicesIsEnable(){
    	 // Uses engineActive as the context, so it only works after onCreate has set it.
    	 return GooglePlayServicesUtil.isGooglePlayServicesAvailable(engineActive) == ConnectionResult.SUCCESS;
     }

    /**
     * The music and effect methods below delegate unchanged to the players built in onCreate;
     * effect calls take and return the stream id that playEffect gives back.
     */
    public static void preloadBackgroundMusic(String path) {
        backgroundMusicPlayer.preloadBackgroundMusic(path);
    }

    public static void playBackgroundMusic(String path, boolean isLoop) {
        backgroundMusicPlayer.playBackgroundMusic(path, isLoop);
    }

    public static void stopBackgroundMusic() {
        backgroundMusicPlayer.stopBackgroundMusic();
    }

    public static void pauseBackgroundMusic() {
        backgroundMusicPlayer.pauseBackgroundMusic();
    }

    public static void resumeBackgroundMusic() {
        backgroundMusicPlayer.resumeBackgroundMusic();
    }

    public static void rewindBackgroundMusic() {
        backgroundMusicPlayer.rewindBackgroundMusic();
    }

    public static boolean isBackgroundMusicPlaying() {
        return backgroundMusicPlayer.isBackgroundMusicPlaying();
    }

    public static float getBackgroundMusicVolume() {
        return backgroundMusicPlayer.getBackgroundVolume();
    }

    public static void setBackgroundMusicVolume(float volume) {
    	backgroundMusicPlayer.setBackgroundVolume(volume);
    }

    public static int playEffect(String path, boolean isLoop) {
    	return soundPlayer.playEffect(path, isLoop);
    }

    public static void stopEffect(int streamId) {
    	soundPlayer.stopEffect(streamId);
    }

    public static void stopAllEffects() {
    	soundPlayer.stopAllEffects();
    }

    public static void setEffectRate(int streamId, float rate) {
    	soundPlayer.setEffectRate(streamId, rate);
    }

    public static void pauseEffect(int streamId) {
    	soundPlayer.pauseEffect(streamId);
    }

    public static void resumeEffect(int streamId) {
    	soundPlayer.resumeEffect(streamId);
    }

    public static void pauseAllEffects() {
    	soundPlayer.pauseAllEffects();
    }

    public static void resumeAllEffects() {
    	soundPlayer.resumeAllEffects();
    }

    public static float getEffectsVolume() {
        return soundPlayer.getEffectsVolume();
    }

    public static void setEffectsVolume(float volume) {
        soundPlayer.setEffectsVolume(volume);
    }

    public static void preloadEffect(String path) {
        soundPlayer.preloadEffect(path);
    }

    public static void unloadEffect(String path) {
        soundPlayer.unloadEffect(path);
    }

    /**
     * Calls end on the music player first and then on the sound player.
     */
    public static void end() {
        backgroundMusicPlayer.end();
        soundPlayer.end();
    }
    
    public static String getAppPackageName()
    {
    	return packageName;
    }
    
    public static String getCurrentLanguage(){
		// Returns only the language code of the default locale, for example "zh" or "en", with no
		// region.
		return Locale.getDefault().getLanguage();
   	 }
		
	/**
	 * Starts the activity directly on the calling thread rather than through the handler; any
	 * exception is printed and swallowed.
	 */
	public static void ShowMoreGames()
		{
			try {
				Intent intent = new Intent();
				intent.setClass(engineActive, EngineMoreGames.class);
				engineActive.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

    /**
     * The title and message travel as one DialogMessage in msg.obj, and handleMessage casts
     * msg.obj back to that type before showing it.
     */
    public static void showMessageBox(String title, String message){
        Message msg = new Message();
        msg.what = HANDLER_SHOW_DIALOG;
        msg.obj =new DialogMessage(title,message);
        handler.sendMessage(msg);
    }
 
    public static void ShowLink(String url){
        Message msg = new Message();
        msg.what = HANDLER_SHOW_URL;
        msg.obj =url;
        handler.sendMessage(msg);
    }

	/**
	 * The Ok listener is empty; a positive button on an AlertDialog dismisses the dialog by
	 * itself.
	 */
	protected void showDialog(String title, String message) {
		Dialog dialog = new AlertDialog.Builder(this)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(
							DialogInterface dialog,
							int whichButton) {

					}
				}).create();
		dialog.show();
	}
    
	/**
	 * These Runnables read engineActive and admgr when they run, not when they are created, so
	 * they act on whichever instance is current at that moment.
	 */
	static final Runnable unshowAdsRunnable = new Runnable() {
		public void run() {
			if(engineActive.admgr != null)
				engineActive.admgr.hideAd();
		}
	};
	
	static final Runnable showAdsRunnable = new Runnable() {
		public void run() {
			if(engineActive.admgr != null)
				engineActive.admgr.showAd();
		}
	};
	
	static final Runnable topAdsRunnable = new Runnable() {
		public void run() {
			if(engineActive.admgr != null)
				engineActive.admgr.topAd();
		}
	};
	
	static final Runnable bottomAdsRunnable = new Runnable() {
		public void run() {
			if(engineActive.admgr != null)
				engineActive.admgr.bottomAd();
		}
	};
	
	/**
	 * Instance field created during construction on the main thread, so posted Runnables run
	 * there; the static posters need engineActive to be set.
	 */
	final Handler adsHandler = new Handler();

	public static void ShowAd() {
		engineActive.adsHandler.post(showAdsRunnable);
	}

	public static void HideAd() {
		engineActive.adsHandler.post(unshowAdsRunnable);
	}
	
	public static void TopAd() {
		engineActive.adsHandler.post(topAdsRunnable);
	}
	
	public static void BottomAd() {
		engineActive.adsHandler.post(bottomAdsRunnable);
	}	
	static final Runnable quitAD = new Runnable() {
		public void run() {
			engineActive.showQuitAd();
		}
	};
	/**
	 * Overridable hook; here it skips any ad and quits the process straight away.
	 */
	protected void showQuitAd(){	
		quitApp();
	}

	/**
	 * Empty hook reached from HANDLER_SHOW_SELF_AD; subclasses supply the behaviour.
	 */
	protected void showSelfAd(boolean bShow) {
	}
	
	public static void ShowQuitAd() {
		engineActive.adsHandler.post(quitAD);
	}
	
	
	public static void ShowLoading() {
		
		engineActive.adsHandler.post(showLoading);
	}
	public static void HideLoading() {
		
		engineActive.adsHandler.post(hideLoading);
	}
	
	static final Runnable showLoading = new Runnable() {
		public void run() {	
			engineActive._ShowLoading(true);
		}
	};
	
	static final Runnable hideLoading = new Runnable() {
		public void run() {	
			engineActive._ShowLoading(false);
		}
	};
	
	/**
	 * Bringing the bar to the front on show keeps it above the GL view and any ad views in the
	 * shared layout; it throws NullPointerException if bar creation failed in onCreate.
	 */
	private  void _ShowLoading(boolean bShow){
		if(bShow){
			mProgressBar.setVisibility(View.VISIBLE);
			mProgressBar.bringToFront();
		}else{
			mProgressBar.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Overridable store hook; here it only shows a dialog, dismissed by its Ok button.
	 */
	protected void ShowStore(){
		Dialog dialog = new AlertDialog.Builder(this)
		.setTitle("Alert")
		.setMessage("Is not opening...")
		.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();
			}
		})
		.create();
		dialog.show();
	}

	public static void ShowPayStore() {
		
		Message msg = new Message();
		msg.what = HANDLER_STORE_OPEN;
		handler.sendMessage(msg);
	}
	
	public static void ShowSelfAd(boolean bShow){
		
		Message msg = new Message();
		msg.what = HANDLER_SHOW_SELF_AD;
		// The boolean is encoded as 1 or 0 in arg1 and decoded as arg1 != 0 in handleMessage.
		msg.arg1= (bShow ? 1 : 0);
		handler.sendMessage(msg);
	
	}
	
    /**
     * Prefers the telephony device id and falls back to Settings.Secure.ANDROID_ID only when that
     * id is null.
     */
    public static String GetDeviceID() {
		String deviceId = "";
		TelephonyManager tm = (TelephonyManager) engineActive
				.getSystemService(Context.TELEPHONY_SERVICE);
		deviceId = tm.getDeviceId();
		if (deviceId == null) {
			deviceId = Settings.Secure.getString(
					engineActive.getContentResolver(),
					Settings.Secure.ANDROID_ID);
		}
		return deviceId;
	}
    
    public static String GetPublishPlatform() {	
		return engineActive.GetPublishPlatformStr();
	}
	
	/**
	 * Overridable so a subclass can report another publishing channel; this class always returns
	 * "googleplay".
	 */
	protected String GetPublishPlatformStr(){
		return "googleplay";
	}
	
	/**
	 * Reads the first line of /proc/meminfo, takes the second whitespace-separated field in kB and
	 * divides by 1024 to get MB. For example "MemTotal: 2048000 kB" yields 2048000 / 1024 = 2000.
	 * An IOException leaves the result at 0.
	 */
	public static long GetDeviceMemory() {
		String path = "/proc/meminfo";
		long initial_memory = 0;
		try {
			FileReader localFileReader = new FileReader(path);
			BufferedReader localBufferedReader = new BufferedReader(
					localFileReader, 8192);
			initial_memory = Integer.parseInt(
					localBufferedReader.readLine().split("\\s+")[1]) / 1024;
			localBufferedReader.close();
			} 
		catch (IOException e) {
			}
		return initial_memory;
   }

    public static void ShareAppFixTool( String toolname) {
        Message msg = new Message();
        msg.what = HANDLE_SHARE_FIXTOOL;
        msg.obj=toolname;
        handler.sendMessage(msg);
    }
    
    /**
     * The tool name rides in msg.obj and the URL in a Bundle under "strurl", the key handleMessage
     * reads back.
     */
    public static void ShareAppFixToolUrl( String toolname,String strurl) {
        Message msg = new Message();
        msg.what = HANDLE_SHARE_FIXTOOL_URL;
        msg.obj=toolname;
        Bundle bundle=new Bundle();
        bundle.putString("strurl", strurl);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    public static void ShowShareFromCover() {
		Message msg = new Message();
		msg.what = HANDLE_SHARE_APP;
		handler.sendMessage(msg);
	}
	
	public static void ShowShareFromScore(String msgStr) {
		Message msg = new Message();
		msg.what = HANDLE_SHARE_MSG;
		msg.obj = msgStr;
		handler.sendMessage(msg);
	}
	
	/**
	 * Positional format templates handed to ShareUtil; the score template also references a third
	 * argument, %3$s.
	 */
	public String strShareApp = "I'm playing %1$s, %2$s";
	public String strShareAppZh = "一起来玩 %1$s, %2$s";
	private void showShareFromCover() {
		ShareUtil.share(this, strShareApp, null, ShareFileUtil
				.getShareFileFromAsset(this, "share.jpg"));
	}
	
	public String strShareScore = "I'm playing %1$s, I got new score :%3$s , %2$s";
	/**
	 * The score text is passed to ShareUtil alongside the template, with share.jpg read from the
	 * assets as the attached file.
	 */
	private void showShareFromScore(String strMsg) {
		ShareUtil.share(this, strShareScore, strMsg, ShareFileUtil
				.getShareFileFromAsset(this, "share.jpg"));
	}
	private void shareFixTool(String appname)
	{
		ShareUtil.fixtoolshare(appname,this, strShareApp, null, ShareFileUtil
				.getShareFileFromAsset(this, "share.jpg"));
		
	}
	private void shareFixToolUrl(String strappname,String strurl)
	{
		
		// A substring match on the language code picks the Chinese template for "zh" and the
		// English one otherwise.
		if((getCurrentLanguage().indexOf("zh") >= 0))
		ShareUtil.fixtoolshareurl(strappname,strurl,this, strShareAppZh, null, ShareFileUtil
				.getShareFileFromAsset(this, "share.jpg"));
		else
			
		ShareUtil.fixtoolshareurl(strappname,strurl,this, strShareApp, null, ShareFileUtil
					.getShareFileFromAsset(this, "share.jpg"));	
		
		
	}
	public static boolean hasShareTool(String appname)
	{
		
		// Uses engineActive as the context, so the activity must already exist.
		return ShareUtil.hasShareTool(engineActive, appname);
	}

    public static void ShowTips(String msgStr) {
        Message msg = new Message();
        msg.what = HANDLE_SHOW_TIPS;
        msg.obj = msgStr;
        handler.sendMessage(msg);
    }
    private void showTips(String msg) {
    	Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

	/**
	 * GameHelper and the ad manager follow the activity's visibility; the helper is skipped while
	 * Play services were unavailable.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		if(mGameHelp != null){
			mGameHelp.onStart(this);
		}
		if(admgr != null)
     		admgr.OnStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		if(mGameHelp != null){
			mGameHelp.onStop();
		}

		if(admgr != null)
     		admgr.OnStop();
	}
	
	/**
	 * Empty callbacks; games calls instead check isSignedIn each time they run.
	 */
	@Override
	public void onSignInFailed() {
		
	}

	@Override
	public void onSignInSucceeded() {
		
	}
	
    public static void ShowFullSceneAd() {
        Message msg = new Message();
        msg.what = HANDLE_SHOW_FULL_AD;
        msg.arg1 = 1;
        handler.sendMessage(msg);
    }

    public static void HideFullSceneAd() {
        Message msg = new Message();
        msg.what = HANDLE_SHOW_FULL_AD;
        msg.arg1 = 0;
        handler.sendMessage(msg);
    }
	
    public static int FullSceneAdShowTimes()
    {
    	// Reads the counter directly on the caller's thread and reports 0 when there is no ad
    	// manager.
    	return engineActive.admgr==null?0:engineActive.admgr.fullAdShowTimes;
    }
	/**
	 * The games entry points call the instance methods directly on the caller's thread, not
	 * through the handler.
	 */
	public static void ShowLeaderboard() {
		engineActive.OnLeaderboard();
	}

	public static void ShowAchievement() {
		engineActive.OnAchievement();
	}
	
	public static void SubmitScore(String leaderboardId,int score) {
		engineActive.OnReportScore(leaderboardId, score);
	}
	
	public static void UnLockAchievement(String achievementId) {
		engineActive.OnUnLockAchievement(achievementId);
	}
	
	public static void IncrementAchievement(String achievementId,int numSteps) {
		engineActive.OnIncrementAchievement(achievementId,numSteps);
	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    		// Results are forwarded so GameHelper can finish a sign-in or resolution flow it
    		// started.
    		super.onActivityResult(requestCode, resultCode, data);
    		if(mGameHelp != null)
    			mGameHelp.onActivityResult(requestCode, resultCode, data);
    }
    
	public static void LoginGoogle(){
		Message msg = new Message();
        msg.what = HANDLE_LOGIN_GOOGLE;
        // arg1 is not read by the HANDLE_LOGIN_GOOGLE case.
        msg.arg1 = 0;
        handler.sendMessage(msg);
	}
	
	public static boolean IsLoginGoogle(){
		// Reports false when no helper exists rather than throwing.
		return engineActive.mGameHelp ==null?false:engineActive.mGameHelp.isSignedIn();
	}
	
	/**
	 * Builds the helper lazily when services become available and starts user-initiated sign-in
	 * only when not already signed in. When services are unavailable nothing happens, and
	 * mGameHelp stays null.
	 */
	protected void SigneInGoogle(){
		int result = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
		if(result == ConnectionResult.SUCCESS){
			if(mGameHelp == null){
				mGameHelp = new GameHelper(this);
				mGameHelp.setup(this, mRequestedClients,mAdditionalScopes);
			}
			
		      if(!mGameHelp.isSignedIn())
		    	  mGameHelp.beginUserInitiatedSignIn();
		}
	}
	
    /**
     * Tries sign-in first when a helper exists but is signed out, then acts only if isSignedIn
     * reports true afterwards. With a null helper, this and the methods below do nothing and never
     * create one.
     */
    public void OnLeaderboard() { 
    	
  	  if(mGameHelp  !=null && !mGameHelp.isSignedIn())
  		SigneInGoogle();
  	  if(mGameHelp != null && mGameHelp.isSignedIn()){
  		    // Request code 0 is used for this launch and for the achievements screen.
  		    this.startActivityForResult(mGameHelp.getGamesClient().getAllLeaderboardsIntent(), 0);
  	  }
    }
    
    
    public void OnAchievement() {
      	  if(mGameHelp  !=null && !mGameHelp.isSignedIn())
      		SigneInGoogle();
      	  if(mGameHelp != null && mGameHelp.isSignedIn()){     		 
      		  this.startActivityForResult(mGameHelp.getGamesClient().getAchievementsIntent(), 0);
      	  }

    }
    
    public void OnReportScore(String leaderboardId,int score) { 

      	  if(mGameHelp  !=null && !mGameHelp.isSignedIn())
      		SigneInGoogle();
      	  if(mGameHelp != null && mGameHelp.isSignedIn()){
    		   // Skipped without error when no signed-in player is available.
    		   mGameHelp.getGamesClient().submitScore(leaderboardId, score);
      	  }

    }
    
    public void OnUnLockAchievement(String achievementid) { 
      	  if(mGameHelp  !=null && !mGameHelp.isSignedIn())
      		SigneInGoogle();
      	  if(mGameHelp != null && mGameHelp.isSignedIn()){
      		  mGameHelp.getGamesClient().unlockAchievement(achievementid);
      	  }

    }
    
    public void OnIncrementAchievement(String achievementid,int numSteps) { 

      	  if(mGameHelp  !=null && !mGameHelp.isSignedIn())
      		SigneInGoogle();
      	  if(mGameHelp != null && mGameHelp.isSignedIn()){
      		// numSteps is passed unchanged to the games client.
      		mGameHelp.getGamesClient().incrementAchievement(achievementid, numSteps);
      	  }

    }
    
    /**
     * Returns an empty string when no GameHelper exists or nobody is signed in.
     */
    public String GetCurrentUserName(){
    	// Reads the player's display name through the games client only after both checks pass.
    	return  mGameHelp!=null && mGameHelp.isSignedIn()?
    			mGameHelp.getGamesClient().getCurrentPlayer().getDisplayName()
    			:"";
    	
    }
    
    /**
     * Returns null when no GameHelper exists or nobody is signed in.
     */
    public Uri GetCurrentUserImageURI(){
    	// Same guard as GetCurrentUserName, so getCurrentPlayer is only reached through an
    	// existing helper that reports a signed-in user.
    	if(mGameHelp!=null && mGameHelp.isSignedIn()){
    		return  mGameHelp.getGamesClient().getCurrentPlayer().getHiResImageUri();
    	}
    	return null;
    }

}
