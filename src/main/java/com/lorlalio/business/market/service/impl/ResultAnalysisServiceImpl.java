package com.lorlalio.business.market.service.impl;

import com.lorlalio.business.market.bean.ResultAnalysisEntity;
import com.lorlalio.business.market.mapper.ResultAnalysisMapper;
import com.lorlalio.business.market.service.IResultAnalysisService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 *  服务实现类
 * </p>
 *
 */
@Service("resultAnalysisService")
public class ResultAnalysisServiceImpl extends BaseServiceImpl<ResultAnalysisMapper, ResultAnalysisEntity> implements IResultAnalysisService {

}
