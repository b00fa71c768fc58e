package com.lorlalio.business.probuilddiary.person.service.impl;

import com.lorlalio.business.probuilddiary.person.bean.PersonScheduleEntity;
import com.lorlalio.business.probuilddiary.person.mapper.PersonScheduleMapper;
import com.lorlalio.business.probuilddiary.person.service.IPersonScheduleService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 个人日志工程进度数量明细表服务实现类
 *
 */
@Service("personScheduleService")
public class PersonScheduleServiceImpl extends BaseServiceImpl<PersonScheduleMapper, PersonScheduleEntity> implements IPersonScheduleService {

}
