// Stand-in for the Umeng update SDK's UpdateResponse (the update server's answer).
package com.umeng.update;

public class UpdateResponse {
    /**
     * Umeng's has more fields.
     */
    public String version;
}
