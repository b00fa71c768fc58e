/*
 * Spring service for TempPersonEntity that binds TempPersonMapper to BaseServiceImpl and adds no
 * logic of its own.
 */
package com.lorlalio.business.httraintest.service.impl;

import com.lorlalio.business.httraintest.bean.TempPersonEntity;
import com.lorlalio.business.httraintest.mapper.TempPersonMapper;
import com.lorlalio.business.httraintest.service.ITempPersonService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered as tempPersonService, a separate bean from the tempPerson hook set.
 */
@Service("tempPersonService")
public class TempPersonServiceImpl extends BaseServiceImpl<TempPersonMapper, TempPersonEntity> implements ITempPersonService {

}
