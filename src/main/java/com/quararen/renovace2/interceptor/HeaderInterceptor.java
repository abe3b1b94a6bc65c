/*
 * Rewrites each outgoing request by expanding the single renovace_header header into real headers
 * and per-request timeouts. intercept reads the header, strips its outer characters and splits on
 * commas. applyTimeouts then consumes the renovace_*TimeOut entries into a reconfigured chain and
 * removes them from the shared list, so parseHeaderMap, which must run afterwards, sees only
 * ordinary key=value pairs. The rebuilt request, without renovace_header, proceeds on the chain
 * that carries the timeouts.
 */
package com.quararen.renovace2.interceptor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Expands the "renovace_header" header (formatted like "{key=value, key=value}")
 * into real headers and per-request timeouts.
 */
public class HeaderInterceptor implements Interceptor{

    /**
     * Each entry must split into exactly two parts on '=', so "renovace_readTimeOut=3000" becomes
     * chain.withReadTimeout(3000 ms). A recognised key is removed from the list even when its
     * value fails to parse; in that case the timeout is left unchanged and the key still never
     * becomes a header.
     */
    private Interceptor.Chain applyTimeouts(Interceptor.Chain chain, List<String> headers) {
        if (headers != null && !headers.isEmpty()) {
            List<String> removeList = new ArrayList<>();
            for (String header:headers) {
                String[] item = header.split("=");
                // A value that itself contains '=' splits into more than two parts, so the entry
                // is skipped here and again in parseHeaderMap.
                if (item.length == 2) {
                    String key = item[0].trim();
                    String value = item[1].trim();
                    if ("renovace_connectTimeOut".equals(key)) {
                        try {
                            chain = chain.withConnectTimeout(Integer.parseInt(value), TimeUnit.MILLISECONDS);
                        } catch (Exception e) {

                        } finally {
                            removeList.add(header);
                        }
                    } else if ("renovace_writeTimeOut".equals(key)) {
                        try {
                            chain = chain.withWriteTimeout(Integer.parseInt(value), TimeUnit.MILLISECONDS);
                        } catch (Exception e) {

                        } finally {
                            removeList.add(header);
                        }
                    } else if ("renovace_readTimeOut".equals(key)) {
                        try {
                            chain = chain.withReadTimeout(Integer.parseInt(value), TimeUnit.MILLISECONDS);
                        } catch (Exception e) {

                        } finally {
                            removeList.add(header);
                        }
                    }
                }
            }
            // Removal happens after the loop because removing inside the for-each would throw
            // ConcurrentModificationException.
            headers.removeAll(removeList);
        }

        return chain;
    }

    /**
     * Drops one character from each end, so "{a=1, b=2}" yields ["a=1", " b=2"], and the spaces
     * are trimmed later. The list is a mutable ArrayList because applyTimeouts removes entries
     * from it. A missing header or "{}" gives null.
     */
    private List<String> readHeaderValues(Request request) {
        String headerValue = request.header("renovace_header");

        if (headerValue != null && !headerValue.equals("{}")) {
            return new ArrayList<>(Arrays.asList(headerValue.substring(1, headerValue.length() - 1).split(",")));
        }
        return null;
    }
    /**
     * If a key appears twice, the later value overwrites the earlier one, so only one header per
     * key is added.
     */
    private Map<String, String > parseHeaderMap(List<String> headerValues) {
        if (headerValues == null || headerValues.isEmpty()) {
            return null;
        }
        Map<String, String> headerMap = new HashMap<>();
        for (String header : headerValues) {
            String[] item = header.split("=");
            if (item.length == 2) {
                headerMap.put(item[0].trim(), item[1].trim());
            }
        }

        headerValues.clear();
        return headerMap;
    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        List<String> headerValues = readHeaderValues(request);
        chain = applyTimeouts(chain, headerValues);
        Map<String, String> headerMap = parseHeaderMap(headerValues);
        Request.Builder newBuilder = request.newBuilder();
        // The marker header is removed whether or not it was present, so it is never sent on.
        newBuilder.removeHeader("renovace_header");
        if (headerMap != null && !headerMap.isEmpty()) {
            for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                newBuilder.addHeader(entry.getKey(), entry.getValue());
            }
        }

        Request newRequest = newBuilder.build();
        // chain is the one returned by applyTimeouts, so any per-request timeouts apply to this
        // call.
        return chain.proceed(newRequest);
    }
}
