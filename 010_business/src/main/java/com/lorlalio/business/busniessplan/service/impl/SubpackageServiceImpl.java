/*
 * Spring service for SubpackageEntity rows that inherits all its behavior from BaseServiceImpl
 * over SubpackageMapper and adds no members; its bean name is subpackageService.
 */
package com.lorlalio.business.busniessplan.service.impl;

import com.lorlalio.business.busniessplan.bean.SubpackageEntity;
import com.lorlalio.business.busniessplan.mapper.SubpackageMapper;
import com.lorlalio.business.busniessplan.service.ISubpackageService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("subpackageService")
public class SubpackageServiceImpl extends BaseServiceImpl<SubpackageMapper, SubpackageEntity> implements ISubpackageService {
}
