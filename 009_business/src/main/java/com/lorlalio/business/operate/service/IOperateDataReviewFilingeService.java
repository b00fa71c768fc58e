/*
 * Service contract for OperateDataReviewFilingeEntity that adds nothing to what IBaseService
 * already declares.
 */
package com.lorlalio.business.operate.service;

import com.lorlalio.business.operate.bean.OperateDataReviewFilingeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOperateDataReviewFilingeService extends IBaseService<OperateDataReviewFilingeEntity> {

}
