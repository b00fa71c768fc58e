package com.lorlalio.business.zdsmaterial.material.service;

import com.lorlalio.business.zdsmaterial.material.bean.MatFeeApplyFileDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface IMatFeeApplyFileDetailService extends IBaseService<MatFeeApplyFileDetailEntity> {
}
