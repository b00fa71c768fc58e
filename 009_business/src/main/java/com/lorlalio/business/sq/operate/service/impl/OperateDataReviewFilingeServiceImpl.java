package com.lorlalio.business.sq.operate.service.impl;

import com.lorlalio.business.sq.operate.bean.OperateDataReviewFilingeEntity;
import com.lorlalio.business.sq.operate.mapper.OperateDataReviewFilingeMapper;
import com.lorlalio.business.sq.operate.service.IOperateDataReviewFilingeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @Description 资料审核存档 服务实现类
 */
@Service("operateDataReviewFilingeService")
public class OperateDataReviewFilingeServiceImpl extends BaseServiceImpl<OperateDataReviewFilingeMapper, OperateDataReviewFilingeEntity> implements IOperateDataReviewFilingeService {

}
