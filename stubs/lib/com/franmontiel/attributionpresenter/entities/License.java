// Stand-in for the AttributionPresenter library (com.franmontiel.attributionpresenter), which no
// registry here serves; written from this app's callers.
// The licences the app names, by display name.
package com.franmontiel.attributionpresenter.entities;

public enum License {
    APACHE("Apache License 2.0"),
    MIT("MIT License"),
    BSD_3("BSD 3-Clause License");

    private final String name;

    License(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
