/*
 * MyBatis mapper for SettleOtherEntity that adds one paged query taking two named filters.
 */
package com.lorlalio.business.proequipmentcorprent.settle.mapper;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.proequipmentcorprent.settle.bean.SettleOtherEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SettleOtherMapper extends BaseCrudMapper<SettleOtherEntity> {

    /**
     * Passing the Page first lets MyBatis-Plus paginate the result. The SQL refers to the other
     * two arguments as settleType and contractId.
     */
    IPage<SettleOtherEntity> selectPageOther(Page<SettleOtherEntity> otherPage, @Param("settleType") Integer settleType, @Param("contractId") Long contractId);

}
