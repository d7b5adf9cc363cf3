/*
 * Stand-in for the native game (libengine, libbullet, libgame): the engine and renderer are not
 * rebuilt. Each native method that com.engine.EngineActive declares prints one line naming the call
 * and its arguments, so a run shows what reached the engine. It draws nothing.
 */
#include <jni.h>
#include <stdio.h>

#define FN(name) JNICALL Java_com_engine_EngineActive_##name

static void say(JNIEnv *env, const char *call, jstring arg)
{
	const char *s = arg ? (*env)->GetStringUTFChars(env, arg, NULL) : NULL;
	printf("engine: %s(%s)\n", call, s ? s : "null");
	fflush(stdout);
	if (s)
		(*env)->ReleaseStringUTFChars(env, arg, s);
}

static void sayNone(const char *call)
{
	printf("engine: %s()\n", call);
	fflush(stdout);
}

static void sayInts(const char *call, jint a, jint b)
{
	printf("engine: %s(%d, %d)\n", call, a, b);
	fflush(stdout);
}

JNIEXPORT void FN(nativeSetPaths)(JNIEnv *env, jobject self, jstring apkPath) { say(env, "nativeSetPaths", apkPath); }
JNIEXPORT void FN(nativeEnvJ2C)(JNIEnv *env, jobject self, jstring path) { say(env, "nativeEnvJ2C", path); }
JNIEXPORT void FN(nativeDrawIteration)(JNIEnv *env, jobject self) { sayNone("nativeDrawIteration"); }
JNIEXPORT void FN(nativeOnCreate)(JNIEnv *env, jobject self) { sayNone("nativeOnCreate"); }
JNIEXPORT void FN(nativeOnDestroy)(JNIEnv *env, jobject self) { sayNone("nativeOnDestroy"); }
JNIEXPORT void FN(nativeOnPause)(JNIEnv *env, jobject self) { sayNone("nativeOnPause"); }
JNIEXPORT void FN(nativeOnResume)(JNIEnv *env, jobject self) { sayNone("nativeOnResume"); }
JNIEXPORT void FN(nativeInitGL)(JNIEnv *env, jobject self, jint w, jint h) { sayInts("nativeInitGL", w, h); }
JNIEXPORT void FN(nativeResize)(JNIEnv *env, jobject self, jint w, jint h) { sayInts("nativeResize", w, h); }
JNIEXPORT void FN(nativeGetStatus)(JNIEnv *env, jobject self, jobject status) { sayNone("nativeGetStatus"); }

JNIEXPORT void FN(nativeSendEvent)(JNIEnv *env, jobject self, jobject event)
{
	jclass c = (*env)->GetObjectClass(env, event);
	printf("engine: nativeSendEvent(keypad=%d, action=%d, x=%g, y=%g, z=%g)\n",
		(*env)->GetIntField(env, event, (*env)->GetFieldID(env, c, "mKeyPad", "I")),
		(*env)->GetIntField(env, event, (*env)->GetFieldID(env, c, "mAction", "I")),
		(*env)->GetFloatField(env, event, (*env)->GetFieldID(env, c, "mX", "F")),
		(*env)->GetFloatField(env, event, (*env)->GetFieldID(env, c, "mY", "F")),
		(*env)->GetFloatField(env, event, (*env)->GetFieldID(env, c, "mZ", "F")));
	fflush(stdout);
}
