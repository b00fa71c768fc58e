/*
 * Works out amortization amounts for equipment asset details, pushes the results to a cost center,
 * and checks whether equipment is held by unfinished transfer-out bills. Detail rows are first
 * matched to an amortization setting, which fills in their use period or else sets an error
 * message. The amount calculation skips rows with that message, so it must run after the setting
 * lookup. Pushing a bill loads it, overlays any submitted detail rows and saves it. It then
 * records a relation flag whose old and new values decide whether cost-center entries are saved,
 * saved again or deleted.
 */
package com.lorlalio.business.proequipmentcorppur.asset.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.procost.api.ICostDetailApi;
import com.lorlalio.business.procost.enums.SourceTypeEnum;
import com.lorlalio.business.procost.vo.CostDetailVO;
import com.lorlalio.business.proequipmentcorppur.asset.bean.AmortizeSetEntity;
import com.lorlalio.business.proequipmentcorppur.asset.bean.AssetAllotOutDetailEntity;
import com.lorlalio.business.proequipmentcorppur.asset.bean.AssetAllotOutEntity;
import com.lorlalio.business.proequipmentcorppur.asset.bean.AssetAmortizeDetailEntity;
import com.lorlalio.business.proequipmentcorppur.asset.bean.AssetAmortizeEntity;
import com.lorlalio.business.proequipmentcorppur.asset.mapper.AssetAmortizeMapper;
import com.lorlalio.business.proequipmentcorppur.asset.service.IAmortizeSetService;
import com.lorlalio.business.proequipmentcorppur.asset.service.IAssetAllotOutDetailService;
import com.lorlalio.business.proequipmentcorppur.asset.service.IAssetAllotOutService;
import com.lorlalio.business.proequipmentcorppur.asset.service.IAssetAmortizeService;
import com.lorlalio.business.proequipmentcorppur.asset.vo.AssetAmortizeDetailVO;
import com.lorlalio.business.proequipmentcorppur.asset.vo.AssetAmortizeVO;
import com.lorlalio.business.proequipmentcorppur.consts.AllocationState;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Bean registered under an explicit name; the bill row itself is stored through the inherited base
 * service and mapper, while cost entries and transfer-out lookups go through the injected services
 * below.
 */
