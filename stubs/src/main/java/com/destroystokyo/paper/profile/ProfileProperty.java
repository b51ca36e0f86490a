// Stands in for Paper's ProfileProperty: one named value of a player profile.
package com.destroystokyo.paper.profile;

public record ProfileProperty(String name, String value) {

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
