package com.lorlalio.business.probuilddiary.person.service.impl;

import com.lorlalio.business.probuilddiary.person.bean.PersonSafetyEntity;
import com.lorlalio.business.probuilddiary.person.mapper.PersonSafetyEntiyMapper;
import com.lorlalio.business.probuilddiary.person.service.IPersonSafetyService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 个人日志安全生产文明施工明细表服务实现类
 *
 */
@Service("personSafetyService")
public class PersonSafetyServiceImpl extends BaseServiceImpl<PersonSafetyEntiyMapper, PersonSafetyEntity> implements IPersonSafetyService {

}
