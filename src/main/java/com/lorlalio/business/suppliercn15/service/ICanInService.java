/*
 * Service contract for admission bills; CanInServiceImpl implements it as bean canInService.
 */
package com.lorlalio.business.suppliercn15.service;

import com.lorlalio.business.suppliercn15.bean.CanInEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICanInService extends IBaseService<CanInEntity> {
}
