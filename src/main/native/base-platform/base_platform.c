/*
 * JNI library "base-platform": the Linux natives of com.drarovan.base.platform (machine name, clocks,
 * process memory, thread setup, memory blocks, memory mapped files, native search terms, named
 * semaphores and shared memory, POSIX resource tracking).
 */
#define _GNU_SOURCE
#include <jni.h>
#include <ctype.h>
#include <errno.h>
#include <fcntl.h>
#include <semaphore.h>
#include <signal.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/mman.h>
#include <sys/resource.h>
#include <sys/stat.h>
#include <time.h>
#include <unistd.h>
#include <dirent.h>

#define JFN(cls, name) Java_com_drarovan_base_platform_##cls##_##name

static void throwIOException(JNIEnv *env, const char *message) {
    jclass cls = (*env)->FindClass(env, "java/io/IOException");
    if (cls != NULL) {
        (*env)->ThrowNew(env, cls, message);
    }
}

/* Platform */

JNIEXPORT jstring JNICALL JFN(Platform, getNativeComputerName)(JNIEnv *env, jclass cls) {
    char name[256];
    if (gethostname(name, sizeof name) != 0) {
        return NULL;
    }
    name[sizeof name - 1] = 0;
    return (*env)->NewStringUTF(env, name);
}

JNIEXPORT void JNICALL JFN(Platform, initThreadForBackgroundIONative)(JNIEnv *env, jclass cls) {
    /* Background I/O threads run at a lower scheduling priority than the UI. */
    setpriority(PRIO_PROCESS, (id_t) gettid(), 10);
}

JNIEXPORT void JNICALL JFN(Platform, simulateCrashInNativeCode)(JNIEnv *env, jclass cls, jint mode) {
    switch (mode) {
        case 0: {
            volatile int *nullPointer = NULL;
            *nullPointer = 1;
            break;
        }
        default:
            abort();
    }
}

JNIEXPORT jlong JNICALL JFN(Platform, getHighResolutionClockTimeNanos)(JNIEnv *env, jclass cls) {
    struct timespec ts;
    clock_gettime(CLOCK_MONOTONIC, &ts);
    return (jlong) ts.tv_sec * 1000000000LL + ts.tv_nsec;
}

JNIEXPORT jlong JNICALL JFN(Platform, getProcessMemoryUsage)(JNIEnv *env, jclass cls) {
    long pages = 0, residentPages = 0;
    FILE *f = fopen("/proc/self/statm", "r");
    if (f == NULL) {
        return 0;
    }
    if (fscanf(f, "%ld %ld", &pages, &residentPages) != 2) {
        residentPages = 0;
    }
    fclose(f);
    return (jlong) residentPages * sysconf(_SC_PAGESIZE);
}

