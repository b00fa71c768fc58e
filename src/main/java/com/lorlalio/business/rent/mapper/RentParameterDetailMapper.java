/*
 * MyBatis mapper adding to inherited CRUD operations one query for the latest operation date
 * across detail rows of several parameters.
 */
package com.lorlalio.business.rent.mapper;

import com.lorlalio.business.rent.bean.RentParameterDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.Date;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface RentParameterDetailMapper extends BaseCrudMapper<RentParameterDetailEntity> {

    /**
     * The comma-separated id string is split into an IN list; only source_type '2' rows count, and
     * MAX gives null when none match.
     */
    @Select("<script> SELECT max(operation_date) FROM ejc_proequipment_rent_paramete_detail WHERE parameter_id in <foreach collection='_parameter.split(\",\")' item='id' open='(' separator=',' close=')'>#{id}</foreach> and source_type = '2' </script>")
    Date getMaxOperationDate(String parameterIdList);
}
