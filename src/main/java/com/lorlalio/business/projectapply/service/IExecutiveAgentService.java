/*
 * Service contract for executive agents; it adds nothing to IBaseService, and the
 * executiveAgentService bean implements it.
 */
package com.lorlalio.business.projectapply.service;

import com.lorlalio.business.projectapply.bean.ExecutiveAgentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IExecutiveAgentService extends IBaseService<ExecutiveAgentEntity> {
}
