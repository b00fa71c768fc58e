package com.lorlalio.business.rmat.service;

import com.lorlalio.business.rmat.bean.ExitApplyDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 退场申请明细 服务类
 * </p>
 *
 */
public interface IExitApplyDetailService extends IBaseService<ExitApplyDetailEntity> {

}
