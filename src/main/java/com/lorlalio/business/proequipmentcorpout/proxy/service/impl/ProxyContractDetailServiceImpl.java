package com.lorlalio.business.proequipmentcorpout.proxy.service.impl;

import com.lorlalio.business.proequipmentcorpout.proxy.bean.ProxyContractDetailEntity;
import com.lorlalio.business.proequipmentcorpout.proxy.mapper.ProxyContractDetailMapper;
import com.lorlalio.business.proequipmentcorpout.proxy.service.IProxyContractDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @Description: 代理租赁合同明细实现类
 **/
@Service("proxyContractDetailService")
public class ProxyContractDetailServiceImpl extends BaseServiceImpl<ProxyContractDetailMapper, ProxyContractDetailEntity> implements IProxyContractDetailService {

}
