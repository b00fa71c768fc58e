/*
 * Service contract for TemporaryPaymentClauseEntity: inherited IBaseService operations plus one
 * bulk delete that takes a list of ids.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.contract.service;

import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryPaymentClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ITemporaryPaymentClauseService extends IBaseService<TemporaryPaymentClauseEntity> {


    void deleteByIds(List<Long> collect);
}
