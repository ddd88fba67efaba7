/*
 * Defines gender values, each with a display label and a numeric code, where EMPTY has code 0.
 * Static helpers convert between labels, codes and list positions.
 */
package com.valmelin.land.tenant.global;

public enum  GenderType {
    EMPTY("",0),
    MALE("男",1),
    FEMALE("女",2);

    String name;
    int type;

    GenderType(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    /**
     * Unknown labels give 0. A null name throws, because a switch on a String dereferences it.
     */
    public static int Name2Type(String name) {

        switch (name) {
            case "男":
                return 1;

            case "女":
                return 2;


            default:
                return 0;

        }
    }

    /**
     * Gives position 0 for male, 1 for female and -1 otherwise, so EMPTY has no position. The int
     * overload below applies the same rule to codes 1 and 2.
     */
    public static int getPosition(String name) {
        if ("男".equals(name)) {
            return 0;
        } else if ("女".equals(name)) {
            return 1;
        } else  {
            return -1;
        }
    }

    public static int getPosition(int type) {
        if (1 == type) {
            return 0;
        } else if (2 == type) {
            return 1;
        } else  {
            return -1;
        }
    }

    /**
     * Works as the inverse of Name2Type: codes other than 1 and 2 give an empty label.
     */
    public static String type2Name(int type){
        switch (type) {
            case 1:
                return "男";

            case 2:
                return "女";


            default:
                return "";

        }
    }
}
