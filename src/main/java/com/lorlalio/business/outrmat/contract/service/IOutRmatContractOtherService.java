package com.lorlalio.business.outrmat.contract.service;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractOtherEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 租赁合同其他子表 服务类
 */
public interface IOutRmatContractOtherService extends IBaseService<OutRmatContractOtherEntity> {


}
