/*
 * MyBatis mapper for FlowEntity that adds stock, settlement and report queries to the shared CRUD
 * set. Methods whose first argument is a Page or IPage are paged by the MyBatis-Plus pagination
 * plugin. Their QueryWrapper is bound as "ew" so that its conditions are spliced into the
 * statement. The Map-based methods come in count and list pairs, and each reads its filter values
 * straight from the map keys.
 */
package com.lorlalio.business.zdsstore.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdsstore.bean.FlowEntity;
import com.lorlalio.business.zdsstore.vo.FlowVO;
import com.lorlalio.business.zdsstore.vo.MaterialCategoryTopVO;
import com.lorlalio.business.zdsstore.vo.ProjectStaticsVO;
import com.lorlalio.business.zdsstore.vo.StoreApiVO;
import com.lorlalio.business.zdsstore.vo.SurplusVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @ClassName zds_flow
 * @Description 台账流水模型
 * @Tips
 */
@Mapper
public interface FlowMapper extends BaseCrudMapper<FlowEntity> {

    /**
     * The pagination plugin writes the total into page, and the returned list holds only the
     * records of the current page.
     */
    List<FlowVO> queryInstoreFlowData(IPage<FlowVO> page, @Param("ew") QueryWrapper queryWrapper);

    /**
     * Computes SurplusVO rows for one store, with materialIds and brandIds bound as lists that the
     * statement can filter on.
     */
    List<SurplusVO> computeStore(@Param("storeId") Long storeId,@Param("materialIds") List<Long> materialIds,@Param("brandIds") List<Long> brandIds);

    List<StoreApiVO> queryStoreInstoreData(Page<StoreApiVO> page, @Param("ew") QueryWrapper queryWrapper);

    List<FlowVO> queryTurnInstoreFlowData(Page<FlowVO> page, @Param("ew") QueryWrapper queryWrapper);

    Integer settleCount(HashMap<String, Object> map);


    void changeSettleFlag(HashMap<String, Object> map);

    List<SurplusVO> computeStoreList(Page<SurplusVO> page,@Param("ew")QueryWrapper queryWrapper);

    /**
     * The Java parameter primaryDate is bound as startDate, so the statement must refer to it by
     * that name.
     */
    List<MaterialCategoryTopVO> queryMaterialCategoryTopN(@Param("topN") Integer topN,
                                                          @Param("startDate") String primaryDate,
                                                          @Param("orgIds") List<Long> orgIds);

    List<MaterialCategoryTopVO> getSumMaterialCategory(@Param("startDate") String startDate,
                                                       @Param("orgIds") List<Long> orgIds);

    List<FlowVO> getSendReceiveList(Page<FlowVO> page,@Param("ew")QueryWrapper queryWrapper);

    int pickOutCount(Map<String, Object> params);

    List<ProjectStaticsVO> pickOutList(Map<String, Object> params);

    int flowCount(Map<String, Object> params);

    List<FlowVO> flowList(Map<String, Object> params);

    int pickOutSumCount(Map<String, Object> params);

    List<ProjectStaticsVO> pickOutSumList(Map<String, Object> params);

    int countInOutStore(Map<String, Object> params);

    List<ProjectStaticsVO> pageInOutStore(Map<String, Object> params);
}
