/*
 * Holds one home card. Its fixed settings are set once in the constructor, and three strings,
 * coverUrl, iconUrl and description, can be replaced later.
 */
package app.home;

import ui.carousel.CarouselLayout;

import i18n.HomeCard;

/**
 * One home-screen card: its section, card and overlay art, emoji title, the keys of its three texts, accent colour and palette.
 */
public final class HomeEntry {
    public final HomeSection destination;

    public final int iconRes;

    public final int topOverlayRes;

    public final String title;

    /**
     * Reading by field names, coverUrlKey, iconUrlKey and descriptionKey pair with coverUrl,
     * iconUrl and description.
     */
    public final HomeCard coverUrlKey;

    public final HomeCard iconUrlKey;

    public final HomeCard descriptionKey;

    public final int accent;

    public final CarouselLayout.Palette palette;

    /**
     * Mutable, unlike every field above.
     */
    public String coverUrl;

    public String iconUrl;

    public String description;

    public HomeEntry(HomeSection homeSection, int iconRes, int topOverlayRes, String title, HomeCard coverUrlKey, HomeCard iconUrlKey, HomeCard descriptionKey, int accent, CarouselLayout.Palette palette) {
        destination = homeSection;
        this.iconRes = iconRes;
        this.topOverlayRes = topOverlayRes;
        this.title = title;
        this.coverUrlKey = coverUrlKey;
        this.iconUrlKey = iconUrlKey;
        this.descriptionKey = descriptionKey;
        this.accent = accent;
        this.palette = palette;
        // The texts start as empty strings, not null, so reads before assignment give "".
        coverUrl = "";
        iconUrl = "";
        description = "";
    }
}
