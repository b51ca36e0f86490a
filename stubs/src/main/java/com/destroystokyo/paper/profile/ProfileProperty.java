// Stand-in for Paper's ProfileProperty.
package com.destroystokyo.paper.profile;

/**
 * No signature, unlike Paper's property.
 */
public record ProfileProperty(String name, String value) {

    public String getName() { return name; }

    public String getValue() { return value; }
}
