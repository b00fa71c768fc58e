/*
 * Saves and validates store stock-check bills and drives their loss-issue stock movements.
 * saveOrUpdate maps the incoming CheckVO to an entity, gives new bills a bill code, saves the
 * bill, then calls saveCheckStore through the injected ICheckService bean. saveCheckStore allows
 * one free-state bill per project and store, checks stock-tracked loss rows against current
 * balances read through FlowController, and deletes the stored detail rows before saving again.
 * checkOut and checkRollback walk the bill ids one at a time, posting or reversing a loss issue
 * through StoreManageService and stopping at the first failed response.
 */
package com.lorlalio.business.zdsstore.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.targetcost.api.IExecutionApi;
import com.lorlalio.business.zdsstore.bean.CheckDetailEntity;
import com.lorlalio.business.zdsstore.bean.CheckEntity;
import com.lorlalio.business.zdsstore.consts.InOutTypeEnum;
import com.lorlalio.business.zdsstore.consts.StoreCommonConsts;
import com.lorlalio.business.zdsstore.controller.FlowController;
import com.lorlalio.business.zdsstore.mapper.CheckDetailMapper;
import com.lorlalio.business.zdsstore.mapper.CheckMapper;
import com.lorlalio.business.zdsstore.service.ICheckService;
import com.lorlalio.business.zdsstore.service.StoreManageService;
import com.lorlalio.business.zdsstore.vo.CheckVO;
import com.lorlalio.business.zdsstore.vo.FlowVO;
import com.lorlalio.business.zdsstore.vo.StoreManageVO;
import com.lorlalio.foundation.share.api.IShareMaterialApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("checkService")
public class CheckServiceImpl extends BaseServiceImpl<CheckMapper, CheckEntity> implements ICheckService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IExecutionApi executionApi;

    @Autowired
    private CheckDetailMapper checkDetailMapper;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private CheckMapper checkMapper;

    /**
     * Bill code rule passed to BillCodeParam.build when saveOrUpdate creates a new bill.
     */
    private static final String BILL_CODE = "STORE_CHECK_CODE";

    @Autowired
    private StoreManageService storeManageService;

    /**
     * Used only to read current stock balances per material and brand when loss rows are
     * validated.
     */
    @Autowired
    private FlowController flowHandle;

    @Autowired
    private IShareMaterialApi shareMaterialApi;

    @Autowired
    private SessionManager sessionManager;

    /**
     * This bean's own interface, used by saveOrUpdate to call saveCheckStore through the bean
     * rather than through this.
     */
    @Autowired
    private ICheckService service;

    /**
     * @param entity(新增/修改)盘点单数据
     * @return
     */
    @Override
    public CommonResponse saveCheckStore(CheckEntity entity) {
        // The free-state lookup is scoped to this bill's project and store; bill_state ZERO marks
        // the free state.
        Long projectId = entity.getProjectId();
        Long storeId = entity.getStoreId();
        QueryWrapper<CheckEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("project_id", projectId);
        wrapper.eq("store_id", storeId);
        wrapper.eq("bill_state", StoreCommonConsts.ZERO);
        /***** 一个仓库只能有一个自由态盘点单******/
        List<CheckEntity> list = super.list(wrapper);
        /********取出已保存的数据（新增盘点单为0，修改盘点单为1）************/
        Integer checkCount = list.size();
        // A new bill is rejected if any free-state bill exists. An edited bill is usually counted
        // itself, so a count of 1 passes and 2 means another free-state bill exists.
        if (null == entity.getId()) {
            if (checkCount > 0) {
                return CommonResponse.error("该仓库已下存在自由态盘点单！");
            }
        } else {
            if (checkCount > 1) {
                return CommonResponse.error("该仓库已下存在自由态盘点单！");
            }
        }

        // Loss rows are keyed by materialId-brandId. If two non-deleted loss rows share the same
        // pair, the first one is kept.
        if (null != entity.getId()) {
            //非新增
            Map<String, CheckDetailEntity> currentDetailMap = entity.getCheckSubList().stream()
                    .filter(item -> !"del".equals(item.getRowState()) && item.getInventory() != null && item.getInventory().compareTo(BigDecimal.ZERO) < 0)
                    .collect(Collectors.toMap(item -> item.getMaterialId() + "-" + item.getBrandId(), item -> item, (a, b) -> a));
            //*******取出请求参数列表中的数据*******//
            CheckEntity dbEntity = super.selectById(entity.getId());  //数据库中的盘点数据
            Set<CheckDetailEntity> updateStoreList = new HashSet<>();
            dbEntity.getCheckSubList().stream().filter(item -> item.getInventory().compareTo(BigDecimal.ZERO) < 0).forEach(dbDetail -> {
                if (!currentDetailMap.containsKey(dbDetail.getMaterialId() + "-" + dbDetail.getBrandId())) {
                    updateStoreList.add(dbDetail);
                }
            });
        }

        // Only loss rows, meaning rows with negative inventory, whose storeMaterialFlag is 1 are
        // checked against stock; null inventory and other rows are not.
        List<CheckDetailEntity> checkSubList = entity.getCheckSubList();
        List<CheckDetailEntity> subList = new ArrayList<>();
        checkSubList.forEach(item -> {
            if (item.getInventory() != null && item.getInventory().compareTo(BigDecimal.ZERO) < 0 && item.getStoreMaterialFlag().intValue() == 1) {
                subList.add(item);
            }
        });


        /***** 盘亏明细按物资、品牌查询最新库存数量，校验库存数量+盘点调整数量不小于0 ******/
        Map<String, FlowVO> checkMap = new HashMap<>();
        // Builds the bracketed id lists for the flow query condition by appending each id followed
        // by a comma.
        String materialIds = "[";
        String brandIds = "[";
        for (CheckDetailEntity item : subList) {
            materialIds = materialIds + item.getMaterialId() + ",";
            brandIds = brandIds + item.getBrandId() + ",";
        }
        // The substring drops the trailing comma. For materials 7 and 9, "[7,9," becomes "[7,9]".
        // The condition is only sent when subList is non-empty.
        materialIds = materialIds.substring(0, materialIds.length() - 1) + "]";
        brandIds = brandIds.substring(0, brandIds.length() - 1) + "]";
        String condition = "{projectId:" + entity.getProjectId() + ",storeId:" + entity.getStoreId() + ",materialIds:" + materialIds + ",brandIds:" + brandIds + "}";
        if (subList.size() > 0) {
            // Reads page 1 with a page size of 1000, so balances are found only among those first
            // 1000 flow records.
            CommonResponse<IPage<FlowVO>> iPageCommonResponse = flowHandle.refInstoreFlowData(1, 1000, condition, "", "");
            if (!iPageCommonResponse.isSuccess() || null == iPageCommonResponse.getData()) {
                return CommonResponse.error("获取最新数量失败！");
            }
            List<FlowVO> records = iPageCommonResponse.getData().getRecords();
            // Keys match the loss rows' materialId-brandId form. If two records share a key, the
            // later one overwrites the earlier.
            records.forEach(item -> {
                checkMap.put(item.getMaterialId() + "-" + item.getBrandId(), item);
            });
            for (CheckDetailEntity item : subList) {
                FlowVO flowVO = checkMap.get(item.getMaterialId() + "-" + item.getBrandId());
                // A loss row with no flow record for its material and brand is treated as having
                // no usable stock.
                if (null == flowVO) {
                    return CommonResponse.error("【" + item.getMaterialName() + "_" + item.getBrandName() + "_" + item.getSpec() + "】" + "库存可用数量不足，无法形成盘亏出库单；  不可保存");
                }
                // The inventory change plus the current surplus must not go below zero. For
                // example, inventory -5 with surplus 3 gives -2 and is rejected, while surplus 8
                // gives 3 and passes.
                if ((item.getInventory().add(flowVO.getSurplusNum())).compareTo(BigDecimal.ZERO) < 0) {
                    return CommonResponse.error("【" + item.getMaterialName() + "_" + item.getBrandName() + "_" + item.getSpec() + "】" + "库存可用数量不足，无法形成盘亏出库单；  不可保存");
                }
            }
        }
        // Failures above are returned before the bill is saved.
        if (null != entity.getId()) {
            // Existing detail rows of an edited bill are deleted before the bill is saved again
            // from the request data.
            checkDetailMapper.delByCheckId(entity.getId());
        }
        super.saveOrUpdate(entity, false);
        return CommonResponse.success(entity);
    }

    /**
     * Reports success whenever removeByIds returns without throwing.
     */
    @Override
    public CommonResponse myRemoveByIds(List<Long> ids) {
        super.removeByIds(ids, true);
        return CommonResponse.success("删除成功！");
    }

    /***
     * 存在盘亏明细的盘点单逐个回滚盘亏出库
     * @param ids
     * @return
     */
    @Override
    public CommonResponse checkRollback(List<Long> ids) {
        //定义一个属性接受sourceId
        StoreManageVO storeManageVO = new StoreManageVO();
        // One VO and one id list are reused across iterations. The list is cleared each time, so
        // each rollback call carries only the current bill id.
        List<Long> SourceIds = new ArrayList<>();
        for (Long item : ids) {
            CheckEntity entity = super.selectById(item);
            List<CheckDetailEntity> checkSubList = entity.getCheckSubList();
            // Set when the bill has at least one detail with negative inventory. Bills without
            // loss rows are skipped, so no rollback is requested for them.
            Boolean checkFalg = false;
            for (CheckDetailEntity t : checkSubList) {
                if (t.getInventory().compareTo(BigDecimal.ZERO) < 0) {
                    checkFalg = true;
                    break;
                }
            }
            if (checkFalg) {
                SourceIds.clear();
                SourceIds.add(item);
                storeManageVO.setSourceId(item);
                storeManageVO.setStoreId(entity.getStoreId());
                storeManageVO.setInOutTypeEnum(InOutTypeEnum.盘亏出库);
                storeManageVO.setSourceIdsForRollBack(SourceIds);
                CommonResponse<StoreManageVO> rollbackCommonResponse = storeManageService.inOutStoreRollback(storeManageVO);
                // Returns at the first failed rollback and leaves the remaining ids unprocessed.
                if (!rollbackCommonResponse.isSuccess()) {
                    return rollbackCommonResponse;
                }
            }
        }
        return CommonResponse.success();
    }

    /**
     * 按盘点单逐个生成盘亏出库
     *
     * @param ids
     * @return
     */
    @Override
    public CommonResponse checkOut(List<Long> ids) {
        // The VO and id list are reused per bill as in checkRollback. Here every bill is sent,
        // whether or not it has loss rows.
        StoreManageVO storeManageVO = new StoreManageVO();
        List<Long> SourceIds = new ArrayList<>();
        for (Long item : ids) {
            CheckEntity entity = super.selectById(item);
            SourceIds.clear();
            SourceIds.add(item);
            storeManageVO.setStoreId(entity.getStoreId());
            storeManageVO.setInOutTypeEnum(InOutTypeEnum.盘亏出库);
            storeManageVO.setSourceIdsForRollBack(SourceIds);
            storeManageVO.setSourceId(item);
            // Set for each issue request sent by this method; checkRollback does not set it.
            storeManageVO.setOutEffectiveON(true);
            CommonResponse<StoreManageVO> rollbackCommonResponse = storeManageService.inOutStore(storeManageVO);
            // Stops at the first failed issue and returns that response.
            if (!rollbackCommonResponse.isSuccess()) {
                return rollbackCommonResponse;
            }
        }
        return CommonResponse.success();
    }

    /**
     * 判断该时间点后是否存在盘点单
     *
     * @param storeId
     * @param checkDate
     * @return
     */
    @Override
    public CommonResponse checkByDate(Long storeId, String checkDate) {
        // Any bill returned by queryByDate for this store and date makes the check fail.
        List<CheckEntity> checkEntities = checkMapper.queryByDate(storeId, checkDate);
        if (checkEntities.size() > 0) {
            return CommonResponse.error("该时间点后已发生仓库盘点单");
        }
        return CommonResponse.success();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CheckVO saveOrUpdate(CheckVO saveOrUpdateVO) {
        CheckEntity entity = BeanMapper.map(saveOrUpdateVO, CheckEntity.class);
        if (!ListUtil.isEmpty(saveOrUpdateVO.getCheckSubList())) {
            entity.setCheckSubList(BeanMapper.mapList(saveOrUpdateVO.getCheckSubList(), CheckDetailEntity.class));
        }
        // An id of null or 0 marks a new bill that needs a bill code and both flags set to "0".
        if (entity.getId() == null || entity.getId() == 0){
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                // Thrown rather than returned, so under rollbackFor = Exception.class the
                // transaction rolls back.
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
            entity.setProportionFlag("0");
            entity.setRelationFlag("0");
        }
        // The bill is saved before saveCheckStore validates it. If the save gives the entity an
        // id, saveCheckStore treats the bill as an edit.
        super.saveOrUpdate(entity, false);
        CommonResponse commonResponse = service.saveCheckStore(entity);
        // An error from saveCheckStore becomes a BusinessException, so this method never returns a
        // failed result, and the bill saved above is rolled back.
        if (!commonResponse.isSuccess()) {
            throw new BusinessException(commonResponse.getMsg());
        }
        // On success, the data is the entity that saveCheckStore saved, mapped back to a CheckVO.
        return BeanMapper.map(commonResponse.getData(), CheckVO.class);
    }
}
