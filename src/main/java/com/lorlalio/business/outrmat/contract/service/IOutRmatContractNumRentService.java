package com.lorlalio.business.outrmat.contract.service;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractNumRentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 租赁合同按台班子表 服务类
 */
public interface IOutRmatContractNumRentService extends IBaseService<OutRmatContractNumRentEntity> {


}
