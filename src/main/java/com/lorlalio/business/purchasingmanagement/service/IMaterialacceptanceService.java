/*
 * Empty service interface for MaterialacceptanceEntity; MaterialacceptanceServiceImpl implements
 * it through BaseServiceImpl and adds no code of its own.
 */
package com.lorlalio.business.purchasingmanagement.service;

import com.lorlalio.business.purchasingmanagement.bean.MaterialacceptanceEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMaterialacceptanceService extends IBaseService<MaterialacceptanceEntity> {
}
