package com.lorlalio.business.worklog.service.impl;

import com.lorlalio.business.worklog.bean.PersonWorkTypeEntity;
import com.lorlalio.business.worklog.mapper.PersonWorkTypeMapper;
import com.lorlalio.business.worklog.service.IPersonWorkTypeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 个人工作类型表 服务实现类
 * </p>
 *
 */
@Service("personWorkTypeService")
public class PersonWorkTypeServiceImpl extends BaseServiceImpl<PersonWorkTypeMapper, PersonWorkTypeEntity> implements IPersonWorkTypeService {

}
