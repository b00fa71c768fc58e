package com.lorlalio.business.probuilddiary.person.service.impl;

import com.lorlalio.business.probuilddiary.person.bean.PersonExamineEntity;
import com.lorlalio.business.probuilddiary.person.mapper.PersonExamineEntiyMapper;
import com.lorlalio.business.probuilddiary.person.service.IPersonExamineService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 个人日志施工验收检查实验内容明细表服务实现类
 *
 */
@Service("personExamineService")
public class PersonExamineServiceImpl extends BaseServiceImpl<PersonExamineEntiyMapper, PersonExamineEntity> implements IPersonExamineService {

}
