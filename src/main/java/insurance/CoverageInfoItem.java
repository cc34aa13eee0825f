/*
 * Serializable holder of one text. setDescription, setCoverageText and setText all write the same
 * field, so whichever runs last is what getDescription returns.
 */
package insurance;

import java.io.Serializable;

/** One line of an insurance plan's coverage, "coverage - benefit". */
public class CoverageInfoItem implements Serializable {
    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCoverageText(String coverageText) {
        this.description = coverageText;
    }

    public void setText(String text) {
        this.description = text;
    }
}
