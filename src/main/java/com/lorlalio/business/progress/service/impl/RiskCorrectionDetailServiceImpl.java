/*
 * Registers the Spring bean riskCorrectionDetailService, which binds RiskCorrectionDetailMapper
 * and RiskCorrectionDetailEntity into BaseServiceImpl; it declares no members, so every operation
 * it offers is inherited from that base class.
 */
package com.lorlalio.business.progress.service.impl;

import com.lorlalio.business.progress.bean.RiskCorrectionDetailEntity;
import com.lorlalio.business.progress.mapper.RiskCorrectionDetailMapper;
import com.lorlalio.business.progress.service.IRiskCorrectionDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("riskCorrectionDetailService")
public class RiskCorrectionDetailServiceImpl extends BaseServiceImpl<RiskCorrectionDetailMapper, RiskCorrectionDetailEntity> implements IRiskCorrectionDetailService {
}
