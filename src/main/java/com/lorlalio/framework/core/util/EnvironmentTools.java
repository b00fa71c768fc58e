package com.lorlalio.framework.core.util;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * The deployment's addresses, from the settings (common.env).
 */
@Component
public class EnvironmentTools {

    @Value("${common.env.base-host}")
    private String baseHost;

    /**
     * The platform's own address, ending with "/".
     */
    public String getBaseHost() {
        return baseHost;
    }
}
