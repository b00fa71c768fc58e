/*
 * Service contract for ContractReviewDetailEntity that adds no methods to IBaseService.
 */
package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.ContractReviewDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IContractReviewDetailService extends IBaseService<ContractReviewDetailEntity> {

}
