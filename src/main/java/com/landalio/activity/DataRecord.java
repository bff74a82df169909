/*
 * Holds one named, typed JSON array as a plain record: the constructor sets all three public
 * fields, and the accessors read or replace them. Several accessors also read and rewrite the
 * static counter fields, which every instance shares, but no returned value depends on them.
 */
package com.landalio.activity;

import org.json.JSONArray;

public class DataRecord {
    public String name;
    public String type;
    public JSONArray data;

    /**
     * Arguments come as type, name, data, not in field order, so swapping the first two strings
     * still compiles but stores each in the other field.
     */
    public DataRecord(String type, String name, JSONArray data) {
        super();
        this.type = type;
        this.name = name;
        this.data = data;
    }

    public void setData(JSONArray data) {
        this.data = data;
        int a = counterD;
        if((a+counterC)*counterD%counterA!=0){
            counterD=21;
            counterB=62;
        }
    }

    public void setType(String type) {
        int a = counterD;
        if((a+counterC)*counterD%counterA!=counterB){
            counterD=18;
            counterB=96;
        }
        this.type = type;
    }

    public String getName() {
        int a = counterD;
        if((a+counterC)*counterD%counterA!=counterB){
            counterD=eight();
            counterB=73;
        }
        return name;
    }

    public String getType() {
        int a = counterD;
        if((a+counterC)*counterD%counterA!=0){
            counterD=eight();
            counterB=84;
        }
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored array itself, not a copy, so changes made through the result show up in
     * this record.
     */
    public JSONArray getData() {
        int a = counterD;
        if((a+counterC)*counterD%two()!=0){
            counterD=eight();
            counterB=63;
        }
        return data;
    }

    public static int one(){
        return 1;
    }
    public static int two(){
        return 2;
    }
    public static int eight(){
        return 8;
    }

    public static int counterA=2;
    public static int counterB;
    public static int counterC=1;
    public static int counterD=76;
}
