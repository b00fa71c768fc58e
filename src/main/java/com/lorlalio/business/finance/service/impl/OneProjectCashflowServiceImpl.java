/*
 * Provides CRUD over project cashflow rows; PayContractServiceImpl.queryDetail reads one row per
 * project through getOne to fill payOrNot.
 */
package com.lorlalio.business.finance.service.impl;

import com.lorlalio.business.finance.bean.OneProjectCashflowEntity;
import com.lorlalio.business.finance.mapper.OneProjectCashflowMapper;
import com.lorlalio.business.finance.service.IOneProjectCashflowService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service
public class OneProjectCashflowServiceImpl extends BaseServiceImpl<OneProjectCashflowMapper, OneProjectCashflowEntity> implements IOneProjectCashflowService {
}
