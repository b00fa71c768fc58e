package com.lorlalio.business.probuilddiary.person.service.impl;

import com.lorlalio.business.probuilddiary.person.bean.PersonTypeEntity;
import com.lorlalio.business.probuilddiary.person.mapper.PersonTypeMapper;
import com.lorlalio.business.probuilddiary.person.service.IPersonTypeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 个人日志使用机械类型明细表服务实现类
 *
 */
@Service("personTypeService")
public class PersonTypeServiceImpl extends BaseServiceImpl<PersonTypeMapper, PersonTypeEntity> implements IPersonTypeService {

}
