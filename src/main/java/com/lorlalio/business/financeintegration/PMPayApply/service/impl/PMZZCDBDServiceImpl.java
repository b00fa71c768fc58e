package com.lorlalio.business.financeintegration.PMPayApply.service.impl;

import com.lorlalio.business.financeintegration.PMPayApply.bean.PMZZCDBDEntity;
import com.lorlalio.business.financeintegration.PMPayApply.mapper.PMZZCDBDMapper;
import com.lorlalio.business.financeintegration.PMPayApply.service.IPMZZCDBDService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <h1>PMZZCDBDservice实现类</h1>
 *
 */
@Service("PMZZCDBDService")
public class PMZZCDBDServiceImpl extends BaseServiceImpl<PMZZCDBDMapper, PMZZCDBDEntity> implements IPMZZCDBDService {

}
