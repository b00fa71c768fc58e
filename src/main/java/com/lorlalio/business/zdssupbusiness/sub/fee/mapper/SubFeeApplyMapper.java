/*
 * MyBatis mapper for SubFeeApplyEntity that adds one query, querySumMny, to the CRUD operations it
 * inherits.
 */
package com.lorlalio.business.zdssupbusiness.sub.fee.mapper;

import com.lorlalio.business.zdssupbusiness.sub.fee.bean.SubFeeApplyEntity;
import com.lorlalio.business.zdssupbusiness.sub.fee.vo.SubFeeApplyVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SubFeeApplyMapper extends BaseCrudMapper<SubFeeApplyEntity> {
    /**
     * The contract id is bound under the name contractId for the query's SQL, and one VO of sums
     * comes back.
     */
    SubFeeApplyVO querySumMny(@Param("contractId") Long contractId);
}
