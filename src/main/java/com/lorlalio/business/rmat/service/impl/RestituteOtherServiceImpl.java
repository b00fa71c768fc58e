/*
 * Spring service bean for other-restitution entities. Its body is empty, so everything it offers
 * comes from BaseServiceImpl bound to RestituteOtherMapper and RestituteOtherEntity.
 */
package com.lorlalio.business.rmat.service.impl;

import com.lorlalio.business.rmat.bean.RestituteOtherEntity;
import com.lorlalio.business.rmat.mapper.RestituteOtherMapper;
import com.lorlalio.business.rmat.service.IRestituteOtherService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("restituteOtherService")
public class RestituteOtherServiceImpl extends BaseServiceImpl<RestituteOtherMapper, RestituteOtherEntity> implements IRestituteOtherService {

}
