/*
 * Service interface for PurchasecontractdetailEntity that adds nothing, so it offers only the
 * methods declared in IBaseService.
 */
package com.lorlalio.business.purchasingmanagement.service;

import com.lorlalio.business.purchasingmanagement.bean.PurchasecontractdetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPurchasecontractdetailService extends IBaseService<PurchasecontractdetailEntity> {
}
