package com.lorlalio.business.open.service.impl;

import com.lorlalio.business.open.bean.OpenDetailEntity;
import com.lorlalio.business.open.mapper.OpenDetailMapper;
import com.lorlalio.business.open.service.IOpenDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 *  开标明细服务实现类
 */
@Service("openDetailService")
public class OpenDetailServiceImpl extends BaseServiceImpl<OpenDetailMapper, OpenDetailEntity> implements IOpenDetailService {

}
