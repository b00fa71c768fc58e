/*
 * Spring hands its Environment to this component, which stores it in a static field so getEnv can
 * read spring.cloud.config.profile statically once the bean exists.
 */
package com.lorlalio.business.finance.utils;

import org.springframework.context.EnvironmentAware;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

@Component
public class SpringEnvUtil implements EnvironmentAware {

    private static Environment environment;

    @Override
    public void setEnvironment(Environment env) {
        environment = env;
    }

    public static String getEnv() {
        return environment.getProperty("spring.cloud.config.profile");
    }

}
