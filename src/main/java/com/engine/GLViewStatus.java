package com.engine;

/**
 * Filled by the engine through EngineActive.nativeGetStatus.
 */
public class GLViewStatus 
{
}
