/*
 * Registers a Spring service bean named changeDailyRentService with no code of its own. All
 * behaviour comes from BaseServiceImpl, bound to ChangeDailyRentMapper and ChangeDailyRentEntity.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.ChangeDailyRentEntity;
import com.lorlalio.business.assist.rmat.mapper.ChangeDailyRentMapper;
import com.lorlalio.business.assist.rmat.service.IChangeDailyRentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("changeDailyRentService")
public class ChangeDailyRentServiceImpl extends BaseServiceImpl<ChangeDailyRentMapper, ChangeDailyRentEntity> implements IChangeDailyRentService {

}
