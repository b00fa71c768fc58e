/*
 * Spring bean "applySubService" implementing IApplySubService; all behavior comes from
 * BaseServiceImpl, bound here to ApplySubMapper and ApplySubEntity, and no methods are overridden.
 */
package com.lorlalio.business.purchase.service.impl;

import com.lorlalio.business.purchase.bean.ApplySubEntity;
import com.lorlalio.business.purchase.mapper.ApplySubMapper;
import com.lorlalio.business.purchase.service.IApplySubService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("applySubService")
public class ApplySubServiceImpl extends BaseServiceImpl<ApplySubMapper, ApplySubEntity> implements IApplySubService {

}
