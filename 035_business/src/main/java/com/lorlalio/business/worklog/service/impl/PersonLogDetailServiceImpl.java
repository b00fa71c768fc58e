package com.lorlalio.business.worklog.service.impl;

import com.lorlalio.business.worklog.bean.PersonLogDetailEntity;
import com.lorlalio.business.worklog.mapper.PersonLogDetailMapper;
import com.lorlalio.business.worklog.service.IPersonLogDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 任务汇报明细 服务实现类
 * </p>
 *
 */
@Service("personLogDetailService")
public class PersonLogDetailServiceImpl extends BaseServiceImpl<PersonLogDetailMapper, PersonLogDetailEntity> implements IPersonLogDetailService {

}
