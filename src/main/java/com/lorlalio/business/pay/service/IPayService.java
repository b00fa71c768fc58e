/*
 * Deposit-payment service contract, adding to the base CRUD a lookup of a project's payment bill
 * as a view.
 */
package com.lorlalio.business.pay.service;

import com.lorlalio.business.pay.bean.PayEntity;
import com.lorlalio.business.pay.vo.PayVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 缴纳保证金 服务类
 *
 */
public interface IPayService extends IBaseService<PayEntity> {

    PayVO queryDetailByProjectId(Long projectId);
}
