/*
 * Spring service bean innerSettleDetailService that fulfils IInnerSettleDetailService entirely
 * through BaseServiceImpl, passing InnerSettleDetailMapper and InnerSettleDetailEntity as its type
 * arguments and adding no logic of its own.
 */
package com.lorlalio.business.innerSettle.service.impl;

import com.lorlalio.business.innerSettle.bean.InnerSettleDetailEntity;
import com.lorlalio.business.innerSettle.mapper.InnerSettleDetailMapper;
import com.lorlalio.business.innerSettle.service.IInnerSettleDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("innerSettleDetailService")
public class InnerSettleDetailServiceImpl extends BaseServiceImpl<InnerSettleDetailMapper, InnerSettleDetailEntity> implements IInnerSettleDetailService {

}
