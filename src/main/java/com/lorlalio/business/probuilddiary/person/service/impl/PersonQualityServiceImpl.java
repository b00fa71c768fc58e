package com.lorlalio.business.probuilddiary.person.service.impl;

import com.lorlalio.business.probuilddiary.person.bean.PersonQualityEntity;
import com.lorlalio.business.probuilddiary.person.mapper.PersonQualityMapper;
import com.lorlalio.business.probuilddiary.person.service.IPersonQualityService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 个人日志质量通报或处罚单明细表服务实现类
 *
 */
@Service("personQualityService")
public class PersonQualityServiceImpl extends BaseServiceImpl<PersonQualityMapper, PersonQualityEntity> implements IPersonQualityService {

}
