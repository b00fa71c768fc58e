/*
 * Captures Spring's Environment in a static field when the bean starts, so getEnv can read the
 * configured profile property from static code.
 */
package com.lorlalio.business.taxnew.utils;

import org.springframework.context.EnvironmentAware;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

@Component
public class SpringEnvUtil  implements EnvironmentAware {

    private static Environment environment;

    @Override
    public void setEnvironment(Environment environment) {
        SpringEnvUtil.environment = environment;
    }

    public static String getEnv() {
        // Before Spring has set the static field, this throws NullPointerException.
        return environment.getProperty("spring.cloud.config.profile");
    }

}
