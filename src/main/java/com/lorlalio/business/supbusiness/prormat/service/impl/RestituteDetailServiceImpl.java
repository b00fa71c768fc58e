/*
 * Holds no code of its own: all data access for RestituteDetailEntity comes from BaseServiceImpl
 * with RestituteDetailMapper, exposed as the Spring bean prormatRestituteDetailService.
 */
package com.lorlalio.business.supbusiness.prormat.service.impl;

import com.lorlalio.business.supbusiness.prormat.bean.RestituteDetailEntity;
import com.lorlalio.business.supbusiness.prormat.mapper.RestituteDetailMapper;
import com.lorlalio.business.supbusiness.prormat.service.IRestituteDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("prormatRestituteDetailService")
public class RestituteDetailServiceImpl extends BaseServiceImpl<RestituteDetailMapper, RestituteDetailEntity> implements IRestituteDetailService {

}
