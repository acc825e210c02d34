/*
 * STAND-IN for the hidapi library (libhidapi.so) that hid4java loads through JNA. It is not hidapi:
 * it presents ONE simulated Connect 4/12 audio interface (vendor id 0x17C8, product id 0x7010) so that
 * the control panel's own HID code runs on machines without the device.
 *
 * The device is attached while the file named by the environment variable CONNECT_4_12_STANDIN_FILE
 * exists (never, when the variable is unset); deleting the file detaches it. The simulated device
 * keeps a value per setting index, answers a get message (0x05) with that value and confirms a set
 * message (0x04), both as [command, index, value >> 7, value & 0x7f]; answers the serial request
 * (0x07) with its two serial parts (0x08, 0x09); and sends a level-meter frame (packets 0x10..0x15)
 * every 100 ms.
 *
 * Like a device, it keeps its settings while it is detached (until the process ends); it starts with the
 * defaults below. The file may hold lines "INDEX VALUE" (decimal setting index and device value): a line
 * that is new or changed since the file was last read is a change made on the device itself (a jack
 * plugged in, a knob turned), which it applies and reports with a 0x04 message, e.g.
 * `echo "111 1" > $CONNECT_4_12_STANDIN_FILE` reports input 1's XLR connector as plugged in.
 */
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include <time.h>
#include <unistd.h>
#include <wchar.h>

#define VENDOR_ID 0x17C8
#define PRODUCT_ID 0x7010
#define DEVICE_PATH "standin-connect-4-12"
#define MESSAGE_SIZE 4
#define QUEUE_CAPACITY 256
#define SETTING_COUNT 128

struct hid_device_info {
    char *path;
    unsigned short vendor_id;
    unsigned short product_id;
    wchar_t *serial_number;
    unsigned short release_number;
    wchar_t *manufacturer_string;
    wchar_t *product_string;
    unsigned short usage_page;
    unsigned short usage;
    int interface_number;
    struct hid_device_info *next;
};

typedef struct hid_device_ {
    unsigned char queue[QUEUE_CAPACITY][MESSAGE_SIZE];
    int queueStart;
    int queueLength;
    long long nextMeterFrameMs;
    int meterPhase;
} hid_device;

/* The device's own state: its settings and the lines of the file as last read. */
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static int settings[SETTING_COUNT] = {
    [0x00] = 11, /* input 1 gain, 1..31 */
    [0x01] = 0, /* input 1 type: line */
    [0x03] = 11, /* input 2 gain, 1..31 */
    [0x04] = 1, /* input 2 type: instrument */
    [0x06] = 90, /* main volume, 0..120 */
    [0x07] = 80, /* headphones volume, 0..120 */
    [0x0b] = 1, /* alt output: channels 3/4 */
    [0x0c] = 24, /* alt compensation, 0..48 */
    [0x0e] = 100, /* dim level, 0..120 */
    [0x14] = 1, /* headphones source: channels 1/2 */
    [0x70] = 1, /* inputs 3/4 DC filter on */
    [0x71] = 11, /* stereo input gain, 1..31 */
};
static int fileValues[SETTING_COUNT];
static struct timespec fileTime;
static off_t fileSize = -1;

static const wchar_t *SERIAL = L"STANDIN0001";
static const wchar_t *MANUFACTURER = L"Drarovan";
static const wchar_t *PRODUCT = L"Connect 4/12";

static int isAttached(void) {
    const char *file = getenv("CONNECT_4_12_STANDIN_FILE");
    struct stat st;
    return file != NULL && file[0] != 0 && stat(file, &st) == 0;
}

static void enqueue(hid_device *dev, int b0, int b1, int b2, int b3);

/* Applies the file's new or changed "INDEX VALUE" lines; reports each with a 0x04 message when dev is given. */
static void readFile(hid_device *dev) {
    const char *name = getenv("CONNECT_4_12_STANDIN_FILE");
    struct stat st;
    if (name == NULL || stat(name, &st) != 0 || (st.st_size == fileSize && st.st_mtim.tv_sec == fileTime.tv_sec
            && st.st_mtim.tv_nsec == fileTime.tv_nsec)) {
        return;
    }
    fileSize = st.st_size;
    fileTime = st.st_mtim;
    FILE *file = fopen(name, "r");
    if (file == NULL) {
        return;
    }
    int index, value;
    while (fscanf(file, "%d %d", &index, &value) == 2) {
        if (index >= 0 && index < SETTING_COUNT && value >= 0 && value < 0x4000 && fileValues[index] != value + 1) {
            fileValues[index] = value + 1; /* 0: no line yet */
            settings[index] = value;
            if (dev != NULL) {
                enqueue(dev, 0x04, index, value >> 7, value & 0x7f);
            }
        }
    }
    fclose(file);
}

