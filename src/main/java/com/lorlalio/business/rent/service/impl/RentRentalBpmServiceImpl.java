/*
 * Gives the rent rental bill its side effects at two workflow points and leaves the other seven
 * hooks as plain successes. After approval it loads the bill, pushes its cost, and for rental type
 * "1" writes one parameter detail row per contract parameter whose rent type id is not 3, carrying
 * forward the latest equipment state. After abstaining it refuses if the bill is quoted or its
 * rent type is "1", then calls updateCostDetail with 0, clears relationFlag and, for rental type
 * "1", deletes the detail rows this bill wrote.
 */
package com.lorlalio.business.rent.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.procost.api.ICostDetailApi;
import com.lorlalio.business.rent.bean.RentParameterDetailEntity;
import com.lorlalio.business.rent.bean.RentParameterEntity;
import com.lorlalio.business.rent.bean.RentRentalDayEntity;
import com.lorlalio.business.rent.bean.RentRentalEntity;
import com.lorlalio.business.rent.bean.RentRentalMonthEntity;
import com.lorlalio.business.rent.enums.RentParameterTypeEnum;
import com.lorlalio.business.rent.service.IRentParameterDetailService;
import com.lorlalio.business.rent.service.IRentParameterService;
import com.lorlalio.business.rent.service.IRentRentalService;
import com.lorlalio.business.rent.vo.RentParameterVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("rentRental")
public class RentRentalBpmServiceImpl implements ICommonBusinessService {
    /**
     * Used only in afterAbstainingProcessor, to ask whether another bill references this one
     * before approval is reversed.
     */
    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * Logs the cost push and the JSON form of the cost detail response.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Loads the rental bill by id, pushes its cost after approval and clears its relationFlag
     * after abstaining.
     */
    @Autowired
    private IRentRentalService service;

    @Autowired
    private ICostDetailApi costDetailApi;

    /**
     * Supplies the contract's rent parameters as of the rental date for the post-approval
     * snapshot.
     */
    @Autowired
    private IRentParameterService parameterService;

    /**
     * Reads earlier detail rows, batch-saves the new snapshot rows after approval and removes them
     * after abstaining.
     */
    @Autowired
    private IRentParameterDetailService rentParameterDetailService;

