/*
 * Joins ConcreteCheckWeighMapper and ConcreteCheckWeighEntity through BaseServiceImpl.
 * IConcreteCheckWeighService operations are all inherited, since the class body declares nothing.
 */
package com.lorlalio.business.promaterial.check.service.impl;

import com.lorlalio.business.promaterial.check.bean.ConcreteCheckWeighEntity;
import com.lorlalio.business.promaterial.check.mapper.ConcreteCheckWeighMapper;
import com.lorlalio.business.promaterial.check.service.IConcreteCheckWeighService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered in Spring under the bean name concreteCheckWeighService.
 */
@Service("concreteCheckWeighService")
public class ConcreteCheckWeighServiceImpl extends BaseServiceImpl<ConcreteCheckWeighMapper, ConcreteCheckWeighEntity> implements IConcreteCheckWeighService {

}
