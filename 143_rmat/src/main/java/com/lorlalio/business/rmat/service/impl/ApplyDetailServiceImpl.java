package com.lorlalio.business.rmat.service.impl;

import com.lorlalio.business.rmat.bean.ApplyDetailEntity;
import com.lorlalio.business.rmat.mapper.ApplyDetailMapper;
import com.lorlalio.business.rmat.service.IApplyDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 材料计划申请单子表实现类
 *
 */
@Service("ApplyDetailService")
public class ApplyDetailServiceImpl extends BaseServiceImpl<ApplyDetailMapper, ApplyDetailEntity> implements IApplyDetailService {

}
