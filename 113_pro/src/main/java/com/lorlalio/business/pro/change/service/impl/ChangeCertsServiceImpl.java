/*
 * Registers the Spring bean named changeCertsService, binding ChangeCertsMapper and
 * ChangeCertsEntity as BaseServiceImpl's type parameters; the class body is empty, so its
 * behaviour comes from that base class.
 */
package com.lorlalio.business.pro.change.service.impl;

import com.lorlalio.business.pro.change.bean.ChangeCertsEntity;
import com.lorlalio.business.pro.change.mapper.ChangeCertsMapper;
import com.lorlalio.business.pro.change.service.IChangeCertsService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("changeCertsService")
public class ChangeCertsServiceImpl extends BaseServiceImpl<ChangeCertsMapper, ChangeCertsEntity> implements IChangeCertsService {

}
