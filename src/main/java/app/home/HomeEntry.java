package app.home;

import ui.carousel.CarouselLayout;

import i18n.HomeCard;

/**
 * One home-screen tile: its section, grid span, title, three icon states, sort order and palette.
 */
public final class HomeEntry {
    public final HomeSection type;

    public final int columnSpan;

    public final int rowSpan;

    public final String title;

    public final HomeCard normalIcon;

    public final HomeCard pressedIcon;

    public final HomeCard disabledIcon;

    public final int order;

    public final CarouselLayout.Palette handler;

    public String coverUrl;

    public String iconUrl;

    public String description;

    public HomeEntry(HomeSection homeSection, int columnSpan, int rowSpan, String title, HomeCard normalIcon, HomeCard pressedIcon, HomeCard disabledIcon, int order, CarouselLayout.Palette palette) {
        type = homeSection;
        this.columnSpan = columnSpan;
        this.rowSpan = rowSpan;
        this.title = title;
        this.normalIcon = normalIcon;
        this.pressedIcon = pressedIcon;
        this.disabledIcon = disabledIcon;
        this.order = order;
        handler = palette;
        // The optional text fields start as empty strings rather than null and may be filled in
        // after construction.
        coverUrl = "";
        iconUrl = "";
        description = "";
    }
}
