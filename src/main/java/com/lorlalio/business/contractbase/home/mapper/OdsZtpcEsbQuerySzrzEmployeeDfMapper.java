/*
 * MyBatis mapper for OdsZtpcEsbQuerySzrzEmployeeDfEntity that adds one query returning strings for
 * a user code.
 */
package com.lorlalio.business.contractbase.home.mapper;

import com.lorlalio.business.contractbase.home.bean.OdsZtpcEsbQuerySzrzEmployeeDfEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OdsZtpcEsbQuerySzrzEmployeeDfMapper extends BaseCrudMapper<OdsZtpcEsbQuerySzrzEmployeeDfEntity> {

    /**
     * userCode is bound by that name, and MyBatis returns an empty list when nothing matches.
     */
    List<String> getNumber(@Param("userCode") String userCode);
}
