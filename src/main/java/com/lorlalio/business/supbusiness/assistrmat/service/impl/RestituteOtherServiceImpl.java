/*
 * Registers the Spring bean "restituteOtherService", which declares nothing itself, so
 * BaseServiceImpl over RestituteOtherMapper provides every operation on RestituteOtherEntity for
 * IRestituteOtherService.
 */
package com.lorlalio.business.supbusiness.assistrmat.service.impl;

import com.lorlalio.business.supbusiness.assistrmat.bean.RestituteOtherEntity;
import com.lorlalio.business.supbusiness.assistrmat.mapper.RestituteOtherMapper;
import com.lorlalio.business.supbusiness.assistrmat.service.IRestituteOtherService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("restituteOtherService")
public class RestituteOtherServiceImpl extends BaseServiceImpl<RestituteOtherMapper, RestituteOtherEntity> implements IRestituteOtherService {

}
