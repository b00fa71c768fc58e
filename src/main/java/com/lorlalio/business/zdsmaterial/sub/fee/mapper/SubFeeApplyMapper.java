/*
 * MyBatis mapper for fee application bills that adds four statements to the inherited CRUD: a
 * count and a JSON row list that both take one map bound as params, a yearly amount sum for a
 * linker and supplier, and per-contract sums returned as a SubFeeApplyVO.
 */
package com.lorlalio.business.zdsmaterial.sub.fee.mapper;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.sub.fee.bean.SubFeeApplyEntity;
import com.lorlalio.business.zdsmaterial.sub.fee.vo.SubFeeApplyVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SubFeeApplyMapper extends BaseCrudMapper<SubFeeApplyEntity> {
    int pageCount(@Param("params") Map<String,Object> params);

    List<JSONObject> pageList(@Param("params") Map<String,Object> params);

    //查询当年分包费用申请金额
    BigDecimal thisYearApplyMny(@Param("linkerId")Long linkerId,@Param("linkerSid") String linkerSid,@Param("supplierId")Long supplierId);

    SubFeeApplyVO querySumMny(@Param("contractId")Long contractId);

}
