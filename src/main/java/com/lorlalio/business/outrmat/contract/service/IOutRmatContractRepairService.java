package com.lorlalio.business.outrmat.contract.service;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractRepairEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 维修合同材料子表 服务类
 */
public interface IOutRmatContractRepairService extends IBaseService<OutRmatContractRepairEntity> {


}
