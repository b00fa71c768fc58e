/*
 * Provides the generic base-service operations for fee application detail rows and adds nothing of
 * its own; MatFeeApplyServiceImpl queries it to total the amounts of earlier detail rows.
 */
package com.lorlalio.business.zdsmaterial.material.service.impl;

import com.lorlalio.business.zdsmaterial.material.bean.MatFeeApplyDetailEntity;
import com.lorlalio.business.zdsmaterial.material.mapper.MatFeeApplyDetailMapper;
import com.lorlalio.business.zdsmaterial.material.service.IMatFeeApplyDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("matFeeApplyDetailService")
public class MatFeeApplyDetailServiceImpl extends BaseServiceImpl<MatFeeApplyDetailMapper, MatFeeApplyDetailEntity> implements IMatFeeApplyDetailService {
}
