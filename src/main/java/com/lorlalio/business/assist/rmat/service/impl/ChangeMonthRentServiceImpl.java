/*
 * Registers a Spring service bean named changeMonthRentService with no code of its own. All
 * behaviour comes from BaseServiceImpl, bound to ChangeMonthRentMapper and ChangeMonthRentEntity.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.ChangeMonthRentEntity;
import com.lorlalio.business.assist.rmat.mapper.ChangeMonthRentMapper;
import com.lorlalio.business.assist.rmat.service.IChangeMonthRentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("changeMonthRentService")
public class ChangeMonthRentServiceImpl extends BaseServiceImpl<ChangeMonthRentMapper, ChangeMonthRentEntity> implements IChangeMonthRentService {

}
