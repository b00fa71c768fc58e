/*
 * Spring service bean named assistrmatStartDetailService that declares no members of its own, so
 * all its StartDetailEntity operations come from BaseServiceImpl and StartDetailMapper.
 */
package com.lorlalio.business.supbusiness.assistrmat.service.impl;

import com.lorlalio.business.supbusiness.assistrmat.bean.StartDetailEntity;
import com.lorlalio.business.supbusiness.assistrmat.mapper.StartDetailMapper;
import com.lorlalio.business.supbusiness.assistrmat.service.IStartDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("assistrmatStartDetailService")
public class StartDetailServiceImpl extends BaseServiceImpl<StartDetailMapper, StartDetailEntity> implements IStartDetailService {
}
