/*
 * Registers the Spring bean changesubpackagedetaillService, which gets all of its persistence
 * behaviour from BaseServiceImpl bound to ChangesubpackagedetaillMapper and
 * ChangesubpackagedetaillEntity, and declares no methods of its own.
 */
package com.lorlalio.business.change.service.impl;

import com.lorlalio.business.change.bean.ChangesubpackagedetaillEntity;
import com.lorlalio.business.change.mapper.ChangesubpackagedetaillMapper;
import com.lorlalio.business.change.service.IChangesubpackagedetaillService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("changesubpackagedetaillService")
public class ChangesubpackagedetaillServiceImpl extends BaseServiceImpl<ChangesubpackagedetaillMapper, ChangesubpackagedetaillEntity> implements IChangesubpackagedetaillService {

}
