// Stands in for Glide's RequestManager: load(url or file path) gives the load request.
package com.bumptech.glide;

public class RequestManager {

    public RequestBuilder load(String source) {
        return new RequestBuilder(source);
    }
}
