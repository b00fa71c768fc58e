package com.lorlalio.business.rmat.service.impl;

import com.lorlalio.business.rmat.bean.StartDetailEntity;
import com.lorlalio.business.rmat.mapper.StartDetailMapper;
import com.lorlalio.business.rmat.service.IStartDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 启租单子表服务实现类
 */
@Service("startDetailService")
public class StartDetailServiceImpl extends BaseServiceImpl<StartDetailMapper, StartDetailEntity> implements IStartDetailService {
}
