/*
 * Service for SubFeeApplyDeductEntity, registered as the bean subFeeApplyDeductService; all of its
 * behaviour is inherited from BaseServiceImpl working over SubFeeApplyDeductMapper.
 */
package com.lorlalio.business.zdssupbusiness.sub.fee.service.impl;

import com.lorlalio.business.zdssupbusiness.sub.fee.bean.SubFeeApplyDeductEntity;
import com.lorlalio.business.zdssupbusiness.sub.fee.mapper.SubFeeApplyDeductMapper;
import com.lorlalio.business.zdssupbusiness.sub.fee.service.ISubFeeApplyDeductService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The bean name differs from subFeeApplyDeduct, which names the workflow hooks.
 */
@Service("subFeeApplyDeductService")
public class SubFeeApplyDeductServiceImpl extends BaseServiceImpl<SubFeeApplyDeductMapper, SubFeeApplyDeductEntity> implements ISubFeeApplyDeductService {
}
