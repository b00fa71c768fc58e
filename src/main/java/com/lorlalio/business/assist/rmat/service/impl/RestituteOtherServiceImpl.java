/*
 * Provides the service bean for the restitute-other entity through BaseServiceImpl and
 * RestituteOtherMapper. It declares nothing of its own, so all behaviour is inherited.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.RestituteOtherEntity;
import com.lorlalio.business.assist.rmat.mapper.RestituteOtherMapper;
import com.lorlalio.business.assist.rmat.service.IRestituteOtherService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("restituteOtherService")
public class RestituteOtherServiceImpl extends BaseServiceImpl<RestituteOtherMapper, RestituteOtherEntity> implements IRestituteOtherService {
}
