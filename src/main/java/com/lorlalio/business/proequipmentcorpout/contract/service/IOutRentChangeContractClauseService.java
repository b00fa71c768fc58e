package com.lorlalio.business.proequipmentcorpout.contract.service;

import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentChangeContractClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 外租设备引入-变更-合同条款服务接口类
 * @ClassName IOutRentChangeContractClauseService
 */
public interface IOutRentChangeContractClauseService extends IBaseService<OutRentChangeContractClauseEntity> {

}
