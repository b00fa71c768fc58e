/*
 * Spring bean named subFeeApplyDeductService with an empty body; BaseServiceImpl supplies every
 * operation through SubFeeApplyDeductMapper.
 */
package com.lorlalio.business.zdsmaterial.sub.fee.service.impl;

import com.lorlalio.business.zdsmaterial.sub.fee.bean.SubFeeApplyDeductEntity;
import com.lorlalio.business.zdsmaterial.sub.fee.mapper.SubFeeApplyDeductMapper;
import com.lorlalio.business.zdsmaterial.sub.fee.service.ISubFeeApplyDeductService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Any lookup of this bean by name must use exactly this string.
 */
@Service("subFeeApplyDeductService")
public class SubFeeApplyDeductServiceImpl extends BaseServiceImpl<SubFeeApplyDeductMapper, SubFeeApplyDeductEntity> implements ISubFeeApplyDeductService {

}
