package app.ui;

/**
 * One entry of the more-apps list: its title, the address of its image and its store link.
 */
public final class LinkItem {
    public final String name;
    public final String image;
    public final String url;

    public LinkItem(String name, String image, String url) {
        this.name = name;
        this.image = image;
        this.url = url;
    }
}
