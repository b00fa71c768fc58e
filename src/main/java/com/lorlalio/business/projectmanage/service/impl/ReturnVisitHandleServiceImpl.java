package com.lorlalio.business.projectmanage.service.impl;

import com.lorlalio.business.projectmanage.bean.ReturnVisitHandleEntity;
import com.lorlalio.business.projectmanage.mapper.ReturnVisitHandleMapper;
import com.lorlalio.business.projectmanage.service.IReturnVisitHandleService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * CRUD service for return visit handle entities. It adds nothing to BaseServiceImpl over
 * ReturnVisitHandleMapper.
 */
@Service("returnVisitHandleService")
public class ReturnVisitHandleServiceImpl extends BaseServiceImpl<ReturnVisitHandleMapper, ReturnVisitHandleEntity> implements IReturnVisitHandleService {
}
