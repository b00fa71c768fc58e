/*
 * Registers a Spring service bean named changeNumRentService with no code of its own. All
 * behaviour comes from BaseServiceImpl, bound to ChangeNumRentMapper and ChangeNumRentEntity.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.ChangeNumRentEntity;
import com.lorlalio.business.assist.rmat.mapper.ChangeNumRentMapper;
import com.lorlalio.business.assist.rmat.service.IChangeNumRentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("changeNumRentService")
public class ChangeNumRentServiceImpl extends BaseServiceImpl<ChangeNumRentMapper, ChangeNumRentEntity> implements IChangeNumRentService {

}
