package com.lorlalio.business.outrmat.contract.service;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractDailyRentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 租赁合同点工子表 服务类
 */
public interface IOutRmatContractDailyRentService extends IBaseService<OutRmatContractDailyRentEntity> {


}
