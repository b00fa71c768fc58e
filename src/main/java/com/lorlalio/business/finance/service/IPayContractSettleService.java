/*
 * Service contract over PayContractSettleEntity that declares nothing beyond IBaseService.
 */
package com.lorlalio.business.finance.service;

import com.lorlalio.business.finance.bean.PayContractSettleEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPayContractSettleService extends IBaseService<PayContractSettleEntity> {

}
