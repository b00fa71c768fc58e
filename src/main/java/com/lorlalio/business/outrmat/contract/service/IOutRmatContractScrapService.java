package com.lorlalio.business.outrmat.contract.service;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractScrapEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 废旧材料合同材料子表 服务类
 */
public interface IOutRmatContractScrapService extends IBaseService<OutRmatContractScrapEntity> {


}