static long long nowMs(void) {
    struct timespec ts;
    clock_gettime(CLOCK_MONOTONIC, &ts);
    return (long long) ts.tv_sec * 1000 + ts.tv_nsec / 1000000;
}

static void enqueue(hid_device *dev, int b0, int b1, int b2, int b3) {
    if (dev->queueLength == QUEUE_CAPACITY) {
        return;
    }
    unsigned char *msg = dev->queue[(dev->queueStart + dev->queueLength++) % QUEUE_CAPACITY];
    msg[0] = (unsigned char) b0;
    msg[1] = (unsigned char) b1;
    msg[2] = (unsigned char) b2;
    msg[3] = (unsigned char) b3;
}

/* One meter frame: 4 input and 12 output levels of 10 bits (tenths of a dB above -60 dBFS), spread over
 * six packets as the control panel's driver reads them. */
static void enqueueMeterFrame(hid_device *dev) {
    int in[4], out[12];
    dev->meterPhase = (dev->meterPhase + 1) % 20;
    int wave = dev->meterPhase < 10 ? dev->meterPhase : 20 - dev->meterPhase;
    for (int i = 0; i < 4; ++i) {
        in[i] = 300 + wave * 20 + i * 10;
    }
    for (int i = 0; i < 12; ++i) {
        out[i] = 250 + wave * 25 + i * 5;
    }
    for (int p = 0; p < 5; ++p) {
        int a = p < 2 ? in[p * 2] : out[(p - 2) * 2];
        int b = p < 2 ? in[p * 2 + 1] : out[(p - 2) * 2 + 1];
        int extra = out[6 + p];
        enqueue(dev, (0x10 + p) | (((extra >> 4) & 0x7) << 5), a & 0xff, b & 0xff,
                (((a >> 8) & 0x3) << 6) | (((b >> 8) & 0x3) << 4) | (extra & 0xf));
    }
    enqueue(dev, 0x15 | (((out[6] >> 7) & 0x7) << 5), out[11] & 0xff,
            (((out[11] >> 8) & 0x3) << 6) | (((out[7] >> 7) & 0x7) << 3) | ((out[8] >> 7) & 0x7),
            (((out[9] >> 7) & 0x7) << 5) | (((out[10] >> 7) & 0x7) << 2));
}

int hid_init(void) {
    return 0;
}

int hid_exit(void) {
    return 0;
}

static wchar_t *copyWide(const wchar_t *s) {
    wchar_t *copy = malloc((wcslen(s) + 1) * sizeof(wchar_t));
    wcscpy(copy, s);
    return copy;
}

struct hid_device_info *hid_enumerate(unsigned short vendorId, unsigned short productId) {
    if (!isAttached() || (vendorId != 0 && vendorId != VENDOR_ID) || (productId != 0 && productId != PRODUCT_ID)) {
        return NULL;
    }
    struct hid_device_info *info = calloc(1, sizeof(struct hid_device_info));
    info->path = strdup(DEVICE_PATH);
    info->vendor_id = VENDOR_ID;
    info->product_id = PRODUCT_ID;
    info->serial_number = copyWide(SERIAL);
    info->release_number = 0x0100;
    info->manufacturer_string = copyWide(MANUFACTURER);
    info->product_string = copyWide(PRODUCT);
    info->usage_page = 0xff00;
    info->usage = 1;
    return info;
}

void hid_free_enumeration(struct hid_device_info *devs) {
    while (devs != NULL) {
        struct hid_device_info *next = devs->next;
        free(devs->path);
        free(devs->serial_number);
        free(devs->manufacturer_string);
        free(devs->product_string);
        free(devs);
        devs = next;
    }
}

