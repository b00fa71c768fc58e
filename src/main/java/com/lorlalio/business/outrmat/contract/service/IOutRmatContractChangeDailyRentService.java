package com.lorlalio.business.outrmat.contract.service;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractChangeDailyRentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 租赁合同变更点工子表 服务类
 */
public interface IOutRmatContractChangeDailyRentService extends IBaseService<OutRmatContractChangeDailyRentEntity> {


}
