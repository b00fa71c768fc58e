package com.lorlalio.business.outrmat.contract.service;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractRecordScrapEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 外部租赁合同台账废旧材料子表 服务类
 */
public interface IOutRmatContractRecordScrapService extends IBaseService<OutRmatContractRecordScrapEntity> {


}
