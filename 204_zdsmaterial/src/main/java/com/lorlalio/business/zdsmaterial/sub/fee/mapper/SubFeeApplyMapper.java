/*
 * MyBatis mapper for SubFeeApplyEntity that adds three queries to BaseCrudMapper: a row count and
 * a JSONObject row list that both take a params map bound under the name params, and a BigDecimal
 * amount per linker and supplier.
 */
package com.lorlalio.business.zdsmaterial.sub.fee.mapper;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.sub.fee.bean.SubFeeApplyEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SubFeeApplyMapper extends BaseCrudMapper<SubFeeApplyEntity> {

    /**
     * 功能描述:查询总条数
     * @param params
     * @return
     */
    int pageCount(@Param("params") Map<String, Object> params);

    /**
     * 功能描述: 查询列表
     * @param params
     * @return
     */
    List<JSONObject> pageList(@Param("params") Map<String, Object> params);

    BigDecimal thisYearApplyMny(@Param("linkerId") Long linkerId,@Param("linkerSid") String linkerSid,@Param("supplierId") Long supplierId);
}
