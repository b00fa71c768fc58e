/*
 * Service contract for account flow records that mirrors many FlowMapper queries and adds
 * validation, stock computation and shared-amount updates. The paged queries take a Page or IPage
 * together with a QueryWrapper. The report queries pair a count with a list, and both take the
 * same kind of parameter map. Validation results come back in CommonResponse wrappers, and the
 * other methods return plain lists or values.
 */
package com.lorlalio.business.zdsstore.service;

import cn.hutool.json.JSONObject;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdsstore.bean.FlowEntity;
import com.lorlalio.business.zdsstore.vo.ComputeStoreVO;
import com.lorlalio.business.zdsstore.vo.FlowVO;
import com.lorlalio.business.zdsstore.vo.MaterialCategoryTopVO;
import com.lorlalio.business.zdsstore.vo.ProjectStaticsVO;
import com.lorlalio.business.zdsstore.vo.StoreApiVO;
import com.lorlalio.business.zdsstore.vo.StoreManageVO;
import com.lorlalio.business.zdsstore.vo.SurplusVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName zds_flow
 * @Description 台账流水服务接口
 * @Tips
 */
public interface IFlowService extends IBaseService<FlowEntity> {

    /**
     * Validation answers with a list of FlowEntity inside the response rather than with a bare
     * flag.
     */
    CommonResponse<List<FlowEntity>> validateIsUse(Long id, Long storeId);

    List<FlowVO> queryInstoreFlowData(IPage<FlowVO> page, QueryWrapper queryWrapper);

    /**
     * Takes one ComputeStoreVO, whereas the mapper's computeStore takes separate store, material
     * and brand arguments.
     */
    List<SurplusVO> computeStore(ComputeStoreVO computeStoreVO);

    /**
     * 更新分摊金额
     * @param storeManageVO
     * @return
     */
    StoreManageVO updateShareMny(StoreManageVO storeManageVO);

    /**
     * The payload is a hutool JSONObject, not the fastjson type that AllotInMapper returns.
     */
    CommonResponse<JSONObject> validateTurnIsUseOutFlag(Long id, Long storeId);

    List<StoreApiVO> queryStoreInstoreData(Page<StoreApiVO> page, QueryWrapper queryWrapper);

    List<FlowVO> queryTurnInstoreFlowData(Page<FlowVO> page, QueryWrapper queryWrapper);

    /**
     * Takes a HashMap, to match the mapper method of the same name.
     */
    Integer settleCount(HashMap<String, Object> map);

    /**
     * 更改结算标志字段
     * @param map 查询条件
     */
    void changeSettleFlag(HashMap<String, Object> map);

    List<SurplusVO> computeStoreList(Page<SurplusVO> page, QueryWrapper queryWrapper);

    //查询材料分类前N排名
    List<MaterialCategoryTopVO> queryMaterialCategoryTopN(Integer topN,String startDate, List<Long> orgIds);

    /***
     * @description  查询收发货数据
     * @param page
     * @param queryWrapper
     * @return
     */
    List<FlowVO> getSendReceiveList(Page<FlowVO> page, QueryWrapper queryWrapper);

    /**
     * 根据流水id查入库领用信息
     * @return
     */
    List<FlowVO> queryFlowBatch(List<FlowVO> ids);

    /**
     * Takes a QueryParam rather than a map and returns rows as generic maps, and querySubSupList
     * has the same shape.
     */
    List<Map<String, Object>> querySupList(QueryParam queryParam);

    /**
     * The count and list methods from here on each take a params map of the same kind.
     */
    int pickOutCount(Map<String, Object> params);

    List<Map<String, Object>> querySubSupList(QueryParam queryParam);

    List<ProjectStaticsVO> pickOutList(Map<String, Object> params);

    int flowCount(Map<String, Object> params);

    List<FlowVO> flowList(Map<String, Object> params);

    int pickOutSumCount(Map<String, Object> params);

    List<ProjectStaticsVO> pickOutSumList(Map<String, Object> params);

    int countInOutStore(Map<String, Object> params);

    List<ProjectStaticsVO> pageInOutStore(Map<String, Object> params);
}
