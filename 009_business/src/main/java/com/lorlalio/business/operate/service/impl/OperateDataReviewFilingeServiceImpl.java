/*
 * Spring service bean "operateDataReviewFilingeService" for data review filing records. It
 * declares no members, so every operation is inherited from BaseServiceImpl, typed to
 * OperateDataReviewFilingeMapper and its entity.
 */
package com.lorlalio.business.operate.service.impl;

import com.lorlalio.business.operate.bean.OperateDataReviewFilingeEntity;
import com.lorlalio.business.operate.mapper.OperateDataReviewFilingeMapper;
import com.lorlalio.business.operate.service.IOperateDataReviewFilingeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("operateDataReviewFilingeService")
public class OperateDataReviewFilingeServiceImpl extends BaseServiceImpl<OperateDataReviewFilingeMapper, OperateDataReviewFilingeEntity> implements IOperateDataReviewFilingeService {

}
