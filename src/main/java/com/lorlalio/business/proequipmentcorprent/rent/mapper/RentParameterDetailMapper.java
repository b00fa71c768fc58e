/*
 * Declares the MyBatis mapper for rent parameter detail rows, inheriting generic CRUD from
 * BaseCrudMapper and adding one query for the latest operation date.
 */
package com.lorlalio.business.proequipmentcorprent.rent.mapper;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentParameterDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.Date;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

/**
 * 租赁台账调整明细 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RentParameterDetailMapper extends BaseCrudMapper<RentParameterDetailEntity> {
    /**
     * The single String argument is a comma-separated id list, split inside the script into an IN
     * clause; only rows with source_type '2' count, and SQL MAX yields null when none match.
     */
    @Select("<script> SELECT max(operation_date) FROM ejc_proequipmentcorp_rent_paramete_detail WHERE parameter_id in <foreach collection='_parameter.split(\",\")' item='id' open='(' separator=',' close=')'>#{id}</foreach> and source_type = '2' </script>")
    Date getMaxOperationDate(String parameterIdList);
}
