/*
 * Workflow hooks for rental settlement bills (RentRentalEntity); only the after-approval and
 * after-abstaining callbacks do work, and the other seven return success. After approval of a bill
 * whose rentalType is "1", it writes one RentParameterDetailEntity per rent parameter of the
 * contract, recording the equipment state in force on the rental date. After abstaining it first
 * runs its guards, then deletes the bill's cost subject, resets its relation flag and, for
 * rentalType "1", removes matching parameter detail rows. The injected services are the only
 * shared state.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.procost.api.ICostDetailApi;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentContractEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentParameterDetailEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentParameterEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentRentalDayEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentRentalEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentRentalMonthEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentRentalQuantitiesEntity;
import com.lorlalio.business.proequipmentcorprent.rent.enums.PerformanceStatusEnum;
import com.lorlalio.business.proequipmentcorprent.rent.enums.RentParameterTypeEnum;
import com.lorlalio.business.proequipmentcorprent.rent.enums.RentalSettlementStateEnum;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentContractService;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentParameterDetailService;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentParameterService;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentRentalService;
import com.lorlalio.business.proequipmentcorprent.rent.vo.RentParameterVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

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
     * Used only by the quote check that opens the withdrawal path.
     */
    @Autowired
    private IBillTypeApi billTypeApi;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IRentRentalService service;

    /**
     * Cost-center client whose deleteSubject removes cost data keyed by the rental bill id on
     * withdrawal.
     */
    @Autowired
    private ICostDetailApi costDetailApi;

    /**
     * Reads the contract's rent parameters on approval and passes their ids to checkNoEffectData
     * on withdrawal.
     */
    @Autowired
    private IRentParameterService parameterService;

    /**
     * Holds the parameter detail rows: queried for the latest equipment state, batch-saved after
     * approval and removed on withdrawal.
     */
    @Autowired
    private IRentParameterDetailService rentParameterDetailService;

    /**
     * Read on withdrawal to refuse bills whose contract performance state is 已终止.
     */
    @Autowired
    private IRentContractService contractService;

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
     * Returns success for every rental type; only type "1" produces detail rows, and a contract
     * with no parameters writes nothing.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        RentRentalEntity entity = service.selectById(billId);
        logger.info("推送成本---"); // 租金结算做特殊处理
        // With the literal on the left, a null rentalType does not throw; any value other than "1"
        // skips straight to success.
        if("1".equals(entity.getRentalType())){
            List<RentParameterVO> rentParameterList = parameterService.getRentParameterByContractId(entity.getContractId(),entity.getId(),entity.getRentalDate());
            List<RentParameterDetailEntity> parameterDetailList = new ArrayList<>();
            for (RentParameterVO rentParameterVO: rentParameterList) {
                // Mapping the VO to the entity class gives access to the parameter's id and its
                // own equipment state, both used below.
                RentParameterEntity rentParameterEntity = BeanMapper.map(rentParameterVO,RentParameterEntity.class);
                RentParameterDetailEntity detailEntity = new RentParameterDetailEntity();
                // Each snapshot is tagged with source type 租金计算, this bill as its source and the
                // rental date as its operation date.
                detailEntity.setSourceType(RentParameterTypeEnum.租金计算.getCode());
                detailEntity.setSourceId(entity.getId());
                detailEntity.setOperationDate(entity.getRentalDate());
                //查详情中最新一次变更的设备状态
                QueryParam detailParam = new QueryParam();
                // The filter takes the same parameter with an operation date on or before the
                // rental date, newest first, so element 0 holds the state in force then; with
                // detail rows on day 3 and day 8 and a rental date of day 5, only day 3 qualifies
                // and its state is copied.
                detailParam.getParams().put("parameterId",new Parameter("eq",rentParameterEntity.getId()));
                detailParam.getParams().put("operationDate",new  Parameter( "le",entity.getRentalDate()));
                detailParam.getOrderMap().put("operationDate","desc");
                List<RentParameterDetailEntity> detailList = rentParameterDetailService.queryList(detailParam,false);
                if(CollectionUtils.isNotEmpty(detailList)){
                    detailEntity.setEquipmentState(detailList.get(0).getEquipmentState());
                }else{
                    detailEntity.setEquipmentState(rentParameterEntity.getEquipmentState());
                }
                detailEntity.setParameterId(rentParameterEntity.getId());
                parameterDetailList.add(detailEntity);
            }
            // Skips the batch call when no parameters were found.
            if(CollectionUtils.isNotEmpty(parameterDetailList)){
                rentParameterDetailService.saveOrUpdateBatch(parameterDetailList);
            }
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Every guard runs before any deletion or update, so a refused withdrawal leaves cost
        // data, flags and detail rows untouched; a failed quote check returns an error that
        // carries its message.
        CommonResponse<String> resp = billTypeApi.checkQuote(billTypeCode,billId);
        if(!resp.isSuccess()){
            return CommonResponse.error("无法撤回！" + resp.getMsg());
        }
        RentRentalEntity entity = service.selectById(billId);
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("contractId",new Parameter("eq",entity.getContractId()));
        List<RentParameterEntity> parameterEntityList = parameterService.queryList(queryParam);
        // Its result, if any, is not inspected, so it can stop the withdrawal only by throwing.
        parameterService.checkNoEffectData(parameterEntityList.stream().map(BaseEntity::getId).collect(Collectors.toList()),billId,entity.getContractId());
        //合同已终止不能撤回
        RentContractEntity contractEntity =  contractService.selectById(entity.getContractId());
        // A missing contract is tolerated, and this check is then skipped.
        if(contractEntity!=null && PerformanceStatusEnum.已终止.getCode().equals(contractEntity.getContractPerformanceState())){
            return CommonResponse.error("合同已终止，该单据不能撤回！");
        }
        // Settled bills are refused with an error response rather than an exception.
        if(RentalSettlementStateEnum.已结算.getCode().equals(entity.getSettlementState())){
            return CommonResponse.error("当前单据已结算，不能弃审！");
        }
        // Rental bills of the same contract are sorted newest first by create time, and only the
        // head may be withdrawn, which is signalled by throwing BusinessException; with an older
        // bill A and a newer bill B, withdrawing A throws and withdrawing B passes.
        if(entity.getContractId()!=null){
            LambdaQueryWrapper<RentRentalEntity> lambda = new LambdaQueryWrapper<>();
            lambda.eq(RentRentalEntity::getContractId,entity.getContractId());
            lambda.orderByDesc(RentRentalEntity::getCreateTime);
            List<RentRentalEntity> list = service.list(lambda);
            RentRentalEntity rentRentalEntity = list.get(0);
            if(!entity.getId().equals(rentRentalEntity.getId())){
                throw new BusinessException("只能撤回最新的结算单！");
            }
        }
        logger.info("弃审推送成本---");
        logger.info("删除成本中心之前的数据-Id---{}", entity.getId());
        // A failed cost deletion throws, so the flag reset and detail removal below do not run.
        CommonResponse<String> stringCommonResponse = costDetailApi.deleteSubject(entity.getId());
        logger.info("结果" + JSONObject.toJSONString(stringCommonResponse));
        if (!stringCommonResponse.isSuccess()) {
            throw new BusinessException(stringCommonResponse.getMsg());
        }
        // Resets relationFlag to "0" on this bill only.
        LambdaUpdateWrapper<RentRentalEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.in(RentRentalEntity::getId, entity.getId());
        updateWrapper.set(RentRentalEntity::getRelationFlag, "0");
        service.update(updateWrapper);
        //租金结算回滚
        if("1".equals(entity.getRentalType())){
            // Gathers the source ids of the day, month and quantity lines as parameter ids; null
            // or empty lists are skipped and duplicates are kept.
            List<Long> parameterIdList = new ArrayList<>();
            List<RentRentalDayEntity> dayList = entity.getRentRentalDayList();
            List<RentRentalMonthEntity> monthList = entity.getRentRentalMonthList();
            List<RentRentalQuantitiesEntity> qList = entity.getRentRentalQuantitiesList();
            if(CollectionUtils.isNotEmpty(dayList)){
                List<Long> sourceIdList = dayList.stream().map(RentRentalDayEntity::getSourceId).collect(Collectors.toList());
                parameterIdList.addAll(sourceIdList);
            }
            if(CollectionUtils.isNotEmpty(monthList)){
                List<Long> sourceIdList = monthList.stream().map(RentRentalMonthEntity::getSourceId).collect(Collectors.toList());
                parameterIdList.addAll(sourceIdList);
            }
            if(CollectionUtils.isNotEmpty(qList)){
                List<Long> sourceIdList = qList.stream().map(RentRentalQuantitiesEntity::getSourceId).collect(Collectors.toList());
                parameterIdList.addAll(sourceIdList);
            }
            // Matches detail rows of those parameters for this bill; the descending order has no
            // effect on the result, since every match is deleted.
            QueryParam detailParam = new QueryParam();
            detailParam.getParams().put("parameterId",new Parameter("in",parameterIdList));
            detailParam.getParams().put("source_id",new Parameter("eq",billId));
            detailParam.getOrderMap().put("operationDate","desc");
            List<RentParameterDetailEntity> parameterDetailList = rentParameterDetailService.queryList(detailParam,false);
            if(CollectionUtils.isNotEmpty(parameterDetailList)){
                rentParameterDetailService.removeByIds(parameterDetailList.stream().map(BaseEntity::getId).collect(Collectors.toList()));
            }
        }
        return CommonResponse.success();
    }
}
