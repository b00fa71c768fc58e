package com.lorlalio.business.assist.rmat.mapper;

import com.lorlalio.business.assist.rmat.bean.DeliveryDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Title: 大临直接进退场的设施设备明细Mapper接口
 * @Description: 大临直接进退场的设施设备明细的Mapper接口
 */
@Mapper
public interface DeliveryDetailMapper extends BaseCrudMapper<DeliveryDetailEntity> {
    /**
     * 根据 tId 删除明细
     * @param tid bill id
     */
    void delByTId(@Param("tid") Long tid);

}
