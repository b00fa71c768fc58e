package com.lorlalio.business.bim.service.impl;

import com.lorlalio.business.bim.bean.BimDetailEntity;
import com.lorlalio.business.bim.mapper.BimDetailMapper;
import com.lorlalio.business.bim.service.IBimDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 *  服务实现类
 */
@Service("bimDetailService")
public class BimDetailServiceImpl extends BaseServiceImpl<BimDetailMapper, BimDetailEntity> implements IBimDetailService {

}
