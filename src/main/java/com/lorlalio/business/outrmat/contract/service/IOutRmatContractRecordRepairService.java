package com.lorlalio.business.outrmat.contract.service;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractRecordRepairEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 外部租赁合同台账维修材料子表 服务类
 */
public interface IOutRmatContractRecordRepairService extends IBaseService<OutRmatContractRecordRepairEntity> {


}
