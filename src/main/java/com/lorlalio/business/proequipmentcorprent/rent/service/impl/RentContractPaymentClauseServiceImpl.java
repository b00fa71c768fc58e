/*
 * Extends the base service for payment clauses and adds a bulk delete that goes straight to the
 * mapper instead of through the inherited methods.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentContractPaymentClauseEntity;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentContractPaymentClauseMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentContractPaymentClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("rentContractPaymentClauseService")
public class RentContractPaymentClauseServiceImpl extends BaseServiceImpl<RentContractPaymentClauseMapper, RentContractPaymentClauseEntity> implements IRentContractPaymentClauseService {


    @Autowired
    private RentContractPaymentClauseMapper paymentClauseMapper;

    /**
     * Passes the id list unchanged to the mapper's deleteByIds. What happens with an empty or null
     * list depends on that mapper.
     */
    @Override
    public void deleteByIds(List<Long> ids) {
        paymentClauseMapper.deleteByIds(ids);
    }
}
