/*
 * Holds the two enums used in request and response payloads. Each constant carries its wire
 * string, and Jackson writes the enum as that lowercase string rather than as the constant name,
 * through the @JsonValue getter.
 */
package com.mivetix.core;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Constants shared by the payload types.
 */
public final class Constants {

    /**
     * The private constructor means this holder class is never instantiated.
     */
    private Constants() {
        // Utility class
    }

    /**
     * The flow a prepare or process request is for.
     */
    public enum UseCase {
        GET_PHONE_NUMBER("get_phone_number"),
        VERIFY_PHONE_NUMBER("verify_phone_number");

        private final String value;

        UseCase(String value) {
            this.value = value;
        }

        /**
         * This is the only JSON mapping for UseCase, so changing a string changes what every
         * request sends.
         */
        @JsonValue
        public String getValue() {
            return value;
        }
    }

    /**
     * How the prepare response asks the caller to authenticate.
     */
    public enum AuthenticationStrategy {
        LINK("link"),
        DESKTOP("desktop");

        private final String value;

        AuthenticationStrategy(String value) {
            this.value = value;
        }

        /**
         * The tests read "desktop" and "link" back into these constants, so these strings must
         * match the payload exactly.
         */
        @JsonValue
        public String getValue() {
            return value;
        }
    }
}
