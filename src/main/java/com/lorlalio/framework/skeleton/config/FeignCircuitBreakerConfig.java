/*
 * Gives every circuit breaker made by the Resilience4J factory the same defaults: Resilience4j's
 * default breaker settings, plus a time limit read from feign.circuitbreaker.timeout-seconds,
 * which is 30 when unset. The guarded calls run on IdentityCopyingExecutor. It copies the
 * submitting thread's InvocationInfoProxy context onto the worker thread, runs the call, then
 * resets the context.
 */
package com.lorlalio.framework.skeleton.config;

import com.lorlalio.framework.core.context.InvocationInfoProxy;

import io.github.resilience4j.circuitbreaker.CircuitBreakerConfig;
import io.github.resilience4j.timelimiter.TimeLimiterConfig;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.cloud.circuitbreaker.resilience4j.Resilience4JCircuitBreakerFactory;
import org.springframework.cloud.circuitbreaker.resilience4j.Resilience4JConfigBuilder;
import org.springframework.cloud.client.circuitbreaker.Customizer;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * The circuit breaker around every Feign call: a failed or slow call is answered by the client's
 * fallback class.
 */
@Configuration
public class FeignCircuitBreakerConfig {

    /**
     * With the default of 30, a call still running after 30 seconds times out, and the breaker
     * counts it as a failure.
     */
    @Bean
    public Customizer<Resilience4JCircuitBreakerFactory> feignTimeLimit(
            @Value("${feign.circuitbreaker.timeout-seconds:30}") long seconds) {
        return factory -> {
            factory.configureDefault(id -> new Resilience4JConfigBuilder(id)
                    .circuitBreakerConfig(CircuitBreakerConfig.ofDefaults())
                    .timeLimiterConfig(TimeLimiterConfig.custom().timeoutDuration(Duration.ofSeconds(seconds)).build())
                    .build());
            factory.configureExecutorService(new IdentityCopyingExecutor());
        };
    }

    /**
     * Runs the Feign calls on worker threads that carry the caller's identity, so that it reaches
     * the called service in the request headers.
     */
    static class IdentityCopyingExecutor extends ThreadPoolExecutor {

        IdentityCopyingExecutor() {
            // Zero core threads, an unbounded maximum and a SynchronousQueue mean no task waits in
            // a queue. Each task goes to an idle thread or to a new one, so the number of threads
            // grows with the number of concurrent calls. Idle threads end after 60 seconds.
            super(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<>());
        }

        @Override
        public void execute(Runnable command) {
            // Captured on the submitting thread, before the hand-off, so the worker runs with this
            // caller's values and not with those of whatever its own thread last held.
            Map<String, Object> identity = InvocationInfoProxy.getContext();
            super.execute(() -> {
                InvocationInfoProxy.setContext(identity);
                try {
                    command.run();
                } finally {
                    // Runs in finally so that a pooled thread does not keep this caller's identity
                    // into its next task, even when the call throws.
                    InvocationInfoProxy.reset();
                }
            });
        }
    }
}
