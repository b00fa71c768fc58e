/*
 * Plugs ConcreteCheckDetailMapper and ConcreteCheckDetailEntity into BaseServiceImpl. All
 * IConcreteCheckDetailService behaviour is inherited, since no members are declared here.
 */
package com.lorlalio.business.promaterial.check.service.impl;

import com.lorlalio.business.promaterial.check.bean.ConcreteCheckDetailEntity;
import com.lorlalio.business.promaterial.check.mapper.ConcreteCheckDetailMapper;
import com.lorlalio.business.promaterial.check.service.IConcreteCheckDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered under the bean name concreteCheckDetailService.
 */
@Service("concreteCheckDetailService")
public class ConcreteCheckDetailServiceImpl extends BaseServiceImpl<ConcreteCheckDetailMapper, ConcreteCheckDetailEntity> implements IConcreteCheckDetailService {

}
