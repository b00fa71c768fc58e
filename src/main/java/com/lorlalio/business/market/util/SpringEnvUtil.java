/*
 * Captures the Spring Environment when the container calls setEnvironment on this component, then
 * lets any code read the spring.cloud.config.profile property through a static call.
 */
package com.lorlalio.business.market.util;

import org.springframework.context.EnvironmentAware;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

/**
 *
 * 获取application文件中spring.cloud.config.profile属性值
 *
 */
@Component
public class SpringEnvUtil implements EnvironmentAware {
    private static Environment environment;

    @Override
    public void setEnvironment(Environment env)
    {
        // Stored in a static field, so getEnv throws NullPointerException if called before the
        // container has injected the environment.
        environment = env;
    }


    /**
     * 获取spring.cloud.config.profile的配置
     */
    public static String getEnv(){
        return environment.getProperty("spring.cloud.config.profile");
    }
}
