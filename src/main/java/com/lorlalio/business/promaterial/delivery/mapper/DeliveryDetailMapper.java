/*
 * MyBatis mapper for delivery detail rows: the base CRUD from BaseCrudMapper plus one paged
 * reference query.
 */
package com.lorlalio.business.promaterial.delivery.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.promaterial.delivery.bean.DeliveryDetailEntity;
import com.lorlalio.business.promaterial.delivery.vo.DeliveryDetailVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DeliveryDetailMapper extends BaseCrudMapper<DeliveryDetailEntity> {

    /**
     * The wrapper is bound under the name ew so the statement can use its conditions; the page
     * argument carries the paging for the result.
     */
    List<DeliveryDetailVO> deliveryDetailRef(Page<DeliveryDetailVO> page, @Param("ew") QueryWrapper wrapper);
}
