/*
 * Persistence service for RestituteDetailEntity records. All its operations come from
 * BaseServiceImpl typed with RestituteDetailMapper, and it declares no members of its own.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.lorlalio.business.pro.rmat.bean.RestituteDetailEntity;
import com.lorlalio.business.pro.rmat.mapper.RestituteDetailMapper;
import com.lorlalio.business.pro.rmat.service.IRestituteDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("restituteDetailService")
public class RestituteDetailServiceImpl extends BaseServiceImpl<RestituteDetailMapper, RestituteDetailEntity> implements IRestituteDetailService {

}
