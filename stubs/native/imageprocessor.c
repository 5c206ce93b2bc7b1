/* Stand-in for the native library `imageprocessor` (not served) behind org.opencv.algorithm.OpenCVUtils.
 * Each function takes the addresses of OpenCV Mats (Mat.nativeObj, 8-bit, 1/3/4 channels, RGBA order
 * as Utils.bitmapToMat makes them) and reaches them through the Mat class's own native accessors,
 * so it needs no OpenCV headers. The filters work on a gray copy and write gray back (alpha 255). */
#include <jni.h>
#include <stdlib.h>
#include <string.h>
#include <math.h>
#include <stdint.h>

typedef struct { jlong addr; int rows, cols, ch; unsigned char *data; long step; } M;

static jclass mat_class(JNIEnv *e) { return (*e)->FindClass(e, "org/opencv/core/Mat"); }

static int call_int(JNIEnv *e, const char *name, jlong a) {
    jclass c = mat_class(e);
    return (*e)->CallStaticIntMethod(e, c, (*e)->GetStaticMethodID(e, c, name, "(J)I"), a);
}

static M mat(JNIEnv *e, jlong a) {
    jclass c = mat_class(e);
    M m;
    m.addr = a;
    m.rows = call_int(e, "n_rows", a);
    m.cols = call_int(e, "n_cols", a);
    m.ch = (call_int(e, "n_type", a) >> 3) + 1;
    m.data = (unsigned char *) (intptr_t) (*e)->CallStaticLongMethod(e, c, (*e)->GetStaticMethodID(e, c, "n_dataAddr", "(J)J"), a);
    m.step = (long) (*e)->CallStaticLongMethod(e, c, (*e)->GetStaticMethodID(e, c, "n_step1", "(JI)J"), a, 0);
    return m;
}

/* (Re)allocates dst as rows x cols with the given channel count (8-bit) and returns it. */
static M create(JNIEnv *e, jlong dst, int rows, int cols, int ch) {
    jclass c = mat_class(e);
    (*e)->CallStaticVoidMethod(e, c, (*e)->GetStaticMethodID(e, c, "n_create", "(JIII)V"), dst, rows, cols, (ch - 1) << 3);
    return mat(e, dst);
}

static unsigned char *px(M *m, int y, int x) { return m->data + y * m->step + x * m->ch; }
static int clamp(double v) { return v < 0 ? 0 : v > 255 ? 255 : (int) (v + 0.5); }

static unsigned char *gray(M *m) {
    unsigned char *g = malloc((size_t) m->rows * m->cols);
    for (int y = 0; y < m->rows; y++)
        for (int x = 0; x < m->cols; x++) {
            unsigned char *p = px(m, y, x);
            g[y * m->cols + x] = m->ch < 3 ? p[0] : clamp(0.299 * p[0] + 0.587 * p[1] + 0.114 * p[2]);
        }
    return g;
}

/* Writes gray g (size of src) into dst, created like src. Frees g. */
static void put_gray(JNIEnv *e, M *src, jlong dst, unsigned char *g) {
    M d = dst == src->addr ? *src : create(e, dst, src->rows, src->cols, src->ch);
    for (int y = 0; y < d.rows; y++)
        for (int x = 0; x < d.cols; x++) {
            unsigned char *p = px(&d, y, x);
            for (int k = 0; k < d.ch && k < 3; k++) p[k] = g[y * d.cols + x];
            if (d.ch == 4) p[3] = 255;
        }
    free(g);
}

/* Box blur of radius r (two passes, edges clamped). */
static unsigned char *blur(const unsigned char *g, int w, int h, int r) {
    unsigned char *t = malloc((size_t) w * h), *o = malloc((size_t) w * h);
    for (int y = 0; y < h; y++)
        for (int x = 0; x < w; x++) {
            int s = 0;
            for (int k = -r; k <= r; k++) { int xx = x + k < 0 ? 0 : x + k >= w ? w - 1 : x + k; s += g[y * w + xx]; }
            t[y * w + x] = s / (2 * r + 1);
        }
    for (int y = 0; y < h; y++)
        for (int x = 0; x < w; x++) {
            int s = 0;
            for (int k = -r; k <= r; k++) { int yy = y + k < 0 ? 0 : y + k >= h ? h - 1 : y + k; s += t[yy * w + x]; }
            o[y * w + x] = s / (2 * r + 1);
        }
    free(t);
    return o;
}