@Service("assetAmortizeService")
public class AssetAmortizeServiceImpl extends BaseServiceImpl<AssetAmortizeMapper, AssetAmortizeEntity> implements IAssetAmortizeService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Remote cost-center API; a failed saveSubject or deleteSubject response is turned into a
     * BusinessException carrying the response message.
     */
    @Autowired
    private ICostDetailApi costDetailApi;
    /**
     * Returns the amortization setting for each equipment id, given the id-to-type map and the
     * organization.
     */
    @Autowired
    private IAmortizeSetService amortizeSetService;

    /**
     * Supplies the current user's name written onto each pushed cost entry, so saveCost needs a
     * user context.
     */
    @Autowired
    private SessionManager sessionManager;

    /**
     * Reads transfer-out bill headers by id, newest first, in getEquipmentAllocationOut.
     */
    @Autowired
    private IAssetAllotOutService assetAllotOutService;

    /**
     * Reads transfer-out detail rows by factory code; each row points to its header through its
     * allocation id.
     */
    @Autowired
    private IAssetAllotOutDetailService assetAllotOutDetailService;


    @Override
    public void getAmortizeSet(List<AssetAmortizeDetailVO> detailList, Long orgId) {
        // When several rows share an equipment id, the first row's type wins. Every row needs a
        // non-null type id, because toMap does not accept null values.
        Map<Long, Long> euipmentsMap = detailList.stream().collect(Collectors.toMap(AssetAmortizeDetailVO::getEquipmentId, AssetAmortizeDetailVO::getEquipmentTypeId, (key1, key2) -> key1));
        Map<Long, AmortizeSetEntity> amortizeSetMap = amortizeSetService.getSet(euipmentsMap,orgId);
        // Rows are filled in place on the caller's list; rows that share an equipment id all
        // receive the same setting.
        for(AssetAmortizeDetailVO detailVO : detailList){
            Long equipmentId = detailVO.getEquipmentId();
            AmortizeSetEntity amortizeSetEntity = amortizeSetMap.get(equipmentId);
            if(amortizeSetEntity!=null){
                detailVO.setAmortizeSetId(amortizeSetEntity.getId());
                detailVO.setUsePeriod(amortizeSetEntity.getUsePeriod());
                detailVO.setResidualValueRate(amortizeSetEntity.getResidualValueRate());
            }else{
                // caclAmortizeMny checks this message to skip the row, so the row gets no amounts.
                detailVO.setErrMsg("未获取到该设备的摊销设置！");
            }
        }
    }

    @Override
    public void caclAmortizeMny(List<AssetAmortizeDetailVO> detailList, Date amortizeDate){
        for(AssetAmortizeDetailVO detailVO : detailList){
            if(detailVO.getErrMsg()!=null){continue;}
            Date lastAmortizeDate = detailVO.getLastAmortizeDate();
            Date startAmortizeDate = null;
            boolean isHasThis = false;
            // A row never amortized before starts from its check date and also counts its starting
            // month. A later run starts from the last amortize date without that extra month.
            // Example: check date on day 15 of month 3, amortized on day 15 of month 5, gives 3
            // months; the next run on day 15 of month 6 gives 1.
            if(lastAmortizeDate==null){
                isHasThis = true;
                startAmortizeDate = detailVO.getCheckDate();
            }else{
                startAmortizeDate = lastAmortizeDate;
            }
            // The check date on a first run and the amortize date must both be non-null, since
            // getMonthBetweenDate reads both.
            int thisAmortizeNum = getMonthBetweenDate(startAmortizeDate,amortizeDate,isHasThis);
            detailVO.setThisAmortizeNum(thisAmortizeNum);
            //获取摊销页面数据
            BigDecimal netWorthTax = detailVO.getNetWorthTax();
            BigDecimal residualValueTax = detailVO.getResidualValueTax();
            BigDecimal netWorth = detailVO.getNetWorth();
            BigDecimal residualValue = detailVO.getResidualValue();
            BigDecimal usedAmortizeNum = ComputeUtil.toBigDecimal(detailVO.getUsedAmortizeNum());
            BigDecimal usePeriod = ComputeUtil.toBigDecimal(detailVO.getUsePeriod());
            // Months already amortized plus this run's months; reaching the use period marks the
            // final run.
            BigDecimal usedAmortizeNumHaveThis = ComputeUtil.safeAdd(ComputeUtil.toBigDecimal(detailVO.getThisAmortizeNum()),usedAmortizeNum);

            //含税原值/使用周期
            BigDecimal picOriginalValueTax = ComputeUtil.safeDiv(detailVO.getOriginalValueTax(),ComputeUtil.toBigDecimal(detailVO.getUsePeriod()));
            //不含税原值/使用周期
            BigDecimal picOriginalValue = ComputeUtil.safeDiv(detailVO.getOriginalValue(),ComputeUtil.toBigDecimal(detailVO.getUsePeriod()));
            //本次摊销含税额
            BigDecimal thisAmortizeMnyTax = ComputeUtil.safeMultiply(ComputeUtil.toBigDecimal(thisAmortizeNum),picOriginalValueTax);
            //本次摊销额
            BigDecimal thisAmortizeMny = ComputeUtil.safeMultiply(ComputeUtil.toBigDecimal(thisAmortizeNum),picOriginalValue);
            //含税最大摊销额
            BigDecimal maxAmortizeMnyTax = ComputeUtil.safeSub(netWorthTax,residualValueTax);
            //不含税最大摊销额
            BigDecimal maxAmortizeMny = ComputeUtil.safeSub(netWorth,residualValue);
                // The cases are checked in order and always decided on the tax-inclusive figures;
                // the tax-exclusive amount follows the same branch. No remainder gives zero.
                // Reaching the use period takes the whole remainder. An amount above the remainder
                // is capped to it. Otherwise the monthly share times the months is used. Example:
                // 12000 over 12 months is 1000 a month, so 3 months give 3000. With net worth 5000
                // and residual 500 the remainder is 4500, so 3000 is used unless used months plus
                // 3 reach 12, which takes 4500.
                if(ComputeUtil.isLessOrEqual(maxAmortizeMnyTax,BigDecimal.ZERO)){
                    detailVO.setAmortizeMnyTax(BigDecimal.ZERO);
                    detailVO.setAmortizeMny(BigDecimal.ZERO);
                } else if(ComputeUtil.isGreaterOrEqual(usedAmortizeNumHaveThis,usePeriod)){
                    detailVO.setAmortizeMnyTax(ComputeUtil.safeSub(netWorthTax,residualValueTax));
                    detailVO.setAmortizeMny(ComputeUtil.safeSub(netWorth,residualValue));
                } else if(ComputeUtil.isGreaterThan(thisAmortizeMnyTax,maxAmortizeMnyTax)){
                    detailVO.setAmortizeMnyTax(maxAmortizeMnyTax);
                    detailVO.setAmortizeMny(maxAmortizeMny);
                } else{
                    detailVO.setAmortizeMnyTax(thisAmortizeMnyTax);
                    detailVO.setAmortizeMny(thisAmortizeMny);
                }
            // Compares this run's tax-inclusive amount with the tax-inclusive original value
            // through ComputeUtil.bigDecimalPercent with scale argument 2; zero-amount rows get a
            // rate as well.
            BigDecimal amortizeRate = ComputeUtil.bigDecimalPercent(detailVO.getAmortizeMnyTax(), detailVO.getOriginalValueTax(),  2);
            detailVO.setAmortizeRate(amortizeRate);
        }

    }


    @Override
    public void costPush(AssetAmortizeEntity assetAmortizeEntity) {
        logger.info("开始costPush");
        List<AssetAmortizeDetailEntity> detailList = assetAmortizeEntity.getDetailList();
        // Starts as related and drops to "0" at the first detail that lacks a subject or WBS id;
        // the logged ids show which one was absent.
        String newRelationFlag = "1";// 是否有关联
        // 如果科目或wbs为空则关联标识为0(未关联）
        if (CollectionUtils.isNotEmpty(detailList)) {
            for (AssetAmortizeDetailEntity entity : detailList) {
                if ((null != entity.getSubjectId() && null != entity.getWbsId())) {
                    continue;
                } else {
                    newRelationFlag = "0";
                    logger.info("getSubjectId" + entity.getSubjectId());
                    logger.info("getWbsId" + entity.getWbsId());
                    break;
                }
            }
        }
        // An empty or null detail list also counts as unrelated, because the loop above only runs
        // over a non-empty list.
        if (ListUtil.isEmpty(detailList)) {
            newRelationFlag = "0";
        }
        logger.info("newRelationFlag" + newRelationFlag);
        // 更新关联标识
        LambdaUpdateWrapper<AssetAmortizeEntity> updateWrapper = new LambdaUpdateWrapper<>();
        // Writes only this bill's relation flag column; the in-memory entity keeps its previous
        // flag, which the comparison below relies on.
        updateWrapper.in(BaseEntity::getId, assetAmortizeEntity.getId());
        updateWrapper.set(AssetAmortizeEntity::getRelationFlag, newRelationFlag);
        super.update(updateWrapper);
        // Related to related sends the cost entries again, and related to unrelated deletes them
        // by bill id. Unrelated to related saves them. Unrelated to unrelated, or any other old
        // value including null, makes no cost-center call.
        String oldRelationFlag = assetAmortizeEntity.getRelationFlag();
        if ("1".equals(oldRelationFlag)) {
            if ("1".equals(newRelationFlag)) {
                logger.info("之前已关联" + newRelationFlag);
                // Sends the current details again; this path issues no delete before the save.
                saveCost(assetAmortizeEntity);
            }
            if (!"1".equals(newRelationFlag)) {
                logger.info("删除成本中心之前的数据-固定资产调出Id---{}", assetAmortizeEntity.getId());
                // A failure here throws after the flag update above has already been issued.
                CommonResponse<String> commonResponse = costDetailApi.deleteSubject(assetAmortizeEntity.getId());
                logger.info("结果" + JSONObject.toJSONString(commonResponse));
                if (!commonResponse.isSuccess()) {
                    throw new BusinessException(commonResponse.getMsg());
                }
            }
        }
        //如果之前没关联，现在关联 新增数据到成本中心
        if ("0".equals(oldRelationFlag) && "1".equals(newRelationFlag)) {
            logger.info("之前未关联" + newRelationFlag);
            saveCost(assetAmortizeEntity);
        }
    }

    /**
     * 固定资产摊销推送成本中心
     * @param assetAmortizeEntity
     */
    private void saveCost(AssetAmortizeEntity assetAmortizeEntity) {
        // One cost entry per detail row. The source id is the row's parent id and the source
        // detail id is the row's own id, which ties each entry back to this bill and row.
        List<CostDetailVO> costDetailVOList = new ArrayList<>();
        List<AssetAmortizeDetailEntity> detailList = assetAmortizeEntity.getDetailList();
        if (CollectionUtils.isNotEmpty(detailList)) {
            for (AssetAmortizeDetailEntity entity : detailList) {
                CostDetailVO costDetailVO = new CostDetailVO();
                costDetailVO.setSubjectId(entity.getSubjectId());
                costDetailVO.setSubjectCode(entity.getSubjectCode());
                costDetailVO.setSubjectName(entity.getSubjectName());
                costDetailVO.setWbsId(entity.getWbsId());
                costDetailVO.setWbsCode(entity.getWbsCode());
                costDetailVO.setWbsName(entity.getWbsName());
                costDetailVO.setSourceId(entity.getPid());
                costDetailVO.setSourceDetailId(entity.getId());
                costDetailVO.setHappenTaxMny(entity.getAmortizeMnyTax());
                costDetailVO.setHappenMny(entity.getAmortizeMny());
                costDetailVO.setHappenDate(assetAmortizeEntity.getBillDate());
                // Stamps each entry with the current session user, so this needs a logged-in user
                // context.
                costDetailVO.setCreateUserName(sessionManager.getUserContext().getUserName());
                costDetailVO.setSourceType(("ASSET_AMORTIZE"));
                costDetailVO.setSourceTabType("ASSET_AMORTIZE_SUB");
                costDetailVO.setProjectId(assetAmortizeEntity.getProjectId());
                costDetailVO.setSourceBillCode(assetAmortizeEntity.getBillCode());
                costDetailVO.setSourceBillName(SourceTypeEnum.固定资产摊销.getTypeName());
                // Front-end card path that carries the bill id, so the source bill can be opened
                // from the cost entry.
                costDetailVO.setSourceBillUrl("/ejc-proequipmentp-frontend/#/assetAmortize/card?id=" + assetAmortizeEntity.getId());
                costDetailVOList.add(costDetailVO);
            }
        }
        // Nothing is sent when there are no details; a failed response throws BusinessException
        // with the cost center's message.
        if (ListUtil.isNotEmpty(costDetailVOList)) {
            logger.info("推送数据--------"+JSONObject.toJSONString(costDetailVOList));
            CommonResponse<String> stringCommonResponse = costDetailApi.saveSubject(costDetailVOList);
            logger.info("推送结果--------"+JSONObject.toJSONString(stringCommonResponse));
            if (!stringCommonResponse.isSuccess()) {
                throw new BusinessException(stringCommonResponse.getMsg());
            }
        }
    }


    @Override
    public CommonResponse<AssetAmortizeVO> pushCost(AssetAmortizeVO assetAmortizeVO) {
        // The id must match an existing bill; the stored row is the base, and only the detail list
        // is taken from the submitted VO.
        AssetAmortizeEntity assetAmortizeEntity = this.baseMapper.selectById(assetAmortizeVO.getId());
        // Submitted details replace the entity's detail list as a whole; when none are submitted,
        // the loaded entity is pushed as read.
        if (CollectionUtils.isNotEmpty(assetAmortizeVO.getDetailList())) {
            List<AssetAmortizeDetailEntity> assetAmortizeDetailEntities = BeanMapper.mapList(assetAmortizeVO.getDetailList(), AssetAmortizeDetailEntity.class);
            assetAmortizeEntity.setDetailList(assetAmortizeDetailEntities);
        }
        // Saved before costPush, so the bill row is stored before its relation flag and cost
        // entries are written.
        super.saveOrUpdate(assetAmortizeEntity, false);
        costPush(assetAmortizeEntity);
        // The returned VO carries the relation flag as it was read before costPush updated the
        // database.
        return CommonResponse.success(BeanMapper.map(assetAmortizeEntity, AssetAmortizeVO.class));
    }

    @Override
    public CommonResponse<String> getEquipmentAllocationOut(List<String> leaveFactoryCodeList) {
        QueryParam param = new QueryParam();
        param.getParams().put("leaveFactoryCode", new Parameter("in", leaveFactoryCodeList));
        List<AssetAllotOutDetailEntity> allotOutDetailEntityList = assetAllotOutDetailService.queryList(param);
        logger.info("查出设备调出子表设备信息：{}", JSONObject.toJSONString(allotOutDetailEntityList));
        // If no transfer-out row matches any requested code, every code is free.
        if(CollectionUtils.isEmpty(allotOutDetailEntityList)){
            return CommonResponse.success("设备可以选择！");
        }
        // A parent id repeats when one bill lists several of the codes.
        List<Long> assetAllotPidList = allotOutDetailEntityList.stream().map(AssetAllotOutDetailEntity::getAllocatId).collect(Collectors.toList());
        QueryParam assetParam = new QueryParam();
        assetParam.getParams().put("id",new Parameter("in",assetAllotPidList));
        // Newest bill first, so each requested code is judged by the newest bill it appears on.
        assetParam.getOrderMap().put("create_time","desc");
        List<AssetAllotOutEntity> allotOutEntityList =assetAllotOutService.queryList(assetParam);
        logger.info("通过设备查的最新设备调出单列表：{}", JSONObject.toJSONString(allotOutEntityList));
        List<String> checkedCodes = new ArrayList<>();
        List<String> leaveFactoryCodes = new ArrayList<>();
        for (AssetAllotOutEntity assetAllotOutEntity : allotOutEntityList) {
            // Keeps the codes on this bill that a newer bill has not already decided. Once marked
            // checked, a code can no longer be blocked or cleared by an older bill.
            List<String> billCodes = allotOutDetailEntityList.stream().filter(item->item.getAllocatId().equals(assetAllotOutEntity.getId())).map(AssetAllotOutDetailEntity::getLeaveFactoryCode).filter(code->!checkedCodes.contains(code)).collect(Collectors.toList());
            checkedCodes.addAll(billCodes);
            // A bill is finished only when its state is passed or committed and its receive state,
            // as a string, equals the received code. Example: code A appears on an older received
            // bill and on a newer committed but unreceived bill. A is blocked, because the newer
            // bill is seen first.
            if(!((BillStateEnum.PASSED_STATE.getBillStateCode().equals(assetAllotOutEntity.getBillState()) || BillStateEnum.COMMITED_STATE.getBillStateCode().equals(assetAllotOutEntity.getBillState())) &&
                    AllocationState.RECEIVED.getCode().equals(assetAllotOutEntity.getReceiveState()+""))){
                leaveFactoryCodes.addAll(billCodes);
            }
        }
        // Empty means the newest bill of every matched code is finished.
        if(leaveFactoryCodes.isEmpty()){
            return CommonResponse.success("设备可以选择！");
        }else {
            // The error lists the codes whose newest bill is unfinished.
            return CommonResponse.error("设备"+ JSONObject.toJSONString(leaveFactoryCodes)+"设备调出未完成，请完成之后再选择！");
        }
    }




        /**
         * Whole months between two dates, computed from the later date back to the earlier one,
         * so the argument order does not change the result. Both dates must be non-null. Example:
         * start on the 15th of month 3 and amortize on the 15th of month 5 of the same year.
         * yearInterval becomes 0, monthInterval 2, and the sum gives 2, or 3 with isHasThis.
         */
        public static int getMonthBetweenDate(Date d1,Date d2, boolean isHasThis) {
            Calendar c1 = Calendar.getInstance();
            Calendar c2 = Calendar.getInstance();
            // c1 holds the later date and c2 the earlier; equal dates go into both.
            c1.setTime(d1.before(d2) ? d2 : d1);
            c2.setTime(d1.before(d2) ? d1 : d2);
            //获得年份
            int year1 = c1.get(Calendar.YEAR);
            int year2 = c2.get(Calendar.YEAR);
            //获得月份
            int month1 = c1.get(Calendar.MONTH);
            int month2 = c2.get(Calendar.MONTH);
            //获得天
            int day1 = c1.get(Calendar.DAY_OF_MONTH);
            int day2 = c2.get(Calendar.DAY_OF_MONTH);

            // 获取年的差值
            int yearInterval = year1 - year2;

            // 如果 d1的 月-日 小于 d2的 月-日 那么 yearInterval-- 这样就得到了相差的年数
            if (month1 < month2 || month1 == month2 && day1 < day2) {
                // The year difference drops by one when the later date's month and day come before the earlier date's.
                yearInterval--;
            }

            // 获取月数差值
            int monthInterval = (month1 + 12) - month2;
            // A later day in the earlier date takes away one month.
            if (day1 < day2) {
                monthInterval--;
            }
            // Adding 12 keeps the difference positive when the later month index is smaller, and
            // the modulo drops the full year that yearInterval already counts. Example: earlier
            // date on day 20 of month index 10, later date on day 10 of month index 1 of the next
            // year. yearInterval goes from 1 to 0, and monthInterval is 13 - 10 = 3, minus 1 for
            // the day, giving 2.
            monthInterval %= 12;
            // c1 is never before c2, so the sum is never negative here.
            int monthsDiff = Math.abs(yearInterval * 12 + monthInterval);
            // isHasThis adds one month for the starting month itself, so equal dates give 0, or 1
            // with isHasThis.
            return isHasThis ? ++monthsDiff : monthsDiff;
        }

    }
