/*
 * Registers the Spring bean named changeHistoryService, binding ChangeHistoryMapper and
 * ChangeHistoryEntity as BaseServiceImpl's type parameters; the class body is empty, so its
 * behaviour comes from that base class.
 */
package com.lorlalio.business.pro.change.service.impl;

import com.lorlalio.business.pro.change.bean.ChangeHistoryEntity;
import com.lorlalio.business.pro.change.mapper.ChangeHistoryMapper;
import com.lorlalio.business.pro.change.service.IChangeHistoryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("changeHistoryService")
public class ChangeHistoryServiceImpl extends BaseServiceImpl<ChangeHistoryMapper, ChangeHistoryEntity> implements IChangeHistoryService {

}