/* Pencil sketch: colour dodge of the gray image with its blurred negative. */
static void dodge(unsigned char *g, int w, int h, int r) {
    unsigned char *b = blur(g, w, h, r);
    for (int i = 0; i < w * h; i++) {
        int inv = 255 - b[i];
        g[i] = inv >= 255 ? 255 : clamp(g[i] * 255.0 / (255 - inv));
    }
    free(b);
}

/* Edge strength (Sobel, or Scharr weights), inverted so edges are dark on white. */
static void edges(unsigned char *g, int w, int h, int scharr, double gain) {
    unsigned char *s = malloc((size_t) w * h);
    memcpy(s, g, (size_t) w * h);
    int a = scharr ? 3 : 1, b = scharr ? 10 : 2;
    for (int y = 0; y < h; y++)
        for (int x = 0; x < w; x++) {
            int x0 = x ? x - 1 : x, x1 = x < w - 1 ? x + 1 : x, y0 = y ? y - 1 : y, y1 = y < h - 1 ? y + 1 : y;
#define P(yy, xx) s[(yy) * w + (xx)]
            int gx = a * (P(y0, x1) - P(y0, x0)) + b * (P(y, x1) - P(y, x0)) + a * (P(y1, x1) - P(y1, x0));
            int gy = a * (P(y1, x0) - P(y0, x0)) + b * (P(y1, x) - P(y0, x)) + a * (P(y1, x1) - P(y0, x1));
#undef P
            g[y * w + x] = 255 - clamp(gain * sqrt((double) gx * gx + gy * gy) / (scharr ? 4 : 1));
        }
    free(s);
}

static void quantize(unsigned char *g, int n, int levels) {
    for (int i = 0; i < n; i++) g[i] = clamp((g[i] * levels / 256) * 255.0 / (levels - 1));
}

static void threshold(unsigned char *g, int n, int t) {
    for (int i = 0; i < n; i++) g[i] = g[i] < t ? 0 : 255;
}

static int mean(const unsigned char *g, int n) {
    long s = 0;
    for (int i = 0; i < n; i++) s += g[i];
    return n ? (int) (s / n) : 128;
}

#define FN(name) JNICALL Java_org_opencv_algorithm_OpenCVUtils_##name

JNIEXPORT void FN(nNostalgia)(JNIEnv *e, jclass c, jlong a) {
    M m = mat(e, a);
    if (m.ch < 3) return;
    for (int y = 0; y < m.rows; y++)
        for (int x = 0; x < m.cols; x++) {
            unsigned char *p = px(&m, y, x);
            double r = p[0], g = p[1], b = p[2];
            p[0] = clamp(0.393 * r + 0.769 * g + 0.189 * b);
            p[1] = clamp(0.349 * r + 0.686 * g + 0.168 * b);
            p[2] = clamp(0.272 * r + 0.534 * g + 0.131 * b);
        }
}

JNIEXPORT void FN(nNegative)(JNIEnv *e, jclass c, jlong a) {
    M m = mat(e, a);
    for (int y = 0; y < m.rows; y++)
        for (int x = 0; x < m.cols; x++)
            for (int k = 0; k < m.ch && k < 3; k++) px(&m, y, x)[k] = 255 - px(&m, y, x)[k];
}

JNIEXPORT void FN(nRotate)(JNIEnv *e, jclass c, jlong a, jlong dst, jint degree) {
    M s = mat(e, a);
    int turns = ((degree / 90) % 4 + 4) % 4;
    M d = create(e, dst, turns % 2 ? s.cols : s.rows, turns % 2 ? s.rows : s.cols, s.ch);
    for (int y = 0; y < s.rows; y++)
        for (int x = 0; x < s.cols; x++) {
            int dy = y, dx = x;  /* clockwise */
            if (turns == 1) { dy = x; dx = s.rows - 1 - y; }
            else if (turns == 2) { dy = s.rows - 1 - y; dx = s.cols - 1 - x; }
            else if (turns == 3) { dy = s.cols - 1 - x; dx = y; }
            memcpy(px(&d, dy, dx), px(&s, y, x), s.ch);
        }
}

JNIEXPORT void FN(nSketch)(JNIEnv *e, jclass c, jlong a) {
    M m = mat(e, a);
    unsigned char *g = gray(&m);
    dodge(g, m.cols, m.rows, 4);
    put_gray(e, &m, a, g);
}

JNIEXPORT void FN(nLine)(JNIEnv *e, jclass c, jlong a, jlong dst) {
    M m = mat(e, a);
    unsigned char *g = gray(&m);
    edges(g, m.cols, m.rows, 0, 1.0);
    threshold(g, m.rows * m.cols, 200);
    put_gray(e, &m, dst, g);
}

