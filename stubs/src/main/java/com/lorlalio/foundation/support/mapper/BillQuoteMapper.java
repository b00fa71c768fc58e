package com.lorlalio.foundation.support.mapper;

import com.lorlalio.foundation.support.bean.BillQuoteEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * Stand-in for the platform's reference register: its table, and the count of live rows that
 * reference a bill (table and column come from the register and are checked by the caller).
 */
@Mapper
public interface BillQuoteMapper extends BaseCrudMapper<BillQuoteEntity> {

    @Select("SELECT COUNT(*) FROM ${table} WHERE ${column} = #{billId} AND dr = 0")
    long countQuotes(@Param("table") String table, @Param("column") String column, @Param("billId") Long billId);
}
