/*
 * Spring service bean innerSettleOtherService that meets IInnerSettleOtherService only by
 * extending BaseServiceImpl with InnerSettleOtherMapper and InnerSettleOtherEntity as type
 * arguments, defining no behaviour itself.
 */
package com.lorlalio.business.innerSettle.service.impl;

import com.lorlalio.business.innerSettle.bean.InnerSettleOtherEntity;
import com.lorlalio.business.innerSettle.mapper.InnerSettleOtherMapper;
import com.lorlalio.business.innerSettle.service.IInnerSettleOtherService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("innerSettleOtherService")
public class InnerSettleOtherServiceImpl extends BaseServiceImpl<InnerSettleOtherMapper, InnerSettleOtherEntity> implements IInnerSettleOtherService {

}
