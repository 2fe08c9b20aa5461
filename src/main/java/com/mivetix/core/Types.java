/*
 * Plain data classes and enums that Jackson maps to and from JSON bodies, each a static member of
 * a holder class that cannot be instantiated. Callers assemble objects such as PrepareRequest,
 * through its Builder, that nest smaller values like PLMN, ClientInfo, ConsentData and
 * PrepareOptions. Objects such as PrepareResponse, the phone-number responses and StatusResponse
 * nest SessionInfo, Challenge, DesktopInnerData and the swap-check records. Explicit property
 * names tie the snake_case JSON keys to camelCase fields, and unknown keys are skipped when
 * reading. The enums match their wire strings ignoring case and fall back to an unknown constant,
 * while BindingCookieOptions has no JSON mapping and only carries cookie settings with defaults.
 */
package com.mivetix.core;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Map;

/**
 * Common type definitions used across the SDK.
 */
public final class Types {

    /**
     * The private constructor keeps Types from being instantiated from outside, so it acts only as
     * a namespace; every nested type is static and can be created without a Types instance.
     */
    private Types() {
        // Utility class
    }

    // -------------------------------------------------------------------------
    // PLMN
    // -------------------------------------------------------------------------

    /**
     * Represents a Public Land Mobile Network (MCC/MNC pair).
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PLMN {
        /**
         * Kept as a String, so a code such as "001" keeps its leading zeros, which a numeric field
         * would lose; no length or digit check is made here.
         */
        @JsonProperty("mcc")
        private String mcc;

        @JsonProperty("mnc")
        private String mnc;

        /**
         * Jackson needs this no-arg constructor to create the object before filling fields from
         * JSON, because declaring the two-argument constructor stops Java from adding a default
         * one.
         */
        public PLMN() {
        }

        /**
         * Stores both codes as given, null included; nothing is trimmed or checked.
         */
        public PLMN(String mcc, String mnc) {
            this.mcc = mcc;
            this.mnc = mnc;
        }

        public String getMcc() {
            return mcc;
        }

        public void setMcc(String mcc) {
            this.mcc = mcc;
        }

        public String getMnc() {
            return mnc;
        }

