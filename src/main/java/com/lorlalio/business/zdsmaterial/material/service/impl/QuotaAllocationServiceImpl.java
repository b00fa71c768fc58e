/*
 * Registered as quotaAllocationService with an empty body; operations on quota allocation entities
 * are inherited from BaseServiceImpl working through QuotaAllocationMapper.
 */
package com.lorlalio.business.zdsmaterial.material.service.impl;

import com.lorlalio.business.zdsmaterial.material.bean.QuotaAllocationEntity;
import com.lorlalio.business.zdsmaterial.material.mapper.QuotaAllocationMapper;
import com.lorlalio.business.zdsmaterial.material.service.IQuotaAllocationService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("quotaAllocationService")
public class QuotaAllocationServiceImpl extends BaseServiceImpl<QuotaAllocationMapper, QuotaAllocationEntity> implements IQuotaAllocationService {
}
