/*
 * Enum of known file formats, each holding a short name, a long name, a MIME type and its file
 * extensions without the leading dot; Unknown has no MIME type and no extensions.
 */
package image.format;

public enum FileType {
    /**
     * Passing no extensions makes the varargs array empty, so getCommonExtension returns null for
     * Unknown.
     */
    Unknown("Unknown", "Unknown", null),
    Jpeg("JPEG", "Joint Photographic Experts Group", "image/jpeg", "jpg", "jpeg", "jpe");

    private final String _name;
    private final String _longName;
    private final String _mimeType;
    private final String[] _extensions;

    FileType(String name, String longName, String mimeType, String... extensions) {
        this._name = name;
        this._longName = longName;
        this._mimeType = mimeType;
        this._extensions = extensions;
    }

    /**
     * 返回一个字符串数组，其中包含所有可用的文件扩展名（不包括前导点）。
     */
    public String[] getAllExtensions() {
        return _extensions;
    }

    /**
     * 返回此类文件的首个扩展名，如果没有则返回null。
     */
    public String getCommonExtension() {
        // The first listed extension counts as the common one, for example "jpg" for Jpeg.
        return (_extensions == null || _extensions.length == 0) ? null : _extensions[0];
    }

    /**
     * 返回此格式的长名称或说明。
     */
    public String getLongName() {
        return _longName;
    }

    /**
     * 返回此文件类型的“MIME类型”。如果没有则返回null。
     */
    public String getMimeType() {
        return _mimeType;
    }

    /**
     * 返回此文件类型的简短名称。
     */
    public String getName() {
        return _name;
    }
}
