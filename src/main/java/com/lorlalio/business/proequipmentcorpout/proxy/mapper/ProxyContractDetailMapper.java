package com.lorlalio.business.proequipmentcorpout.proxy.mapper;

import com.lorlalio.business.proequipmentcorpout.proxy.bean.ProxyContractDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description: 代理租赁合同明细mapper
 **/
@Mapper
public interface ProxyContractDetailMapper extends BaseCrudMapper<ProxyContractDetailEntity> {

}
