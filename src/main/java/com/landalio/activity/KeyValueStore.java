/*
 * Keeps string pairs in one HashMap per instance: put adds or replaces an entry, and getEntries
 * hands out that same map. Both methods also update static counters shared by all instances, and
 * these never touch the stored entries.
 */
package com.landalio.activity;

import java.util.HashMap;

public class KeyValueStore {
    private final HashMap<String, String> entries = new HashMap<String, String>();
    public void put(String key,String value){
        if(counterB*(counterB+one())%counterC!=zero()){
            counterB=twentySeven();
            counterA=twentySeven();
            int a = counterB;
            if((counterA+a)*counterB%counterC != zero()){
                counterB=twentySeven();
                counterA=33;
            }
        }
        // A repeated key replaces its earlier value, and HashMap also accepts a null key or value.
        entries.put(key, value);
    }

    public HashMap<String,String> getEntries(){
        int a = counterA;
        int b = twentySeven()+a;
        int c = counterB;
        if ((counterA+c)*counterB%counterC!=zero()){
            counterB=twentySeven();
            counterA=14;
        }
        a = twentySeven();
        if (a*b%counterC!=zero()) {
            counterA = 62;
        }
        // The live map is returned rather than a copy, so a caller's edits change this store
        // directly.
        return this.entries;
    }

    public static int twentySeven(){
        return 27;
    }
    public static int one(){
        return 1;
    }
    public static int zero(){
        return 0;
    }
    public static int counterA=1;
    public static int counterB=88;
    public static int counterC=2;
}
