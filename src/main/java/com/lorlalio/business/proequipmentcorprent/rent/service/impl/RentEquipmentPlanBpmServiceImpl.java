/*
 * Guards abstaining on an equipment rent plan. The abstain hook refuses when any of the plan's
 * sub-lines is used as a source by day, month or quantities detail rows, or when the platform
 * reports the plan or a sub-line as quoted. The three query helpers share one shape: each selects
 * rows whose source_id is one of the sub-line ids and whose dr is 0, through its own detail
 * service. The plan is loaded fresh by id on each call, and every other hook returns success
 * without doing anything.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentDayDetailedEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentEquipmentPlanEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentMonthDetailedEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentQuantitiesDetailedEntity;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentDayDetailedService;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentEquipmentPlanService;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentMonthDetailedService;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentQuantitiesDetailedService;
import com.lorlalio.business.proequipmentcorprent.rent.vo.RentPlanEnum;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("rentEquipmentPlan")
public class RentEquipmentPlanBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IRentEquipmentPlanService planService;
    @Autowired
    private IRentDayDetailedService dayDetailedService;
    @Autowired
    private IRentMonthDetailedService monthDetailedService;
    @Autowired
    private IRentQuantitiesDetailedService quantitiesDetailedService;
    @Autowired
    private IBillTypeApi billTypeApi;
    private Logger logger = LoggerFactory.getLogger(this.getClass());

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
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode,String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("到了\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002");
        // The plan is read together with its sub-line list. The sub-line branch below runs only
        // when that list has at least one entry.
        RentEquipmentPlanEntity planEntity = planService.selectById(billId);
        if (CollectionUtils.isNotEmpty(planEntity.getRentEquipmentPlanSubList())) {
            // batchIds holds the id of each sub-line, so it has as many entries as the sub-line
            // list, and the IN clauses in the three helpers always receive at least one value.
            List<Long> batchIds = planEntity.getRentEquipmentPlanSubList().stream().map(BaseEntity::getId).collect(Collectors.toList());
            // 按天明细查询
            List<RentDayDetailedEntity> dayList = queryRentDayList(batchIds);
            // The detail lists are checked in the order day, month, quantities. The first
            // non-empty one returns the same "referenced downstream" error, and the later queries
            // are never run.
            if (CollectionUtils.isNotEmpty(dayList)) {
                return CommonResponse.error("清单被下游单据引用，不允许回退!");
            }
            List<RentMonthDetailedEntity> monthList = queryRentMonthList(batchIds);
            if (CollectionUtils.isNotEmpty(monthList)) {
                return CommonResponse.error("清单被下游单据引用，不允许回退!");
            }
            List<RentQuantitiesDetailedEntity> quantitiesList = queryRentQuantitiesList(batchIds);
            if (CollectionUtils.isNotEmpty(quantitiesList)) {
                return CommonResponse.error("清单被下游单据引用，不允许回退!");
            }
            // When the plan's bidding state equals PLAN_STATE_WAIT, the method returns success
            // right after the detail checks. This skips every platform quote check, including the
            // plan-level one after the branch.
            if (RentPlanEnum.PLAN_STATE_WAIT.getPlanState().equals(planEntity.getBiddingState())) {
                return CommonResponse.success();
            }
            CommonResponse<String> resp = billTypeApi.checkQuote(billTypeCode, billId);
            if (!resp.isSuccess()) {
                return CommonResponse.error("单据被引用不能撤回！");
            }
            for (Long i : batchIds) {
                CommonResponse<String> resps = billTypeApi.checkQuote(billTypeCode, i);
                if (!resps.isSuccess()) {
                    return CommonResponse.error("单据被引用不能撤回！");
                }
            }
        }

        // This line is reached when the plan has no sub-lines, where this is the only check made.
        // It is also reached when every check above passed, in which case the plan id goes through
        // checkQuote a second time.
        CommonResponse<String> resp = billTypeApi.checkQuote(billTypeCode,billId);
        logger.info("resp\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002{}{}",billTypeCode,billId);
        logger.info("平台返回查询被引用情况"+resp.isSuccess()+"----"+resp.getMsg());
        if(!resp.isSuccess()){
            return CommonResponse.error("单据被引用不能撤回！");
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 描述: 按天清单
     * @param batchIds
     * @return
     */
    public List<RentDayDetailedEntity> queryRentDayList(List<Long> batchIds) {
        // The condition is source_id IN batchIds AND dr = 0 on the day detail rows. The column
        // names are literal strings, so they must match the mapped table exactly.
        QueryWrapper<RentDayDetailedEntity> query = new QueryWrapper();
        query.in("source_id", batchIds);
        query.eq("dr",0);
        return dayDetailedService.list(query);
    }

    /**
     * 描述: 按月清单
     * @param batchIds
     * @return
     */
    public List<RentMonthDetailedEntity> queryRentMonthList(List<Long> batchIds) {
        // Same filter as queryRentDayList, run through the month detail service; only the entity
        // type and service differ.
        QueryWrapper<RentMonthDetailedEntity> query = new QueryWrapper();
        query.in("source_id", batchIds);
        query.eq("dr",0);
        return monthDetailedService.list(query);
    }

    /**
     * 描述: 按工程量清单
     * @param batchIds
     * @return
     */
    public List<RentQuantitiesDetailedEntity> queryRentQuantitiesList(List<Long> batchIds) {
        // Same filter again for the quantities detail service. A non-empty result here is the last
        // detail check before the bidding-state test.
        QueryWrapper<RentQuantitiesDetailedEntity> query = new QueryWrapper();
        query.in("source_id", batchIds);
        query.eq("dr",0);
        return quantitiesDetailedService.list(query);
    }

}
