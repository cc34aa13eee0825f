/*
 * Turns up to five on/off flags into a list of integers, with each flag standing for a block of
 * numbers. The single-flag branches of updateSelectedNumbers show the blocks: one-or-two for 1,
 * three for 1–3, four for 4, five for 5–7 and six for 8–19. Setters store flags on this object,
 * but updateSelectedNumbers reads them from the filter returned by CategoryCache.getInstance() and
 * then replaces selectedNumbers, which getSelectedNumbers returns. So flags count only once they
 * are on that cached filter, and the list must be rebuilt before it is read.
 */
package app.booking2;

import java.util.ArrayList;
import java.util.List;

public class NumberRangeSelector {
     /**
      * Each getter/setter pair shares one field, though not always the field its name suggests.
      * isSix/setSix use one, isOne/setOne use two and isTwo/setTwo use six, while three, four and
      * five match their names.
      */
     boolean one,two,three,four,five,six;

     /**
      * updateSelectedNumbers assigns a new list instead of changing this one, so a list obtained
      * earlier from getSelectedNumbers keeps its old contents. The getter returns the live list,
      * not a copy.
      */
     List<Integer> selectedNumbers = new ArrayList<>();

    // Getter for selectedNumbers list
    public List<Integer> getSelectedNumbers() {
        return selectedNumbers;
    }
    public boolean isSix() {
        return one;
    }
    public boolean isFive() {
        return five;
    }
    public boolean isFour() {
        return four;
    }
    public boolean isTwo() {
        return six;
    }
    public boolean isOne() {
        return two;
    }
    /**
     * True when either the two field or the six field is set. updateSelectedNumbers treats this as
     * a single flag for the number 1.
     */
    public boolean isOneOrTwo() {
        return isOne() || isTwo();
    }
    public boolean isThree() {
        return three;
    }

