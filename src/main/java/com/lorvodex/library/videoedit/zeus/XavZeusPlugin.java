package com.lorvodex.library.videoedit.zeus;

/**
 * Static native switches for the Zeus engine: plugin activation and its status, AI model paths set
 * by int type or string key, and verbose stack logging.
 */
public class XavZeusPlugin {
    // This function is used to make sure zeus resoure has been register
    private native static boolean nativeActiveZeusPlugin();
    // This function is used to judge whether this resource has been register
    private native static boolean nativeIsActiveZeusPlugin();

    // This function is used to set AI model resource path, so ZeusEngine can found res file.
    private native static void nativeSetAiModelPath(int type, String path);
    // This function is used to set AI model resource path, so ZeusEngine can found res file.
    private native static void nativeSetAiModelPathWithStringType(String typeKey, String value, int typeValue);
    // This function is used to open zeus verbose stack, it's a static function
    private native static void nativeOpenZeusVerboseStack(boolean flags);
}
