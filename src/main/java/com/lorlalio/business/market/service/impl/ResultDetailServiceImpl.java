package com.lorlalio.business.market.service.impl;

import com.lorlalio.business.market.bean.ResultDetailEntity;
import com.lorlalio.business.market.mapper.ResultDetailMapper;
import com.lorlalio.business.market.service.IResultDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 *  服务实现类
 * </p>
 *
 */
@Service("resultDetailService")
public class ResultDetailServiceImpl extends BaseServiceImpl<ResultDetailMapper, ResultDetailEntity> implements IResultDetailService {

}
