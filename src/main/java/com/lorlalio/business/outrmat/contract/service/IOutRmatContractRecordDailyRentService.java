package com.lorlalio.business.outrmat.contract.service;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractRecordDailyRentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 外部租赁合同台账按点工子表 服务类
 */
public interface IOutRmatContractRecordDailyRentService extends IBaseService<OutRmatContractRecordDailyRentEntity> {


}
