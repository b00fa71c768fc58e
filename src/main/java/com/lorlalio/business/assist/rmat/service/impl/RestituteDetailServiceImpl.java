/*
 * A Spring service for RestituteDetailEntity records through RestituteDetailMapper; it declares no
 * members, so all its behaviour is inherited from BaseServiceImpl.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.RestituteDetailEntity;
import com.lorlalio.business.assist.rmat.mapper.RestituteDetailMapper;
import com.lorlalio.business.assist.rmat.service.IRestituteDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name restituteDetailService.
 */
@Service("restituteDetailService")
public class RestituteDetailServiceImpl extends BaseServiceImpl<RestituteDetailMapper, RestituteDetailEntity> implements IRestituteDetailService {
}
