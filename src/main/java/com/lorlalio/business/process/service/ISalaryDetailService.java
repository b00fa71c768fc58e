/*
 * Service contract for SalaryDetailEntity; it only inherits the IBaseService operations.
 */
package com.lorlalio.business.process.service;

import com.lorlalio.business.process.bean.SalaryDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISalaryDetailService extends IBaseService<SalaryDetailEntity> {

}
