/*
 * Service contract for proxy lease contracts that adds one saveOrUpdate, taking and returning a
 * ProxyContractVO, to IBaseService's generic operations.
 */
package com.lorlalio.business.proequipmentcorpout.proxy.service;

import com.lorlalio.business.proequipmentcorpout.proxy.bean.ProxyContractEntity;
import com.lorlalio.business.proequipmentcorpout.proxy.vo.ProxyContractVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description: 代理租赁合同服务接口
 **/
public interface IProxyContractService extends IBaseService<ProxyContractEntity> {

    ProxyContractVO saveOrUpdate(ProxyContractVO proxyContractVO);
}
