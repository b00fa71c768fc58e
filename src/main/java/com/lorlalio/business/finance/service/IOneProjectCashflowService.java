/*
 * Service for OneProjectCashflowEntity that adds nothing to IBaseService.
 */
package com.lorlalio.business.finance.service;

import com.lorlalio.business.finance.bean.OneProjectCashflowEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOneProjectCashflowService extends IBaseService<OneProjectCashflowEntity> {
}
