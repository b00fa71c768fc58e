/*
 * Service for DeductionEntity that adds nothing to IBaseService.
 */
package com.lorlalio.business.finance.service;

import com.lorlalio.business.finance.bean.DeductionEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IDeductionService extends IBaseService<DeductionEntity> {
}
