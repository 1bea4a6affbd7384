/*
 * Drives BasePollingRetry against a local HttpServer bound to a free port. The subclass routes
 * retryRequest into pollingOrder and completes a CompletableFuture from asyncRetryResponse, so
 * each test blocks on that future with a timeout instead of sleeping. The first test checks the
 * shape of the request and the delay before it is sent. The second checks that a job reaching a
 * healthy endpoint is answered while a hundred earlier jobs keep getting 503.
 */
package com.dorrevex.lib.retry.base;

import com.dorrevex.lib.retry.polling.PollingMessageInput;
import com.dorrevex.lib.retry.polling.PollingMessageOutput;
import com.sun.net.httpserver.HttpServer;
import org.junit.jupiter.api.Test;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class BasePollingRetryTest {

    /**
     * Each instance owns one future, and complete keeps only the first output it is given. The
     * second test therefore expects no busy job to complete the future before the healthy one.
     */
    static class OrderRetry extends BasePollingRetry {
        final CompletableFuture<PollingMessageOutput> answer = new CompletableFuture<>();

        @Override
        protected void retryRequest(PollingMessageInput input) {
            pollingOrder(input);
        }

        @Override
        protected void asyncRetryResponse(PollingMessageOutput output) {
            answer.complete(output);
        }
    }

    @Test
    void postsOnScheduleAndHandsBackTheAnswer() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/notify", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // The handler echoes the method, the X-Sign header and the body, so one reply string
            // proves that all three reached the server.
            byte[] reply = (exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("X-Sign") + " " + body)
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        try {
            PollingMessageInput input = new PollingMessageInput();
            input.setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/notify");
            input.setHeaders(Map.of("X-Sign", "abc"));
            input.setBody("{\"order\":1}");
            input.setKeyId("K-1");
            OrderRetry retry = new OrderRetry();
            long start = System.nanoTime();
            retry.retryRequest(input);

            PollingMessageOutput output = retry.answer.get(20, TimeUnit.SECONDS);
            assertEquals("K-1", output.getKeyId());
            assertEquals("POST abc {\"order\":1}", output.getResponseBody());
            // At least three seconds must pass between the call and the answer, so the first POST
            // is not sent at once.
            assertTrue(TimeUnit.NANOSECONDS.toSeconds(System.nanoTime() - start) >= 3);
        } finally {
            server.stop(0);
        }
    }

    @Test
    void laterJobsDoNotWaitBehindJobsStillRetrying() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Returns 503 for /busy and 200 for every other path; a length of -1 sends headers
            // with no body.
            exchange.sendResponseHeaders("/busy".equals(exchange.getRequestURI().getPath()) ? 503 : 200, -1);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            OrderRetry retry = new OrderRetry();
            for (int i = 0; i < 100; i++) {
                retry.retryRequest(input(base + "/busy", "B-" + i));
            }
            retry.retryRequest(input(base + "/ok", "K-ok"));
            // The 15 second limit fails the test if the hundred busy jobs hold up the last one.
            assertEquals("K-ok", retry.answer.get(15, TimeUnit.SECONDS).getKeyId());
        } finally {
            server.stop(0);
        }
    }

    private static PollingMessageInput input(String url, String keyId) {
        PollingMessageInput input = new PollingMessageInput();
        input.setUrl(url);
        input.setHeaders(Map.of());
        input.setBody("{}");
        input.setKeyId(keyId);
        return input;
    }
}
