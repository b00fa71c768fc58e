package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.pro.income.bean.ProgressDetailEntity;
import com.lorlalio.business.pro.income.mapper.ProgressDetailMapper;
import com.lorlalio.business.pro.income.service.IProgressDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName ProgressDetailServiceImpl
 */
@Service("progressDetailService")
public class ProgressDetailServiceImpl extends BaseServiceImpl<ProgressDetailMapper, ProgressDetailEntity> implements IProgressDetailService {
}
