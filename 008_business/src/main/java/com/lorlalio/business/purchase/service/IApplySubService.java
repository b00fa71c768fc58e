/*
 * Service contract for ApplySubEntity, adding nothing beyond what IBaseService declares.
 */
package com.lorlalio.business.purchase.service;

import com.lorlalio.business.purchase.bean.ApplySubEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IApplySubService extends IBaseService<ApplySubEntity> {

}
