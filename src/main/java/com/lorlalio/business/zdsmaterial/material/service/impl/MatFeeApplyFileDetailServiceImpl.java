/*
 * Provides the generic base-service operations for fee application attachment rows, declaring no
 * methods of its own, so every query and save on these rows goes through the inherited behaviour.
 */
package com.lorlalio.business.zdsmaterial.material.service.impl;

import com.lorlalio.business.zdsmaterial.material.bean.MatFeeApplyFileDetailEntity;
import com.lorlalio.business.zdsmaterial.material.mapper.MatFeeApplyFileDetailMapper;
import com.lorlalio.business.zdsmaterial.material.service.IMatFeeApplyFileDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("matFeeApplyFileDetailService")
public class MatFeeApplyFileDetailServiceImpl extends BaseServiceImpl<MatFeeApplyFileDetailMapper, MatFeeApplyFileDetailEntity> implements IMatFeeApplyFileDetailService {
}
