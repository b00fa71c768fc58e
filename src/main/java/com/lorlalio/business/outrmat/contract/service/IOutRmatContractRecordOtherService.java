package com.lorlalio.business.outrmat.contract.service;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractRecordOtherEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 外部租赁合同台账其他子表 服务类
 */
public interface IOutRmatContractRecordOtherService extends IBaseService<OutRmatContractRecordOtherEntity> {


}
