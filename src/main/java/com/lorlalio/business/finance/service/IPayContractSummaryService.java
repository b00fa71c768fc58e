/*
 * Declares the service for pay-contract summary rows, adding nothing to the IBaseService CRUD
 * template for PayContractSummaryEntity.
 */
package com.lorlalio.business.finance.service;

import com.lorlalio.business.finance.bean.PayContractSummaryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPayContractSummaryService extends IBaseService<PayContractSummaryEntity> {
}
