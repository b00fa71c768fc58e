package com.lorlalio.business.outrmat.contract.service;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 外部租赁合同台账 服务类
 */
public interface IOutRmatContractRecordService extends IBaseService<OutRmatContractRecordEntity> {


}
