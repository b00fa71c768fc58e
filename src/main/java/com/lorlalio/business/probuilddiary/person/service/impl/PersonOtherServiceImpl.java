package com.lorlalio.business.probuilddiary.person.service.impl;

import com.lorlalio.business.probuilddiary.person.bean.PersonOtherEntity;
import com.lorlalio.business.probuilddiary.person.mapper.PersonOtherMapper;
import com.lorlalio.business.probuilddiary.person.service.IPersonOtherService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 个人日志其他明细表服务实现类
 *
 */
@Service("personOtherService")
public class PersonOtherServiceImpl extends BaseServiceImpl<PersonOtherMapper, PersonOtherEntity> implements IPersonOtherService {

}
