/*
 * Checks how the Types payload classes map to JSON using a plain ObjectMapper. Requests are
 * written to a tree and probed for snake_case keys, while responses are parsed from compact inline
 * strings and read back through getters. The first group covers each request and response pair.
 * The second pins down the shared rules those pairs rely on: lenient enum decoding, high-risk
 * flags, missing booleans, fe code never reaching JSON, and exact lowercase status matching. Each
 * test builds its own objects, so none depends on another.
 */
package com.mivetix.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.util.Map;
import org.junit.jupiter.api.Test;

class TypesTest {

    /**
     * A default mapper with no naming strategy or features set, so every snake_case key asserted
     * below must come from the Types classes themselves.
     */
    private final ObjectMapper mapper = new ObjectMapper();

    /**
     * valueToTree serializes straight to a node tree, so tests can inspect keys and node types
     * such as isTextual without parsing text.
     */
    private JsonNode write(Object value) {
        return mapper.valueToTree(value);
    }

    /**
     * Every single quote becomes a double quote so JSON can be written inline without escaping; as
     * a result, no test value may contain an apostrophe.
     */
    private <T> T read(String json, Class<T> type) throws Exception {
        return mapper.readValue(json.replace('\'', '"'), type);
    }

    // Jobs

    @Test
    void prepareRequestWritesSnakeCaseKeys() {
        Types.PrepareRequest request = new Types.PrepareRequest.Builder()
                .phoneNumber("+15550001111")
                .plmn(new Types.PLMN("001", "01"))
                .useCase(Constants.UseCase.GET_PHONE_NUMBER)
                .consentData(new Types.ConsentData("I agree", "https://p", "policy"))
                .clientInfo(new Types.ClientInfo("agent", "web"))
                .options(new Types.PrepareOptions().withParentSessionId("parent").withTheme("dark"))
                .build();
        // The nonce is set on the already-built request and is still expected in the output under
        // "nonce".
        request.setNonce("n1");

        JsonNode json = write(request);
        assertEquals("+15550001111", json.get("phone_number").asText());
        // isTextual ensures mcc stays a string, so the leading zeros of "001" survive; a numeric
        // field would write 1.
        assertTrue(json.get("plmn").get("mcc").isTextual());
        assertEquals("001", json.get("plmn").get("mcc").asText());
        assertEquals("01", json.get("plmn").get("mnc").asText());
        assertEquals("get_phone_number", json.get("use_case").asText());
        assertEquals("I agree", json.get("consent_data").get("consent_text").asText());
        assertEquals("agent", json.get("client_info").get("user_agent").asText());
        assertEquals("parent", json.get("options").get("parent_session_id").asText());
        assertEquals("dark", json.get("options").get("theme").asText());
        assertEquals("n1", json.get("nonce").asText());
    }

    @Test
    void prepareResponseReadsStrategySessionDataAndChallenge() throws Exception {
        Types.PrepareResponse response = read("{'authentication_strategy':'desktop',"
                + "'session':{'session_key':'sk','nonce':'n','protocol_type':'ts43','metadata':{'a':'b'}},"
                + "'data':{'url':'https://x','nested':{'k':1}},"
                + "'challenge':{'pattern':'p','color':'red','session_id':'s1'},'fe_code':'secret'}",
                Types.PrepareResponse.class);

        assertEquals(Constants.AuthenticationStrategy.DESKTOP, response.getAuthenticationStrategy());
        assertEquals("sk", response.getSession().getSessionKey());
        assertEquals("ts43", response.getSession().getProtocolType());
        assertEquals("b", response.getSession().getMetadata().get("a"));
        assertEquals("https://x", response.getData().get("url"));
        // A nested object inside data comes back as a Map and the number as an Integer, which is
        // why Map.of("k", 1) compares equal.
        assertEquals(Map.of("k", 1), response.getData().get("nested"));
        assertEquals("red", response.getChallenge().getColor());
        // fe_code is present in the input yet expected to be null, so the response ignores that
        // key when reading.
        assertNull(response.getFeCode());
        assertEquals(Constants.AuthenticationStrategy.LINK,
                read("{'authentication_strategy':'link'}", Types.PrepareResponse.class).getAuthenticationStrategy());
    }

