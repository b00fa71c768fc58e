/*
 * MyBatis mapper for DeliveryEntity that adds a delete by id and a list query to the inherited
 * CRUD set.
 */
package com.lorlalio.business.assist.rmat.mapper;

import com.lorlalio.business.assist.rmat.bean.DeliveryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Title: 大临直接进退场的设施设备Mapper接口
 * @Description: 大临直接进退场的设施设备的Mapper接口
 */
@Mapper
public interface DeliveryMapper extends BaseCrudMapper<DeliveryEntity> {

    void delById(@Param("id") Long id);

    List<DeliveryEntity> selectDeliveryList(Long orgId, String queryKey, String code) ;
}
