package com.lorlalio.business.rmat.service.impl;

import com.lorlalio.business.rmat.bean.CalculateScrapEntity;
import com.lorlalio.business.rmat.mapper.CalculateScrapMapper;
import com.lorlalio.business.rmat.service.ICalculateScrapService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * calculateScrap服务实现类
 *
 */
@Service("calculateScrapService")
public class CalculateScrapServiceImpl extends BaseServiceImpl<CalculateScrapMapper, CalculateScrapEntity> implements ICalculateScrapService {


}
