package com.lorlalio.business.outrmat.contract.service;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractChangeNumRentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 租赁合同变更按台班子表 服务类
 */
public interface IOutRmatContractChangeNumRentService extends IBaseService<OutRmatContractChangeNumRentEntity> {


}
