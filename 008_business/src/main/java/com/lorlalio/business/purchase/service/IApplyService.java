/*
 * Service contract for ApplyEntity, adding nothing beyond what IBaseService declares.
 */
package com.lorlalio.business.purchase.service;

import com.lorlalio.business.purchase.bean.ApplyEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IApplyService extends IBaseService<ApplyEntity> {

}
