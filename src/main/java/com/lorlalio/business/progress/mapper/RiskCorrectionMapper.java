/*
 * MyBatis mapper for RiskCorrectionEntity that adds two queries returning RiskCorrectionVO rows,
 * one for a single year id and one for a list of ids.
 */
package com.lorlalio.business.progress.mapper;

import com.lorlalio.business.progress.bean.RiskCorrectionEntity;
import com.lorlalio.business.progress.vo.RiskCorrectionVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface RiskCorrectionMapper extends BaseCrudMapper<RiskCorrectionEntity> {

    List<RiskCorrectionVO> getRisk(@Param("yearId") Long yearId);

    /**
     * The list is bound as yearBidList, which is the name the mapped SQL must iterate over.
     */
    List<RiskCorrectionVO> getRiskByYearBid(@Param("yearBidList") List<Long> yearBidList);
}