    /**
     * This hook and the others down to beforeApprovalProcessor do nothing and report success.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }


    /**
     * Cost push comes first and runs for every rental type; the parameter snapshot follows only
     * for rental type "1". Exceptions from these calls propagate instead of becoming an error
     * response.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        RentRentalEntity entity = service.selectById(billId);
        //推送台账
        logger.info("推送成本---");
        service.costPush(entity);

        // Constant-first equals, so a null rental type simply skips the snapshot.
        if ("1".equals(entity.getRentalType())) {
            List<RentParameterVO> rentParameterList = parameterService.getRentParameterByContractId(entity.getContractId(), entity.getId(), entity.getRentalDate());
            List<RentParameterDetailEntity> parameterDetailList = new ArrayList<>();
            for (RentParameterVO rentParameterVO : rentParameterList) {
                RentParameterEntity rentParameterEntity = BeanMapper.map(rentParameterVO, RentParameterEntity.class);
                // Parameters with rent type id 3 get no detail row.
                if (3 != rentParameterEntity.getRentTypeId()) {
                    // Each row is tagged with the rent-calculation source type and this bill's id;
                    // the abstain hook finds rows to delete by that source id.
                    RentParameterDetailEntity detailEntity = new RentParameterDetailEntity();
                    detailEntity.setSourceType(RentParameterTypeEnum.租金计算.getCode());
                    detailEntity.setSourceId(entity.getId());
                    detailEntity.setOperationDate(entity.getRentalDate());
                    // Selects this parameter's rows dated on or before the rental date, newest
                    // operation date first and, on equal dates, newest creation time first.
                    QueryParam detailParam = new QueryParam();
                    detailParam.getParams().put("parameterId", new Parameter("eq", rentParameterEntity.getId()));
                    detailParam.getParams().put("operationDate", new Parameter("le", entity.getRentalDate()));
                    detailParam.getOrderMap().put("operationDate", "desc");
                    detailParam.getOrderMap().put("createTime", "desc");
                    List<RentParameterDetailEntity> detailList = rentParameterDetailService.queryList(detailParam, false);
                    // The head of the sorted list is the state in effect at the rental date: with
                    // rows on the 1st (state A) and the 10th (state B), a rental dated the 15th
                    // copies B and one dated the 5th copies A.
                    if (CollectionUtils.isNotEmpty(detailList)) {
                        detailEntity.setEquipmentState(detailList.get(0).getEquipmentState());
                    } else {
                        // With no earlier row, the parameter's own equipment state is the starting
                        // value.
                        detailEntity.setEquipmentState(rentParameterEntity.getEquipmentState());
                    }
                    detailEntity.setParameterId(rentParameterEntity.getId());
                    parameterDetailList.add(detailEntity);
                }
            }
            // One batch write after the loop, skipped when no parameter qualified.
            if (CollectionUtils.isNotEmpty(parameterDetailList)) {
                rentParameterDetailService.saveOrUpdateBatch(parameterDetailList);
            }
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // 单据弃审前处理，当前单据为主单或主子结构的主单
        return CommonResponse.success();
    }

    /**
     * All refusals come before any write: a quoted bill or rent type "1" returns an error with
     * nothing changed, while a failed cost update throws.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        //单据被引用，不能反审核
             CommonResponse<String> resp = billTypeApi.checkQuote(billTypeCode, billId);
            if (!resp.isSuccess()) {
                return CommonResponse.error("无法撤回！" + resp.getMsg());
            }
        // Loaded only after the quote check passes.
        RentRentalEntity entity = service.selectById(billId);
        // This test reads rentType, a different field from the rentalType tested further down.
        if ("1".equals(entity.getRentType())){
            return CommonResponse.error("内租合同无法撤回！");
        }
        //操作成本台账
        CommonResponse<String> costResponse = costDetailApi.updateCostDetail(entity.getId(), 0);
        logger.info("结果" + JSONObject.toJSONString(costResponse));
        // Throwing here leaves relationFlag and the detail rows untouched, since those steps come
        // later.
        if (!costResponse.isSuccess()) {
            throw new BusinessException(costResponse.getMsg());
        }
        LambdaUpdateWrapper<RentRentalEntity> updateWrapper = new LambdaUpdateWrapper();
        updateWrapper.in(RentRentalEntity::getId, entity.getId());
        // The in condition holds only this bill's id, so only its relationFlag becomes "0".
        updateWrapper.set(RentRentalEntity::getRelationFlag, "0");
        service.update(updateWrapper);

        // Rows to delete are located through the source ids on the day and month child lists, used
        // as parameter ids.
        if ("1".equals(entity.getRentalType())) {
            List<Long> parameterIdList = new ArrayList<>();
            // Either list may be null or empty; isNotEmpty covers both, and ids from both lists
            // are merged.
            List<RentRentalDayEntity> dayList = entity.getRentRentalDayList();
            List<RentRentalMonthEntity> monthList = entity.getRentRentalMonthList();
            if (CollectionUtils.isNotEmpty(dayList)) {
                List<Long> sourceIdList = dayList.stream().map(RentRentalDayEntity::getSourceId).collect(Collectors.toList());
                parameterIdList.addAll(sourceIdList);
            }
            if (CollectionUtils.isNotEmpty(monthList)) {
                List<Long> sourceIdList = monthList.stream().map(RentRentalMonthEntity::getSourceId).collect(Collectors.toList());
                parameterIdList.addAll(sourceIdList);
            }
            if (CollectionUtils.isNotEmpty(parameterIdList)) {
                QueryParam detailParam = new QueryParam();
                // Rows must match a collected parameter id and have source_id equal to this bill,
                // so detail rows written by other bills are kept.
                detailParam.getParams().put("parameterId", new Parameter("in", parameterIdList));
                detailParam.getParams().put("source_id", new Parameter("eq", billId));
                detailParam.getOrderMap().put("createTime", "desc");
                List<RentParameterDetailEntity> parameterDetailList = rentParameterDetailService.queryList(detailParam, false);
                if (CollectionUtils.isNotEmpty(parameterDetailList)) {
                    // Every matched row is removed by id in one call, whatever the sort order.
                    rentParameterDetailService.removeByIds(parameterDetailList.stream().map(RentParameterDetailEntity::getId).collect(Collectors.toList()));
                }
            }
        }
        return CommonResponse.success();
    }
}
