/*
 * MyBatis mapper for DeductionEntity that inherits BaseCrudMapper and adds one statement, which
 * receives its Long argument under the parameter name deductId.
 */
package com.lorlalio.business.supbusiness.prosub.process.mapper;

import com.lorlalio.business.supbusiness.prosub.process.bean.DeductionEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DeductionMapper extends BaseCrudMapper<DeductionEntity> {

    /**
     * 根据抵扣主表id删除抵扣详情
     * 
     * @param deductId
     */
    void deleteByDeductId(@Param("deductId") Long deductId);

}
