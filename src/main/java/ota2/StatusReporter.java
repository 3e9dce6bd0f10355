/*
 * Process-wide singleton, created lazily through a holder class, with a report method for status
 * codes; report returns without using its argument.
 */
package ota2;

public class StatusReporter {

    private boolean enabled = false;

    private StatusReporter() {
    }

    public static StatusReporter getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final StatusReporter instance = new StatusReporter();
    }

    /**
     * 报告状态码
     *
     * @param status 状态码
     */
    public void report(String status) {
    }
}
