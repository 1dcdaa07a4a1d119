package unnamed;

import android.content.res.Resources;

import java.util.Objects;

public final class ThemedResources {

    /**
     * The resources bundle that can be used to fetch the resources.
     */
    public final Resources resources;

    /**
     * The resources theme applied to resources.
     */
    public final Resources.Theme theme;

    /**
     * Constructs an instance with a {@link Resources} and {@link Resources.Theme}.
     */
    public ThemedResources(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        // An exact class match keeps equals symmetric.
        if (obj == null || ThemedResources.class != obj.getClass())
            return false;

        ThemedResources that = (ThemedResources) obj;

        // resources must be non-null here. theme may be null on either side.
        return resources.equals(that.resources)
                && Objects.equals(theme, that.theme);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, so equal instances hash alike.
        return Objects.hash(resources, theme);
    }
}