        public void setMnc(String mnc) {
            this.mnc = mnc;
        }
    }

    // -------------------------------------------------------------------------
    // ClientInfo
    // -------------------------------------------------------------------------

    /**
     * Client device information.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ClientInfo {
        /**
         * The explicit name is what links the snake_case wire key "user_agent" to the camelCase
         * field; without it Jackson would look for "userAgent".
         */
        @JsonProperty("user_agent")
        private String userAgent;

        @JsonProperty("platform")
        private String platform;

        /**
         * The no-arg constructor is needed for Jackson deserialization, since the two-argument
         * constructor removes Java's implicit default.
         */
        public ClientInfo() {
        }

        public ClientInfo(String userAgent, String platform) {
            this.userAgent = userAgent;
            this.platform = platform;
        }

        public String getUserAgent() {
            return userAgent;
        }

        public void setUserAgent(String userAgent) {
            this.userAgent = userAgent;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }
    }

    // -------------------------------------------------------------------------
    // ConsentData
    // -------------------------------------------------------------------------

    /**
     * Consent information.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ConsentData {
        /**
         * All three consent values are optional free text; the class does not require any of them
         * or check them against each other.
         */
        @JsonProperty("consent_text")
        private String consentText;

        @JsonProperty("policy_link")
        private String policyLink;

        @JsonProperty("policy_text")
        private String policyText;

        /**
         * The no-arg constructor is kept for Jackson, since the three-argument constructor would
         * otherwise be the only one.
         */
        public ConsentData() {
        }

        public ConsentData(String consentText, String policyLink, String policyText) {
            this.consentText = consentText;
            this.policyLink = policyLink;
            this.policyText = policyText;
        }

        public String getConsentText() {
            return consentText;
        }

        public void setConsentText(String consentText) {
            this.consentText = consentText;
        }

        public String getPolicyLink() {
            return policyLink;
        }

        public void setPolicyLink(String policyLink) {
            this.policyLink = policyLink;
        }

        public String getPolicyText() {
            return policyText;
        }

        public void setPolicyText(String policyText) {
            this.policyText = policyText;
        }
    }

    // -------------------------------------------------------------------------
    // SessionInfo
    // -------------------------------------------------------------------------

    /**
     * Session information returned by prepare.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SessionInfo {
        /**
         * No constructor is declared, so Jackson uses Java's implicit no-arg constructor and fills
         * the fields by their property names.
         */
        @JsonProperty("session_key")
        private String sessionKey;

        @JsonProperty("nonce")
        private String nonce;

        @JsonProperty("protocol_type")
        private String protocolType;

        /**
         * The map must have string values to fit this field type; it is held by reference, not
         * copied.
         */
        @JsonProperty("metadata")
        private Map<String, String> metadata;

        public String getSessionKey() {
            return sessionKey;
        }

        public void setSessionKey(String sessionKey) {
            this.sessionKey = sessionKey;
        }

        public String getNonce() {
            return nonce;
        }

        public void setNonce(String nonce) {
            this.nonce = nonce;
        }

        public String getProtocolType() {
            return protocolType;
        }

        public void setProtocolType(String protocolType) {
            this.protocolType = protocolType;
        }

        /**
         * Returns the stored map itself, so changes made through the returned map are visible in
         * this SessionInfo and anything that serializes it.
         */
        public Map<String, String> getMetadata() {
            return metadata;
        }

        public void setMetadata(Map<String, String> metadata) {
            this.metadata = metadata;
        }
    }

    // -------------------------------------------------------------------------
    // SimSwap Types
    // -------------------------------------------------------------------------

    public enum SimSwapRiskLevel {
        /**
         * Each constant's wire string equals its name, so JSON such as "risk_level":
         * "RISK_LEVEL_LOW" maps directly onto RISK_LEVEL_LOW.
         */
        RISK_LEVEL_HIGH("RISK_LEVEL_HIGH"),
        RISK_LEVEL_MEDIUM("RISK_LEVEL_MEDIUM"),
        RISK_LEVEL_LOW("RISK_LEVEL_LOW"),
        RISK_LEVEL_UNKNOWN("RISK_LEVEL_UNKNOWN");

        private final String value;

        SimSwapRiskLevel(String value) {
            this.value = value;
        }

        @JsonValue
        public String getValue() {
            return value;
        }

        /**
         * Jackson calls this factory to turn a JSON string into a constant; it scans values() in
         * declaration order and compares ignoring case, so "risk_level_high" yields
         * RISK_LEVEL_HIGH.
         */
        @JsonCreator
        public static SimSwapRiskLevel fromValue(String value) {
            // A null argument yields RISK_LEVEL_UNKNOWN instead of null, so a caller of fromValue
            // gets a constant it can compare directly.
            if (value == null) {
                return RISK_LEVEL_UNKNOWN;
            }
            for (SimSwapRiskLevel level : SimSwapRiskLevel.values()) {
                if (level.value.equalsIgnoreCase(value)) {
                    return level;
                }
            }
            // Any string with no match, for example "RISK_LEVEL_CRITICAL" or "", falls back to
            // RISK_LEVEL_UNKNOWN rather than throwing, so an unexpected value does not fail the
            // whole response.
            return RISK_LEVEL_UNKNOWN;
        }
    }

    /**
     * The wire strings here are lowercase, unlike the upper-case risk-level strings; with the
     * case-insensitive lookup below, "TIMEOUT" and "timeout" both decode to TIMEOUT.
     */
    public enum SimSwapFailureReason {
        TIMEOUT("timeout"),
        CARRIER_NOT_SUPPORTED("carrier_not_supported"),
        DISABLED("disabled"),
        ERROR("error"),
        UNKNOWN("unknown");

        private final String value;

        SimSwapFailureReason(String value) {
            this.value = value;
        }

        @JsonValue
        public String getValue() {
            return value;
        }

        /**
         * Same lookup as the risk levels: a linear scan with equalsIgnoreCase, so
         * "Carrier_Not_Supported" gives CARRIER_NOT_SUPPORTED.
         */
        @JsonCreator
        public static SimSwapFailureReason fromValue(String value) {
            // A null argument maps to UNKNOWN rather than null.
            if (value == null) {
                return UNKNOWN;
            }
            for (SimSwapFailureReason reason : SimSwapFailureReason.values()) {
                if (reason.value.equalsIgnoreCase(value)) {
                    return reason;
                }
            }
            // Unrecognised text, such as "rate_limited", becomes UNKNOWN, so the reason can be
            // read without an exception.
            return UNKNOWN;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SimSwapInfo {
        /**
         * A primitive boolean, so a response without the "checked" key leaves it false.
         */
        @JsonProperty("checked")
        private boolean checked;

        /**
         * Stays null when "risk_level" is missing from the JSON, which is a different state from
         * RISK_LEVEL_UNKNOWN; isHighRisk treats both as not high.
         */
        @JsonProperty("risk_level")
        private SimSwapRiskLevel riskLevel;

        /**
         * Kept as the raw string from the response; no range or band is parsed here.
         */
        @JsonProperty("age_band")
        private String ageBand;

        @JsonProperty("carrier_name")
        private String carrierName;

        /**
         * The timestamp stays as text; no date parsing or time zone handling happens in this
         * class.
         */
        @JsonProperty("checked_at")
        private String checkedAt;

        /**
         * Decoded through SimSwapFailureReason.fromValue when the key carries a string value.
         */
        @JsonProperty("reason")
        private SimSwapFailureReason reason;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public SimSwapRiskLevel getRiskLevel() {
            return riskLevel;
        }

        public void setRiskLevel(SimSwapRiskLevel riskLevel) {
            this.riskLevel = riskLevel;
        }

        public String getAgeBand() {
            return ageBand;
        }

        public void setAgeBand(String ageBand) {
            this.ageBand = ageBand;
        }

        public String getCarrierName() {
            return carrierName;
        }

        public void setCarrierName(String carrierName) {
            this.carrierName = carrierName;
        }

        public String getCheckedAt() {
            return checkedAt;
        }

        public void setCheckedAt(String checkedAt) {
            this.checkedAt = checkedAt;
        }

        public SimSwapFailureReason getReason() {
            return reason;
        }

        public void setReason(SimSwapFailureReason reason) {
            this.reason = reason;
        }

        /**
         * True only for RISK_LEVEL_HIGH; MEDIUM, LOW, UNKNOWN and a null riskLevel all give false,
         * and == on enum references needs no null check.
         */
        public boolean isHighRisk() {
            return SimSwapRiskLevel.RISK_LEVEL_HIGH == riskLevel;
        }
    }

    // -------------------------------------------------------------------------
    // DeviceSwap Types
    // -------------------------------------------------------------------------

    public enum DeviceSwapRiskLevel {
        /**
         * Holds the same four strings as SimSwapRiskLevel but as a separate type, so a
         * DeviceSwapInfo cannot hold a SimSwapRiskLevel by mistake.
         */
        RISK_LEVEL_HIGH("RISK_LEVEL_HIGH"),
        RISK_LEVEL_MEDIUM("RISK_LEVEL_MEDIUM"),
        RISK_LEVEL_LOW("RISK_LEVEL_LOW"),
        RISK_LEVEL_UNKNOWN("RISK_LEVEL_UNKNOWN");

        private final String value;

        DeviceSwapRiskLevel(String value) {
            this.value = value;
        }

        @JsonValue
        public String getValue() {
            return value;
        }

        /**
         * Case-insensitive scan over the constants, as in the SIM swap enum: "risk_level_medium"
         * gives RISK_LEVEL_MEDIUM.
         */
        @JsonCreator
        public static DeviceSwapRiskLevel fromValue(String value) {
            // A null argument yields RISK_LEVEL_UNKNOWN rather than null.
            if (value == null) {
                return RISK_LEVEL_UNKNOWN;
            }
            for (DeviceSwapRiskLevel level : DeviceSwapRiskLevel.values()) {
                if (level.value.equalsIgnoreCase(value)) {
                    return level;
                }
            }
            // An unmatched string falls back to RISK_LEVEL_UNKNOWN instead of throwing.
            return RISK_LEVEL_UNKNOWN;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DeviceSwapInfo {
        /**
         * Same keys as SimSwapInfo except that there is no "reason"; if the JSON carries one,
         * ignoreUnknown makes Jackson skip it. A missing "checked" key leaves this false.
         */
        @JsonProperty("checked")
        private boolean checked;

        /**
         * Null when the key is absent, which is distinct from RISK_LEVEL_UNKNOWN.
         */
        @JsonProperty("risk_level")
        private DeviceSwapRiskLevel riskLevel;

        @JsonProperty("age_band")
        private String ageBand;

        @JsonProperty("carrier_name")
        private String carrierName;

        /**
         * Raw timestamp text, not parsed here.
         */
        @JsonProperty("checked_at")
        private String checkedAt;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public DeviceSwapRiskLevel getRiskLevel() {
            return riskLevel;
        }

        public void setRiskLevel(DeviceSwapRiskLevel riskLevel) {
            this.riskLevel = riskLevel;
        }

        public String getAgeBand() {
            return ageBand;
        }

        public void setAgeBand(String ageBand) {
            this.ageBand = ageBand;
        }

        public String getCarrierName() {
            return carrierName;
        }

        public void setCarrierName(String carrierName) {
            this.carrierName = carrierName;
        }

        public String getCheckedAt() {
            return checkedAt;
        }

        public void setCheckedAt(String checkedAt) {
            this.checkedAt = checkedAt;
        }

        /**
         * True only for RISK_LEVEL_HIGH; a null or any other level gives false.
         */
        public boolean isHighRisk() {
            return DeviceSwapRiskLevel.RISK_LEVEL_HIGH == riskLevel;
        }
    }

    // -------------------------------------------------------------------------
    // Desktop Types
    // -------------------------------------------------------------------------

    /**
     * Challenge data.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Challenge {
        /**
         * Pattern and color are carried as opaque strings; nothing in this class interprets or
         * checks them.
         */
        @JsonProperty("pattern")
        private String pattern;

        @JsonProperty("color")
        private String color;

        @JsonProperty("session_id")
        private String sessionId;

        /**
         * The no-arg constructor is needed by Jackson because a three-argument constructor is also
         * declared.
         */
        public Challenge() {
        }

        /**
         * Stores all three values as given, nulls included.
         */
        public Challenge(String pattern, String color, String sessionId) {
            this.pattern = pattern;
            this.color = color;
            this.sessionId = sessionId;
        }

        public String getPattern() {
            return pattern;
        }

        public void setPattern(String pattern) {
            this.pattern = pattern;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }
    }

    /**
     * Link data with URL, return URL, status URL and parameters.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LinkData {
        /**
         * No constructors are declared, so Jackson relies on Java's implicit no-arg constructor;
         * the three URLs are kept as plain strings without parsing.
         */
        @JsonProperty("url")
        private String url;

        @JsonProperty("return_url")
        private String returnUrl;

        @JsonProperty("status_url")
        private String statusUrl;

        /**
         * Held by reference; getParams returns the same map, so edits to it change this object.
         */
        @JsonProperty("params")
        private Map<String, String> params;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getReturnUrl() {
            return returnUrl;
        }

        public void setReturnUrl(String returnUrl) {
            this.returnUrl = returnUrl;
        }

        public String getStatusUrl() {
            return statusUrl;
        }

        public void setStatusUrl(String statusUrl) {
            this.statusUrl = statusUrl;
        }

        public Map<String, String> getParams() {
            return params;
        }

        public void setParams(Map<String, String> params) {
            this.params = params;
        }
    }

    /**
     * Inner desktop data containing QR codes and session info.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DesktopInnerData {
        /**
         * The QR images and URLs are held as strings exactly as received; no decoding or URL
         * checks happen here.
         */
        @JsonProperty("session_id")
        private String sessionId;

        @JsonProperty("ios_qr_image")
        private String iosQrImage;

        @JsonProperty("android_qr_image")
        private String androidQrImage;

        @JsonProperty("ios_url")
        private String iosUrl;

        @JsonProperty("android_url")
        private String androidUrl;

        /**
         * This is the value that DesktopData.getStatusUrl reaches through the outer object.
         */
        @JsonProperty("status_url")
        private String statusUrl;

        /**
         * Nested Challenge object; the same Challenge type also appears at top level on
         * PrepareResponse.
         */
        @JsonProperty("challenge")
        private Challenge challenge;

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public String getIosQrImage() {
            return iosQrImage;
        }

        public void setIosQrImage(String iosQrImage) {
            this.iosQrImage = iosQrImage;
        }

        public String getAndroidQrImage() {
            return androidQrImage;
        }

        public void setAndroidQrImage(String androidQrImage) {
            this.androidQrImage = androidQrImage;
        }

        public String getIosUrl() {
            return iosUrl;
        }

        public void setIosUrl(String iosUrl) {
            this.iosUrl = iosUrl;
        }

        public String getAndroidUrl() {
            return androidUrl;
        }

        public void setAndroidUrl(String androidUrl) {
            this.androidUrl = androidUrl;
        }

        public String getStatusUrl() {
            return statusUrl;
        }

        public void setStatusUrl(String statusUrl) {
            this.statusUrl = statusUrl;
        }

        public Challenge getChallenge() {
            return challenge;
        }

        public void setChallenge(Challenge challenge) {
            this.challenge = challenge;
        }
    }

    /**
     * Desktop data with protocol and inner data.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DesktopData {
        /**
         * The protocol stays a free string, not an enum, so any value from the response is
         * accepted.
         */
        @JsonProperty("protocol")
        private String protocol;

        /**
         * Under the key "data" this class binds a typed DesktopInnerData, whereas PrepareResponse
         * binds its own "data" key to an untyped map.
         */
        @JsonProperty("data")
        private DesktopInnerData data;

        public String getProtocol() {
            return protocol;
        }

        public void setProtocol(String protocol) {
            this.protocol = protocol;
        }

        public DesktopInnerData getData() {
            return data;
        }

        public void setData(DesktopInnerData data) {
            this.data = data;
        }

        /**
         * Convenience method to get the status URL.
         */
        public String getStatusUrl() {
            // Guards the missing inner object: with data null it returns null instead of throwing
            // NullPointerException, and with data present it returns that object's statusUrl,
            // which may itself be null.
            return data != null ? data.getStatusUrl() : null;
        }
    }

    // -------------------------------------------------------------------------
    // Prepare Request/Response
    // -------------------------------------------------------------------------

    /**
     * Extended options for prepare request.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PrepareOptions {
        /**
         * Both options are optional; a null here is passed on as is, with no default applied.
         */
        @JsonProperty("parent_session_id")
        private String parentSessionId;

        @JsonProperty("theme")
        private String theme;

        public String getParentSessionId() {
            return parentSessionId;
        }

        public void setParentSessionId(String parentSessionId) {
            this.parentSessionId = parentSessionId;
        }

        public String getTheme() {
            return theme;
        }

        public void setTheme(String theme) {
            this.theme = theme;
        }

        /**
         * Writes the field and returns this same instance so calls chain, e.g. new
         * PrepareOptions().withTheme(t).withParentSessionId(id); the setter and this method write
         * the same field, so the last call wins.
         */
        public PrepareOptions withParentSessionId(String parentSessionId) {
            this.parentSessionId = parentSessionId;
            return this;
        }

        /**
         * Same chaining pattern as withParentSessionId: it mutates this object and returns it,
         * with no copy made.
         */
        public PrepareOptions withTheme(String theme) {
            this.theme = theme;
            return this;
        }
    }

    /**
     * Prepare request for authentication.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PrepareRequest {
        /**
         * Nested PLMN object written under "plmn"; it stays null unless set through the builder or
         * the setter.
         */
        @JsonProperty("plmn")
        private PLMN plmn;

        @JsonProperty("phone_number")
        private String phoneNumber;

        /**
         * Uses the UseCase type from Constants; how it appears in JSON depends on that type's own
         * mapping.
         */
        @JsonProperty("use_case")
        private Constants.UseCase useCase;

        @JsonProperty("consent_data")
        private ConsentData consentData;

        @JsonProperty("client_info")
        private ClientInfo clientInfo;

        @JsonProperty("options")
        private PrepareOptions options;

        /**
         * The Builder has no method for nonce, so it stays null after build() unless setNonce is
         * called afterwards.
         */
        @JsonProperty("nonce")
        private String nonce;

        /**
         * Builder for PrepareRequest.
         */
        public static class Builder {
            /**
             * One PrepareRequest is created together with the Builder, and each builder method
             * writes straight into it; the Builder writes the private fields directly because it
             * is nested inside PrepareRequest.
             */
            private final PrepareRequest request = new PrepareRequest();

            public Builder phoneNumber(String phoneNumber) {
                request.phoneNumber = phoneNumber;
                return this;
            }

            public Builder plmn(PLMN plmn) {
                request.plmn = plmn;
                return this;
            }

            public Builder useCase(Constants.UseCase useCase) {
                request.useCase = useCase;
                return this;
            }

            public Builder consentData(ConsentData consentData) {
                request.consentData = consentData;
                return this;
            }

            public Builder clientInfo(ClientInfo clientInfo) {
                request.clientInfo = clientInfo;
                return this;
            }

            public Builder options(PrepareOptions options) {
                request.options = options;
                return this;
            }

            /**
             * Returns the same instance on every call, without copying or validation, so any field
             * not given stays null, and builder calls made after build() still change the request
             * already returned.
             */
            public PrepareRequest build() {
                return request;
            }
        }

        public PLMN getPlmn() {
            return plmn;
        }

        public void setPlmn(PLMN plmn) {
            this.plmn = plmn;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public Constants.UseCase getUseCase() {
            return useCase;
        }

        public void setUseCase(Constants.UseCase useCase) {
            this.useCase = useCase;
        }

        public ConsentData getConsentData() {
            return consentData;
        }

        public void setConsentData(ConsentData consentData) {
            this.consentData = consentData;
        }

        public ClientInfo getClientInfo() {
            return clientInfo;
        }

        public void setClientInfo(ClientInfo clientInfo) {
            this.clientInfo = clientInfo;
        }

        public PrepareOptions getOptions() {
            return options;
        }

        public void setOptions(PrepareOptions options) {
            this.options = options;
        }

        public String getNonce() {
            return nonce;
        }

        public void setNonce(String nonce) {
            this.nonce = nonce;
        }
    }

    /**
     * Prepare response from authentication.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PrepareResponse {
        /**
         * Decoded into the AuthenticationStrategy type from Constants; the possible values come
         * from that type.
         */
        @JsonProperty("authentication_strategy")
        private Constants.AuthenticationStrategy authenticationStrategy;

        @JsonProperty("session")
        private SessionInfo session;

        /**
         * Untyped payload: Jackson fills a JSON object here with nested Maps for sub-objects,
         * Lists for arrays and boxed numbers, strings and booleans for scalars, so readers have to
         * cast.
         */
        @JsonProperty("data")
        private Map<String, Object> data;

        /**
         * Top-level challenge, separate from any challenge nested in desktop data.
         */
        @JsonProperty("challenge")
        private Challenge challenge;

        @JsonIgnore
        private String feCode;

        public Constants.AuthenticationStrategy getAuthenticationStrategy() {
            return authenticationStrategy;
        }

        public void setAuthenticationStrategy(Constants.AuthenticationStrategy authenticationStrategy) {
            this.authenticationStrategy = authenticationStrategy;
        }

        public SessionInfo getSession() {
            return session;
        }

        public void setSession(SessionInfo session) {
            this.session = session;
        }

        public Map<String, Object> getData() {
            return data;
        }

        public void setData(Map<String, Object> data) {
            this.data = data;
        }

        public Challenge getChallenge() {
            return challenge;
        }

        public void setChallenge(Challenge challenge) {
            this.challenge = challenge;
        }

        /**
         * This annotation matches the one on the field, so the getter does not bring the property
         * back into serialized output.
         */
        @JsonIgnore
        public String getFeCode() {
            return feCode;
        }

        public void setFeCode(String feCode) {
            this.feCode = feCode;
        }
    }

    // -------------------------------------------------------------------------
    // Verify Phone Number
    // -------------------------------------------------------------------------

    /**
     * Verify phone number request.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class VerifyPhoneNumberRequest {
        /**
         * Declared as Object, so on writing Jackson serializes whatever runtime type is stored,
         * whether a SessionInfo, a Map or a String; on reading it would become a Map or other
         * plain JSON value.
         */
        @JsonProperty("session")
        private Object session;

        @JsonProperty("credential")
        private String credential;

        /**
         * Ignored by Jackson, as on PrepareResponse, so it never appears in the JSON body and has
         * to be passed in code.
         */
        @JsonIgnore
        private String feCode;

        /**
         * The no-arg constructor is needed for Jackson because argument constructors are declared.
         */
        public VerifyPhoneNumberRequest() {
        }

        /**
         * Leaves feCode null; use the three-argument form or setFeCode to carry it.
         */
        public VerifyPhoneNumberRequest(Object session, String credential) {
            this.session = session;
            this.credential = credential;
        }

        public VerifyPhoneNumberRequest(Object session, String credential, String feCode) {
            this.session = session;
            this.credential = credential;
            this.feCode = feCode;
        }

        public Object getSession() {
            return session;
        }

        public void setSession(Object session) {
            this.session = session;
        }

        @JsonIgnore
        public String getFeCode() {
            return feCode;
        }

        public void setFeCode(String feCode) {
            this.feCode = feCode;
        }

        public String getCredential() {
            return credential;
        }

        public void setCredential(String credential) {
            this.credential = credential;
        }
    }

    /**
     * Verify phone number response.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class VerifyPhoneNumberResponse {
        /**
         * The number is kept exactly as the response gives it; no formatting or normalisation is
         * done.
         */
        @JsonProperty("phone_number")
        private String phoneNumber;

        /**
         * A primitive, so a missing "verified" key reads as false, the same as an explicit false.
         */
        @JsonProperty("verified")
        private boolean verified;

        @JsonProperty("aud")
        private String aud;

        /**
         * Null when the response has no "sim_swap" object, so callers check it before calling
         * isHighRisk.
         */
        @JsonProperty("sim_swap")
        private SimSwapInfo simSwap;

        /**
         * Null when "device_swap" is absent.
         */
        @JsonProperty("device_swap")
        private DeviceSwapInfo deviceSwap;

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public boolean isVerified() {
            return verified;
        }

        public void setVerified(boolean verified) {
            this.verified = verified;
        }

        public String getAud() {
            return aud;
        }

        public void setAud(String aud) {
            this.aud = aud;
        }

        public SimSwapInfo getSimSwap() {
            return simSwap;
        }

        public void setSimSwap(SimSwapInfo simSwap) {
            this.simSwap = simSwap;
        }

        public DeviceSwapInfo getDeviceSwap() {
            return deviceSwap;
        }

        public void setDeviceSwap(DeviceSwapInfo deviceSwap) {
            this.deviceSwap = deviceSwap;
        }
    }

    // -------------------------------------------------------------------------
    // Get Phone Number
    // -------------------------------------------------------------------------

    /**
     * Get phone number request.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class GetPhoneNumberRequest {
        /**
         * Same JSON shape as VerifyPhoneNumberRequest: an untyped session written by runtime type
         * and a credential string.
         */
        @JsonProperty("session")
        private Object session;

        @JsonProperty("credential")
        private String credential;

        @JsonIgnore
        private String feCode;

        public GetPhoneNumberRequest() {
        }

        /**
         * Two-argument form leaves feCode null.
         */
        public GetPhoneNumberRequest(Object session, String credential) {
            this.session = session;
            this.credential = credential;
        }

        /**
         * Three-argument form also sets the ignored feCode.
         */
        public GetPhoneNumberRequest(Object session, String credential, String feCode) {
            this.session = session;
            this.credential = credential;
            this.feCode = feCode;
        }

        public Object getSession() {
            return session;
        }

        public void setSession(Object session) {
            this.session = session;
        }

        @JsonIgnore
        public String getFeCode() {
            return feCode;
        }

        public void setFeCode(String feCode) {
            this.feCode = feCode;
        }

        public String getCredential() {
            return credential;
        }

        public void setCredential(String credential) {
            this.credential = credential;
        }
    }

    /**
     * Get phone number response.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class GetPhoneNumberResponse {
        /**
         * Same fields as VerifyPhoneNumberResponse apart from the verified flag; both swap objects
         * stay null when their keys are absent.
         */
        @JsonProperty("phone_number")
        private String phoneNumber;

        @JsonProperty("aud")
        private String aud;

        @JsonProperty("sim_swap")
        private SimSwapInfo simSwap;

        @JsonProperty("device_swap")
        private DeviceSwapInfo deviceSwap;

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getAud() {
            return aud;
        }

        public void setAud(String aud) {
            this.aud = aud;
        }

        public SimSwapInfo getSimSwap() {
            return simSwap;
        }

        public void setSimSwap(SimSwapInfo simSwap) {
            this.simSwap = simSwap;
        }

        public DeviceSwapInfo getDeviceSwap() {
            return deviceSwap;
        }

        public void setDeviceSwap(DeviceSwapInfo deviceSwap) {
            this.deviceSwap = deviceSwap;
        }
    }

    // -------------------------------------------------------------------------
    // Report Invocation
    // -------------------------------------------------------------------------

    /**
     * Report invocation request.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ReportInvocationRequest {
        /**
         * The only field in the body; a null sessionId is stored and sent as is.
         */
        @JsonProperty("session_id")
        private String sessionId;

        public ReportInvocationRequest() {
        }

        public ReportInvocationRequest(String sessionId) {
            this.sessionId = sessionId;
        }

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }
    }

    /**
     * Report invocation response.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ReportInvocationResponse {
        /**
         * Compared against a literal by isSuccess; message is optional text.
         */
        @JsonProperty("status")
        private String status;

        @JsonProperty("message")
        private String message;

        /**
         * The no-arg constructor is kept for Jackson; the other constructors build values in code.
         */
        public ReportInvocationResponse() {
        }

        public ReportInvocationResponse(String status) {
            this.status = status;
        }

        public ReportInvocationResponse(String status, String message) {
            this.status = status;
            this.message = message;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Exact, case-sensitive match: "success" gives true, while "SUCCESS", "ok" or a null
         * status give false; calling equals on the literal avoids a NullPointerException when
         * status is null.
         */
        public boolean isSuccess() {
            return "success".equals(status);
        }
    }

    // -------------------------------------------------------------------------
    // Status Response
    // -------------------------------------------------------------------------

    /**
     * Device info from status polling.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class StatusDeviceInfo {
        /**
         * Device details are free strings from the status response; none are parsed into types
         * here.
         */
        @JsonProperty("type")
        private String type;

        @JsonProperty("os")
        private String os;

        @JsonProperty("browser")
        private String browser;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getOs() {
            return os;
        }

        public void setOs(String os) {
            this.os = os;
        }

        public String getBrowser() {
            return browser;
        }

        public void setBrowser(String browser) {
            this.browser = browser;
        }
    }

    /**
     * Status response from polling.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class StatusResponse {
        /**
         * No constructors are declared, so Jackson uses the implicit no-arg one; the timestamp
         * fields below stay as text.
         */
        @JsonProperty("session_key")
        private String sessionKey;

        /**
         * Raw status text; the isCompleted, isFailed and isPending helpers interpret it with
         * exact, case-sensitive comparisons.
         */
        @JsonProperty("status")
        private String status;

        @JsonProperty("protocol")
        private String protocol;

        @JsonProperty("created_at")
        private String createdAt;

        @JsonProperty("last_updated")
        private String lastUpdated;

        @JsonProperty("device_info")
        private StatusDeviceInfo deviceInfo;

        /**
         * Kept as the string received; no expiry check is made in this class.
         */
        @JsonProperty("grace_expires_at")
        private String graceExpiresAt;

        @JsonProperty("scanned_at")
        private String scannedAt;

        /**
         * Untyped extra data, filled by Jackson with Maps, Lists and boxed scalars, and returned
         * by reference.
         */
        @JsonProperty("extra")
        private Map<String, Object> extra;

        public String getSessionKey() {
            return sessionKey;
        }

        public void setSessionKey(String sessionKey) {
            this.sessionKey = sessionKey;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getProtocol() {
            return protocol;
        }

        public void setProtocol(String protocol) {
            this.protocol = protocol;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getLastUpdated() {
            return lastUpdated;
        }

        public void setLastUpdated(String lastUpdated) {
            this.lastUpdated = lastUpdated;
        }

        public StatusDeviceInfo getDeviceInfo() {
            return deviceInfo;
        }

        public void setDeviceInfo(StatusDeviceInfo deviceInfo) {
            this.deviceInfo = deviceInfo;
        }

        public String getGraceExpiresAt() {
            return graceExpiresAt;
        }

        public void setGraceExpiresAt(String graceExpiresAt) {
            this.graceExpiresAt = graceExpiresAt;
        }

        public String getScannedAt() {
            return scannedAt;
        }

        public void setScannedAt(String scannedAt) {
            this.scannedAt = scannedAt;
        }

        public Map<String, Object> getExtra() {
            return extra;
        }

        public void setExtra(Map<String, Object> extra) {
            this.extra = extra;
        }

        /**
         * True only for the exact string "completed"; "Completed" or a null status give false.
         */
        public boolean isCompleted() {
            return "completed".equals(status);
        }

        /**
         * True only for the exact string "failed".
         */
        public boolean isFailed() {
            return "failed".equals(status);
        }

        /**
         * Three statuses count as pending: "pending", "scanned" and "pending_completion". At most
         * one of the three helpers is true for a given status, and a status such as "expired", or
         * null, makes all three false.
         */
        public boolean isPending() {
            return "pending".equals(status)
                    || "scanned".equals(status)
                    || "pending_completion".equals(status);
        }
    }

    // -------------------------------------------------------------------------
    // Process Request
    // -------------------------------------------------------------------------

    /**
     * Process request with credential, session and use case.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ProcessRequest {
        /**
         * The credential string is sent as given; this class does not check it.
         */
        @JsonProperty("credential")
        private String credential;

        /**
         * Typed as SessionInfo, unlike the Object session on the phone-number requests, so its
         * session_key, nonce, protocol_type and metadata are written under "session".
         */
        @JsonProperty("session")
        private SessionInfo session;

        @JsonProperty("use_case")
        private Constants.UseCase useCase;

        /**
         * The no-arg constructor is needed for Jackson alongside the three-argument one.
         */
        public ProcessRequest() {
        }

        /**
         * Stores all three values as given; nulls are kept.
         */
        public ProcessRequest(String credential, SessionInfo session, Constants.UseCase useCase) {
            this.credential = credential;
            this.session = session;
            this.useCase = useCase;
        }

        public String getCredential() {
            return credential;
        }

        public void setCredential(String credential) {
            this.credential = credential;
        }

        public SessionInfo getSession() {
            return session;
        }

        public void setSession(SessionInfo session) {
            this.session = session;
        }

        public Constants.UseCase getUseCase() {
            return useCase;
        }

        public void setUseCase(Constants.UseCase useCase) {
            this.useCase = useCase;
        }
    }

    // -------------------------------------------------------------------------
    // Complete Request
    // -------------------------------------------------------------------------

    /**
     * Request carrying the session key, FE code and AGG code.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CompleteRequest {
        /**
         * Key for the request body; it is a plain string with no format check.
         */
        @JsonProperty("session_key")
        private String sessionKey;

        @JsonProperty("fe_code")
        private String feCode;

        @JsonProperty("agg_code")
        private String aggCode;

        /**
         * Optional: the three-argument constructor leaves it null, and only the four-argument form
         * or the setter fills it.
         */
        @JsonProperty("user_agent")
        private String userAgent;

        /**
         * The no-arg constructor is kept for Jackson deserialization.
         */
        public CompleteRequest() {
        }

        public CompleteRequest(String sessionKey, String feCode, String aggCode) {
            this.sessionKey = sessionKey;
            this.feCode = feCode;
            this.aggCode = aggCode;
        }

        public CompleteRequest(String sessionKey, String feCode, String aggCode, String userAgent) {
            this.sessionKey = sessionKey;
            this.feCode = feCode;
            this.aggCode = aggCode;
            this.userAgent = userAgent;
        }

        public String getSessionKey() {
            return sessionKey;
        }

        public void setSessionKey(String sessionKey) {
            this.sessionKey = sessionKey;
        }

        public String getFeCode() {
            return feCode;
        }

        public void setFeCode(String feCode) {
            this.feCode = feCode;
        }

        public String getAggCode() {
            return aggCode;
        }

        public void setAggCode(String aggCode) {
            this.aggCode = aggCode;
        }

        public String getUserAgent() {
            return userAgent;
        }

        public void setUserAgent(String userAgent) {
            this.userAgent = userAgent;
        }
    }

    // -------------------------------------------------------------------------
    // Binding Cookie Types
    // -------------------------------------------------------------------------

    /**
     * Options for the binding cookie.
     */
    public static class BindingCookieOptions {
        /**
         * No Jackson annotations are on this class; domain defaults to null when not given.
         */
        private String domain;
        /**
         * Defaults to "/" when the no-arg constructor is used.
         */
        private String path = "/";
        /**
         * Defaults to true; the no-arg constructor keeps both defaults.
         */
        private boolean secure = true;

        public BindingCookieOptions() {
        }

        /**
         * Only this constructor turns a null path into "/"; domain and secure are stored exactly
         * as passed, so secure can become false here.
         */
        public BindingCookieOptions(String domain, String path, boolean secure) {
            this.domain = domain;
            this.path = path != null ? path : "/";
            this.secure = secure;
        }

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public String getPath() {
            return path;
        }

        /**
         * Stores the argument unchanged, so setPath(null) leaves path null, unlike the
         * three-argument constructor.
         */
        public void setPath(String path) {
            this.path = path;
        }

        public boolean isSecure() {
            return secure;
        }

        public void setSecure(boolean secure) {
            this.secure = secure;
        }
    }
}
