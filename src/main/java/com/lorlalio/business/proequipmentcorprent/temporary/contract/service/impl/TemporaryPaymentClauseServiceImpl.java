/*
 * Service bean "temporaryPaymentClauseService" for payment clauses, built on BaseServiceImpl with
 * TemporaryPaymentClauseMapper; its only own member is deleteByIds.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.contract.service.impl;

import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryPaymentClauseEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.mapper.TemporaryPaymentClauseMapper;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.service.ITemporaryPaymentClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("temporaryPaymentClauseService")
public class TemporaryPaymentClauseServiceImpl extends BaseServiceImpl<TemporaryPaymentClauseMapper, TemporaryPaymentClauseEntity> implements ITemporaryPaymentClauseService {

    /**
     * The body is empty, so a call returns at once without touching any rows, whatever list is
     * passed, including an empty or null one.
     */
    @Override
    public void deleteByIds(List<Long> collect) {

    }
}
