package com.lorlalio.business.supbusiness.promaterial.concreteorder.service.impl;

import com.lorlalio.business.supbusiness.promaterial.concreteorder.bean.ConcreteCheckDetailEntity;
import com.lorlalio.business.supbusiness.promaterial.concreteorder.mapper.ConcreteCheckDetailMapper;
import com.lorlalio.business.supbusiness.promaterial.concreteorder.service.IConcreteCheckDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName: ConcreteCheckDetailServiceImpl
 */
@Service("concreteCheckDetailService")
public class ConcreteCheckDetailServiceImpl extends BaseServiceImpl<ConcreteCheckDetailMapper, ConcreteCheckDetailEntity> implements IConcreteCheckDetailService {


}
