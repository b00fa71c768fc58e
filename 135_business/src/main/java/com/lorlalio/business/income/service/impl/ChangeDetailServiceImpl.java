/*
 * Registers a Spring service bean named ChangeDetailService, which gets its ChangeDetailEntity
 * data access through ChangeDetailMapper from BaseServiceImpl. It adds no methods; its body holds
 * only fields that Spring fills by type.
 */
package com.lorlalio.business.income.service.impl;

import com.lorlalio.business.income.bean.ChangeDetailEntity;
import com.lorlalio.business.income.mapper.ChangeDetailMapper;
import com.lorlalio.business.income.service.IChangeClauseService;
import com.lorlalio.business.income.service.IChangeDetailService;
import com.lorlalio.business.income.service.IChangeService;
import com.lorlalio.business.income.service.IHistoryDetailService;
import com.lorlalio.business.income.service.IHistoryService;
import com.lorlalio.business.income.service.IIncomeContractClauseService;
import com.lorlalio.business.income.service.IIncomeContractDetailService;
import com.lorlalio.business.income.service.IIncomeContractService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 产值核变更部分定单明细子表服务实现类。
 *
 */
@Service("ChangeDetailService")
public class ChangeDetailServiceImpl extends BaseServiceImpl<ChangeDetailMapper, ChangeDetailEntity> implements IChangeDetailService {

    @Autowired
    private IChangeService changeService;

    /**
     * Has this class's own service type; Spring supplies the container's IChangeDetailService
     * bean, so calls through this field go through the managed bean rather than through this.
     */
    @Autowired
    private IChangeDetailService changeDetailService;

    @Autowired
    private IChangeClauseService changeClauseService;

    @Autowired
    private IIncomeContractService contractService;

    @Autowired
    private IIncomeContractDetailService contractDetailService;

    @Autowired
    private IIncomeContractClauseService contractClauseService;

    @Autowired
    private IHistoryService historyService;

    @Autowired
    private IHistoryDetailService historyDetailService;
}
