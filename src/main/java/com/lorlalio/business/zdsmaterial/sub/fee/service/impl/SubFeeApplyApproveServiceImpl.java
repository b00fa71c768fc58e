/*
 * Spring bean named subFeeApplyApproveService with an empty body; all its behaviour comes from
 * BaseServiceImpl working over SubFeeApplyApproveMapper.
 */
package com.lorlalio.business.zdsmaterial.sub.fee.service.impl;

import com.lorlalio.business.zdsmaterial.sub.fee.bean.SubFeeApplyApproveEntity;
import com.lorlalio.business.zdsmaterial.sub.fee.mapper.SubFeeApplyApproveMapper;
import com.lorlalio.business.zdsmaterial.sub.fee.service.ISubFeeApplyApproveService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Callers resolving this bean by name depend on this exact string.
 */
@Service("subFeeApplyApproveService")
public class SubFeeApplyApproveServiceImpl extends BaseServiceImpl<SubFeeApplyApproveMapper, SubFeeApplyApproveEntity> implements ISubFeeApplyApproveService {

}
