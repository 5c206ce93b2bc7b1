/* Stand-in for the printer maker's native library `instruction` (not served): InstructionHelper.nCompress.
 * Compresses one segment of packed print rows (at most 4 KB, see ProtocolCodec.getPrintInst) with
 * zlib's deflate in the zlib format (RFC 1950), which the stand-in printer inflates. */
#include <jni.h>
#include <stdlib.h>
#include <zlib.h>

JNIEXPORT jbyteArray JNICALL
Java_com_pelrinia_printer_bluetooth_instruction_InstructionHelper_nCompress(JNIEnv *env, jclass cls, jbyteArray data) {
    jsize n = (*env)->GetArrayLength(env, data);
    jbyte *in = (*env)->GetByteArrayElements(env, data, NULL);
    uLongf size = compressBound(n);
    Bytef *out = malloc(size);
    int rc = compress2(out, &size, (const Bytef *) in, n, Z_DEFAULT_COMPRESSION);
    (*env)->ReleaseByteArrayElements(env, data, in, JNI_ABORT);
    jbyteArray result = NULL;
    if (rc == Z_OK) {
        result = (*env)->NewByteArray(env, (jsize) size);
        (*env)->SetByteArrayRegion(env, result, 0, (jsize) size, (const jbyte *) out);
    } else {
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/IllegalStateException"), "compress failed");
    }
    free(out);
    return result;
}