    @Test
    void desktopAndLinkDataAreRead() throws Exception {
        Types.DesktopData desktop = read("{'protocol':'qr','data':{'session_id':'s1','ios_qr_image':'iq',"
                + "'android_qr_image':'aq','ios_url':'iu','android_url':'au','status_url':'https://status',"
                + "'challenge':{'pattern':'p'}}}", Types.DesktopData.class);
        assertEquals("qr", desktop.getProtocol());
        assertEquals("s1", desktop.getData().getSessionId());
        assertEquals("aq", desktop.getData().getAndroidQrImage());
        assertEquals("iu", desktop.getData().getIosUrl());
        assertEquals("p", desktop.getData().getChallenge().getPattern());
        // status_url sits at the top level beside protocol, not inside the nested data block, and
        // reads as null when absent.
        assertEquals("https://status", desktop.getStatusUrl());
        assertNull(read("{'protocol':'qr'}", Types.DesktopData.class).getStatusUrl());

        Types.LinkData link = read("{'url':'u','return_url':'r','status_url':'s','params':{'x':'y'}}",
                Types.LinkData.class);
        assertEquals("u", link.getUrl());
        assertEquals("r", link.getReturnUrl());
        assertEquals("s", link.getStatusUrl());
        assertEquals("y", link.getParams().get("x"));
    }

    @Test
    void verifyAndGetPhoneNumberRequestsKeepFeCodeOutOfTheBody() {
        // The session here is a raw Map, while ProcessRequest below takes a typed SessionInfo.
        Map<String, Object> session = Map.of("session_key", "sk");
        // The third constructor argument is the fe code; the loop asserts it appears under neither
        // the snake_case nor the camelCase key, so it stays in the object only.
        JsonNode verify = write(new Types.VerifyPhoneNumberRequest(session, "cred", "fe"));
        JsonNode get = write(new Types.GetPhoneNumberRequest(session, "cred", "fe"));
        for (JsonNode json : new JsonNode[] {verify, get}) {
            assertEquals("sk", json.get("session").get("session_key").asText());
            assertEquals("cred", json.get("credential").asText());
            assertFalse(json.has("fe_code"));
            assertFalse(json.has("feCode"));
        }
    }

    @Test
    void verifyAndGetPhoneNumberResponsesAreRead() throws Exception {
        // One string feeds both response classes, so they are expected to share these keys. The
        // lowercase 'risk_level_high' exercises case-insensitive decoding, and 'SOMETHING_NEW'
        // checks that an unrecognised device-swap level reads as RISK_LEVEL_UNKNOWN instead of
        // failing the parse.
        String json = "{'phone_number':'+1555','verified':true,'aud':'client',"
                + "'sim_swap':{'checked':true,'risk_level':'risk_level_high','age_band':'0-7d',"
                + "'carrier_name':'c','checked_at':'2026-01-01T00:00:00Z','reason':'TIMEOUT'},"
                + "'device_swap':{'checked':true,'risk_level':'SOMETHING_NEW'}}";
        Types.VerifyPhoneNumberResponse verify = read(json, Types.VerifyPhoneNumberResponse.class);
        assertEquals("+1555", verify.getPhoneNumber());
        assertTrue(verify.isVerified());
        assertEquals("client", verify.getAud());
        assertTrue(verify.getSimSwap().isHighRisk());
        assertEquals(Types.SimSwapFailureReason.TIMEOUT, verify.getSimSwap().getReason());
        // checked_at stays the raw string; no time parsing is expected.
        assertEquals("2026-01-01T00:00:00Z", verify.getSimSwap().getCheckedAt());
        assertEquals(Types.DeviceSwapRiskLevel.RISK_LEVEL_UNKNOWN, verify.getDeviceSwap().getRiskLevel());

        Types.GetPhoneNumberResponse get = read(json, Types.GetPhoneNumberResponse.class);
        assertEquals("+1555", get.getPhoneNumber());
        assertEquals("client", get.getAud());
        assertEquals(Types.SimSwapRiskLevel.RISK_LEVEL_HIGH, get.getSimSwap().getRiskLevel());
        // The unrecognised device-swap level, decoded to unknown, is not high risk.
        assertFalse(get.getDeviceSwap().isHighRisk());
    }

