/*
 * Mutable holder pairing a group config with its bid list; both stay null until their setters run.
 */
package unnamed;

import java.util.ArrayList;

public class AdResponseHolder {
    private AdGroup config;
    private ArrayList<AdItem> adBids;

    public void setConfig(AdGroup config) {
        this.config = config;
    }

    public ArrayList<AdItem> getAdBids() {
        return adBids;
    }

    public AdGroup getConfig() {
        return config;
    }

    /**
     * Stores the given list reference itself, so getAdBids returns that same list and changes to
     * it are visible here.
     */
    public void setAdBids(ArrayList<AdItem> adBids) {
        this.adBids = adBids;
    }
}
