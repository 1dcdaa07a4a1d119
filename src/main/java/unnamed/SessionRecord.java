/*
 * Holds a request, the installation response it received and the response code, all fixed at
 * construction.
 */
package unnamed;

public final class SessionRecord {
    public final SdkRequest request;
    public final InstallationResponse response;
    public final int code;

    public SessionRecord(SdkRequest sdkRequest, InstallationResponse fISResponse, int responseCode) {
        this.request = sdkRequest;
        this.response = fISResponse;
        this.code = responseCode;
    }
}
