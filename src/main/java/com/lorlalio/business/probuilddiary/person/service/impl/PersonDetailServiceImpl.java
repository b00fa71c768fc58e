package com.lorlalio.business.probuilddiary.person.service.impl;

import com.lorlalio.business.probuilddiary.person.bean.PersonDetailEntity;
import com.lorlalio.business.probuilddiary.person.mapper.PersonDetailMapper;
import com.lorlalio.business.probuilddiary.person.service.IPersonDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 个人日志劳务用工明细表服务实现类
 *
 */
@Service("personDetailService")
public class PersonDetailServiceImpl extends BaseServiceImpl<PersonDetailMapper, PersonDetailEntity> implements IPersonDetailService {

}
