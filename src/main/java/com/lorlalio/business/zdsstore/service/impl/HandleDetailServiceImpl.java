package com.lorlalio.business.zdsstore.service.impl;

import com.lorlalio.business.zdsstore.bean.HandleDetailEntity;
import com.lorlalio.business.zdsstore.mapper.HandleDetailMapper;
import com.lorlalio.business.zdsstore.service.IHandleDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 质量处理明细
 */
@Service("handleDetailService")
public class HandleDetailServiceImpl extends BaseServiceImpl<HandleDetailMapper, HandleDetailEntity> implements IHandleDetailService {

}
