package com.lorlalio.business.outrmat.contract.service;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractChangeRepairEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 维修合同变更材料子表 服务类
 */
public interface IOutRmatContractChangeRepairService extends IBaseService<OutRmatContractChangeRepairEntity> {


}
