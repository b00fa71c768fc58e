package com.lorlalio.business.ecxj.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stand-in for the SMS gateway client (an outside service, not rebuilt): it logs the template kind, the mobile number
 * and the message's values it was given, sends nothing and so answers no biz id.
 */
public final class AliyunSMSUtil {

    private static final Logger LOGGER = LoggerFactory.getLogger(AliyunSMSUtil.class);

    private AliyunSMSUtil() {
    }

    public static String sendSMSLogin1(String type, String phone, String linkman, String projectName, String materialTypeName,
                                       String wjLinkman, String wjLinkphone, String last) {
        LOGGER.info("SMS {} to {} ({}): {}, {}, {}, {}, {}", type, phone, linkman, projectName, materialTypeName, wjLinkman, wjLinkphone, last);
        return null;
    }
}
