/*
 * Records a user's compliance degree as one profile property through SensorsTracker; any exception
 * while building or sending it is silently dropped.
 */
package unnamed;

import org.json.JSONObject;

public class ComplianceReporter {
    private static final String COMPLIANCE_KEY = StringDecoder.decode(
            new byte[]{}, new byte[]{});

    public static void reportCompliance(String userComplianceDegree) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(COMPLIANCE_KEY, userComplianceDegree);
            SensorsTracker.profileSetProperties(properties, false);
        } catch (Exception e) {
        }
    }
}
