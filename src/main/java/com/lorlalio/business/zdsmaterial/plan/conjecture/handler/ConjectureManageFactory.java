package com.lorlalio.business.zdsmaterial.plan.conjecture.handler;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;

/**
 * The recognition handlers by name (the import's mode, setting material.ai.handlerName): "CJYT" is the bean
 * cJYTHandler. Looked up when asked, as the handlers themselves use the conjecture service.
 */
@Component
public class ConjectureManageFactory {

    @Autowired
    private ApplicationContext applicationContext;

    public IMaterialConjectureHandler getHandler(String handlerName) {
        return applicationContext.getBean(StringUtils.uncapitalize(handlerName) + "Handler", IMaterialConjectureHandler.class);
    }
}
