/*
 * Holds one font's family, style, file name and weight, all fixed at construction. It also carries
 * a Typeface that starts null and is filled in later through setTypeface. RestrictTo LIBRARY
 * limits use to the same library group.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class FontEntry {
    private final String familyName;
    private final String styleName;
    private final String fileName;
    private final float weight;
    /**
     * Null until setTypeface is called, so getTypeface can return null.
     */
    @Nullable
    private Typeface typeface;

    public FontEntry(String familyName, String styleName, String fileName, float weight) {
        this.familyName = familyName;
        this.styleName = styleName;
        this.fileName = fileName;
        this.weight = weight;
    }

    public String getStyleName() {
        return styleName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public float getWeight() {
        return weight;
    }

    @Nullable
    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(@Nullable Typeface typeface) {
        this.typeface = typeface;
    }

    public String getFileName() {
        return fileName;
    }
}
