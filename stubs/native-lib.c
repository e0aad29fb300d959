/*
 * Stand-in for native-lib, missing here: StickerApi() gives the sticker server stand-in's address,
 * the Maven property sticker.api handed to gcc as STICKER_API.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_taltenia_on_vivo_camera_shotonvivo_activity_ActivityStickerCategory_StickerApi(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, STICKER_API);
}
