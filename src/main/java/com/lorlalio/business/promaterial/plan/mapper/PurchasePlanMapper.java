/*
 * MyBatis mapper for PurchasePlanEntity that adds one export query, taking a PurchasePlanVO as the
 * filter and returning rows of the same VO type.
 */
package com.lorlalio.business.promaterial.plan.mapper;

import com.lorlalio.business.promaterial.plan.bean.PurchasePlanEntity;
import com.lorlalio.business.promaterial.plan.vo.PurchasePlanVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PurchasePlanMapper extends BaseCrudMapper<PurchasePlanEntity> {

    List<PurchasePlanVO> queryExcelExport(PurchasePlanVO param);
}
