/*
 * Service type for ApplyFilingRegisterEntity that declares nothing beyond the operations inherited
 * from IBaseService.
 */
package com.lorlalio.business.prosub.service;

import com.lorlalio.business.prosub.bean.ApplyFilingRegisterEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IApplyFilingRegisterService extends IBaseService<ApplyFilingRegisterEntity> {

}
