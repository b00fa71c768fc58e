package com.lorlalio.business.finance.service;

import com.lorlalio.business.finance.bean.LaborSettlementPmReviewEntity;
import com.lorlalio.business.finance.mapper.LaborSettlementPmReviewMapper;
import com.lorlalio.business.finance.service.ILaborSettlementPmReviewService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ILaborSettlementPmReviewService extends IBaseService<LaborSettlementPmReviewEntity> {
}
