/* Stand-in for the printer maker's native library `instruction` (not served): InstructionHelper.nCompress.
 * Compresses one segment of packed print rows (at most 4 KB, see ProtocolCodec.getPrintInst) with
 * deflate in the zlib format (RFC 1950), which the stand-in printer inflates. The deflate is the
 * JDK's (java.util.zip.Deflater), so the library needs no zlib headers. */
#include <jni.h>

JNIEXPORT jbyteArray JNICALL
Java_com_pelrinia_printer_bluetooth_instruction_InstructionHelper_nCompress(JNIEnv *env, jclass cls, jbyteArray data) {
    jclass deflaterClass = (*env)->FindClass(env, "java/util/zip/Deflater");
    jobject deflater = (*env)->NewObject(env, deflaterClass, (*env)->GetMethodID(env, deflaterClass, "<init>", "()V"));
    (*env)->CallVoidMethod(env, deflater, (*env)->GetMethodID(env, deflaterClass, "setInput", "([B)V"), data);
    (*env)->CallVoidMethod(env, deflater, (*env)->GetMethodID(env, deflaterClass, "finish", "()V"));
    jclass outClass = (*env)->FindClass(env, "java/io/ByteArrayOutputStream");
    jobject out = (*env)->NewObject(env, outClass, (*env)->GetMethodID(env, outClass, "<init>", "()V"));
    jmethodID deflate = (*env)->GetMethodID(env, deflaterClass, "deflate", "([B)I");
    jmethodID finished = (*env)->GetMethodID(env, deflaterClass, "finished", "()Z");
    jmethodID write = (*env)->GetMethodID(env, outClass, "write", "([BII)V");
    jbyteArray buf = (*env)->NewByteArray(env, 4096);
    while (!(*env)->CallBooleanMethod(env, deflater, finished)) {
        jint n = (*env)->CallIntMethod(env, deflater, deflate, buf);
        (*env)->CallVoidMethod(env, out, write, buf, 0, n);
    }
    (*env)->CallVoidMethod(env, deflater, (*env)->GetMethodID(env, deflaterClass, "end", "()V"));
    return (jbyteArray) (*env)->CallObjectMethod(env, out, (*env)->GetMethodID(env, outClass, "toByteArray", "()[B"));
}
