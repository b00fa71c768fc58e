/*
 * Holds no code of its own: all data access for RestituteScrapEntity comes from BaseServiceImpl
 * with RestituteScrapMapper, exposed as the Spring bean prormatRestituteScrapService.
 */
package com.lorlalio.business.supbusiness.prormat.service.impl;

import com.lorlalio.business.supbusiness.prormat.bean.RestituteScrapEntity;
import com.lorlalio.business.supbusiness.prormat.mapper.RestituteScrapMapper;
import com.lorlalio.business.supbusiness.prormat.service.IRestituteScrapService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("prormatRestituteScrapService")
public class RestituteScrapServiceImpl extends BaseServiceImpl<RestituteScrapMapper, RestituteScrapEntity> implements IRestituteScrapService {

}
