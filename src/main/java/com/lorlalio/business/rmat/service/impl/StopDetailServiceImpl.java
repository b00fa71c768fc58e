package com.lorlalio.business.rmat.service.impl;

import com.lorlalio.business.rmat.bean.StopDetailEntity;
import com.lorlalio.business.rmat.mapper.StopDetailMapper;
import com.lorlalio.business.rmat.service.IStopDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 停租单子表服务实现类
 */
@Service("stopDetailService")
public class StopDetailServiceImpl extends BaseServiceImpl<StopDetailMapper, StopDetailEntity> implements IStopDetailService {
}
