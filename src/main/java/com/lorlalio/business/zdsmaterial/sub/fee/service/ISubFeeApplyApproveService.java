/*
 * Service contract for SubFeeApplyApproveEntity that declares nothing beyond what IBaseService
 * already offers.
 */
package com.lorlalio.business.zdsmaterial.sub.fee.service;

import com.lorlalio.business.zdsmaterial.sub.fee.bean.SubFeeApplyApproveEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISubFeeApplyApproveService extends IBaseService<SubFeeApplyApproveEntity> {

}