JNIEXPORT void FN(nContrastAndBrightness)(JNIEnv *e, jclass c, jlong a, jlong dst, jint contrast, jint brightness) {
    M s = mat(e, a);
    M d = create(e, dst, s.rows, s.cols, s.ch);
    double f = (100.0 + contrast) / 100.0;
    for (int y = 0; y < s.rows; y++)
        for (int x = 0; x < s.cols; x++) {
            unsigned char *p = px(&s, y, x), *q = px(&d, y, x);
            for (int k = 0; k < s.ch; k++) q[k] = k == 3 ? p[k] : clamp((p[k] - 128) * f + 128 + brightness);
        }
}

/* Line drawing: blurred dodge sketch thresholded; a higher mode keeps fainter lines. */
JNIEXPORT void FN(nLineDrawing)(JNIEnv *e, jclass c, jlong a, jlong dst, jint mode) {
    M m = mat(e, a);
    unsigned char *g = gray(&m);
    dodge(g, m.cols, m.rows, 2 + mode % 4);
    threshold(g, m.rows * m.cols, 200 + (mode > 13 ? 13 : mode < 0 ? 0 : mode) * 4);
    put_gray(e, &m, dst, g);
}

/* Modes 0..6: poster, sharpness, magazine, grayscale, cartoon, oil painting, black and white. */
JNIEXPORT void FN(nGrayLineSketch)(JNIEnv *e, jclass c, jlong a, jlong dst, jint mode) {
    M m = mat(e, a);
    int w = m.cols, h = m.rows, n = w * h;
    unsigned char *g = gray(&m), *b;
    switch (mode) {
        case 0: quantize(g, n, 4); break;
        case 1: b = blur(g, w, h, 2); for (int i = 0; i < n; i++) g[i] = clamp(2.0 * g[i] - b[i]); free(b); break;
        case 2: dodge(g, w, h, 2); for (int i = 0; i < n; i++) g[i] = clamp(pow(g[i] / 255.0, 2.0) * 255); break;
        case 4:
            b = malloc(n);
            memcpy(b, g, n);
            edges(b, w, h, 0, 1.0);
            quantize(g, n, 6);
            for (int i = 0; i < n; i++) if (b[i] < 160) g[i] = 0;
            free(b);
            break;
        case 5: b = blur(g, w, h, 2); memcpy(g, b, n); free(b); quantize(g, n, 8); break;
        case 6: threshold(g, n, mean(g, n)); break;
        default: break;
    }
    put_gray(e, &m, dst, g);
}

JNIEXPORT void FN(nGrayLineSketch0)(JNIEnv *e, jclass c, jlong a, jlong dst) {  /* ice cream: light sketch */
    M m = mat(e, a);
    unsigned char *g = gray(&m);
    dodge(g, m.cols, m.rows, 3);
    put_gray(e, &m, dst, g);
}

JNIEXPORT void FN(nGrayLineSketch1)(JNIEnv *e, jclass c, jlong a, jlong dst) {  /* retro: wide sketch, more contrast */
    M m = mat(e, a);
    unsigned char *g = gray(&m);
    dodge(g, m.cols, m.rows, 6);
    for (int i = 0; i < m.rows * m.cols; i++) g[i] = clamp((g[i] - 128) * 1.5 + 128);
    put_gray(e, &m, dst, g);
}

JNIEXPORT void FN(nGrayLineSketch2)(JNIEnv *e, jclass c, jlong a, jlong dst) {  /* sketch */
    M m = mat(e, a);
    unsigned char *g = gray(&m);
    dodge(g, m.cols, m.rows, 4);
    put_gray(e, &m, dst, g);
}

JNIEXPORT void FN(nGrayLineSketch3)(JNIEnv *e, jclass c, jlong a, jlong dst) {  /* soft */
    M m = mat(e, a);
    unsigned char *g = gray(&m), *b = blur(g, m.cols, m.rows, 2);
    free(g);
    put_gray(e, &m, dst, b);
}

JNIEXPORT void FN(nSobelSketch)(JNIEnv *e, jclass c, jlong a, jlong dst) {
    M m = mat(e, a);
    unsigned char *g = gray(&m);
    edges(g, m.cols, m.rows, 0, 1.0);
    put_gray(e, &m, dst, g);
}

JNIEXPORT void FN(nScharrSketch)(JNIEnv *e, jclass c, jlong a, jlong dst) {
    M m = mat(e, a);
    unsigned char *g = gray(&m);
    edges(g, m.cols, m.rows, 1, 1.0);
    put_gray(e, &m, dst, g);
}
