/*
 * Spring service for honor detail rows that plugs PersonHonorDetailMapper into BaseServiceImpl and
 * adds no logic.
 */
package com.lorlalio.business.httraintest.service.impl;

import com.lorlalio.business.httraintest.bean.PersonHonorDetailEntity;
import com.lorlalio.business.httraintest.mapper.PersonHonorDetailMapper;
import com.lorlalio.business.httraintest.service.IPersonHonorDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The bean name must stay personHonorDetailService, because TempPersonEntity's SubEntity
 * annotation refers to this service by that exact string.
 */
@Service("personHonorDetailService")
public class PersonHonorDetailServiceImpl extends BaseServiceImpl<PersonHonorDetailMapper, PersonHonorDetailEntity> implements IPersonHonorDetailService {

}
