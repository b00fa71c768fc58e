/*
 * Mapper for acceptance bills that adds one paged detail query, returning sub-row view objects, on
 * top of the inherited CRUD operations.
 */
package com.lorlalio.business.proequipmentcorprent.rent.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentAcceptanceEntity;
import com.lorlalio.business.proequipmentcorprent.rent.vo.RentAcceptanceSubVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface RentAcceptanceMapper extends BaseCrudMapper<RentAcceptanceEntity> {
    /**
     * The wrapper is bound under the name ew, the name MyBatis-Plus mapper SQL uses to reference
     * wrapper conditions. The Page argument carries the paging request.
     */
    List<RentAcceptanceSubVO> refRentAcceptanceDataDetail(Page<RentAcceptanceSubVO> page, @Param("ew") QueryWrapper wrapper);
}
