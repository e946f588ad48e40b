// Stand-in for the AttributionPresenter library (com.franmontiel.attributionpresenter), which no
// registry here serves; written from this app's callers.
// Ready-made attributions for the libraries the app names through constants.
package com.franmontiel.attributionpresenter.entities;

public enum Library {
    BUTTER_KNIFE(new Attribution.Builder("Butter Knife")
            .addCopyrightNotice("Copyright 2013 Jake Wharton")
            .addLicense(License.APACHE)
            .setWebsite("https://github.com/JakeWharton/butterknife")
            .build()),
    PICASSO(new Attribution.Builder("Picasso")
            .addCopyrightNotice("Copyright 2013 Square, Inc.")
            .addLicense(License.APACHE)
            .setWebsite("https://github.com/square/picasso")
            .build()),
    RX_ANDROID(new Attribution.Builder("RxAndroid")
            .addCopyrightNotice("Copyright 2015 The RxAndroid authors")
            .addLicense(License.APACHE)
            .setWebsite("https://github.com/ReactiveX/RxAndroid")
            .build());

    private final Attribution attribution;

    Library(Attribution attribution) {
        this.attribution = attribution;
    }

    public Attribution getAttribution() {
        return attribution;
    }
}
