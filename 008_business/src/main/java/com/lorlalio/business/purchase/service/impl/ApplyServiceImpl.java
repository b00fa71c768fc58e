/*
 * Spring bean "applyService" implementing IApplyService; all behavior comes from BaseServiceImpl,
 * bound here to ApplyMapper and ApplyEntity, and no methods are overridden.
 */
package com.lorlalio.business.purchase.service.impl;

import com.lorlalio.business.purchase.bean.ApplyEntity;
import com.lorlalio.business.purchase.mapper.ApplyMapper;
import com.lorlalio.business.purchase.service.IApplyService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("applyService")
public class ApplyServiceImpl extends BaseServiceImpl<ApplyMapper, ApplyEntity> implements IApplyService {

}
