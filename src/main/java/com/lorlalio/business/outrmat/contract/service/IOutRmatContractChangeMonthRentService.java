package com.lorlalio.business.outrmat.contract.service;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractChangeMonthRentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 租赁合同变更包月子表 服务类
 */
public interface IOutRmatContractChangeMonthRentService extends IBaseService<OutRmatContractChangeMonthRentEntity> {


}