    @Test
    void processAndCompleteRequestsAreWritten() {
        Types.SessionInfo session = new Types.SessionInfo();
        session.setSessionKey("sk");
        session.setProtocolType("ts43");
        // The SessionInfo setter values come back under snake_case keys, and the use case is
        // written as its lowercase string.
        JsonNode process = write(new Types.ProcessRequest("cred", session, Constants.UseCase.VERIFY_PHONE_NUMBER));
        assertEquals("cred", process.get("credential").asText());
        assertEquals("sk", process.get("session").get("session_key").asText());
        assertEquals("ts43", process.get("session").get("protocol_type").asText());
        assertEquals("verify_phone_number", process.get("use_case").asText());

        // The constructor argument order is session key, fe code, agg code and user agent, as the
        // asserts map them. Unlike the verify and get requests, this request writes fe_code.
        JsonNode complete = write(new Types.CompleteRequest("sk", "fe", "agg", "agent"));
        assertEquals("sk", complete.get("session_key").asText());
        assertEquals("fe", complete.get("fe_code").asText());
        assertEquals("agg", complete.get("agg_code").asText());
        assertEquals("agent", complete.get("user_agent").asText());
    }

    @Test
    void reportInvocationIsWrittenAndRead() throws Exception {
        assertEquals("s1", write(new Types.ReportInvocationRequest("s1")).get("session_id").asText());

        Types.ReportInvocationResponse response = read("{'status':'success','message':'ok'}",
                Types.ReportInvocationResponse.class);
        // The parsed lowercase "success" counts as success.
        assertTrue(response.isSuccess());
        assertEquals("ok", response.getMessage());
        // An object built from "Success" is expected to report false, so the success check is
        // case-sensitive.
        assertFalse(new Types.ReportInvocationResponse("Success").isSuccess());
    }

    @Test
    void statusResponseIsReadAndClassified() throws Exception {
        Types.StatusResponse status = read("{'session_key':'sk','status':'completed','protocol':'qr',"
                + "'created_at':'2026-01-01T00:00:00Z','last_updated':'later','grace_expires_at':'g',"
                + "'scanned_at':'sa','device_info':{'type':'phone','os':'ios','browser':'safari'},"
                + "'extra':{'n':2}}", Types.StatusResponse.class);
        assertEquals("sk", status.getSessionKey());
        assertEquals("2026-01-01T00:00:00Z", status.getCreatedAt());
        assertEquals("sa", status.getScannedAt());
        assertEquals("ios", status.getDeviceInfo().getOs());
        // Numbers inside extra also deserialize as Integer, so the literal 2 matches.
        assertEquals(2, status.getExtra().get("n"));
        assertTrue(status.isCompleted());
        assertFalse(status.isPending());

        // Status is mutable, and changing it reclassifies the same object.
        status.setStatus("failed");
        assertTrue(status.isFailed());
    }

    @Test
    void bindingCookieOptionsDefaults() {
        Types.BindingCookieOptions defaults = new Types.BindingCookieOptions();
        assertNull(defaults.getDomain());
        assertEquals("/", defaults.getPath());
        assertTrue(defaults.isSecure());
        // A null path passed to the three-argument constructor still yields "/", so null falls
        // back to the default.
        assertEquals("/", new Types.BindingCookieOptions("example.com", null, false).getPath());
    }

    // Rules the jobs rest on

