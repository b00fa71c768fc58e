/*
 * Pairs ConcreteCheckAdmixtureMapper with ConcreteCheckAdmixtureEntity through BaseServiceImpl.
 * IConcreteCheckAdmixtureService therefore gets all its behaviour from that base, as the class
 * body is empty.
 */
package com.lorlalio.business.promaterial.check.service.impl;

import com.lorlalio.business.promaterial.check.bean.ConcreteCheckAdmixtureEntity;
import com.lorlalio.business.promaterial.check.mapper.ConcreteCheckAdmixtureMapper;
import com.lorlalio.business.promaterial.check.service.IConcreteCheckAdmixtureService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Spring bean name concreteCheckAdmixtureService.
 */
@Service("concreteCheckAdmixtureService")
public class ConcreteCheckAdmixtureServiceImpl extends BaseServiceImpl<ConcreteCheckAdmixtureMapper, ConcreteCheckAdmixtureEntity> implements IConcreteCheckAdmixtureService {

}
