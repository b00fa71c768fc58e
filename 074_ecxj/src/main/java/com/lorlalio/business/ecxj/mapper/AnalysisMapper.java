/*
 * Declares read queries that return analysis view objects, on top of the CRUD methods for
 * CompareEntity inherited from BaseCrudMapper. Three of the queries take a MyBatis-Plus Page and a
 * QueryWrapper bound as "ew", the name MyBatis-Plus wrapper SQL fragments refer to. The supplier
 * query takes a product name instead of a Page.
 */
package com.lorlalio.business.ecxj.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.ecxj.bean.CompareEntity;
import com.lorlalio.business.ecxj.vo.AnalysisProductVO;
import com.lorlalio.business.ecxj.vo.AnalysisSupplierVO;
import com.lorlalio.business.ecxj.vo.AnalysisVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface AnalysisMapper extends BaseCrudMapper<CompareEntity> {


    List<AnalysisVO> queryDetailsList(Page<AnalysisVO> page,@Param("ew") QueryWrapper wrapper);

    List<AnalysisProductVO> queryProductPriceList(Page<AnalysisProductVO> page,@Param("ew") QueryWrapper wrapper);

    List<AnalysisProductVO> queryProductRateList(Page<AnalysisProductVO> page,@Param("ew") QueryWrapper wrapper);

    List<AnalysisSupplierVO> querySupplierList(@Param("productName") String productName,@Param("ew") QueryWrapper wrapper);
}
