/*
 * Checks that the GL view and the accelerometer reach the engine, using a Main subclass that logs
 * each native call to a shared list and then passes it on. Queued calls run on the GL thread, so
 * the test polls the list. The renderer is called directly for sizes and frames. The accelerometer
 * test sends sensor events and expects them to arrive only while the feed is enabled and the
 * activity is resumed.
 */
package com.engine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.MotionEvent;

import com.torralin.SoldierRun.Main;

import java.util.Collections;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class EngineGLView2Test {
	/** Records what reaches the engine, from any thread, then passes it on. */
	public static class RecordingMain extends Main {
		/**
		 * Static and synchronized, because the GL thread adds to it while the test thread reads;
		 * start clears it.
		 */
		static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
		@Override public void nativeSendEvent(EngineEvent e) {
			calls.add("event " + e.mKeyPad + " " + e.mAction + " " + e.mX + " " + e.mY + " " + e.mZ);
			super.nativeSendEvent(e);
		}
		@Override public void nativeOnPause() { calls.add("pause"); super.nativeOnPause(); }
		@Override public void nativeOnResume() { calls.add("resume"); super.nativeOnResume(); }
		@Override public void nativeInitGL(int w, int h) { calls.add("init " + w + " " + h); super.nativeInitGL(w, h); }
		@Override public void nativeResize(int w, int h) { calls.add("resize " + w + " " + h); super.nativeResize(w, h); }
		@Override public void nativeDrawIteration() { calls.add("draw"); super.nativeDrawIteration(); }
		@Override public void nativeEnvJ2C(String path) { calls.add("storage " + path); super.nativeEnvJ2C(path); }
		@Override public void nativeOnCreate() { calls.add("create"); super.nativeOnCreate(); }
		@Override public void nativeOnDestroy() { calls.add("destroy"); super.nativeOnDestroy(); }
	}

	/**
	 * Polls every 10 ms for up to 500 tries, about five seconds, then fails and names the missing
	 * call.
	 */
	private static void await(String call) throws InterruptedException {
		for (int i = 0; i < 500 && !RecordingMain.calls.contains(call); i++)
			Thread.sleep(10);
		assertTrue(call, RecordingMain.calls.contains(call));
	}

	private static ActivityController<RecordingMain> start() {
		RecordingMain.calls.clear();
		return Robolectric.buildActivity(RecordingMain.class).setup();
	}

	@Test
	public void glViewDrivesEngine() throws Exception {
		ActivityController<RecordingMain> game = start();
		EngineGLView2 view = ReflectionHelpers.getField(game.get(), "mGLView");
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0));
		// Keypad 1, action 0 (ACTION_DOWN), x 10, y 20 and z 0.
		await("event 1 0 10.0 20.0 0.0");
		EngineEvent e = new EngineEvent();
		e.mKeyPad = 2;
		game.get().sendAccelerometer(e);
		await("event 2 0 0.0 0.0 0.0");
		game.pause();
		await("pause");
		game.resume();
		await("resume");
		// Robolectric gives the GL thread no surface, so the renderer is driven here.
		view.mEngineRenderer.onSurfaceChanged(null, 480, 320);
		// The second size arrives as a resize, not as a second init.
		view.mEngineRenderer.onSurfaceChanged(null, 320, 480);
		view.mEngineRenderer.onDrawFrame(null);
		// containsAll ignores the order and other entries such as create.
		assertTrue(RecordingMain.calls.containsAll(List.of("init 480 320", "resize 320 480", "draw")));
	}

	private final SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
	private final Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

	/**
	 * Clears the record first, so each check sees only this one event.
	 */
	private boolean feedReachesEngine() {
		RecordingMain.calls.clear();
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensor).setValues(new float[] {1, 2, 3}).build());
		// The expected line carries keypad 2 with the sensor's three values as x, y and z.
		return RecordingMain.calls.contains("event 2 0 1.0 2.0 3.0");
	}

	@Test
	public void accelerometerReachesEngineWhileEnabled() {
		// Registers an accelerometer with the shadow manager before the activity starts.
		shadowOf(sensors).addSensor(sensor);
		ActivityController<RecordingMain> game = start();
		EngineActive.enableAccelerometer();
		assertTrue(feedReachesEngine());
		game.pause();
		// No event reaches the engine while the activity is paused.
		assertFalse(feedReachesEngine());
		game.resume();
		assertTrue(feedReachesEngine());
		EngineActive.disableAccelerometer();
		assertFalse(feedReachesEngine());
	}
}
