/*
 * Persistence service for RentCalculateNumEntity records. It gets its operations entirely from
 * BaseServiceImpl over RentCalculateNumMapper and adds no members to IRentCalculateNumService.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.lorlalio.business.pro.rmat.bean.RentCalculateNumEntity;
import com.lorlalio.business.pro.rmat.mapper.RentCalculateNumMapper;
import com.lorlalio.business.pro.rmat.service.IRentCalculateNumService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentCalculateNumService")
public class RentCalculateNumServiceImpl extends BaseServiceImpl<RentCalculateNumMapper, RentCalculateNumEntity> implements IRentCalculateNumService {

}
