/*
 * Empty service type for SalesreconciliationdetailEntity; all of its calls are those IBaseService
 * declares for that entity.
 */
package com.lorlalio.business.purchasingmanagement.service;

import com.lorlalio.business.purchasingmanagement.bean.SalesreconciliationdetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISalesreconciliationdetailService extends IBaseService<SalesreconciliationdetailEntity> {
}
