/*
 * Spring bean named quotaAllocationDetailService that only binds QuotaAllocationDetailMapper and
 * its entity to BaseServiceImpl, so all its behaviour is that base class's.
 */
package com.lorlalio.business.zdsmaterial.material.service.impl;

import com.lorlalio.business.zdsmaterial.material.bean.QuotaAllocationDetailEntity;
import com.lorlalio.business.zdsmaterial.material.mapper.QuotaAllocationDetailMapper;
import com.lorlalio.business.zdsmaterial.material.service.IQuotaAllocationDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("quotaAllocationDetailService")
public class QuotaAllocationDetailServiceImpl extends BaseServiceImpl<QuotaAllocationDetailMapper, QuotaAllocationDetailEntity> implements IQuotaAllocationDetailService {
}
