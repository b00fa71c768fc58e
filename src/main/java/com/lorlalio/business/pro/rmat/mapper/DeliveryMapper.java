/*
 * Mapper for DeliveryEntity that adds a delete by id and a list query over one project and a time
 * range.
 */
package com.lorlalio.business.pro.rmat.mapper;

import com.lorlalio.business.pro.rmat.bean.DeliveryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 租赁物资供货表 Mapper 接口
 */
@Mapper
public interface DeliveryMapper extends BaseCrudMapper<DeliveryEntity> {
    void delById(@Param("id") Long id);
    List<DeliveryEntity> selectDeliveryList(Long projectId,String beginTime,String endTime);
}
