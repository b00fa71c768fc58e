/*
 * Declares the MyBatis data access for use-apply records. Besides the CRUD operations inherited
 * from BaseCrudMapper, it adds counting queries driven by a parameter map and paged sub-line
 * queries filtered by a MyBatis-Plus wrapper. Each method is bound to its SQL statement by method
 * name and @Param names, so renaming either breaks that binding.
 */
package com.lorlalio.business.material.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.material.bean.UseApplyEntity;
import com.lorlalio.business.material.bean.UseApplySubEntity;
import com.lorlalio.business.material.vo.MaterialApplyCountVO;
import com.lorlalio.business.material.vo.UseApplyFinishVO;
import com.lorlalio.business.material.vo.UseApplySubVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface UseApplyMapper extends BaseCrudMapper<UseApplyEntity> {

    /**
     * The SQL statements read the map keys directly, so callers must supply the keys those
     * statements expect; nothing here checks them.
     */
    List<UseApplySubVO> countApplyNum(Map<String, Object> param);
    List<UseApplySubVO> countApplyNumCommon(Map<String, Object> param);

    List<UseApplySubVO> countUseApplyNum(Map<String, Object> param);

    List<UseApplySubVO> countBatchPlanNumCommon(Map<String, Object> param);

    List<UseApplyFinishVO> materialFinishCount(Map<String, Object> param);

    List<UseApplySubVO> queryListByMaterial(Map<String, Object> param);

    List<MaterialApplyCountVO> queryMaterialApplyCount(@Param("projectId") Long projectId,@Param("materialIds") List<Long> materialIds);

    /**
     * The wrapper must be named ew, the name MyBatis-Plus uses for its wrapper placeholders. The
     * leading IPage argument lets the pagination plugin limit the rows and fill in the total.
     */
    List<UseApplySubEntity> queryAllApplyData(IPage<UseApplySubEntity> page, @Param("ew") QueryWrapper qw,
                                              @Param("projectId") Long projectId);
    List<UseApplySubEntity> queryApplySubList(IPage<UseApplySubEntity> page, @Param("ew") QueryWrapper qw);

    List<UseApplySubEntity> queryAllApplyDataForPurchaseOrder(IPage<UseApplySubEntity> page, @Param("ew") QueryWrapper qw,
                                                              @Param("projectId") Long projectId);

    List<UseApplySubEntity> queryApplySubListForPurchaseOrder(IPage<UseApplySubEntity> page, @Param("ew") QueryWrapper qw);


    List<UseApplySubEntity> queryApplySubListForInstore(IPage<UseApplySubEntity> page, @Param("ew") QueryWrapper qw);


    List<UseApplySubEntity> queryAllApplyDataForInstore(IPage<UseApplySubEntity> page, @Param("ew") QueryWrapper qw,
                                                              @Param("projectId") Long projectId);

    /**
     * There is no page argument, so this returns every row that matches the wrapper.
     */
    List<UseApplySubEntity> queryApplySubCount(@Param("ew") QueryWrapper qw);
}
