/*
 * Provides the service bean for the restitute-scrap entity by binding RestituteScrapMapper to
 * BaseServiceImpl. It has no members, so every operation is inherited.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.RestituteScrapEntity;
import com.lorlalio.business.assist.rmat.mapper.RestituteScrapMapper;
import com.lorlalio.business.assist.rmat.service.IRestituteScrapService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("restituteScrapService")
public class RestituteScrapServiceImpl extends BaseServiceImpl<RestituteScrapMapper, RestituteScrapEntity> implements IRestituteScrapService {
}
