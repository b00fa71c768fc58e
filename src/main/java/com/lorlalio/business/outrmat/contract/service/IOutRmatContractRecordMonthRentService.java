package com.lorlalio.business.outrmat.contract.service;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractRecordMonthRentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 外部租赁合同台账按包月子表 服务类
 */
public interface IOutRmatContractRecordMonthRentService extends IBaseService<OutRmatContractRecordMonthRentEntity> {


}
