/*
 * Enumerates input kinds, each pairing a numeric id with a text label, and getBMGInputType turns
 * an incoming int id back into a constant; getTypeId and getTypeName read the pair back out.
 */
package app.booking2;

public enum BmgInputType {

    InputList(1, "list"),
    InputListMultiple(2, "list multiple"),
    InputNumber(3, "number"),
    InputString(4, "string"),
    InputBoolean(5, "boolean"),
    InputDateString(6, "date string"),
    InputFile(7, "file"),
    InputImage(8, "image"),
    InputAddress(9, "address string"),
    InputTimeString(10, "time string"),
    InputDateTimeString(11, "datetime string"),
    InputCountryString(12, "string country"),
    InputFlightNoString(14, "string flight no");

    /**
     * Boxed, but every constant sets it through the constructor, so it is never null.
     */
    private Integer typeId;
    private String typeName;

    BmgInputType(Integer id, String name) {
        typeId = id;
        typeName = name;
    }

    /**
     * Id 13 has no constant, so 13 and any other unmatched value, such as 0 or -1, fall to the
     * default InputList; getBMGInputType(13).getTypeId() therefore returns 1, not 13.
     */
    public static BmgInputType getBMGInputType(int typeId) {
        switch (typeId) {
            case 1:
                return InputList;
            case 2:
                return InputListMultiple;
            case 3:
                return InputNumber;
            case 4:
                return InputString;
            case 5:
                return InputBoolean;
            case 6:
                return InputDateString;
            case 7:
                return InputFile;
            case 8:
                return InputImage;
            case 9:
                return InputAddress;
            case 10:
                return InputTimeString;
            case 11:
                return InputDateTimeString;
            case 12:
                return InputCountryString;
            case 14:
                return InputFlightNoString;

            default:
                return InputList;
        }
    }

    public Integer getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }
}
