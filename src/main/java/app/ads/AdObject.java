package app.ads;

/**
 * One ad of the app's pools, whatever network it comes from.
 */
public abstract class AdObject {
    public abstract void show();

    public abstract void dismiss();

    public abstract void load();

    public abstract void setMode(int mode);

    public abstract void setAdListener(AdEventListener listener);
}
