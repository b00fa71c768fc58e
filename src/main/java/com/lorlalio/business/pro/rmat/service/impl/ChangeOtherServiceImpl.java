/*
 * Spring service for ChangeOtherEntity, exposed as IChangeOtherService. It declares no members, so
 * all its behaviour is inherited from BaseServiceImpl bound to ChangeOtherMapper.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.lorlalio.business.pro.rmat.bean.ChangeOtherEntity;
import com.lorlalio.business.pro.rmat.mapper.ChangeOtherMapper;
import com.lorlalio.business.pro.rmat.service.IChangeOtherService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("changeOtherService")
public class ChangeOtherServiceImpl extends BaseServiceImpl<ChangeOtherMapper, ChangeOtherEntity> implements IChangeOtherService {

}
