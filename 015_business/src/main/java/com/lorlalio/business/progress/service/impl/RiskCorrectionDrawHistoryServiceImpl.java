/*
 * Registers the Spring bean riskCorrectionDrawHistoryService, a data service for
 * RiskCorrectionDrawHistoryEntity backed by RiskCorrectionDrawHistoryMapper; it declares no
 * members, so each operation it offers comes from BaseServiceImpl.
 */
package com.lorlalio.business.progress.service.impl;

import com.lorlalio.business.progress.bean.RiskCorrectionDrawHistoryEntity;
import com.lorlalio.business.progress.mapper.RiskCorrectionDrawHistoryMapper;
import com.lorlalio.business.progress.service.IRiskCorrectionDrawHistoryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("riskCorrectionDrawHistoryService")
public class RiskCorrectionDrawHistoryServiceImpl extends BaseServiceImpl<RiskCorrectionDrawHistoryMapper, RiskCorrectionDrawHistoryEntity> implements IRiskCorrectionDrawHistoryService {
}
