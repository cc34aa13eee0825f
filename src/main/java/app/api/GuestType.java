/*
 * Pairs each guest category with a lowercase string label that getType returns.
 */
package app.api;

public enum GuestType {
    FOREINGER("foreigner"),
    MYANMAR_CITIZEN("local");

    private String type;

    GuestType(String type){
        this.type = type;
    }

    public String getType(){
        return type;
    }
}
