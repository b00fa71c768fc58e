/*
 * Service contract for SalaryExtraEntity, inheriting IBaseService and declaring nothing else.
 */
package com.lorlalio.business.process.service;

import com.lorlalio.business.process.bean.SalaryExtraEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISalaryExtraService extends IBaseService<SalaryExtraEntity> {

}
