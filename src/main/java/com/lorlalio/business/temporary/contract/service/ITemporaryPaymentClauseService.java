/*
 * Service contract for TemporaryPaymentClauseEntity that extends IBaseService with one bulk delete
 * taking a list of Long ids.
 */
package com.lorlalio.business.temporary.contract.service;

import com.lorlalio.business.temporary.contract.bean.TemporaryPaymentClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 合同补充协议——付款条款表服务类
 */
public interface ITemporaryPaymentClauseService extends IBaseService<TemporaryPaymentClauseEntity> {

    void deleteByIds(List<Long> ids);
}
