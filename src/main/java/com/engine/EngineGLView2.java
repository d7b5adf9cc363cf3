/*
 * Connects an Android GL surface to the engine's native entry points on EngineActive. Touches and
 * accelerometer readings become EngineEvent objects, which sendEvent queues onto the GL thread.
 * Pause and resume are queued there too, so the engine is only called from that thread. The inner
 * renderer turns surface size changes into an init or a resize call, and turns each frame into one
 * draw iteration.
 */
package com.engine;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

/**
 * The game's main view, a GLES 2 surface whose renderer drives the engine. Everything this view
 * hands to the engine runs on the GL thread.
 */
public class EngineGLView2 extends GLSurfaceView
{
	private EngineActive mContext;
	EngineRenderer mEngineRenderer;

	public EngineGLView2(EngineActive context)
	{
		super(context);
		mContext = context;
		setEGLContextClientVersion(2);
		mEngineRenderer = new EngineRenderer();
		setRenderer(mEngineRenderer);
	}

	@Override
	public void onPause()
	{
		// Queued before the view pauses its GL thread; on resume the order is reversed, so the
		// thread is running again before the engine is told.
		queueEvent(new Runnable() {
			public void run() {
				mContext.nativeOnPause();
			}
		});
		super.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		queueEvent(new Runnable() {
			public void run() {
				mContext.nativeOnResume();
			}
		});
	}

	/**
	 * A touch goes to the engine with mKeyPad 1 and the masked action (down, move, up) in mAction.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		EngineEvent touch = new EngineEvent();
		touch.mKeyPad = 1;
		// ACTION_MASK strips the pointer index bits, so a second finger's down (0x105) arrives as
		// 5, ACTION_POINTER_DOWN; getX and getY read the first pointer only.
		touch.mAction = event.getAction() & MotionEvent.ACTION_MASK;
		touch.mX = event.getX();
		touch.mY = event.getY();
		sendEvent(touch);
		return true;
	}

	public void sendAccelerometer(EngineEvent event)
	{
		sendEvent(event);
	}

	/**
	 * The runnable captures the event object itself, so a caller must not change it after sending,
	 * because the GL thread reads it later.
	 */
	private void sendEvent(final EngineEvent event)
	{
		queueEvent(new Runnable() {
			public void run() {
				mContext.nativeSendEvent(event);
			}
		});
	}

	/**
	 * The first size of the surface initialises the engine's GL side; later sizes resize it.
	 */
	class EngineRenderer implements Renderer
	{
		/**
		 * Never reset, so a new surface after a pause counts as a resize rather than a second
		 * init.
		 */
		private boolean mInitGL = false;

		public void onSurfaceCreated(GL10 gl, EGLConfig config)
		{
		}

		public void onSurfaceChanged(GL10 gl, int width, int height)
		{
			if (!mInitGL)
			{
				mInitGL = true;
				mContext.nativeInitGL(width, height);
			}
			else
				mContext.nativeResize(width, height);
		}

		public void onDrawFrame(GL10 gl)
		{
			mContext.nativeDrawIteration();
		}
	}
}
