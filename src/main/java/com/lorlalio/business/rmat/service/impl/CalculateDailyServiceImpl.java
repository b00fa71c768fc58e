package com.lorlalio.business.rmat.service.impl;

import com.lorlalio.business.rmat.bean.CalculateDailyEntity;
import com.lorlalio.business.rmat.mapper.CalculateDailyMapper;
import com.lorlalio.business.rmat.service.ICalculateDailyService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * calculateDaily服务实现类
 *
 */
@Service("calculateDailyService")
public class CalculateDailyServiceImpl extends BaseServiceImpl<CalculateDailyMapper, CalculateDailyEntity> implements ICalculateDailyService {


}
