/*
 * MyBatis mapper for TemporaryClauseEntity rows, with the BaseCrudMapper methods plus a bulk
 * delete.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.contract.mapper;

import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryClauseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface TemporaryClauseMapper extends BaseCrudMapper<TemporaryClauseEntity> {
    void deleteByIds(@Param("ids")List<Long> ids);
}
