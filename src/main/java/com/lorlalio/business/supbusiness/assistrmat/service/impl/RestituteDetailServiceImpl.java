/*
 * Registers the Spring bean "assistrmatRestituteDetailService", which declares no members, so
 * every operation on RestituteDetailEntity comes from BaseServiceImpl bound to
 * RestituteDetailMapper.
 */
package com.lorlalio.business.supbusiness.assistrmat.service.impl;

import com.lorlalio.business.supbusiness.assistrmat.bean.RestituteDetailEntity;
import com.lorlalio.business.supbusiness.assistrmat.mapper.RestituteDetailMapper;
import com.lorlalio.business.supbusiness.assistrmat.service.IRestituteDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("assistrmatRestituteDetailService")
public class RestituteDetailServiceImpl extends BaseServiceImpl<RestituteDetailMapper, RestituteDetailEntity> implements IRestituteDetailService {

}