    @Test
    void enumDecodingIsLenient() {
        // fromValue ignores case and maps any other value, including null, to the enum's unknown
        // constant instead of throwing. All three enums follow this rule.
        assertEquals(Types.SimSwapRiskLevel.RISK_LEVEL_LOW, Types.SimSwapRiskLevel.fromValue("Risk_Level_Low"));
        assertEquals(Types.SimSwapRiskLevel.RISK_LEVEL_UNKNOWN, Types.SimSwapRiskLevel.fromValue("other"));
        assertEquals(Types.SimSwapRiskLevel.RISK_LEVEL_UNKNOWN, Types.SimSwapRiskLevel.fromValue(null));

        assertEquals(Types.SimSwapFailureReason.CARRIER_NOT_SUPPORTED,
                Types.SimSwapFailureReason.fromValue("CARRIER_NOT_SUPPORTED"));
        assertEquals(Types.SimSwapFailureReason.UNKNOWN, Types.SimSwapFailureReason.fromValue("other"));
        assertEquals(Types.SimSwapFailureReason.UNKNOWN, Types.SimSwapFailureReason.fromValue(null));

        assertEquals(Types.DeviceSwapRiskLevel.RISK_LEVEL_MEDIUM,
                Types.DeviceSwapRiskLevel.fromValue("risk_level_medium"));
        assertEquals(Types.DeviceSwapRiskLevel.RISK_LEVEL_UNKNOWN, Types.DeviceSwapRiskLevel.fromValue("other"));
        assertEquals(Types.DeviceSwapRiskLevel.RISK_LEVEL_UNKNOWN, Types.DeviceSwapRiskLevel.fromValue(null));
    }

    @Test
    void highRiskOnlyForHighLevel() throws Exception {
        // Only RISK_LEVEL_HIGH counts. Medium, low and a freshly constructed object with no level
        // all report false, so isHighRisk must tolerate a missing level.
        Types.SimSwapInfo sim = read("{'risk_level':'RISK_LEVEL_MEDIUM'}", Types.SimSwapInfo.class);
        assertFalse(sim.isHighRisk());
        assertFalse(new Types.SimSwapInfo().isHighRisk());
        assertFalse(read("{'risk_level':'RISK_LEVEL_LOW'}", Types.DeviceSwapInfo.class).isHighRisk());
        assertFalse(new Types.DeviceSwapInfo().isHighRisk());
    }

    @Test
    void missingFlagsReadFalse() throws Exception {
        // An absent verified key and empty swap objects must all read as false rather than fail.
        Types.VerifyPhoneNumberResponse response = read("{'phone_number':'+1','sim_swap':{},'device_swap':{}}",
                Types.VerifyPhoneNumberResponse.class);
        assertFalse(response.isVerified());
        assertFalse(response.getSimSwap().isChecked());
        assertFalse(response.getDeviceSwap().isChecked());
    }

    @Test
    void prepareResponseNeverWritesFeCode() {
        // Even after setFeCode, the written tree has no fe code key in either spelling. With the
        // earlier null read, the fe code never crosses JSON in either direction.
        Types.PrepareResponse response = new Types.PrepareResponse();
        response.setFeCode("fe");
        JsonNode json = write(response);
        assertFalse(json.has("fe_code"));
        assertFalse(json.has("feCode"));
    }

    @Test
    void onlyKnownLowercaseStatusesClassify() {
        Types.StatusResponse status = new Types.StatusResponse();
        // All three intermediate states count as pending.
        for (String pending : new String[] {"pending", "scanned", "pending_completion"}) {
            status.setStatus(pending);
            assertTrue(status.isPending(), pending);
        }
        // A capitalised "Completed" and null match none of the three checks, so the status
        // comparisons are exact and tolerate null.
        for (String other : new String[] {"Completed", null}) {
            status.setStatus(other);
            assertFalse(status.isCompleted() || status.isFailed() || status.isPending(), String.valueOf(other));
        }
    }
}
