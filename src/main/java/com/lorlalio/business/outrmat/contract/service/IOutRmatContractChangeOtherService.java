package com.lorlalio.business.outrmat.contract.service;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractChangeOtherEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 租赁合同变更其他子表 服务类
 */
public interface IOutRmatContractChangeOtherService extends IBaseService<OutRmatContractChangeOtherEntity> {


}
