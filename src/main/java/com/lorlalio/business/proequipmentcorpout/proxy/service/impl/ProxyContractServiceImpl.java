/*
 * Registered as the bean proxyContractService, it binds ProxyContractMapper to ProxyContractEntity
 * through BaseServiceImpl and implements IProxyContractService.
 */
package com.lorlalio.business.proequipmentcorpout.proxy.service.impl;

import com.lorlalio.business.proequipmentcorpout.proxy.bean.ProxyContractEntity;
import com.lorlalio.business.proequipmentcorpout.proxy.mapper.ProxyContractMapper;
import com.lorlalio.business.proequipmentcorpout.proxy.service.IProxyContractService;
import com.lorlalio.business.proequipmentcorpout.proxy.vo.ProxyContractVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

/**
 * 代理租赁合同服务. Members that nothing in this program calls are not rebuilt and refuse with
 * UnsupportedOperationException.
 */
@Service("proxyContractService")
public class ProxyContractServiceImpl extends BaseServiceImpl<ProxyContractMapper, ProxyContractEntity> implements IProxyContractService {

    /**
     * Takes the VO form of saveOrUpdate; every call throws before touching the mapper, with a
     * message naming the interface method, so callers get no VO back and nothing is saved.
     */
    @Override
    public ProxyContractVO saveOrUpdate(ProxyContractVO proxyContractVO) {
        throw new UnsupportedOperationException("IProxyContractService.saveOrUpdate");
    }
}
