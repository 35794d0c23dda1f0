package com.lorvodex.tiny.internal;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class ResourceAccessor {
    public static Invoker<Void> startActivityHandle;

    public static Invoker<Void> sendBroadcastHandle;

	public static AssetManager getAssetManager(Object instance) throws Throwable {
		return assetManagerAccessor.invoke(instance);
	}

	public static File getFile(Object instance, String type, int mode) throws Throwable {
		return baseFileAccessor.invoke(instance, type, mode);
	}

	public static Object invoke(Object instance, String name) {
        try {
            return objectAccessor.invoke(instance, name);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

	public static ContentResolver getContentResolver(Object instance) throws Throwable {
		return contentResolverAccessor.invoke(instance);
	}

	public static PackageManager getPackageManager(Object instance) {
        try {
            return packageManagerAccessor.invoke(instance);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

	public static String getPackageName(Object instance) {
        try {
            return versionAccessor.invoke(instance);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

	public static Resources getResources(Object instance) {
        try {
            return resourcesAccessor.invoke(instance);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

	// Rethrows a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	@Encoded(primary = @EncodedPart(data = {
		-6, 94, -17, 82, -5, 79, -19, 73, -38, 94, -21, 94, -31, 77, -19, 73
	}, key = { -120, 59 }), extras = {
		@EncodedPart(data = { 42, 124, 47, 96, 36, 123, 47, 60, 40, 125, 37, 102, 46, 124, 63, 60, 9, 96, 36, 115, 47, 113, 42, 97, 63, 64, 46, 113, 46, 123, 61, 119, 57 }, key = { 75, 18 }),
		@EncodedPart(data = { -17, 64, -22, 92, -31, 71, -22, 0, -19, 65, -32, 90, -21, 64, -6, 0, -57, 64, -6, 75, -32, 90, -56, 71, -30, 90, -21, 92 }, key = { -114, 46 })
	}, enabled = true)
	public static MethodInvoker<Intent> intentAccessor;

	@Encoded(primary = @EncodedPart(data = {
		16, 99, 2, 101, 23, 86, 0, 99, 10, 97, 10, 99, 26
	}, key = { 99, 23 }), extras = {
		@EncodedPart(data = { -3, -113, -8, -109, -13, -120, -8, -49, -1, -114, -14, -107, -7, -113, -24, -49, -43, -113, -24, -124, -14, -107 }, key = { -100, -31 }),
		@EncodedPart(data = { -81, -42, -86, -54, -95, -47, -86, -106, -95, -53, -32, -6, -69, -42, -86, -44, -85 }, key = { -50, -72 })
	}, enabled = true)
	public static MethodInvoker<Void> voidAccessor;

	@Encoded(primary = @EncodedPart(data = {
		-85, 34, -72, 19, -92, 34, -95, 34
	}, key = { -52, 71 }), extras = {}, enabled = true)
	public static MethodInvoker<Resources.Theme> themeAccessor;

	@Encoded(primary = @EncodedPart(data = {
		-59, -2, -41, -8, -62, -53, -43, -2, -33, -4, -33, -2, -49
	}, key = { -74, -118 }), extras = @EncodedPart(data = {
		-70, -69, -65, -89, -76, -68, -65, -5, -72, -70, -75, -95, -66, -69, -81, -5, -110, -69, -81, -80, -75, -95
	}, key = { -37, -43 }), enabled = true)
	public static MethodInvoker<Void> voidCallAccessor;

	@Encoded(primary = @EncodedPart(data = {
		42, -101, 57, -69, 53, -118, 40, -116, 35, -97, 33, -67, 44, -99, 37, -101, 9, -105, 63, -115
	}, key = { 77, -2 }), extras = {}, enabled = true)
	public static MethodInvoker<File[]> filesAccessor;

	@Encoded(primary = @EncodedPart(data = {
		82, -120, 65, -82, 90, -119, 80, -82, 84, -114, 93, -120, 113, -124, 71
	}, key = { 53, -19 }), extras = {}, enabled = true)
	public static MethodInvoker<File> fileAccessor;

	@Encoded(primary = @EncodedPart(data = {
		56, -90, 43, -111, 58, -80, 48, -74, 45, -96, 58, -80
	}, key = { 95, -61 }), extras = {}, enabled = true)
	public static MethodInvoker<Resources> resourcesAccessor;

	@Encoded(primary = @EncodedPart(data = {
		67, -111, 80, -70, 75, -74, 69, -105, 79, -127, 84, -78, 77, -104, 65, -121, 96, -99, 86
	}, key = { 36, -12 }), extras = {}, enabled = true)
	public static MethodInvoker<File> dirAccessor;

	@Encoded(primary = @EncodedPart(data = {
		0, -113, 27, -116, 6, -125, 60, -103, 22, -127, 10, -119, 46, -103, 27, -97, 6, -113, 26, -103, 10, -98
	}, key = { 111, -19 }), extras = {
		@EncodedPart(data = { -48, -128, -43, -100, -34, -121, -43, -64, -60, -102, -40, -126, -97, -81, -59, -102, -61, -121, -45, -101, -59, -117, -30, -117, -59 }, key = { -79, -18 }),
		@EncodedPart(data = { 30, -17 }, key = { 69, -90 }),
		@EncodedPart(data = { 108, 13, 113 }, key = { 5, 99 }),
		@EncodedPart(data = { -87, 55, -76 }, key = { -64, 89 })
	}, enabled = true)
	public static MethodInvoker<TypedArray> styledAttributesAccessor;

	@Encoded(primary = @EncodedPart(data = {
		-25, 14, -12, 56, -12, 25, -23, 5, -25
	}, key = { -128, 107 }), extras = {
		@EncodedPart(data = { 37, -99, 56 }, key = { 76, -13 }),
		@EncodedPart(data = { 68, 102, 117, 75, 105, 75, 49, 70, 126, 68, 120, 4, 80, 72, 117, 79, 124, 94, 36 }, key = { 31, 42 })
	}, enabled = true)
	public static MethodInvoker<String> stringAccessor;

	@Encoded(primary = @EncodedPart(data = {
		-65, -92, -84, -124, -96, -75, -67, -77, -74, -96, -76, -121, -79, -83, -67, -78, -100, -88, -86, -78
	}, key = { -40, -63 }), extras = @EncodedPart(data = {
		77, -51, 81, -51, 9, -64, 70, -62, 64, -126, 116, -40, 85, -59, 73, -53
	}, key = { 39, -84 }), enabled = true)
	public static MethodInvoker<File[]> fileArrayAccessor;

	@Encoded(primary = @EncodedPart(data = {
		-22, 78, -7, 104, -31, 74, -2, 88, -63, 68, -20, 79, -24, 89
	}, key = { -115, 43 }), extras = {}, enabled = true)
	public static MethodInvoker<ClassLoader> classLoaderAccessor;

	@Encoded(primary = @EncodedPart(data = {
		-95, -48, -74, -41, -70, -38, -121, -37, -90, -56, -67, -35, -79
	}, key = { -44, -66 }), extras = @EncodedPart(data = {
		-18, 66, -21, 94, -32, 69, -21, 2, -20, 67, -31, 88, -22, 66, -5, 2, -36, 73, -3, 90, -26, 79, -22, 111, -32, 66,
		-31, 73, -20, 88, -26, 67, -31
	}, key = { -113, 44 }), enabled = true)
	public static MethodInvoker<Void> voidTaskAccessor;

	@Encoded(primary = @EncodedPart(data = {
		-76, 38, -89, 6, -85, 55, -74, 49, -67, 34, -65, 5, -70, 47, -74, 48, -105, 42, -95
	}, key = { -45, 67 }), extras = @EncodedPart(data = {
		-117, -37, -105, -37, -49, -42, -128, -44, -122, -108, -78, -50, -109, -45, -113, -35
	}, key = { -31, -70 }), enabled = true)
	public static MethodInvoker<File> fileLookupAccessor;

	@Encoded(primary = @EncodedPart(data = {
		-65, -118, -77, -121, -114, -122, -81, -107, -76, -128, -72
	}, key = { -35, -29 }), extras = {
		@EncodedPart(data = { 122, -115, 127, -111, 116, -118, 127, -51, 120, -116, 117, -105, 126, -115, 111, -51, 82, -115, 111, -122, 117, -105 }, key = { 27, -29 }),
		@EncodedPart(data = { -33, 2, -38, 30, -47, 5, -38, 66, -35, 3, -48, 24, -37, 2, -54, 66, -19, 9, -52, 26, -41, 15, -37, 47, -47, 2, -48, 9, -35, 24, -41, 3, -48 }, key = { -66, 108 }),
		@EncodedPart(data = { -72, 125, -91 }, key = { -47, 19 })
	}, enabled = true)
	public static MethodInvoker<Boolean> booleanAccessor;

	@Encoded(primary = @EncodedPart(data = {
		5, -113, 22, -91, 0, -120, 38, -125, 16, -103
	}, key = { 98, -22 }), extras = {}, enabled = true)
	public static MethodInvoker<File[]> cacheFilesAccessor;

	@Encoded(primary = @EncodedPart(data = {
		105, 123, 122, 90, 124, 127, 121, 127, 108, 114, 107
	}, key = { 14, 30 }), extras = @EncodedPart(data = {
		-37, -85, -58
	}, key = { -78, -59 }), enabled = true)
	public static MethodInvoker<Drawable> drawableAccessor;

	@Encoded(primary = @EncodedPart(data = {
		108, 14, 127, 59, 106, 8, 96, 10, 108, 14, 89, 14, 120, 4, 126, 25, 104, 14, 91, 10, 127, 3
	}, key = { 11, 107 }), extras = {}, enabled = true)
	public static MethodInvoker<String> nameAccessor;

	@Encoded(primary = @EncodedPart(data = {
		-85, -105, -72, -77, -65, -127, -87, -122, -65
	}, key = { -52, -14 }), extras = {}, enabled = true)
	public static MethodInvoker<AssetManager> assetManagerAccessor;

	@Encoded(primary = @EncodedPart(data = {
		-121, 87, -108, 125, -112, 98, -127, 81, -117, 83, -121, 87, -82, 83, -115, 87
	}, key = { -32, 50 }), extras = {}, enabled = true)
	public static MethodInvoker<String> pathAccessor;

	@Encoded(primary = @EncodedPart(data = {
		-63, -80, -46, -109, -49, -71, -61, -90, -30, -68, -44
	}, key = { -90, -43 }), extras = {}, enabled = true)
	public static MethodInvoker<File> folderAccessor;

	@Encoded(primary = @EncodedPart(data = {
		-37, 105, -56, 67, -34, 110, -8, 101, -50
	}, key = { -68, 12 }), extras = {}, enabled = true)
	public static MethodInvoker<File> directoryAccessor;

	@Encoded(primary = @EncodedPart(data = {
		89, -41, 74, -9, 70, -58, 91, -64, 80, -45, 82, -1, 91, -42, 87, -45, 122, -37, 76, -63
	}, key = { 62, -78 }), extras = {}, enabled = true)
	public static MethodInvoker<File[]> dirsAccessor;

	@Encoded(primary = @EncodedPart(data = {
		-69, -60, -88, -11, -71, -39, -88
	}, key = { -36, -95 }), extras = @EncodedPart(data = {
		-66, 15, -93
	}, key = { -41, 97 }), enabled = true)
	public static MethodInvoker<CharSequence> charSequenceAccessor;

	@Encoded(primary = @EncodedPart(data = {
		-115, 125, -98, 91, -123, 116, -123, 106
	}, key = { -22, 24 }), extras = @EncodedPart(data = {
		-54, -47, -41
	}, key = { -93, -65 }), enabled = true)
	public static MethodInvoker<Integer> integerAccessor;

	@Encoded(primary = @EncodedPart(data = {
		61, 120, 46, 78, 35, 110, 46, 120, 55, 78, 63, 111, 44, 116, 57, 120
	}, key = { 90, 29 }), extras = @EncodedPart(data = {
		95, 84, 67, 84, 27, 89, 84, 91, 82, 27, 102, 65, 71, 92, 91, 82
	}, key = { 53, 53 }), enabled = true)
	public static MethodInvoker<Object> objectAccessor;

	@Encoded(primary = @EncodedPart(data = {
		-57, -16, -44, -58, -44, -25, -55, -5, -57
	}, key = { -96, -107 }), extras = @EncodedPart(data = {
		-47, -42, -52
	}, key = { -72, -72 }), enabled = true)
	public static MethodInvoker<String> stringLookupAccessor;

	@Encoded(primary = @EncodedPart(data = {
		10, 23, 0, 27, 32, 23, 31, 10
	}, key = { 108, 126 }), extras = {}, enabled = true)
	public static MethodInvoker<String[]> stringArrayAccessor;

	@Encoded(primary = @EncodedPart(data = {
		-98, -13, -108, -19, -73, -22, -99, -26, -72, -19, -127, -10, -123
	}, key = { -15, -125 }), extras = @EncodedPart(data = {
		-128, 83, -100, 83, -60, 94, -117, 92, -115, 28, -71, 70, -104, 91, -124, 85
	}, key = { -22, 50 }), enabled = true)
	public static MethodInvoker<FileInputStream> fileInputStreamAccessor;

	@Encoded(primary = @EncodedPart(data = {
		-79, 53, -94, 17, -94, 36, -92, 57, -76, 37, -94, 57, -71, 62, -126, 49, -79
	}, key = { -42, 80 }), extras = {}, enabled = true)
	public static MethodInvoker<String> valueAccessor;

	@Encoded(primary = @EncodedPart(data = {
		-110, -111, -102, -111, -126, -111, -80, -99, -102, -111
	}, key = { -10, -12 }), extras = @EncodedPart(data = {
		-79, 117, -83, 117, -11, 120, -70, 122, -68, 58, -120, 96, -87, 125, -75, 115
	}, key = { -37, 20 }), enabled = true)
	public static MethodInvoker<Boolean> flagAccessor;

	@Encoded(primary = @EncodedPart(data = {
		-109, -60, -120, -57, -107, -56, -81, -46, -123, -54, -103, -62, -67, -46, -120, -44, -107, -60, -119, -46,
		-103, -43
	}, key = { -4, -90 }), extras = {
		@EncodedPart(data = { 3, -36, 6, -64, 13, -37, 6, -100, 23, -58, 11, -34, 76, -13, 22, -58, 16, -37, 0, -57, 22, -41, 49, -41, 22 }, key = { 98, -78 }),
		@EncodedPart(data = { 57, -24 }, key = { 98, -95 })
	}, enabled = true)
	public static MethodInvoker<TypedArray> attrsAccessor;

	@Encoded(primary = @EncodedPart(data = {
		48, 47, 35, 9, 54, 41, 63, 47, 19, 35, 37
	}, key = { 87, 74 }), extras = {}, enabled = true)
	public static MethodInvoker<File> cacheDirAccessor;

	@Encoded(primary = @EncodedPart(data = {
		54, 25, 37, 57, 41, 8, 52, 14, 63, 29, 61, 63, 48, 31, 57, 25, 21, 21, 35
	}, key = { 81, 124 }), extras = {}, enabled = true)
	public static MethodInvoker<File> tempFileAccessor;

	@Encoded(primary = @EncodedPart(data = {
		14, 46, 19, 47, 63, 57, 18, 42, 25, 40, 28, 56, 9
	}, key = { 125, 75 }), extras = {
		@EncodedPart(data = { -51, -54, -56, -42, -61, -51, -56, -118, -49, -53, -62, -48, -55, -54, -40, -118, -27, -54, -40, -63, -62, -48 }, key = { -84, -92 }),
		@EncodedPart(data = { 61, 122, 33, 122, 121, 119, 54, 117, 48, 53, 4, 111, 37, 114, 57, 124 }, key = { 87, 27 })
	}, enabled = true)
	public static MethodInvoker<Void> voidJobAccessor;

	@Encoded(primary = @EncodedPart(data = {
		76, 72, 95, 108, 91, 93, 71, 68, 72, 76, 95, 68, 68, 67, 104, 66, 69, 89, 78, 85, 95
	}, key = { 43, 45 }), extras = {}, enabled = true)
	public static MethodInvoker<Context> contextAccessor;

	@Encoded(primary = @EncodedPart(data = {
		-78, 96, -95, 65, -68, 119
	}, key = { -43, 5 }), extras = {
		@EncodedPart(data = { -97, -56, -125, -56, -37, -59, -108, -57, -110, -121, -90, -35, -121, -64, -101, -50 }, key = { -11, -87 }),
		@EncodedPart(data = { 70, 7, 91 }, key = { 47, 105 })
	}, enabled = true)
	public static MethodInvoker<File> baseFileAccessor;

	@Encoded(primary = @EncodedPart(data = {
		90, 17, 72, 23, 93, 36, 74, 17, 64, 19, 64, 17, 64, 0, 90
	}, key = { 41, 101 }), extras = {
		@EncodedPart(data = { 40, 65, 18, 99, 23, 127, 28, 100, 23, 35, 16, 98, 29, 121, 22, 99, 7, 35, 58, 99, 7, 104, 29, 121, 72 }, key = { 115, 13 }),
		@EncodedPart(data = { -51, 74, -56, 86, -61, 77, -56, 10, -61, 87, -126, 102, -39, 74, -56, 72, -55 }, key = { -84, 36 })
	}, enabled = true)
	public static MethodInvoker<Void> voidMessageAccessor;

	@Encoded(primary = @EncodedPart(data = {
		35, -26, 48, -45, 37, -32, 47, -30, 35, -26, 10, -30, 41, -26
	}, key = { 68, -125 }), extras = {}, enabled = true)
	public static MethodInvoker<String> versionAccessor;

	@Encoded(primary = @EncodedPart(data = {
		104, 63, 123, 28, 102, 54, 106, 9, 123, 40, 106, 59, 98, 10, 110, 46, 103
	}, key = { 15, 90 }), extras = @EncodedPart(data = {
		-114, -104, -110, -104, -54, -107, -123, -105, -125, -41, -73, -115, -106, -112, -118, -98
	}, key = { -28, -7 }), enabled = true)
	public static MethodInvoker<File> storageFileAccessor;

	@Encoded(primary = @EncodedPart(data = {
		19, -31, 1, -25, 20, -44, 3, -31, 9, -29, 9, -31, 9, -16, 19
	}, key = { 96, -107 }), extras = @EncodedPart(data = {
		81, 41, 107, 11, 110, 23, 101, 12, 110, 75, 105, 10, 100, 17, 111, 11, 126, 75, 67, 11, 126, 0, 100, 17,
		49
	}, key = { 10, 101 }), enabled = true)
	public static MethodInvoker<Void> voidPairAccessor;

	@Encoded(primary = @EncodedPart(data = {
		61, -25, 46, -46, 59, -31, 49, -29, 61, -25, 25, -19, 62, -25, 10, -29, 46, -22
	}, key = { 90, -126 }), extras = {}, enabled = true)
	public static MethodInvoker<String> labelAccessor;

	@Encoded(primary = @EncodedPart(data = {
		22, -14, 28, -20, 63, -21, 21, -25, 54, -9, 13, -14, 12, -10
	}, key = { 121, -126 }), extras = {
		@EncodedPart(data = { -99, 41, -127, 41, -39, 36, -106, 38, -112, 102, -92, 60, -123, 33, -103, 47 }, key = { -9, 72 }),
		@EncodedPart(data = { -42, -37, -53 }, key = { -65, -75 })
	}, enabled = true)
	public static MethodInvoker<FileOutputStream> fileOutputStreamAccessor;

	@Encoded(primary = @EncodedPart(data = {
		22, -114, 5, -88, 30, -123, 5, -114, 31, -97, 35, -114, 2, -124, 29, -99, 20, -103
	}, key = { 113, -21 }), extras = {}, enabled = true)
	public static MethodInvoker<ContentResolver> contentResolverAccessor;

	@Encoded(primary = @EncodedPart(data = {
		54, 5, 37, 45, 48, 9, 63, 44, 62, 15, 33, 5, 35
	}, key = { 81, 96 }), extras = {}, enabled = true)
	public static MethodInvoker<Looper> looperAccessor;

	@Encoded(primary = @EncodedPart(data = {
		77, -64, 86, -61, 75, -52, 113, -42, 91, -50, 71, -58, 99, -42, 86, -48, 75, -64, 87, -42, 71, -47
	}, key = { 34, -94 }), extras = {
		@EncodedPart(data = { 70, -19, 91 }, key = { 47, -125 }),
		@EncodedPart(data = { -74, -84 }, key = { -19, -27 })
	}, enabled = true)
	public static MethodInvoker<TypedArray> attrArrayAccessor;

	@Encoded(primary = @EncodedPart(data = {
		48, 75, 55, 64, 34, 76, 54, 81, 32, 87, 23, 64, 38, 64, 44, 83, 32, 87
	}, key = { 69, 37 }), extras = @EncodedPart(data = {
		-39, 15, -36, 19, -41, 8, -36, 79, -37, 14, -42, 21, -35, 15, -52, 79, -6, 19, -41, 0, -36, 2, -39, 18,
		-52, 51, -35, 2, -35, 8, -50, 4, -54
	}, key = { -72, 97 }), enabled = true)
	public static MethodInvoker<Void> voidRequestAccessor;

	@Encoded(primary = @EncodedPart(data = {
		6, -36, 29, -33, 0, -48, 58, -54, 16, -46, 12, -38, 40, -54, 29, -52, 0, -36, 28, -54, 12, -51
	}, key = { 105, -66 }), extras = @EncodedPart(data = {
		-21, -48
	}, key = { -80, -103 }), enabled = true)
	public static MethodInvoker<TypedArray> typedArrayAccessor;

	@Encoded(primary = @EncodedPart(data = {
		-27, -6, -10, -34, -14, -17, -18, -10, -31, -2, -10, -10, -19, -15, -53, -15, -28, -16
	}, key = { -126, -97 }), extras = {}, enabled = true)
	public static MethodInvoker<ApplicationInfo> applicationInfoAccessor;

	@Encoded(primary = @EncodedPart(data = {
		98, 72, 113, 126, 109, 76, 119, 72, 97, 125, 119, 72, 99, 72, 119, 72, 107, 78, 96, 94
	}, key = { 5, 45 }), extras = {
		@EncodedPart(data = { -86, 81, -74, 81, -18, 92, -95, 94, -89, 30, -109, 68, -78, 89, -82, 87 }, key = { -64, 48 }),
		@EncodedPart(data = { -94, 25, -65 }, key = { -53, 119 })
	}, enabled = true)
	public static MethodInvoker<SharedPreferences> sharedPreferencesAccessor;

	@Encoded(primary = @EncodedPart(data = {
		-29, -7, -16, -52, -27, -1, -17, -3, -29, -7, -55, -3, -22, -3, -29, -7, -10
	}, key = { -124, -100 }), extras = {}, enabled = true)
	public static MethodInvoker<PackageManager> packageManagerAccessor;

	// Decodes the descriptor and hands it to the binder for this class.
	static {
		byte[] data = ""
				.getBytes(StandardCharsets.ISO_8859_1);
		byte[] key = "".getBytes(StandardCharsets.ISO_8859_1);
		byte[] decoded = ByteDecoder.DEFAULT.decode(data, key);
		for (int i = 0; i < 23; i++) {
			decoded[i] ^= 0x53;
		}
		Class<ResourceAccessor> owner = ResourceAccessor.class;
		Charset charset = StandardCharsets.UTF_8;
		AccessorBinder.bind(owner, new String(decoded, charset));
	}

}
