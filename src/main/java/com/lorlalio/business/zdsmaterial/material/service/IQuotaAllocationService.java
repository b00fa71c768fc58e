package com.lorlalio.business.zdsmaterial.material.service;

import com.lorlalio.business.zdsmaterial.material.bean.QuotaAllocationEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 定额卡位分配
 *
 */
public interface IQuotaAllocationService extends IBaseService<QuotaAllocationEntity> {

}
