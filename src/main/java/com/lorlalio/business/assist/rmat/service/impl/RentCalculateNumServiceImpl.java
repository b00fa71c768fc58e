/*
 * A Spring service for RentCalculateNumEntity records through RentCalculateNumMapper; it declares
 * no members, so all its behaviour is inherited from BaseServiceImpl.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.RentCalculateNumEntity;
import com.lorlalio.business.assist.rmat.mapper.RentCalculateNumMapper;
import com.lorlalio.business.assist.rmat.service.IRentCalculateNumService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name rentCalculateNumService.
 */
@Service("rentCalculateNumService")
public class RentCalculateNumServiceImpl extends BaseServiceImpl<RentCalculateNumMapper, RentCalculateNumEntity> implements IRentCalculateNumService {
}
