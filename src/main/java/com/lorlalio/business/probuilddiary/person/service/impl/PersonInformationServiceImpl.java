package com.lorlalio.business.probuilddiary.person.service.impl;

import com.lorlalio.business.probuilddiary.person.bean.PersonInformationEntity;
import com.lorlalio.business.probuilddiary.person.mapper.PersonInformationMapper;
import com.lorlalio.business.probuilddiary.person.service.IPersonInformationService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 个人日志信息明细表服务实现类
 *
 */
@Service("personInformationService")
public class PersonInformationServiceImpl extends BaseServiceImpl<PersonInformationMapper, PersonInformationEntity> implements IPersonInformationService {

}
