package com.lorlalio.business.outrmat.contract.service;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractChangeClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 租赁合同变更条款子表 服务类
 */
public interface IOutRmatContractChangeClauseService extends IBaseService<OutRmatContractChangeClauseEntity> {


}
