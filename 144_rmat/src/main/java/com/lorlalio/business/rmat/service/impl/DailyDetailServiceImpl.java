package com.lorlalio.business.rmat.service.impl;

import com.lorlalio.business.rmat.bean.DailyDetailEntity;
import com.lorlalio.business.rmat.mapper.DailyDetailMapper;
import com.lorlalio.business.rmat.service.IDailyDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @Description: 日志明细 服务实现类
 */
@Service("dailyDetailService")
public class DailyDetailServiceImpl extends BaseServiceImpl<DailyDetailMapper, DailyDetailEntity> implements IDailyDetailService {

}
