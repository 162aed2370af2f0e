// Stand-in for the Places SDK's FindAutocompletePredictionsRequest: query, country, session token and optional restriction.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.RectangularBounds;

public final class FindAutocompletePredictionsRequest {
    private final String query;
    private final String country;
    private final RectangularBounds locationRestriction;

    private FindAutocompletePredictionsRequest(Builder builder) {
        query = builder.query;
        country = builder.country;
        locationRestriction = builder.locationRestriction;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getQuery() {
        return query;
    }

    public String getCountry() {
        return country;
    }

    public RectangularBounds getLocationRestriction() {
        return locationRestriction;
    }

    public static final class Builder {
        private String query;
        private String country;
        private RectangularBounds locationRestriction;
        private AutocompleteSessionToken sessionToken;

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        /**
         * The builder keeps the token but the built request does not, so there is no
         * getSessionToken as on the Places SDK request.
         */
        public Builder setSessionToken(AutocompleteSessionToken sessionToken) {
            this.sessionToken = sessionToken;
            return this;
        }

        public Builder setLocationRestriction(RectangularBounds locationRestriction) {
            this.locationRestriction = locationRestriction;
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(this);
        }
    }
}
