/*
 * MyBatis mapper for PMLaborInsuranceDetailEntity that adds custom queries and updates to the CRUD
 * inherited from BaseCrudMapper; each @Param name is the placeholder its statement binds.
 */
package com.lorlalio.business.promaterial.out.mapper;

import com.lorlalio.business.promaterial.out.bean.PMLaborInsuranceDetailEntity;
import com.lorlalio.business.promaterial.out.vo.PMLaborInsuranceDetailVO;
import com.lorlalio.business.promaterial.out.vo.PMLaborInsuranceVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 劳务人员副台账
 */
@Mapper
public interface PMLaborInsuranceDetailMapper extends BaseCrudMapper<PMLaborInsuranceDetailEntity> {

    List<PMLaborInsuranceVO> getIdListByCode(@Param("code")String code);

    /**
     * 根据计划单id查找明细
     * @param queryParam
     * @return
     */
    List<PMLaborInsuranceDetailVO> getDetailByPlanId( Map<String, Object> queryParam);

	List<PMLaborInsuranceDetailVO> getDetailByUserCode(@Param("userCode") String userCode );

	/**
	 * Returns nothing, so callers cannot see how many rows changed.
	 */
	void updateDetailVersion(@Param("userCode") String userCode);

	void initLaborFromMainTable();

	/**
	 * Each row comes back as an untyped Map keyed by column, filtered by userCode and storeSubId.
	 */
	List<Map> getApplyNum(@Param("userCode") String userCode,@Param("storeSubId")Long storeSubId);
}
