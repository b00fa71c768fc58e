/*
 * MyBatis mapper for MatFeeApplyEntity adding a paged listing, built as a count and list pair that
 * share one filter map, plus an amount lookup.
 */
package com.lorlalio.business.zdsmaterial.material.mapper;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.material.bean.MatFeeApplyEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 物资服务费申请
 */
@Mapper
public interface MatFeeApplyMapper extends BaseCrudMapper<MatFeeApplyEntity> {

    /**
     * Pass the same map as pageList so the total agrees with the rows listed.
     */
    int pageCount(@Param("params")Map<String, Object> feeApplyMap);

    /**
     * Rows come back as JSONObject, so column names become keys with no typed mapping.
     */
    List<JSONObject> pageList(@Param("params")Map<String, Object> feeApplyMap);

    /**
     * Each argument is bound under its own name rather than through a params map.
     */
    BigDecimal thisYearApplyMny(@Param("linkerId") Long linkerId,@Param("linkerSid")  String linkerSid,@Param("supplierId") Long supplierId);
}
