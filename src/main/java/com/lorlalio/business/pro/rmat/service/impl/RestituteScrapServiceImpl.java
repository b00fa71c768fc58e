/*
 * Persistence service for RestituteScrapEntity records. It gets every operation from
 * BaseServiceImpl over RestituteScrapMapper and declares no members of its own.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.lorlalio.business.pro.rmat.bean.RestituteScrapEntity;
import com.lorlalio.business.pro.rmat.mapper.RestituteScrapMapper;
import com.lorlalio.business.pro.rmat.service.IRestituteScrapService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("restituteScrapService")
public class RestituteScrapServiceImpl extends BaseServiceImpl<RestituteScrapMapper, RestituteScrapEntity> implements IRestituteScrapService {

}
