/*
 * Checks node-type settlement bills against configured control parameters and reads settlement
 * payment records. mnyCtrl compares the cumulative node settlement amount with a percentage of the
 * contract amount, then sends the bill to target-cost control through executionApi and merges that
 * verdict in. numCtrl compares the cumulative settled quantity for each contract detail line with
 * a percentage of its contract quantity. Both fetch parameter rows by code and org, with the code
 * picked by contract type 0 or 1, and build one check per row. They then reduce those checks to
 * one result at the strictest level found, "alert" before "warn" before "none".
 */
package com.lorlalio.business.settle.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.lorlalio.business.prosub.bean.ContractDetailEntity;
import com.lorlalio.business.prosub.bean.ContractEntity;
import com.lorlalio.business.prosub.mapper.ContractDetailMapper;
import com.lorlalio.business.prosub.service.IContractService;
import com.lorlalio.business.prosub.settlePayment.SettlePaymentVO;
import com.lorlalio.business.prosub.settlePayment.bean.SettlePaymentEntity;
import com.lorlalio.business.prosub.settlePayment.service.ISettlePaymentService;
import com.lorlalio.business.settle.bean.SettleEntity;
import com.lorlalio.business.settle.enums.SettleTypeEnum;
import com.lorlalio.business.settle.mapper.SettleDetailMapper;
import com.lorlalio.business.settle.mapper.SettleMapper;
import com.lorlalio.business.settle.service.INodeSettleService;
import com.lorlalio.business.settle.service.ISettleService;
import com.lorlalio.business.settle.vo.SettleDetailVO;
import com.lorlalio.business.settle.vo.SettleVO;
import com.lorlalio.business.targetcost.api.IExecutionApi;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckDsVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.BillParamVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("NodeSettleService")
public class NodeSettleServiceImpl extends BaseServiceImpl<SettleMapper, SettleEntity> implements INodeSettleService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IParamConfigApi paramConfigApi;
    @Autowired
    private ISettleService settleService;
    @Autowired
    private IContractService contractService;
    @Autowired
    private ISettlePaymentService settlePaymentService;
    @Autowired
    private ContractDetailMapper contractDetailMapper;
    @Autowired
    private SettleDetailMapper settleDetailMapper;

    @Autowired
    private IExecutionApi executionApi;

    /**
     * Parameter code that mnyCtrl looks up when the contract type is 0.
     */
    private static final String LAB_CHECK_PARAM_CODE = "P-5X7L2j41";

    /**
     * Parameter code that mnyCtrl looks up when the contract type is 1.
     */
    private static final String PRO_CHECK_PARAM_NAME = "P-645vGj44";

    /**
     * Returns an empty ParamsCheckVO without any checks, including the target-cost call, when the
     * parameter lookup fails, returns no data, or the contract's pricing type id equals the fixed
     * constant. flag is passed unchanged to settleService.getLastTaxMny. The method also changes
     * the caller's settleVO: it assigns missing ids and drops detail rows marked "del".
     */
    @Override
    public ParamsCheckVO mnyCtrl(SettleVO settleVO, Boolean flag){
        // Indexed by controlType, so 0 maps to none, 1 to warn and 2 to alert. A controlType
        // outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        String[] paramsArray = {"none", "warn", "alert"};

        ParamsCheckVO paramsCheckVO = new ParamsCheckVO();

        // Stays as a freshly built response when the contract type is neither 0 nor 1.
        CommonResponse<List<BillParamVO>> billParamByCode = new CommonResponse<>();
        //劳务
        if (0 == settleVO.getContractType()){
            billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(LAB_CHECK_PARAM_CODE, settleVO.getOrgId());
        }
        //专业
        if (1 == settleVO.getContractType()){
            billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(PRO_CHECK_PARAM_NAME, settleVO.getOrgId());
        }
        // Loaded before the early return because the pricing-type exemption needs it. It may be
        // null, and that only matters once a controlled row is reached.
        ContractEntity contract = contractService.selectById(settleVO.getContractId());
        //获取管控参数失败或为空，或合同为该计价方式时直接返回
        if (!billParamByCode.isSuccess() || null == billParamByCode.getData() || (null != contract && Long.valueOf(2026479390632300545L).equals(contract.getPricingTypeId()))){
            return paramsCheckVO;
        }

        List<BillParamVO> data = billParamByCode.getData();

        List<ParamsCheckVO> paramsCheckVOList = new ArrayList<>();
        for (BillParamVO billParamVO : data){
            List<ParamsCheckDsVO> checkDsVOS = new ArrayList<>();
            ParamsCheckVO paramsCheck = new ParamsCheckVO();
            BigDecimal roleValue = billParamVO.getRoleValue();
            if (1 == billParamVO.getControlType()){
                paramsCheck.setWarnType(paramsArray[1]);
            }else {
                paramsCheck.setWarnType(paramsArray[billParamVO.getControlType()]);
            }
            //不进行成本控制直接跳过
            if ("none".equals(paramsCheck.getWarnType())){
                // Uncontrolled rows are never added to paramsCheckVOList, so they cannot affect
                // the final level.
                continue;
            }

            // A missing contract throws only when at least one parameter row is actually
            // controlled.
            if (null == contract  ){
                logger.info("获取合同信息失败！");
                throw new BusinessException("获取合同信息失败！");
            }
            //本次填报node
            BigDecimal taxMny = settleVO.getTaxMny();
            // Cumulative node settlement amount that includes this bill's taxMny. It is recomputed
            // for each parameter row with the same inputs.
            BigDecimal totalTaxMny = settleService.getLastTaxMny(settleVO.getContractId(), SettleTypeEnum.节点.getCode(), taxMny, flag);

            // Contract amount scaled by this row's roleValue, which the message below shows as
            // "contract amount * roleValue%".
            BigDecimal contractTaxMny = settleService.getContractTaxMny(contract.getContractTaxMny(), roleValue);

            // Only a strict excess is reported, so a cumulative amount equal to the limit passes.
            if (totalTaxMny.compareTo(contractTaxMny) > 0) {
                BigDecimal overTaxMny = settleService.getOverTaxMny(totalTaxMny, contractTaxMny);
                ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
                paramsCheckDsVO.setWarnItem("合同超结");
                paramsCheckDsVO.setWarnName("累计节点结算金额大于合同金额");
                StringBuffer stringBuffer = new StringBuffer();
                // Shown amounts are truncated to two decimals with ROUND_DOWN, so 1234.567 prints
                // as 1234.56. roleValue is appended unscaled.
                stringBuffer.
                        append("本次节点结算金额：").
                        append(taxMny.setScale(2,BigDecimal.ROUND_DOWN)).
                        append("，含本次累计节点结算金额：").
                        append(totalTaxMny.setScale(2,BigDecimal.ROUND_DOWN)).
                        append("，合同金额*").
                        append(roleValue).
                        append("%：").
                        append(contractTaxMny.setScale(2,BigDecimal.ROUND_DOWN)).
                        append("。超结金额：").
                        append(overTaxMny.setScale(2,BigDecimal.ROUND_DOWN));
                paramsCheckDsVO.setContent(String.valueOf(stringBuffer));
                paramsCheckDsVO.setOrgName(billParamVO.getOrgName());
                checkDsVOS.add(paramsCheckDsVO);
                paramsCheck.setDataSource(checkDsVOS);
                paramsCheckVOList.add(paramsCheck);
            }else {
                //未控制
                paramsCheck.setWarnType(paramsArray[0]);
            }
        }
        // The settlement gets an id before the details are processed, so each new detail row can
        // carry it as settleId.
        if(null == settleVO.getId()){
            settleVO.setId(IdWorker.getId());
        }
        //目标成本 删除的详情不用传值
        List<SettleDetailVO> settlementDetailList = settleVO.getSettleDetailList();
        List<SettleDetailVO> settlementDetailListNew = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(settlementDetailList)) {
            for (SettleDetailVO cdEntity : settlementDetailList) {
                // Only rows without an id get a new id and settleId. Existing rows keep their
                // stored settleId.
                if(null == cdEntity.getId()){
                    cdEntity.setId(IdWorker.getId());
                    cdEntity.setSettleId(settleVO.getId());
                }
                // Rows marked "del" are left out of the list sent to target-cost control.
                if(!"del".equals(cdEntity.getRowState())){
                    settlementDetailListNew.add(cdEntity);
                }
            }
            // The detail list is replaced only when it was non-empty. An empty or null list is
            // left as it was.
            settleVO.setSettleDetailList(settlementDetailListNew);
        }

        // Built after the id and detail changes above, so target-cost control sees the new ids and
        // not the deleted rows.
        ExecutionVO executionVO = settleService.prepareExecutionVO(BeanMapper.map(settleVO, SettleEntity.class));
        logger.error("目标成本控制推送传参：" + JSONObject.toJSONString(executionVO));
        //目标成本管控
        CommonResponse<ParamsCheckVO> response = executionApi.ctrlCheckVO(executionVO);
        // A failed target-cost call aborts the whole check, even when the amount checks passed.
        if (!response.isSuccess()){
            throw new BusinessException("目标成本控制失败,"  +response.getMsg());
        }
        ParamsCheckVO tarRes = response.getData();

        if (null != tarRes){
            paramsCheckVOList.add(tarRes);
        }
        // Only checks with at least one data-source item take part, grouped by warn type.
        Map<String, List<ParamsCheckVO>> checkListMap = paramsCheckVOList.stream().filter(e -> e.getDataSource().size()>0).collect(Collectors.groupingBy(ParamsCheckVO::getWarnType));
        List<ParamsCheckVO> result = new ArrayList<>();

        // alert wins over warn. For example, a warn-level amount excess plus an alert from target
        // cost yields "alert", and only the alert items are kept.
        if (null != checkListMap.get("alert")){
            result = checkListMap.get("alert");
            paramsCheckVO.setWarnType("alert");
        }else if (null != checkListMap.get("warn")){
            result = checkListMap.get("warn");
            paramsCheckVO.setWarnType("warn");
        }else {
            paramsCheckVO.setWarnType("none");
        }


        // Merges the items of every check at the chosen level into the single returned result.
        for (ParamsCheckVO p : result){
            paramsCheckVO.getDataSource().addAll(p.getDataSource());
        }
        return paramsCheckVO;
    }

    /**
     * Quantity control for node settlements. Unlike mnyCtrl it loads no contract, applies no
     * pricing-type exemption and makes no target-cost call. Each parameter row checks every
     * contract detail line that is filled in on this bill against roleValue percent of that line's
     * contract quantity.
     */
    @Override
    public ParamsCheckVO numCtrl(SettleVO settleVO, Boolean flag){
        logger.info("NodeSettleServiceImpl--numCtrl()--begin--当前为节点结算，【合同量】控【节点结算量】--入参：settleVO={}",JSONObject.toJSONString(settleVO));
        //"none" : 不控制 "warn"：警告  "alert"：超出无法提交
        String[] paramsArray = {"none", "warn", "alert"};

        ParamsCheckVO paramsCheckVO = new ParamsCheckVO();

        CommonResponse<List<BillParamVO>> billParamByCode = new CommonResponse<>();
        //劳务
        if (0 == settleVO.getContractType()){
            // For contract type 0, the node quantity parameter code is used.
            billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(LAB_NODE_NUM_CHECK_PARAM_CODE, settleVO.getOrgId());
        }
        //专业
        if (1 == settleVO.getContractType()){
            billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(PRO_NODE_NUM_CHECK_PARAM_NAME, settleVO.getOrgId());
        }
        //获取管控参数失败或为空时直接返回
        if (!billParamByCode.isSuccess() || null == billParamByCode.getData()){
            return paramsCheckVO;
        }

        List<BillParamVO> data = billParamByCode.getData();
        List<ParamsCheckVO> paramsCheckVOList = new ArrayList<>();
        for (BillParamVO billParamVO : data){
            List<ParamsCheckDsVO> dataSource = new ArrayList<>();
            ParamsCheckVO paramsCheck = new ParamsCheckVO();
            //角色配置值
            BigDecimal roleValue = billParamVO.getRoleValue();
            //控制类型
            if (1 == billParamVO.getControlType()){
                paramsCheck.setWarnType(paramsArray[1]);
            }else {
                paramsCheck.setWarnType(paramsArray[billParamVO.getControlType()]);
            }
            //未控制时不做校验
            if (!"none".equals(paramsCheck.getWarnType())) {
                Long tenantid = InvocationInfoProxy.getTenantid();
                List<SettleDetailVO> settleDetailList = settleVO.getSettleDetailList();
                //防止多次查询  先将当前填写的数据汇总
                HashMap<Long, SettleDetailVO> settleDetailMap = new HashMap<>();
                List<Long> settleDetailIdList = new ArrayList<>();
                HashMap<Long, BigDecimal> settleNumMap = new HashMap<>();
                if (CollectionUtils.isNotEmpty(settleDetailList)) {
                    for (SettleDetailVO settleDetailVO : settleDetailList) {
                        // Rows without detailNum, or marked "del", add no current quantity.
                        // settleDetailMap keeps only the last row for each contract detail id.
                        // Quantities for the same contract detail line are summed, so two rows of
                        // 5 and 3 on one line give 8.
                        if (settleDetailVO.getDetailNum() != null && !"del".equals(settleDetailVO.getRowState())) {
                            //合同清单id，结算清单
                            settleDetailMap.put(settleDetailVO.getContractDetailId(), settleDetailVO);
                            // Ids of rows already saved are collected so the history query leaves
                            // out their stored quantities and does not count them twice.
                            if (settleDetailVO.getId() != null ) {
                                settleDetailIdList.add(settleDetailVO.getId());
                            }
                            BigDecimal settleNum = settleDetailVO.getSettleNum() == null ? BigDecimal.ZERO : settleDetailVO.getSettleNum();
                            BigDecimal settleNumTotalOld = settleNumMap.get(settleDetailVO.getContractDetailId());
                            settleNumTotalOld = settleNumTotalOld == null ? BigDecimal.ZERO : settleNumTotalOld;
                            settleNumMap.put(settleDetailVO.getContractDetailId(), settleNumTotalOld.add(settleNum));
                        } else if ("del".equals(settleDetailVO.getRowState()) && settleDetailVO.getId() != null) {
                            settleDetailIdList.add(settleDetailVO.getId());
                        }
                    }
                }
                logger.info("待保存数据同一合同清单下的本期结算量的为：map={}",JSONObject.toJSONString(settleNumMap));
                List<ContractDetailEntity> contractDetailEntityList = new ArrayList<>();
                QueryWrapper<ContractDetailEntity> cdWrapper = new QueryWrapper<>();
                //待保存的合同清单id
                Set<Long> settleNumMapKeySet = settleNumMap.keySet();
                //获取合同清单数据
                if (MapUtils.isNotEmpty(settleNumMap)) {
                    cdWrapper = new QueryWrapper<>();
                    // Loads only contract detail lines of this tenant whose dr is 0. Lines not
                    // found here are skipped at the comparison below.
                    cdWrapper.eq("dr", 0).eq("tenant_id",tenantid).in("id", settleNumMapKeySet);
                    contractDetailEntityList = contractDetailMapper.selectList(cdWrapper);
                }
                logger.info("查询到的待保存数据所属的合同清单数据：list={}",JSONObject.toJSONString(contractDetailEntityList));
                //构造合同清单id,数据
                HashMap<Long, ContractDetailEntity> contractDetailEntityMap = new HashMap<>();
                if (CollectionUtils.isNotEmpty(contractDetailEntityList)) {
                    for (ContractDetailEntity contractDetailEntity : contractDetailEntityList) {
                        contractDetailEntityMap.put(contractDetailEntity.getId(), contractDetailEntity);
                    }
                }
                // Every line filled in on this bill starts at a zero history, so a line with no
                // earlier settlements still has an entry.
                HashMap<Long, BigDecimal> cdSettleNumMap = new HashMap<>();
                if (MapUtils.isNotEmpty(settleNumMap)) {
                    if (settleNumMapKeySet.size() >0) {
                        for (Long key : settleNumMapKeySet) {
                            cdSettleNumMap.put(key, BigDecimal.ZERO);
                        }
                    }
                }
                //需要查询已有的清单数据，但是为空时  说明查询结果为空，就不用做任何add操作了
                if (CollectionUtils.isNotEmpty(settleNumMapKeySet)) {
                    // Sums stored settled quantities per contract detail line for settlement type
                    // 2. The ids collected above are excluded, and null is passed when there are
                    // none.
                    List<Map<String, Object>> contractDetailSettleNumQueryMaps = settleDetailMapper.queryCountSettleNumByContractSettleType(tenantid,2, new ArrayList<>(settleNumMapKeySet), CollectionUtils.isNotEmpty(settleDetailIdList) ? settleDetailIdList : null);
                    if (CollectionUtils.isNotEmpty(contractDetailSettleNumQueryMaps)) {
                        for (Map<String, Object> detailSettleNumQueryMap : contractDetailSettleNumQueryMaps) {
                            if (MapUtils.isEmpty(detailSettleNumQueryMap)) {
                                continue;
                            }
                            Object settleNumTotalObj = detailSettleNumQueryMap.get("settleTotalNum");
                            // A null total counts as 0. contractDetailId is parsed from its string
                            // form, so a non-numeric value throws NumberFormatException.
                            cdSettleNumMap.put(Long.parseLong(detailSettleNumQueryMap.get("contractDetailId").toString()), new BigDecimal(settleNumTotalObj != null ? settleNumTotalObj.toString() : "0"));
                        }
                    }
                }

                logger.info("查询到的待保存数据的结算清单所在的合同清单的晚期的本期结算量的累计值：map={}",JSONObject.toJSONString(cdSettleNumMap));
                if (MapUtils.isNotEmpty(settleDetailMap)) {
                    Set<Long> keySet = settleDetailMap.keySet();
                    if (keySet.size() >0) {
                        logger.info("参数控制----begin");
                        for (Long key : keySet) {
                            logger.info("当前合同清单id：id={}",JSONObject.toJSONString(key));
                            //不含本期的累计结算量
                            BigDecimal settleNumTotalOld = cdSettleNumMap.get(key);
                            settleNumTotalOld = settleNumTotalOld == null ? BigDecimal.ZERO : settleNumTotalOld;
                            logger.info("合同清单下的不含本期累计结算量为:settleNumTotalOld={}",settleNumTotalOld);
                            //本期填写的
                            BigDecimal settleNum = settleNumMap.get(key);
                            settleNum = settleNum == null ? BigDecimal.ZERO : settleNum;
                            logger.info("待保存的结算清单同一合同清单下的本期结算量为:settleNum={}",settleNum);
                            //累计值
                            BigDecimal settleTotalNum = settleNumTotalOld.add(settleNum);
                            logger.info("合同清单下的含本期累计结算量为:settleTotalNum={}",settleTotalNum);
                            ContractDetailEntity cdEntiey = contractDetailEntityMap.get(key);
                            // A line whose contract detail was not loaded, because dr is not 0 or
                            // it belongs to another tenant, is not checked.
                            if (cdEntiey == null) {
                                continue;
                            }
                            logger.info("当前合同清单数据：contractDetailVO={}",JSONObject.toJSONString(cdEntiey));
                            String detailName = cdEntiey.getDetailName();
                            detailName = StringUtils.isBlank(detailName) ? "" : detailName;
                            logger.info("当前合同清单名称：detailName={}",detailName);
                            String detailRule = cdEntiey.getDetailMeasurementRules();
                            detailRule = StringUtils.isBlank(detailRule) ? "" : detailRule;
                            logger.info("当前计量规则：detailRule={}",detailRule);
                            BigDecimal detailNum = cdEntiey.getDetailNum() == null ? BigDecimal.ZERO : cdEntiey.getDetailNum();
                            logger.info("当前合同量：detailNum={}",detailNum);
                            // Allowed quantity is detailNum * roleValue / 100, rounded half-up to
                            // 8 decimals. For example, 100 * 90 / 100 = 90.00000000. A null
                            // detailNum counts as 0, so any positive settled quantity then exceeds
                            // it.
                            BigDecimal conNum = detailNum.multiply(roleValue).divide(new BigDecimal(100), 8, BigDecimal.ROUND_HALF_UP);
                            logger.info("当前合同量*"+roleValue.toString()+"%：conNum={}",conNum);
                            logger.info("再次打印日志，含本期累计结算量 = {}，合同量*"+roleValue.toString()+"% = {}",settleTotalNum,conNum);
                            // Strict comparison, so settling exactly the allowed quantity is not
                            // reported.
                            if (settleTotalNum.compareTo(conNum) > 0) {
                                // For example, a history of 85 plus 8 now gives 93 against an
                                // allowed 90, so the excess is 3.
                                BigDecimal overNum = settleTotalNum.subtract(conNum);
                                logger.info("超出数量={}",overNum);
                                //超出
                                ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
                                // warnItem joins the line name and its measurement rule, with
                                // blank values treated as empty.
                                paramsCheckDsVO.setWarnItem(detailName + detailRule);
                                paramsCheckDsVO.setWarnName("节点结算数量大于合同数量");
                                StringBuffer stringBuffer = new StringBuffer();
                                stringBuffer.
                                        append("本次节点结算数量：").
                                        append(settleNum.setScale(2,BigDecimal.ROUND_DOWN)).
                                        append("，含本次累计节点结算数量：").
                                        append(settleTotalNum.setScale(2,BigDecimal.ROUND_DOWN)).
                                        append("，合同数量*").
                                        append(roleValue).
                                        append("%：").
                                        append(conNum.setScale(2,BigDecimal.ROUND_DOWN)).
                                        append("。超出数量：").
                                        append(overNum.setScale(2,BigDecimal.ROUND_DOWN));
                                paramsCheckDsVO.setContent(String.valueOf(stringBuffer));
                                paramsCheckDsVO.setOrgName(billParamVO.getOrgName());
                                dataSource.add(paramsCheckDsVO);
                                // Sets the same list each time, so it collects the excesses of
                                // every line for this parameter row.
                                paramsCheck.setDataSource(dataSource);
                            }
                        }
                        logger.info("参数控制--end");
                    }else{
                        //未控制
                        paramsCheck.setWarnType(paramsArray[0]);
                    }
                }else{
                    //未控制
                    paramsCheck.setWarnType(paramsArray[0]);
                }
            }
            logger.info("NodeSettleServiceImpl--numCtrl()--end--当前为节点结算，【合同量】控【节点结算量】--返回结果：paramsCheckVO={}",JSONObject.toJSONString(paramsCheck));
            // Every row is added, including uncontrolled ones. Only rows that recorded an excess
            // pass the filter below.
            paramsCheckVOList.add(paramsCheck);
        }

        // Same reduction as in mnyCtrl: the strictest level that has items wins, and only its
        // items are merged.
        Map<String, List<ParamsCheckVO>> checkListMap = paramsCheckVOList.stream().filter(e -> e.getDataSource().size()>0).collect(Collectors.groupingBy(ParamsCheckVO::getWarnType));
        List<ParamsCheckVO> result = new ArrayList<>();

        if (null != checkListMap.get("alert")){
            result = checkListMap.get("alert");
            paramsCheckVO.setWarnType("alert");
        }else if (null != checkListMap.get("warn")){
            result = checkListMap.get("warn");
            paramsCheckVO.setWarnType("warn");
        }else {
            paramsCheckVO.setWarnType("none");
        }

        for (ParamsCheckVO p : result){
            paramsCheckVO.getDataSource().addAll(p.getDataSource());
        }
        return paramsCheckVO;
    }

    /**
     * desc: 判断当前该结算单是否已引用结算金额
     * @param settleId 结算id
     * @param settlePaymentId 结算金额id
     * @return true: 可以添加，false:不可以添加
     */
    @Override
    public Boolean addSettlePaymentFlag(Long settleId, Long settlePaymentId){
        // Looks for payment rows of this settlement whose billState is neither committed nor
        // passed.
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("settleId", new Parameter("eq", settleId));
        // When editing, the record being edited is left out so it does not block itself.
        if (null != settlePaymentId){
            queryParam.getParams().put("id", new Parameter("ne", settlePaymentId));
        }
        List<Integer> billStates = Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode());
        queryParam.getParams().put("billState", new Parameter("not_in", billStates));

        List<SettlePaymentEntity> list = settlePaymentService.queryList(queryParam);
        // true when no such row exists. A single other row in any other state, such as a draft,
        // makes the result false.
        return list.isEmpty();
    }

    /**
     * desc: 查询结算金额的执行数据
     * @param id 结算id
     * @return 带结算金额记录的结算信息
     */
    @Override
    public SettleVO querySettlePaymentRecord(Long id) {
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("settleId", new Parameter("eq", id));
        // Newest payment records come first.
        queryParam.getOrderMap().put("createTime", "desc");
        List<SettlePaymentEntity> settlePaymentList = settlePaymentService.queryList(queryParam);
        SettleVO settleVO = new SettleVO();
        // With no records, settlePaymentList is left unset on the new SettleVO. No other fields
        // are filled either way.
        if (CollectionUtils.isNotEmpty(settlePaymentList)){
            settleVO.setSettlePaymentList(BeanMapper.mapList(settlePaymentList, SettlePaymentVO.class));
        }
        return settleVO;
    }

    /**
     * Parameter code that numCtrl looks up when the contract type is 0.
     */
    private static final String LAB_NODE_NUM_CHECK_PARAM_CODE = "P-56R00879";

    /**
     * Parameter code that numCtrl looks up when the contract type is 1.
     */
    private static final String PRO_NODE_NUM_CHECK_PARAM_NAME = "P-M5768278";
}
