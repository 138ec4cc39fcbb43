/* Stand-in for libgame, the game's native code: each native that JniTestHelper
   declares reports its call on Java's System.out. */
#include <jni.h>

static void report(JNIEnv *env, const char *line) {
	jclass system = (*env)->FindClass(env, "java/lang/System");
	jobject out = (*env)->GetStaticObjectField(env, system,
		(*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;"));
	jmethodID println = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, out), "println", "(Ljava/lang/String;)V");
	(*env)->CallVoidMethod(env, out, println, (*env)->NewStringUTF(env, line));
}

JNIEXPORT void JNICALL Java_com_yg_fsmfs_JniTestHelper_smsSuccessed(JNIEnv *env, jclass c) { report(env, "game: smsSuccessed"); }
JNIEXPORT void JNICALL Java_com_yg_fsmfs_JniTestHelper_smsFail(JNIEnv *env, jclass c) { report(env, "game: smsFail"); }
JNIEXPORT void JNICALL Java_com_yg_fsmfs_JniTestHelper_exitApp(JNIEnv *env, jclass c) { report(env, "game: exitApp"); }
