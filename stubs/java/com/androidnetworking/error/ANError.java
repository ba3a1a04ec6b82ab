// Stands in for Fast Android Networking's request error (ANError): getErrorDetail() tells what failed.
package com.androidnetworking.error;

public class ANError extends Exception {

    /**
     * Free text here, not the library's fixed names such as connectionError.
     */
    private final String errorDetail;

    public ANError(String detail) {
        super(detail);
        errorDetail = detail;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
