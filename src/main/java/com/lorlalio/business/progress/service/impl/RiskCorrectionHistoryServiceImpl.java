/*
 * Spring bean riskCorrectionHistoryService, which serves the history records of risk correction
 * bills. All of its behaviour comes from BaseServiceImpl over RiskCorrectionHistoryMapper, and it
 * declares no methods of its own.
 */
package com.lorlalio.business.progress.service.impl;

import com.lorlalio.business.progress.bean.RiskCorrectionHistoryEntity;
import com.lorlalio.business.progress.mapper.RiskCorrectionHistoryMapper;
import com.lorlalio.business.progress.service.IRiskCorrectionHistoryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("riskCorrectionHistoryService")
public class RiskCorrectionHistoryServiceImpl extends BaseServiceImpl<RiskCorrectionHistoryMapper, RiskCorrectionHistoryEntity> implements IRiskCorrectionHistoryService {
}
