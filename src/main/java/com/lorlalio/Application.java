package com.lorlalio;

import com.lorlalio.framework.skeleton.service.FeignFallbackFilter;
import com.lorlalio.framework.skeleton.service.ServiceContexts;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.FilterType;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RestController;

/**
 * The program. Its root context holds the framework, the datasource, MyBatis-Plus, Redis, the
 * platform stand-ins (with the data platform's, com.lorlalio.ztpcdata), every Feign client and their fallbacks; each business service of the table
 * {@code common.services} runs in a web context of its own under it, at its own path
 * ({@link ServiceContexts}).
 */
@SpringBootConfiguration
@EnableAutoConfiguration
@EnableConfigurationProperties(ServiceContexts.Properties.class)
@ComponentScan(basePackages = {"com.lorlalio.framework", "com.lorlalio.support", "com.lorlalio.foundation", "com.lorlalio.ztpcdata"},
        excludeFilters = @ComponentScan.Filter(type = FilterType.ANNOTATION, classes = {Controller.class, RestController.class}))
@ComponentScan(basePackages = "com.lorlalio.business", useDefaultFilters = false,
        includeFilters = @ComponentScan.Filter(type = FilterType.CUSTOM, classes = FeignFallbackFilter.class))
@EnableFeignClients(basePackages = "com.lorlalio")
@MapperScan(basePackages = "com.lorlalio.foundation", annotationClass = org.apache.ibatis.annotations.Mapper.class)
public class Application {

    public static void main(String[] args) {
        SpringApplication.run(Application.class, args);
    }
}
