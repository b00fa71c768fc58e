/*
 * MyBatis mapper for settle deduction rows, adding one list query to the inherited CRUD; its SQL
 * is bound by statement id, not by annotation.
 */
package com.lorlalio.business.steelstructure.prosub.settle.mapper;

import com.lorlalio.business.settle.bean.SettleDeductEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SettleDeductMapper extends BaseCrudMapper<SettleDeductEntity> {

    /**
     * The Java parameter orderType is bound under the name settleType, so the SQL refers to it as
     * settleType.
     */
    List<SettleDeductEntity> queryDeductList(@Param("settleType")Integer orderType, @Param("contractId")Long contractId,@Param("settleDate") Date settleDate);
}
