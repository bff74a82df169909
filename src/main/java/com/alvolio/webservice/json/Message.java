/*
 * Holds a message's Location and Description strings and has no other behavior.
 */
package com.alvolio.webservice.json;

public class Message {
    public String Location;
    public String Description;
}
