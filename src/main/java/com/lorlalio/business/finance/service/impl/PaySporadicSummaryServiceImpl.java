/*
 * Spring service for sporadic summary records that declares no members. Every operation is
 * inherited from BaseServiceImpl, typed to PaySporadicSummaryMapper and PaySporadicSummaryEntity.
 */
package com.lorlalio.business.finance.service.impl;

import com.lorlalio.business.finance.bean.PaySporadicSummaryEntity;
import com.lorlalio.business.finance.mapper.PaySporadicSummaryMapper;
import com.lorlalio.business.finance.service.IPaySporadicSummaryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("paySporadicSummaryService")
public class PaySporadicSummaryServiceImpl extends BaseServiceImpl<PaySporadicSummaryMapper, PaySporadicSummaryEntity> implements IPaySporadicSummaryService {

}
