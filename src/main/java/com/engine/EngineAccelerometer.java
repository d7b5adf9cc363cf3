/*
 * Forwards accelerometer readings to the native engine as EngineEvent objects while enabled,
 * remapping the axes when the display was rotated at construction. enable and disable register and
 * unregister the listener, and readings outside that window are dropped.
 */
package com.engine;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

public class EngineAccelerometer implements SensorEventListener 
{
	 private SensorManager mSensorManager;
	 private Sensor mAccelerometer;
	 private int mNaturalOrientation;
	 private EngineActive mContext;
	 private boolean enableAccelerometer;

	 
	 public EngineAccelerometer(EngineActive context)
	 {
		 mContext = context;
		 enableAccelerometer=false;
		 
		 mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
		 mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER); 
		 WindowManager winManager = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
		 Display display = winManager.getDefaultDisplay();
		 // Captured once, so a later rotation of the display is not reflected here.
		 mNaturalOrientation = display.getRotation();
	 }
	 
	 public void enable()
	 {
		 mSensorManager.registerListener(this, mAccelerometer, SensorManager.SENSOR_DELAY_GAME);
		 enableAccelerometer=true;
	 }
	 
	 public void disable()
	 {
		 // The flag is cleared before unregistering so that any event already in flight is
		 // ignored.
		 enableAccelerometer=false;
		 mSensorManager.unregisterListener(this);
	 }

	 public void onAccuracyChanged(Sensor sensor, int accuracy) 
	 {
	 }

	 public void onSensorChanged(SensorEvent event) 
	 {
	     if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) 
	     {
	         if (enableAccelerometer) 
	         {
	             float x = event.values[0];
	             float y = event.values[1];
	             float z = event.values[2];

	             int screenRotation = mContext.getResources().getConfiguration().orientation;
	             // Landscape maps (x, y) to (-y, x); for example, (1, 2) becomes (-2, 1). z is
	             // never changed.
	             if (screenRotation == Configuration.ORIENTATION_LANDSCAPE && mNaturalOrientation != Surface.ROTATION_0) 
	             {
	                 float tmp = x;
	                 x = -y;
	                 y = tmp;
	             } 
	             else if(screenRotation == Configuration.ORIENTATION_PORTRAIT && mNaturalOrientation != Surface.ROTATION_0)
		         {
	                 // Portrait maps (x, y) to (y, -x), so (1, 2) becomes (2, -1).
	                 float tmp = x;
	                 x = y;
	                 y = -tmp;
		         }
	             	   
	             EngineEvent lastEvent=new EngineEvent();
	             // Each reading gets a new event tagged with mKeyPad 2 and the adjusted x, y and
	             // z.
	             lastEvent.mKeyPad=2;
	             lastEvent.mX=x;
	             lastEvent.mY=y;
	             lastEvent.mZ=z;
	             		
            	 if(mContext!=null)
            	 {
            		 mContext.nativeSendEvent(lastEvent);
            	 }
	         }
	     }
	 }
}