hid_device *hid_open_path(const char *path) {
    if (!isAttached() || path == NULL || strcmp(path, DEVICE_PATH) != 0) {
        return NULL;
    }
    hid_device *dev = calloc(1, sizeof(hid_device));
    pthread_mutex_lock(&lock);
    readFile(NULL);
    pthread_mutex_unlock(&lock);
    dev->nextMeterFrameMs = nowMs() + 100;
    return dev;
}

hid_device *hid_open(unsigned short vendorId, unsigned short productId, const wchar_t *serial) {
    if (vendorId != VENDOR_ID || productId != PRODUCT_ID || (serial != NULL && wcscmp(serial, SERIAL) != 0)) {
        return NULL;
    }
    return hid_open_path(DEVICE_PATH);
}

void hid_close(hid_device *dev) {
    free(dev);
}

int hid_write(hid_device *dev, const unsigned char *data, size_t length) {
    if (!isAttached()) {
        return -1;
    }
    /* data[0] is the report id (0); the message follows. */
    if (length < 1 + MESSAGE_SIZE) {
        return (int) length;
    }
    const unsigned char *msg = data + 1;
    int index = msg[1] & 0x7f;
    pthread_mutex_lock(&lock);
    switch (msg[0]) {
        case 0x04:
            settings[index] = ((msg[2] & 0x7f) << 7) | (msg[3] & 0x7f);
            enqueue(dev, 0x04, index, settings[index] >> 7, settings[index] & 0x7f);
            break;
        case 0x05:
            enqueue(dev, 0x05, index, settings[index] >> 7, settings[index] & 0x7f);
            break;
        case 0x07:
            enqueue(dev, 0x08, 'S', 'T', 'N');
            enqueue(dev, 0x09, '0', '0', '1');
            break;
        default:
            break;
    }
    pthread_mutex_unlock(&lock);
    return (int) length;
}

int hid_read_timeout(hid_device *dev, unsigned char *data, size_t length, int milliseconds) {
    long long end = milliseconds < 0 ? -1 : nowMs() + milliseconds;
    for (;;) {
        if (!isAttached()) {
            return -1;
        }
        pthread_mutex_lock(&lock);
        readFile(dev);
        if (dev->queueLength == 0 && nowMs() >= dev->nextMeterFrameMs) {
            enqueueMeterFrame(dev);
            dev->nextMeterFrameMs = nowMs() + 100;
        }
        if (dev->queueLength > 0) {
            size_t n = length < MESSAGE_SIZE ? length : MESSAGE_SIZE;
            memcpy(data, dev->queue[dev->queueStart], n);
            dev->queueStart = (dev->queueStart + 1) % QUEUE_CAPACITY;
            dev->queueLength--;
            pthread_mutex_unlock(&lock);
            return (int) n;
        }
        pthread_mutex_unlock(&lock);
        if (end >= 0 && nowMs() >= end) {
            return 0;
        }
        usleep(2000);
    }
}

int hid_read(hid_device *dev, unsigned char *data, size_t length) {
    return hid_read_timeout(dev, data, length, -1);
}

int hid_set_nonblocking(hid_device *dev, int nonblock) {
    return 0;
}

int hid_send_feature_report(hid_device *dev, const unsigned char *data, size_t length) {
    return -1;
}

int hid_get_feature_report(hid_device *dev, unsigned char *data, size_t length) {
    return -1;
}

int hid_get_report_descriptor(hid_device *dev, unsigned char *buf, size_t size) {
    return -1;
}

static int copyString(const wchar_t *s, wchar_t *buffer, size_t maxlen) {
    if (maxlen == 0) {
        return -1;
    }
    wcsncpy(buffer, s, maxlen - 1);
    buffer[maxlen - 1] = 0;
    return 0;
}

int hid_get_manufacturer_string(hid_device *dev, wchar_t *string, size_t maxlen) {
    return copyString(MANUFACTURER, string, maxlen);
}

int hid_get_product_string(hid_device *dev, wchar_t *string, size_t maxlen) {
    return copyString(PRODUCT, string, maxlen);
}

int hid_get_serial_number_string(hid_device *dev, wchar_t *string, size_t maxlen) {
    return copyString(SERIAL, string, maxlen);
}

int hid_get_indexed_string(hid_device *dev, int stringIndex, wchar_t *string, size_t maxlen) {
    return -1;
}

const wchar_t *hid_error(hid_device *dev) {
    return isAttached() ? NULL : L"device detached";
}

const char *hid_version_str(void) {
    return "stand-in";
}
