/*
 * Pairs each of two constants with a lowercase string code returned by getType.
 */
package app.booking2;

public enum CitizenType {
    FOREINGER("foreign"), MYANMAR_CITIZEN("local");

    private String type;

    private CitizenType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
