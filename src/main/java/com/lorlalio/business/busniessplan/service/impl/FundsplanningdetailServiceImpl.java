/*
 * Spring service bean "fundsplanningdetailService" that ties FundsplanningdetailMapper to
 * FundsplanningdetailEntity through BaseServiceImpl. The class declares nothing itself, so all of
 * its behaviour is inherited.
 */
package com.lorlalio.business.busniessplan.service.impl;

import com.lorlalio.business.busniessplan.bean.FundsplanningdetailEntity;
import com.lorlalio.business.busniessplan.mapper.FundsplanningdetailMapper;
import com.lorlalio.business.busniessplan.service.IFundsplanningdetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("fundsplanningdetailService")
public class FundsplanningdetailServiceImpl extends BaseServiceImpl<FundsplanningdetailMapper, FundsplanningdetailEntity> implements IFundsplanningdetailService {

}
