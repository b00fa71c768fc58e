package com.lorlalio.business.outrmat.contract.service;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractRecordClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 外部租赁合同台账条款子表 服务类
 */
public interface IOutRmatContractRecordClauseService extends IBaseService<OutRmatContractRecordClauseEntity> {


}
