/*
 * Service for ContractReviewEntity that adds no methods to those inherited from IBaseService.
 */
package com.lorlalio.business.steelstructure.income.service;

import com.lorlalio.business.steelstructure.income.bean.ContractReviewEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IContractReviewService extends IBaseService<ContractReviewEntity> {
}
