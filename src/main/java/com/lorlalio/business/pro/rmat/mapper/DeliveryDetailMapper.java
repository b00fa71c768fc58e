/*
 * Mapper for DeliveryDetailEntity that adds one delete keyed by a tid parameter.
 */
package com.lorlalio.business.pro.rmat.mapper;

import com.lorlalio.business.pro.rmat.bean.DeliveryDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 租赁物资供货明细表 Mapper 接口
 */
@Mapper
public interface DeliveryDetailMapper extends BaseCrudMapper<DeliveryDetailEntity> {
    /**
     * The statement must refer to the value as tid, and the void return hides how many rows were
     * removed.
     */
    void delByTId(@Param("tid") Long tid);
}
