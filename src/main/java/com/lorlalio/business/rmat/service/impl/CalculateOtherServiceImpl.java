package com.lorlalio.business.rmat.service.impl;

import com.lorlalio.business.rmat.bean.CalculateOtherEntity;
import com.lorlalio.business.rmat.mapper.CalculateOtherMapper;
import com.lorlalio.business.rmat.service.ICalculateOtherService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * calculateOther服务实现类
 *
 */
@Service("calculateOtherService")
public class CalculateOtherServiceImpl extends BaseServiceImpl<CalculateOtherMapper, CalculateOtherEntity> implements ICalculateOtherService {


}
