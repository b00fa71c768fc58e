package com.lorlalio.business.finance.service.impl;

import com.lorlalio.business.finance.bean.LaborSettlementPmReviewEntity;
import com.lorlalio.business.finance.mapper.LaborSettlementPmReviewMapper;
import com.lorlalio.business.finance.service.ILaborSettlementPmReviewService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @Description 实现类
 */
@Service("laborSettlementPmReviewService")
public class LaborSettlementPmReviewServiceImpl extends BaseServiceImpl<LaborSettlementPmReviewMapper, LaborSettlementPmReviewEntity> implements ILaborSettlementPmReviewService {
}
