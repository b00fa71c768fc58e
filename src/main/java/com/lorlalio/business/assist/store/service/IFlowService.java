/*
 * Service contract for FlowEntity records. It covers checks on whether a contract is in use, paged
 * queries of flow data and inbound documents, store computation, shared-amount updates, and
 * settlement counts and flags. The paged queries take a MyBatis-Plus page and a raw QueryWrapper
 * built by the caller, so the filter conditions live at the call site, and they return plain lists
 * instead of an IPage. Validation calls answer through CommonResponse, and the other methods
 * return domain objects, a count or nothing.
 */
package com.lorlalio.business.assist.store.service;

import cn.hutool.json.JSONObject;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.assist.store.bean.FlowEntity;
import com.lorlalio.business.assist.store.vo.ComputeStoreVO;
import com.lorlalio.business.assist.store.vo.FlowVO;
import com.lorlalio.business.assist.store.vo.StoreApiVO;
import com.lorlalio.business.assist.store.vo.StoreManageVO;
import com.lorlalio.business.assist.store.vo.SurplusVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.HashMap;
import java.util.List;

public interface IFlowService extends IBaseService<FlowEntity> {

    /**
     * 合同是否使用校验
     *
     * @param contractId
     * @param storeId
     * @return
     */
    CommonResponse<List<FlowEntity>> validateIsUse(Long contractId, Long storeId);

    /**
     * 按入库单进行分页查询
     */
    List<FlowVO> queryInstoreFlowData(IPage<FlowVO> page, QueryWrapper wrapper);

    /**
     * 计算合同库存
     *
     * @param computeStoreVO
     * @return
     */
    List<SurplusVO> computeStore(ComputeStoreVO computeStoreVO);

    /**
     * 项目库存管理调记表库存数量及金额
     *
     * @param storeManageVO
     */
    StoreManageVO updateShareMny(StoreManageVO storeManageVO);

    /**
     * 库存转移校验出场校验
     *
     * @param contractId
     * @param storeId
     * @return
     */
    CommonResponse<JSONObject> validateTurnIsUseOutFlag(Long contractId, Long storeId);

    /**
     * 获取入库单接口
     *
     * @param storeApiPage
     * @param storeApiVOQueryWrapper
     * @return
     */
    List<StoreApiVO> queryStoreInstoreData(Page<StoreApiVO> storeApiPage, QueryWrapper storeApiVOQueryWrapper);

    /**
     * 获取入行单接口
     *
     * @param flowPage
     * @param queryWrapper
     * @return
     */
    List<FlowVO> queryTurnInstoreFlowData(Page<FlowVO> flowPage, QueryWrapper queryWrapper);

    /**
     * 供应链汇总插叙未发起的数量
     *
     * @param queryData
     * @return
     */
    Integer settleCount(HashMap<String, Object> queryData);

    /**
     * Takes its parameters as an untyped key-to-value map, so only the implementation defines
     * which keys must be present.
     */
    void changeSettleFlag(HashMap<String, Object> paramMap);

    /**
     * A paged counterpart to computeStore. Instead of a ComputeStoreVO it takes a MyBatis-Plus
     * page and a caller-built QueryWrapper, and it returns the SurplusVO rows as a list.
     */
    List<SurplusVO> computeStoreList(Page<SurplusVO> page, QueryWrapper queryWrapper);

}