    public void setSix(boolean b) {
        this.one=b;
    }
    // Call this method to update selectedNumbers based on the flag values
    public void updateSelectedNumbers() {
        // Branches run from the widest flag combinations down to single flags, and only the first
        // match fills the list. Each of the 32 combinations matches some branch, so the result is
        // never empty.
        List<Integer> convertnumber = new ArrayList<>();
        // Flags are read from the CategoryCache filter, not from this object's fields.
        boolean isCheck1 = CategoryCache.getInstance().getFilter().isOneOrTwo();
        boolean isCheck3 = CategoryCache.getInstance().getFilter().isThree();
        boolean isCheck4 = CategoryCache.getInstance().getFilter().isFour();
        boolean isCheck5= CategoryCache.getInstance().getFilter().isFive();
        boolean isCheck6 = CategoryCache.getInstance().getFilter().isSix();
        int d=1;
        // No flag set gives the same list as all five set: every number from 1 to 19.
        if ((!isCheck1 && !isCheck3 && !isCheck4 && !isCheck5 && !isCheck6)) {
            convertnumber.clear();
            for (int i = 1; i < 20; i++) {
                convertnumber.add(i);
            }
        }
        else if(isCheck1 && isCheck3 && isCheck4 && isCheck5 && isCheck6)
        {
            convertnumber.clear();
            for (int i = d; i < 20; i++) {
                convertnumber.add(i);
            }
        }
        else if (isCheck1 && isCheck3 && isCheck4 && isCheck5) {
            convertnumber.clear();
            for (int i = d; i <= 7; i++) {
                convertnumber.add(i);
            }
        }
        else if (isCheck1 && isCheck3 && isCheck4 && isCheck6) {
            convertnumber.clear();
            for (int i = d; i <= 4; i++) {
                convertnumber.add(i);
            }
            for (int i = 8; i < 20; i++) {
                convertnumber.add(i);
            }
        }else if(isCheck1 && isCheck4 && isCheck5 && isCheck6) {
            convertnumber.clear();
            for (int i = 4; i < 20; i++) {
                convertnumber.add(i);
            }
            // 1 is appended after 4–19, so this list, like several below, is not in ascending
            // order. Sort it if order matters.
            convertnumber.add(1);
        }else if(isCheck1 && isCheck4 && isCheck3 && isCheck6) {
            convertnumber.clear();
            for (int i = d; i <= 4; i++) {
                convertnumber.add(i);
            }
            for (int i = 8; i < 20; i++) {
                convertnumber.add(i);
            }
        }else if(isCheck1 && isCheck5 && isCheck4 && isCheck6) {
            convertnumber.clear();
            for (int i = 4; i < 20; i++) {
                convertnumber.add(i);
            }
            convertnumber.add(1);
        }
        else if(isCheck1 && isCheck5 && isCheck3 && isCheck6) {
            convertnumber.clear();
            for (int i = d; i <= 3; i++) {
                convertnumber.add(i);
            }
            for (int i = 5; i <= 20; i++) {
                convertnumber.add(i);
            }
        }
        else if (isCheck1 && isCheck3 && isCheck4) {
            convertnumber.clear();
            for (int i = d; i <= 4; i++) {
                convertnumber.add(i);
            }
        } else if (isCheck1 && isCheck3 && isCheck5) {
            convertnumber.clear();
            for (int i = d; i <= 3; i++) {
                convertnumber.add(i);
            }
            for (int i = 5; i <= 7; i++) {
                convertnumber.add(i);
            }
        } else if (isCheck1 && isCheck3 && isCheck6) {
            convertnumber.clear();
            for (int i = d; i <= 3; i++) {
                convertnumber.add(i);
            }
            for (int i = 8; i < 20; i++) {
                convertnumber.add(i);
            }
        } else if (isCheck1 && isCheck4 && isCheck5) {
            convertnumber.clear();
            for (int i = 4; i <= 7; i++) {
                convertnumber.add(i);
            }
            convertnumber.add(1);
        } else if (isCheck1 && isCheck4 && isCheck6) {
            convertnumber.clear();
            for (int i = 8; i < 20; i++) {
                convertnumber.add(i);
            }
            convertnumber.add(4);
            convertnumber.add(1);
        } else if (isCheck1 && isCheck5 && isCheck6) {
            convertnumber.clear();
            for (int i = 5; i < 20; i++) {
                convertnumber.add(i);
            }
            convertnumber.add(1);
        } else if (isCheck3 && isCheck4 && isCheck5) {
            convertnumber.clear();
            for (int i = d; i < (isCheck6 ? 20 : 8); i++) {
                convertnumber.add(i);
            }
        } else if (isCheck3 && isCheck4 && isCheck6) {
            convertnumber.clear();
            for (int i = d; i <= 4; i++) {
                convertnumber.add(i);
            }
            for (int i = 8; i < 20; i++) {
                convertnumber.add(i);
            }
        } else if (isCheck3 && isCheck5 && isCheck6) {
            convertnumber.clear();
            for (int i = d; i <= 3; i++) {
                convertnumber.add(i);
            }
            for (int i = 5; i < 20; i++) {
                convertnumber.add(i);
            }
        } else if (isCheck4 && isCheck5 && isCheck6) {
            convertnumber.clear();
            for (int i = 4; i < 20; i++) {
                convertnumber.add(i);
            }
        } else if (isCheck1 && isCheck3) {
            convertnumber.clear();
            convertnumber.add(1);
            convertnumber.add(2);
            convertnumber.add(3);
        } else if (isCheck1 && isCheck4) {
            convertnumber.clear();
            convertnumber.add(1);
            convertnumber.add(4);
        } else if (isCheck1 && isCheck5) {
            // Example: one-or-two with five gives 1, 5, 6, 7.
            convertnumber.clear();
            convertnumber.add(1);
            convertnumber.add(5);
            convertnumber.add(6);
            convertnumber.add(7);
        } else if (isCheck1 && isCheck6) {
            convertnumber.clear();
            for (int i = 8; i < 20; i++) {
                convertnumber.add(i);
            }
            convertnumber.add(1);
        } else if (isCheck3 && isCheck4) {
            convertnumber.clear();
            for (int i = d; i <= 4; i++) {
                convertnumber.add(i);
            }
        } else if (isCheck3 && isCheck5) {
            convertnumber.clear();
            for (int i = d; i <= 3; i++) {
                convertnumber.add(i);
            }
            for (int i = 5; i <= 7; i++) {
                convertnumber.add(i);
            }
        } else if (isCheck3 && isCheck6) {
            convertnumber.clear();
            for (int i = d; i <= 3; i++) {
                convertnumber.add(i);
            }
            for(int i = 8; i < 20; i++) {
              convertnumber.add(i);
            }
        } else if (isCheck4 && isCheck5) {
            convertnumber.clear();
            for (int i = 4; i <= 7; i++) {
                convertnumber.add(i);
            }
        } else if (isCheck4 && isCheck6) {
            convertnumber.clear();
            convertnumber.add(4);
            for (int i = 8; i < 20; i++) {
                convertnumber.add(i);
            }
        } else if (isCheck5 && isCheck6) {
            convertnumber.clear();
            for (int i = 5; i < 20; i++) {
                convertnumber.add(i);
            }
        } else if (isCheck1) {
            convertnumber.clear();
            convertnumber.add(1);
        } else if (isCheck3) {
            convertnumber.clear();
            convertnumber.add(1);
            convertnumber.add(2);
            convertnumber.add(3);
        } else if (isCheck4) {
            convertnumber.clear();
            convertnumber.add(4);
        } else if (isCheck5) {
            convertnumber.clear();
            convertnumber.add(5);
            convertnumber.add(6);
            convertnumber.add(7);
        } else if (isCheck6) {
            convertnumber.clear();
            for (int i = 8; i < 20; i++) {
                convertnumber.add(i);
            }
        }

        selectedNumbers =convertnumber;
    }


    public void setFive(boolean isCheck5) {
        this.five=isCheck5;
    }

    public void setFour(boolean isCheck4) {
        this.four=isCheck4;
    }

    public void setTwo(boolean isCheck2) {
        this.six=isCheck2;
    }

    public void setOne(boolean isCheck1) {
        this.two=isCheck1;
    }

    public void setThree(boolean isCheck3) {
        this.three=isCheck3;
    }
}
