/*
 * Builds a verify-phone-number prepare request, writes it to JSON and prints it. It then parses an
 * inline verify response and prints the phone number, the verified flag and whether the SIM swap
 * check reports high risk.
 */
import com.fasterxml.jackson.databind.ObjectMapper;
import com.mivetix.core.Constants;
import com.mivetix.core.Types;

/**
 * Builds a prepare request and reads a verify-phone-number response, as a caller of the library does.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        ObjectMapper mapper = new ObjectMapper();

        // The use case is passed as the enum constant, and its @JsonValue makes it print as
        // "verify_phone_number".
        Types.PrepareRequest request = new Types.PrepareRequest.Builder()
                .phoneNumber("+15551234567")
                .plmn(new Types.PLMN("001", "01"))
                .useCase(Constants.UseCase.VERIFY_PHONE_NUMBER)
                .build();
        System.out.println(mapper.writeValueAsString(request));

        String json = "{\"phone_number\":\"+15551234567\",\"verified\":true,"
                + "\"sim_swap\":{\"checked\":true,\"risk_level\":\"RISK_LEVEL_HIGH\"}}";
        // The inline JSON uses snake_case keys and the upper-case enum name for risk_level, the
        // same shape the library reads back.
        Types.VerifyPhoneNumberResponse response = mapper.readValue(json, Types.VerifyPhoneNumberResponse.class);
        System.out.println("phone number: " + response.getPhoneNumber());
        System.out.println("verified: " + response.isVerified());
        System.out.println("sim swap high risk: " + response.getSimSwap().isHighRisk());
    }
}
