/*
 * Adds four reads to the BaseCrudMapper operations for XmjdmxEntity. getProduction returns a
 * ProductionVO list for one org id. Two methods return BigDecimal sums filtered by a QueryWrapper
 * bound as ew. The last returns a ProjectDetailDTO list selected by a syncTime string.
 */
package com.lorlalio.business.outputvalcount.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.outputvalcount.bean.XmjdmxEntity;
import com.lorlalio.business.outputvalcount.vo.ProductionVO;
import com.lorlalio.business.outputvalcount.vo.ProjectDetailDTO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.math.BigDecimal;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface XmjdmxMapper extends BaseCrudMapper<XmjdmxEntity> {

	List<ProductionVO> getProduction(Long orgId);

    BigDecimal getSumValue(@Param("ew") QueryWrapper queryWrapper);

    /**
     * Has the same signature as getSumValue; the two differ only in the statement mapped to each
     * method name.
     */
    BigDecimal getSumValue1(@Param("ew") QueryWrapper queryWrapper);
	/**
	 * 获取项目产值
	 * @param syncTime
	 * @return
	 */
	List<ProjectDetailDTO> queryOutputValueBySyncTime(@Param("syncTime") String syncTime);
}
