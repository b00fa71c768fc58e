/*
 * CRUD service for expert handle records over ExpertHandleMapper; every operation is inherited
 * from BaseServiceImpl, and the workflow callbacks load bills through it.
 */
package com.lorlalio.business.proexpert.expertHandle.service.impl;

import com.lorlalio.business.proexpert.expertHandle.bean.ExpertHandleEntity;
import com.lorlalio.business.proexpert.expertHandle.mapper.ExpertHandleMapper;
import com.lorlalio.business.proexpert.expertHandle.service.IExpertHandleService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("expertHandleService")
public class ExpertHandleServiceImpl extends BaseServiceImpl<ExpertHandleMapper, ExpertHandleEntity> implements IExpertHandleService {

}
