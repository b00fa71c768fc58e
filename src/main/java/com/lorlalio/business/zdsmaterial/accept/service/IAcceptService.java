package com.lorlalio.business.zdsmaterial.accept.service;

import com.lorlalio.business.zdsmaterial.accept.bean.AcceptEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * Service contract for acceptance bills.
 */
public interface IAcceptService extends IBaseService<AcceptEntity> {
}
