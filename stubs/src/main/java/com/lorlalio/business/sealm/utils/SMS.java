package com.lorlalio.business.sealm.utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stand-in for the SMS gateway client (an outside service, not rebuilt): it logs the text and the
 * mobile number it was given and sends nothing.
 */
public class SMS {

    private static final Logger LOGGER = LoggerFactory.getLogger(SMS.class);

    public static void setSendSms(String mobile, String content) {
        LOGGER.info("SMS to {}: {}", mobile, content);
    }
}
