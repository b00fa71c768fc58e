/*
 * Types IBaseService to PurchasedetilEntity with no extra methods; PurchasedetilServiceImpl
 * implements it through BaseServiceImpl alone.
 */
package com.lorlalio.business.purchasingmanagement.service;

import com.lorlalio.business.purchasingmanagement.bean.PurchasedetilEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPurchasedetilService extends IBaseService<PurchasedetilEntity> {
}
