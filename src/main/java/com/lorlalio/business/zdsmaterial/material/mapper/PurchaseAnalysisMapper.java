/*
 * MyBatis mapper for PurchaseAnalysisEntity. Beside BaseCrudMapper, it builds a view from a date
 * string, reads lists and a money figure through unannotated maps, and clears table data.
 */
package com.lorlalio.business.zdsmaterial.material.mapper;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.material.bean.PurchaseAnalysisEntity;
import com.lorlalio.business.zdsmaterial.material.vo.PurchaseAnalysisVo;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 采购分析表
 */
@Mapper
public interface PurchaseAnalysisMapper extends BaseCrudMapper<PurchaseAnalysisEntity> {

    /**
     * 创建视图
     */
    void createMaterialDataView(@Param("todayStr") String todayStr);

    List<PurchaseAnalysisVo> getList(Map<String, Object> param);

    /**
     * A single JSONObject result, so MyBatis fails if the statement yields more than one row.
     */
    JSONObject getPurchaseMny(Map<String, Object> param);

    void clearTableData();
}
