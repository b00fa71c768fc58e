package com.lorlalio.business.outrmat.contract.service;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractMonthRentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 租赁合同包月子表 服务类
 */
public interface IOutRmatContractMonthRentService extends IBaseService<OutRmatContractMonthRentEntity> {


}
