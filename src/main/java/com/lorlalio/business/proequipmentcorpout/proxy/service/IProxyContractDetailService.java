package com.lorlalio.business.proequipmentcorpout.proxy.service;

import com.lorlalio.business.proequipmentcorpout.proxy.bean.ProxyContractDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description: 代理租赁合同明细服务接口
 **/
public interface IProxyContractDetailService extends IBaseService<ProxyContractDetailEntity> {

}
