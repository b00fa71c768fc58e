package com.lorlalio.business.promaterial.sync.consts;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * The HT purchase system that HTSyncHandler pushes to: its address and this unit's code there,
 * from the settings (promaterial.ht.host, promaterial.ht.unit-code); by default this program's own
 * address, where nothing answers /hjjc/*.
 */
@Component
public class HTConstants {

    public static String PLAN_REQ_HOST;

    public static String HT_UNIT_CODE;

    @Value("${promaterial.ht.host:${common.env.feign-client-url}}")
    public void setPlanReqHost(String host) {
        PLAN_REQ_HOST = host;
    }

    @Value("${promaterial.ht.unit-code:}")
    public void setHtUnitCode(String unitCode) {
        HT_UNIT_CODE = unitCode;
    }
}
