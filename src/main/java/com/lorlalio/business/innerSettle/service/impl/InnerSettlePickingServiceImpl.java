/*
 * Spring service bean innerSettlePickingService that fulfils IInnerSettlePickingService purely
 * through BaseServiceImpl, parameterised with InnerSettlePickingMapper and
 * InnerSettlePickingEntity, and has an empty body of its own.
 */
package com.lorlalio.business.innerSettle.service.impl;

import com.lorlalio.business.innerSettle.bean.InnerSettlePickingEntity;
import com.lorlalio.business.innerSettle.mapper.InnerSettlePickingMapper;
import com.lorlalio.business.innerSettle.service.IInnerSettlePickingService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("innerSettlePickingService")
public class InnerSettlePickingServiceImpl extends BaseServiceImpl<InnerSettlePickingMapper, InnerSettlePickingEntity> implements IInnerSettlePickingService {

}
