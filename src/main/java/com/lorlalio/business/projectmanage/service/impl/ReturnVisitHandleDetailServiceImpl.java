package com.lorlalio.business.projectmanage.service.impl;

import com.lorlalio.business.projectmanage.bean.ReturnVisitHandleDetailEntity;
import com.lorlalio.business.projectmanage.mapper.ReturnVisitHandleDetailMapper;
import com.lorlalio.business.projectmanage.service.IReturnVisitHandleDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * CRUD service for return visit handle details. All behaviour is inherited from BaseServiceImpl
 * over ReturnVisitHandleDetailMapper.
 */
@Service("returnVisitHandleDetailService")
public class ReturnVisitHandleDetailServiceImpl extends BaseServiceImpl<ReturnVisitHandleDetailMapper, ReturnVisitHandleDetailEntity> implements IReturnVisitHandleDetailService {
}
