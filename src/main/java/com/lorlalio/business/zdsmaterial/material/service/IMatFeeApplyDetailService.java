package com.lorlalio.business.zdsmaterial.material.service;

import com.lorlalio.business.zdsmaterial.material.bean.MatFeeApplyDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface IMatFeeApplyDetailService extends IBaseService<MatFeeApplyDetailEntity> {
}
