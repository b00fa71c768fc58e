package com.lorlalio.business.outrmat.contract.service;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractChangeScrapEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 废旧材料合同变更材料子表 服务类
 */
public interface IOutRmatContractChangeScrapService extends IBaseService<OutRmatContractChangeScrapEntity> {


}
