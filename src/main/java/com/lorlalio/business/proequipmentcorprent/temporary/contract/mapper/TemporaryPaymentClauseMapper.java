/*
 * MyBatis mapper for TemporaryPaymentClauseEntity rows, with the BaseCrudMapper methods plus a
 * bulk delete by id list.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.contract.mapper;

import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryPaymentClauseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface TemporaryPaymentClauseMapper extends BaseCrudMapper<TemporaryPaymentClauseEntity> {
    void deleteByIds(@Param("ids")List<Long> ids);
}
