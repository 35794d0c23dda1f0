package app.image2;

import java.util.ArrayList;

import s2.e_2;

public final class ImageFormats {
    /**
     * Lower-case spellings and all-capitals "JPEG" are listed; "JPG" is not.
     */
    public static final ArrayList<String> jpegExtensions = e_2.j(new String[]{"jpeg", "jpg", "JPEG"});
}
