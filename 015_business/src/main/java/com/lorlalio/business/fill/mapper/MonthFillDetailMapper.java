/*
 * MyBatis mapper for month fill detail rows, inheriting generic CRUD from BaseCrudMapper and
 * adding one bulk delete by progress id.
 */
package com.lorlalio.business.fill.mapper;

import com.lorlalio.business.fill.bean.MonthFillDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;

/**
 * 交付加填表 - 月报灯检填报到合同录入版报灯检查填报表中Mapper接口
 *
 */
@Mapper
public interface MonthFillDetailMapper extends BaseCrudMapper<MonthFillDetailEntity> {

    /**
     * Deletes every detail row whose progress_id equals id, which is bound as a statement
     * parameter; a null id matches no rows.
     */
    @Delete("Delete from ejc_zjkjprogress_month_fill_detail WHERE progress_id = #{id}")
    void deleteByProgressId(Long id);
}
