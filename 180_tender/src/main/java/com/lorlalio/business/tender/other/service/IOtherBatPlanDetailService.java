package com.lorlalio.business.tender.other.service;

import com.lorlalio.business.tender.other.bean.OtherBatPlanDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 批量招标明细 服务类
 * </p>
 *
 */
public interface IOtherBatPlanDetailService extends IBaseService<OtherBatPlanDetailEntity> {

}
