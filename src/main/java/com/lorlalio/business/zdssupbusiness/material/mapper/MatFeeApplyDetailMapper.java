/*
 * MyBatis mapper for MatFeeApplyDetailEntity, adding one batch query to the operations inherited
 * from BaseCrudMapper.
 */
package com.lorlalio.business.zdssupbusiness.material.mapper;

import com.lorlalio.business.zdssupbusiness.material.bean.MatFeeApplyDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface MatFeeApplyDetailMapper extends BaseCrudMapper<MatFeeApplyDetailEntity> {

    List<MatFeeApplyDetailEntity> queryLastMny(@Param("detailContractIds") List<Long> detailContractIds);
}
