package com.lorlalio.business.proequipmentcorpout.proxy.mapper;

import com.lorlalio.business.proequipmentcorpout.proxy.bean.ProxyContractEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description: 代理租赁合同mapper
 **/
@Mapper
public interface ProxyContractMapper extends BaseCrudMapper<ProxyContractEntity> {

}
