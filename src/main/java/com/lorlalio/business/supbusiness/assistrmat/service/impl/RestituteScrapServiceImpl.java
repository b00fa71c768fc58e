/*
 * Registers the Spring bean "assistrmatRestituteScrapService" with no members of its own, so all
 * behaviour for RestituteScrapEntity comes from BaseServiceImpl bound to RestituteScrapMapper.
 */
package com.lorlalio.business.supbusiness.assistrmat.service.impl;

import com.lorlalio.business.supbusiness.assistrmat.bean.RestituteScrapEntity;
import com.lorlalio.business.supbusiness.assistrmat.mapper.RestituteScrapMapper;
import com.lorlalio.business.supbusiness.assistrmat.service.IRestituteScrapService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("assistrmatRestituteScrapService")
public class RestituteScrapServiceImpl extends BaseServiceImpl<RestituteScrapMapper, RestituteScrapEntity> implements IRestituteScrapService {

}
