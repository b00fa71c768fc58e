/*
 * Spring service bean "fundsplanningService" that ties FundsplanningMapper to FundsplanningEntity
 * through BaseServiceImpl. It declares no members, so all of its behaviour is inherited.
 */
package com.lorlalio.business.busniessplan.service.impl;

import com.lorlalio.business.busniessplan.bean.FundsplanningEntity;
import com.lorlalio.business.busniessplan.mapper.FundsplanningMapper;
import com.lorlalio.business.busniessplan.service.IFundsplanningService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("fundsplanningService")
public class FundsplanningServiceImpl extends BaseServiceImpl<FundsplanningMapper, FundsplanningEntity> implements IFundsplanningService {

}
