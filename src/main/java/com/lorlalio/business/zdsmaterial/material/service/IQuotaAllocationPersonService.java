package com.lorlalio.business.zdsmaterial.material.service;

import com.lorlalio.business.zdsmaterial.material.bean.QuotaAllocationPersonEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 定额卡位分配 定额负责人详细信息表
 *
 */
public interface IQuotaAllocationPersonService extends IBaseService<QuotaAllocationPersonEntity> {

}
