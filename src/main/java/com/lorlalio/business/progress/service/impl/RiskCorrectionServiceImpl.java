/*
 * Spring bean riskCorrectionService, which serves risk correction bills. Every operation comes
 * from BaseServiceImpl over RiskCorrectionMapper, and the class declares no methods of its own.
 */
package com.lorlalio.business.progress.service.impl;

import com.lorlalio.business.progress.bean.RiskCorrectionEntity;
import com.lorlalio.business.progress.mapper.RiskCorrectionMapper;
import com.lorlalio.business.progress.service.IRiskCorrectionService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("riskCorrectionService")
public class RiskCorrectionServiceImpl extends BaseServiceImpl<RiskCorrectionMapper, RiskCorrectionEntity> implements IRiskCorrectionService {
}
