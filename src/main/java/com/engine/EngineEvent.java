/*
 * A mutable record of one input event: the sender fills only the fields its kind needs and leaves
 * the rest at zero.
 */
package com.engine;

/**
 * An input event handed to the engine through EngineActive.nativeSendEvent. mKeyPad is the kind:
 * 1 a touch, 2 the accelerometer. A touch keeps its MotionEvent action (down, move, up) in mAction.
 */
public class EngineEvent 
{
	public int mKeyPad;
	public int mAction;
	public float mX;
	public float mY;
	public float mZ;
}
