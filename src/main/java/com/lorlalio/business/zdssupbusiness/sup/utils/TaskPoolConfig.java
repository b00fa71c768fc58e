/*
 * Defines the executor bean customExecutor for @Async work, with async processing switched on by
 * @EnableAsync.
 */
package com.lorlalio.business.zdssupbusiness.sup.utils;

import java.util.concurrent.ThreadPoolExecutor;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

@Configuration
@EnableAsync
public class TaskPoolConfig {

    @Bean(name = "customExecutor")
    public ThreadPoolTaskExecutor customExecutor() {
        ThreadPoolTaskExecutor executor = new ThreadPoolTaskExecutor();
        // Tasks fill 7 core threads, then queue up to 20, then grow to 10 threads; beyond 30 in
        // flight, the caller's thread runs the task itself.
        executor.setCorePoolSize(7);
        executor.setMaxPoolSize(10);
        executor.setQueueCapacity(20);
        executor.setKeepAliveSeconds(60);
        executor.setThreadNamePrefix("CompanyInfo-Async-");
        //拒绝策略（一共四种，此处用调用者线程来运行）
        executor.setRejectedExecutionHandler(new ThreadPoolExecutor.CallerRunsPolicy());
        executor.initialize();
        return executor;
    }
}
