/*
 * Service contract for MatFeeApplyFileDetailEntity that adds nothing to IBaseService.
 */
package com.lorlalio.business.zdssupbusiness.material.service;

import com.lorlalio.business.zdssupbusiness.material.bean.MatFeeApplyFileDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMatFeeApplyFileDetailService extends IBaseService<MatFeeApplyFileDetailEntity> {

}