JNIEXPORT jboolean JNICALL JFN(Platform, supportsWindowsDpiAwareFunctionality)(JNIEnv *env, jclass cls) {
    return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL JFN(Platform, isX64)(JNIEnv *env, jclass cls) {
#if defined(__x86_64__)
    return JNI_TRUE;
#else
    return JNI_FALSE;
#endif
}

JNIEXPORT jboolean JNICALL JFN(Platform, hasAVX2)(JNIEnv *env, jclass cls) {
#if defined(__x86_64__)
    __builtin_cpu_init();
    return __builtin_cpu_supports("avx2") ? JNI_TRUE : JNI_FALSE;
#else
    return JNI_FALSE;
#endif
}

/* NativeMemoryBlock */

JNIEXPORT jlong JNICALL JFN(NativeMemoryBlock, allocateMemory)(JNIEnv *env, jclass cls, jint sizeInBytes) {
    /* At least one byte, so a zero-sized block still gets a distinct, non-zero address. */
    return (jlong) (intptr_t) calloc(1, sizeInBytes > 0 ? (size_t) sizeInBytes : 1);
}

JNIEXPORT jobject JNICALL JFN(NativeMemoryBlock, allocateByteBuffer)(JNIEnv *env, jclass cls, jlong address,
                                                                     jlong sizeInBytes) {
    return (*env)->NewDirectByteBuffer(env, (void *) (intptr_t) address, sizeInBytes);
}

JNIEXPORT void JNICALL JFN(NativeMemoryBlock, free)(JNIEnv *env, jclass cls, jlong address) {
    free((void *) (intptr_t) address);
}

/* MemoryMappedFile: the handle points at this struct. mode 0 is READ_ONLY, 1 READ_WRITE. */

typedef struct {
    void *address;
    size_t length;
} MappedFile;

JNIEXPORT jlong JNICALL JFN(MemoryMappedFile, mapFile)(JNIEnv *env, jclass cls, jstring path, jint mode) {
    const char *cPath = (*env)->GetStringUTFChars(env, path, NULL);
    int fd = open(cPath, mode == 0 ? O_RDONLY : O_RDWR);
    (*env)->ReleaseStringUTFChars(env, path, cPath);
    if (fd < 0) {
        return 0;
    }
    struct stat st;
    if (fstat(fd, &st) != 0) {
        close(fd);
        return 0;
    }
    MappedFile *mappedFile = calloc(1, sizeof(MappedFile));
    mappedFile->length = (size_t) st.st_size;
    if (mappedFile->length > 0) {
        mappedFile->address = mmap(NULL, mappedFile->length, mode == 0 ? PROT_READ : PROT_READ | PROT_WRITE,
                                   MAP_SHARED, fd, 0);
        if (mappedFile->address == MAP_FAILED) {
            close(fd);
            free(mappedFile);
            return 0;
        }
    }
    close(fd);
    return (jlong) (intptr_t) mappedFile;
}

JNIEXPORT jlong JNICALL JFN(MemoryMappedFile, getAddress)(JNIEnv *env, jclass cls, jlong handle) {
    return (jlong) (intptr_t) ((MappedFile *) (intptr_t) handle)->address;
}

JNIEXPORT jlong JNICALL JFN(MemoryMappedFile, getLength)(JNIEnv *env, jclass cls, jlong handle) {
    return (jlong) ((MappedFile *) (intptr_t) handle)->length;
}

JNIEXPORT jboolean JNICALL JFN(MemoryMappedFile, unmap)(JNIEnv *env, jclass cls, jlong handle) {
    MappedFile *mappedFile = (MappedFile *) (intptr_t) handle;
    int result = mappedFile->length > 0 ? munmap(mappedFile->address, mappedFile->length) : 0;
    free(mappedFile);
    return result == 0 ? JNI_TRUE : JNI_FALSE;
}

/* NativeSearchTerm: the term in UTF-8 with its lower- and upper-case variants. */

typedef struct {
    char *term;
    char *lower;
    char *upper;
    size_t length;
    int hasCaseVariants; /* the variants have the term's byte length, so they compare byte by byte */
} SearchState;

static char *copyUTF(JNIEnv *env, jstring s) {
    const char *chars = (*env)->GetStringUTFChars(env, s, NULL);
    char *copy = strdup(chars);
    (*env)->ReleaseStringUTFChars(env, s, chars);
    return copy;
}

JNIEXPORT jlong JNICALL JFN(NativeSearchTerm, create)(JNIEnv *env, jclass cls, jstring term, jstring lower,
                                                      jstring upper) {
    SearchState *state = calloc(1, sizeof(SearchState));
    state->term = copyUTF(env, term);
    state->lower = copyUTF(env, lower);
    state->upper = copyUTF(env, upper);
    state->length = strlen(state->term);
    state->hasCaseVariants = strlen(state->lower) == state->length && strlen(state->upper) == state->length;
    return (jlong) (intptr_t) state;
}

static int matchesAt(const SearchState *state, const unsigned char *s, int ignoreCase) {
    for (size_t i = 0; i < state->length; ++i) {
        if (s[i] == (unsigned char) state->term[i]) {
            continue;
        }
        if (ignoreCase && state->hasCaseVariants
            && (s[i] == (unsigned char) state->lower[i] || s[i] == (unsigned char) state->upper[i])) {
            continue;
        }
        return 0;
    }
    return 1;
}

static int isWordByte(unsigned char c) {
    return isalnum(c) || c >= 0x80;
}

static jboolean search(jlong stateAddress, jlong stringAddress, jint length, int ignoreCase, int asWord) {
    const SearchState *state = (const SearchState *) (intptr_t) stateAddress;
    const unsigned char *s = (const unsigned char *) (intptr_t) stringAddress;
    if (state->length == 0) {
        return JNI_TRUE;
    }
    for (jint i = 0; i + (jint) state->length <= length; ++i) {
        if (asWord && i > 0 && isWordByte(s[i - 1]) && isWordByte(s[i])) {
            continue;
        }
        if (matchesAt(state, s + i, ignoreCase)) {
            return JNI_TRUE;
        }
    }
    return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL JFN(NativeSearchTerm, isContainedIn)(JNIEnv *env, jclass cls, jlong state, jlong s,
                                                                jint length) {
    return search(state, s, length, 0, 0);
}

JNIEXPORT jboolean JNICALL JFN(NativeSearchTerm, isContainedInIgnoreCase)(JNIEnv *env, jclass cls, jlong state,
                                                                          jlong s, jint length) {
    return search(state, s, length, 1, 0);
}

JNIEXPORT jboolean JNICALL JFN(NativeSearchTerm, isContainedAsWordIn)(JNIEnv *env, jclass cls, jlong state,
                                                                      jlong s, jint length) {
    return search(state, s, length, 1, 1);
}

JNIEXPORT void JNICALL JFN(NativeSearchTerm, dispose)(JNIEnv *env, jclass cls, jlong stateAddress) {
    SearchState *state = (SearchState *) (intptr_t) stateAddress;
    free(state->term);
    free(state->lower);
    free(state->upper);
    free(state);
}

/* POSIX resource tracking: named semaphores and shared memory objects created by this process are
 * recorded as empty files in the launch's folder, so that a cleanup can unlink what a crashed
 * process left behind. */

static char POSIX_RESOURCES_DIR[512];

static void trackResource(const char *name) {
    if (POSIX_RESOURCES_DIR[0] == 0) {
        return;
    }
    char path[1024];
    snprintf(path, sizeof path, "%s/%s", POSIX_RESOURCES_DIR, name + 1); /* name starts with '/' */
    int fd = open(path, O_CREAT | O_WRONLY, 0600);
    if (fd >= 0) {
        close(fd);
    }
}

static void untrackResource(const char *name) {
    if (POSIX_RESOURCES_DIR[0] == 0) {
        return;
    }
    char path[1024];
    snprintf(path, sizeof path, "%s/%s", POSIX_RESOURCES_DIR, name + 1);
    unlink(path);
}

JNIEXPORT jstring JNICALL JFN(PosixUtilities, initPosixResourceManagementNative)(JNIEnv *env, jclass cls,
                                                                                 jstring launchId) {
    const char *id = (*env)->GetStringUTFChars(env, launchId, NULL);
    const char *tmp = getenv("TMPDIR");
    snprintf(POSIX_RESOURCES_DIR, sizeof POSIX_RESOURCES_DIR, "%s/drarovan-posix-resources/%s",
             tmp != NULL && tmp[0] != 0 ? tmp : "/tmp", id);
    (*env)->ReleaseStringUTFChars(env, launchId, id);
    return (*env)->NewStringUTF(env, POSIX_RESOURCES_DIR);
}

JNIEXPORT void JNICALL JFN(PosixUtilities, cleanUpSharedPosixResourcesNative)(JNIEnv *env, jclass cls,
                                                                              jstring dirPath) {
    const char *dir = (*env)->GetStringUTFChars(env, dirPath, NULL);
    DIR *d = opendir(dir);
    if (d != NULL) {
        struct dirent *entry;
        while ((entry = readdir(d)) != NULL) {
            if (entry->d_name[0] == '.') {
                continue;
            }
            char name[300];
            if (strncmp(entry->d_name, "sem.", 4) == 0) {
                snprintf(name, sizeof name, "/%s", entry->d_name + 4);
                sem_unlink(name);
            } else {
                snprintf(name, sizeof name, "/%s", entry->d_name);
                shm_unlink(name);
            }
            char path[1024];
            snprintf(path, sizeof path, "%s/%s", dir, entry->d_name);
            unlink(path);
        }
        closedir(d);
    }
    rmdir(dir);
    (*env)->ReleaseStringUTFChars(env, dirPath, dir);
}

static void uniqueName(char *buffer, size_t size, const char *kind) {
    static unsigned counter = 0;
    snprintf(buffer, size, "/drarovan-%s-%d-%u-%ld", kind, (int) getpid(), __sync_add_and_fetch(&counter, 1),
             (long) time(NULL));
}

/* NamedSemaphore */

typedef struct {
    sem_t *semaphore;
    char name[128];
    int isServer;
} NamedSemaphore;

JNIEXPORT jlong JNICALL JFN(NamedSemaphore, createServerNative)(JNIEnv *env, jclass cls, jint initialValue) {
    NamedSemaphore *s = calloc(1, sizeof(NamedSemaphore));
    uniqueName(s->name, sizeof s->name, "sem");
    s->semaphore = sem_open(s->name, O_CREAT | O_EXCL, 0600, (unsigned) initialValue);
    if (s->semaphore == SEM_FAILED) {
        free(s);
        throwIOException(env, strerror(errno));
        return 0;
    }
    s->isServer = 1;
    char tracked[140];
    snprintf(tracked, sizeof tracked, "/sem.%s", s->name + 1);
    trackResource(tracked);
    return (jlong) (intptr_t) s;
}

JNIEXPORT jstring JNICALL JFN(NamedSemaphore, getName)(JNIEnv *env, jclass cls, jlong ptr) {
    return (*env)->NewStringUTF(env, ((NamedSemaphore *) (intptr_t) ptr)->name);
}

JNIEXPORT jlong JNICALL JFN(NamedSemaphore, createClientNative)(JNIEnv *env, jclass cls, jstring name) {
    NamedSemaphore *s = calloc(1, sizeof(NamedSemaphore));
    const char *cName = (*env)->GetStringUTFChars(env, name, NULL);
    snprintf(s->name, sizeof s->name, "%s", cName);
    (*env)->ReleaseStringUTFChars(env, name, cName);
    s->semaphore = sem_open(s->name, 0);
    if (s->semaphore == SEM_FAILED) {
        free(s);
        throwIOException(env, strerror(errno));
        return 0;
    }
    return (jlong) (intptr_t) s;
}

JNIEXPORT void JNICALL JFN(NamedSemaphore, dispose)(JNIEnv *env, jclass cls, jlong ptr) {
    NamedSemaphore *s = (NamedSemaphore *) (intptr_t) ptr;
    sem_close(s->semaphore);
    if (s->isServer) {
        sem_unlink(s->name);
        char tracked[140];
        snprintf(tracked, sizeof tracked, "/sem.%s", s->name + 1);
        untrackResource(tracked);
    }
    free(s);
}

JNIEXPORT void JNICALL JFN(NamedSemaphore, aquire)(JNIEnv *env, jclass cls, jlong ptr) {
    NamedSemaphore *s = (NamedSemaphore *) (intptr_t) ptr;
    while (sem_wait(s->semaphore) != 0) {
        if (errno != EINTR) {
            throwIOException(env, strerror(errno));
            return;
        }
    }
}

JNIEXPORT void JNICALL JFN(NamedSemaphore, release)(JNIEnv *env, jclass cls, jlong ptr, jint permits) {
    NamedSemaphore *s = (NamedSemaphore *) (intptr_t) ptr;
    for (jint i = 0; i < permits; ++i) {
        sem_post(s->semaphore);
    }
}

JNIEXPORT jboolean JNICALL JFN(NamedSemaphore, tryAquire)(JNIEnv *env, jclass cls, jlong ptr) {
    return sem_trywait(((NamedSemaphore *) (intptr_t) ptr)->semaphore) == 0 ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL JFN(NamedSemaphore, timedAquire)(JNIEnv *env, jclass cls, jlong ptr, jdouble timeout) {
    struct timespec deadline;
    clock_gettime(CLOCK_REALTIME, &deadline);
    long long nanos = deadline.tv_nsec + (long long) (timeout * 1e9);
    deadline.tv_sec += nanos / 1000000000LL;
    deadline.tv_nsec = nanos % 1000000000LL;
    int result;
    while ((result = sem_timedwait(((NamedSemaphore *) (intptr_t) ptr)->semaphore, &deadline)) != 0
           && errno == EINTR) {
    }
    return result == 0 ? JNI_TRUE : JNI_FALSE;
}

/* SharedMemory */

typedef struct {
    void *address;
    size_t size;
    char name[128];
    int isServer;
} SharedMemory;

static jlong mapSharedMemory(SharedMemory *m, int flags) {
    int fd = shm_open(m->name, flags, 0600);
    if (fd < 0) {
        free(m);
        return 0;
    }
    if ((flags & O_CREAT) && ftruncate(fd, (off_t) m->size) != 0) {
        close(fd);
        shm_unlink(m->name);
        free(m);
        return 0;
    }
    m->address = mmap(NULL, m->size, PROT_READ | PROT_WRITE, MAP_SHARED, fd, 0);
    close(fd);
    if (m->address == MAP_FAILED) {
        if (m->isServer) {
            shm_unlink(m->name);
        }
        free(m);
        return 0;
    }
    return (jlong) (intptr_t) m;
}

JNIEXPORT jlong JNICALL JFN(SharedMemory, createServerNative)(JNIEnv *env, jclass cls, jlong size) {
    SharedMemory *m = calloc(1, sizeof(SharedMemory));
    uniqueName(m->name, sizeof m->name, "shm");
    m->size = (size_t) size;
    m->isServer = 1;
    jlong handle = mapSharedMemory(m, O_CREAT | O_EXCL | O_RDWR);
    if (handle != 0) {
        trackResource(m->name);
    }
    return handle;
}

JNIEXPORT jlong JNICALL JFN(SharedMemory, createClientNative)(JNIEnv *env, jclass cls, jstring name, jlong size) {
    SharedMemory *m = calloc(1, sizeof(SharedMemory));
    const char *cName = (*env)->GetStringUTFChars(env, name, NULL);
    snprintf(m->name, sizeof m->name, "%s", cName);
    (*env)->ReleaseStringUTFChars(env, name, cName);
    m->size = (size_t) size;
    return mapSharedMemory(m, O_RDWR);
}

JNIEXPORT jlong JNICALL JFN(SharedMemory, getSharedMemoryAddress)(JNIEnv *env, jclass cls, jlong ptr) {
    return (jlong) (intptr_t) ((SharedMemory *) (intptr_t) ptr)->address;
}

JNIEXPORT jstring JNICALL JFN(SharedMemory, getSharedMemoryName)(JNIEnv *env, jclass cls, jlong ptr) {
    return (*env)->NewStringUTF(env, ((SharedMemory *) (intptr_t) ptr)->name);
}

JNIEXPORT void JNICALL JFN(SharedMemory, destroy)(JNIEnv *env, jclass cls, jlong ptr) {
    SharedMemory *m = (SharedMemory *) (intptr_t) ptr;
    munmap(m->address, m->size);
    if (m->isServer) {
        shm_unlink(m->name);
        untrackResource(m->name);
    }
    free(m);
}
