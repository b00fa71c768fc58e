package com.lorlalio.business.bid.service.impl;

import com.lorlalio.business.bid.bean.PersonAiEntity;
import com.lorlalio.business.bid.mapper.PersonAiMapper;
import com.lorlalio.business.bid.service.IPersonAiService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName: PersonAiServiceImpl
 * @Description:服务实现类
 */
@Service("personAiService")
public class PersonAiServiceImpl extends BaseServiceImpl<PersonAiMapper, PersonAiEntity> implements IPersonAiService {
}
