package com.lorlalio.business.supbusiness.prormat.service.impl;

import com.lorlalio.business.supbusiness.prormat.bean.StartDetailEntity;
import com.lorlalio.business.supbusiness.prormat.mapper.StartDetailMapper;
import com.lorlalio.business.supbusiness.prormat.service.IStartDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 启租单明细
 */
@Service("prormatStartDetailService")
public class StartDetailServiceImpl extends BaseServiceImpl<StartDetailMapper, StartDetailEntity> implements IStartDetailService {
}
