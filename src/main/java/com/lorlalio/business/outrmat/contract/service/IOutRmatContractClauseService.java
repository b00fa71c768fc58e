package com.lorlalio.business.outrmat.contract.service;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 租赁合同条款子表 服务类
 */
public interface IOutRmatContractClauseService extends IBaseService<OutRmatContractClauseEntity> {


}
