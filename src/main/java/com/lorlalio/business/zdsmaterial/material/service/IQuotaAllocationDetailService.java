package com.lorlalio.business.zdsmaterial.material.service;

import com.lorlalio.business.zdsmaterial.material.bean.QuotaAllocationDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 定额卡位分配详细表
 *
 */
public interface IQuotaAllocationDetailService extends IBaseService<QuotaAllocationDetailEntity> {

}
