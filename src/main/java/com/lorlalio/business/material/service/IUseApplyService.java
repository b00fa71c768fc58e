/*
 * Adds one update to the inherited CRUD operations: it sets a purchase flag on the use-apply
 * record with the given id.
 */
package com.lorlalio.business.material.service;

import com.lorlalio.business.material.bean.UseApplyEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IUseApplyService extends IBaseService<UseApplyEntity> {

    void updatePurchaseFlag(Long id, Integer isPlanOrder);
}
