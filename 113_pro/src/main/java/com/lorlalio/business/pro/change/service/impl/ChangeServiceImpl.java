/*
 * Registers the Spring bean named changeService, binding ChangeMapper and ChangeEntity as
 * BaseServiceImpl's type parameters; the class body is empty, so its behaviour comes from that
 * base class.
 */
package com.lorlalio.business.pro.change.service.impl;

import com.lorlalio.business.pro.change.bean.ChangeEntity;
import com.lorlalio.business.pro.change.mapper.ChangeMapper;
import com.lorlalio.business.pro.change.service.IChangeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("changeService")
public class ChangeServiceImpl extends BaseServiceImpl<ChangeMapper, ChangeEntity> implements IChangeService {

}
