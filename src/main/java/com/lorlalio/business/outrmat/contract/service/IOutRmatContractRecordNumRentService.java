package com.lorlalio.business.outrmat.contract.service;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractRecordNumRentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 外部租赁合同台账按台班子表 服务类
 */
public interface IOutRmatContractRecordNumRentService extends IBaseService<OutRmatContractRecordNumRentEntity> {


}
