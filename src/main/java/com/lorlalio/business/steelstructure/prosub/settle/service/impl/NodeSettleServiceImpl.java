/*
 * Checks a node settlement against limits set per organisation, and reads the settle payment
 * records tied to a settlement. The two checks, on amount and on quantity, work the same way: they
 * choose a parameter code by the contract type and load the parameter rows for the org. Each row
 * then yields a warning level and messages when the cumulative settlement exceeds a percentage of
 * the contract. The rows are merged so that only the strongest level that has messages reaches the
 * caller. The two payment methods build a QueryParam on settleId and delegate to the settle
 * payment service; none of the methods depends on another being called first.
 */
package com.lorlalio.business.steelstructure.prosub.settle.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.prosub.settlePayment.SettlePaymentVO;
import com.lorlalio.business.settle.enums.SettleTypeEnum;
import com.lorlalio.business.settle.vo.SettleDetailVO;
import com.lorlalio.business.settle.vo.SettleVO;
import com.lorlalio.business.prosub.bean.ContractDetailEntity;
import com.lorlalio.business.prosub.bean.ContractEntity;
import com.lorlalio.business.steelstructure.prosub.prosub.mapper.ContractDetailMapper;
import com.lorlalio.business.steelstructure.prosub.prosub.service.IContractService;
import com.lorlalio.business.prosub.settlePayment.bean.SettlePaymentEntity;
import com.lorlalio.business.steelstructure.prosub.prosub.settlePayment.service.ISettlePaymentService;
import com.lorlalio.business.settle.bean.SettleEntity;
import com.lorlalio.business.steelstructure.prosub.settle.mapper.SettleDetailMapper;
import com.lorlalio.business.steelstructure.prosub.settle.mapper.SettleMapper;
import com.lorlalio.business.steelstructure.prosub.settle.service.INodeSettleService;
import com.lorlalio.business.steelstructure.prosub.settle.service.ISettleService;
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

/**
 * Registered under an explicit bean name; the rows come through SettleMapper, and the work is
 * delegated to the injected services and mappers below.
 */
@Service("NodeSettleService")
public class NodeSettleServiceImpl extends BaseServiceImpl<SettleMapper, SettleEntity> implements INodeSettleService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Supplies the org-level bill parameter rows whose controlType and roleValue drive both
     * checks.
     */
    @Autowired
    private IParamConfigApi paramConfigApi;
    /**
     * Computes the cumulative and contract-based amounts used by mnyCtrl; the arithmetic lives in
     * that service.
     */
    @Autowired
    private ISettleService settleService;
    @Autowired
    private IContractService contractService;
    @Autowired
    private ISettlePaymentService settlePaymentService;
    @Autowired
    private ContractDetailMapper contractDetailMapper;
    /**
     * Source of the quantity already settled per contract detail in numCtrl.
     */
    @Autowired
    private SettleDetailMapper settleDetailMapper;

    /**
     * Parameter code looked up when the contract type is 0; the comment names the rule it
     * configures.
     */
    private static final String LAB_CHECK_PARAM_CODE = "P-5X7L2j41"; // 「合同金额」控「节点结算金额」

    /**
     * Parameter code looked up when the contract type is 1.
     */
    private static final String PRO_CHECK_PARAM_NAME = "P-645vGj44"; // 「合同金额」控「节点结算金额」

    @Override
    public ParamsCheckVO mnyCtrl(SettleVO settleVO, Boolean addFlag){
        // Indexed by a parameter row's controlType: 0 gives none, 1 gives warn, 2 gives alert. Any
        // other controlType throws ArrayIndexOutOfBoundsException.
        String[] paramsArray = {"none", "warn", "alert"};
        ParamsCheckVO checkVo = new ParamsCheckVO();
        /** 查询参数：节点结算金额 控 合同金额*/
        CommonResponse<List<BillParamVO>> billParamByCode = new CommonResponse<>();
        // For a contract type other than 0 or 1, no lookup is made and the freshly built response
        // is tested below.
        if(0 == settleVO.getContractType()){
            billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(LAB_CHECK_PARAM_CODE, settleVO.getOrgId());
        }
        if(1 == settleVO.getContractType()){
            billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(PRO_CHECK_PARAM_NAME, settleVO.getOrgId());
        }
        // When the lookup fails or returns no data, the caller gets the default checkVo with no
        // warn type set.
        if(billParamByCode.isSuccess() && null != billParamByCode.getData()){
            List<BillParamVO> data = billParamByCode.getData();
            List<ParamsCheckVO> paramsCheckVOS = new ArrayList<>();
            // Each row is judged on its own, and its organisation name goes into any message it
            // produces.
            for(BillParamVO billParam : data){
                List<ParamsCheckDsVO> checkDsVos = new ArrayList<>();
                ParamsCheckVO paramsCheckVo = new ParamsCheckVO();
                // roleValue is a percentage; the message below prints it followed by "%".
                BigDecimal roleValue = billParam.getRoleValue();
                if(1 == billParam.getControlType()){
                    paramsCheckVo.setWarnType(paramsArray[1]);
                }else{
                    paramsCheckVo.setWarnType(paramsArray[billParam.getControlType()]);
                }
                // Rows with controlType 0 skip the contract lookup entirely and never produce a
                // message.
                if(!"none".equals(paramsCheckVo.getWarnType())){
                    // The contract is reloaded for every active row; if it is missing, the whole
                    // check aborts with BusinessException rather than skipping the row.
                    ContractEntity contractEntity = contractService.selectById(settleVO.getContractId());
                    if(null != contractEntity){
                        BigDecimal taxMny = settleVO.getTaxMny();
                        // The message labels this result as the cumulative node settlement amount
                        // including this bill; addFlag is passed through to the settle service
                        // unchanged.
                        BigDecimal totalTaxMny = settleService.getLastTaxMny(settleVO.getContractId(), SettleTypeEnum.节点.getCode(), taxMny, addFlag);
                        // The message labels this as the contract amount times roleValue percent.
                        BigDecimal contractTaxMny = settleService.getContractTaxMny(contractEntity.getContractTaxMny(), roleValue);
                        // The test is strictly greater, so a cumulative amount exactly equal to
                        // the limit raises nothing.
                        if(totalTaxMny.compareTo(contractTaxMny) > 0){
                            BigDecimal overTaxMny = settleService.getOverTaxMny(totalTaxMny, contractTaxMny);
                            ParamsCheckDsVO checkDsVo = new ParamsCheckDsVO();
                            checkDsVo.setWarnItem("合同超结");
                            checkDsVo.setWarnName("累计节点结算金额大于合同金额");
                            StringBuffer sb = new StringBuffer();
                            // The figures are truncated to two decimals only for display; the
                            // comparison above used full precision.
                            sb.append("本次节点结算金额：").append(taxMny.setScale(2, RoundingMode.DOWN)).append("，含本次累计节点结算金额：").append(totalTaxMny.setScale(2, RoundingMode.DOWN));
                            sb.append("，合同金额*").append(roleValue).append("%：").append(contractTaxMny.setScale(2, RoundingMode.DOWN));
                            sb.append("。超结金额：").append(overTaxMny.setScale(2, RoundingMode.DOWN));
                            checkDsVo.setContent(String.valueOf(sb));
                            checkDsVo.setOrgName(billParam.getOrgName());
                            checkDsVos.add(checkDsVo);
                            paramsCheckVo.setDataSource(checkDsVos);
                            // Only rows that exceed the limit are collected, each with a single
                            // message.
                            paramsCheckVOS.add(paramsCheckVo);
                        }else{
                            paramsCheckVo.setWarnType(paramsArray[0]);
                        }
                    }else{
                        logger.info("获取合同信息失败！");
                        throw new BusinessException("获取合同信息失败！");
                    }
                }
            }
            // Rows without messages are dropped, and the rest are grouped by level. Alert beats
            // warn: if one row gives warn and another gives alert, only the alert rows' messages
            // are returned.
            Map<String, List<ParamsCheckVO>> resultMap = paramsCheckVOS.stream().filter(count -> count.getDataSource().size() > 0)
                    .collect(Collectors.groupingBy(ParamsCheckVO :: getWarnType));
            List<ParamsCheckVO> resultList = new ArrayList<>();
            if(null != resultMap.get("alert")){
                resultList = resultMap.get("alert");
                checkVo.setWarnType("alert");
            }else if(null != resultMap.get("warn")){
                resultList = resultMap.get("warn");
                checkVo.setWarnType("warn");
            }else{
                checkVo.setWarnType("none");
            }
            // The messages of every row at the chosen level are concatenated into the single
            // result.
            for(ParamsCheckVO vo : resultList){
                checkVo.getDataSource().addAll(vo.getDataSource());
            }
            return checkVo;
        }
        return checkVo;
    }

    private static final String LAB_NODE_NUM_CHECK_PARAM_CODE = "P-56R00879"; // 「合同量」控「节点结算量」

    private static final String PRO_NODE_NUM_CHECK_PARAM_NAME = "P-M5768278"; // 「合同量」控「节点结算量」

    @Override
    public ParamsCheckVO numCtrl(SettleVO settleVO, Boolean addFlag){
        logger.info("NodeSettleServiceImpl--numCtrl()--begin--当前为节点结算，【合同量】控【节点结算量】--入参：settleVO={}", JSONObject.toJSONString(settleVO));
        // Same controlType-to-level mapping as in mnyCtrl, with the same out-of-range failure.
        String[] paramsArray = {"none", "warn", "alert"};
        ParamsCheckVO checkVo = new ParamsCheckVO();
        /** 查询参数：节点结算量 控 合同量*/
        CommonResponse<List<BillParamVO>> billParamByCode = new CommonResponse<>();
        if(0 == settleVO.getContractType()){
            billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(LAB_NODE_NUM_CHECK_PARAM_CODE, settleVO.getOrgId());
        }
        if(1 == settleVO.getContractType()){
            billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(PRO_NODE_NUM_CHECK_PARAM_NAME, settleVO.getOrgId());
        }
        if(billParamByCode.isSuccess() && null != billParamByCode.getData()){
            List<BillParamVO> data = billParamByCode.getData();
            List<ParamsCheckVO> paramsCheckVOS = new ArrayList<>();
            for(BillParamVO billParam : data){
                List<ParamsCheckDsVO> dataSource = new ArrayList<>();
                ParamsCheckVO paramsCheckVo = new ParamsCheckVO();
                BigDecimal roleValue = billParam.getRoleValue();
                if(1 == billParam.getControlType()){
                    paramsCheckVo.setWarnType(paramsArray[1]);
                }else{
                    paramsCheckVo.setWarnType(paramsArray[billParam.getControlType()]);
                }
                if(!"none".equals(paramsCheckVo.getWarnType())){
                    // The tenant id scopes both the contract-detail query and the
                    // cumulative-quantity query.
                    Long tenantid = InvocationInfoProxy.getTenantid();
                    List<SettleDetailVO> settleDetailVOList = settleVO.getSettleDetailList();
                    HashMap<Long, SettleDetailVO> settleDetailMap = new HashMap<>();
                    List<Long> settleDetailIds = new ArrayList<>();
                    HashMap<Long, BigDecimal> settleNumTotalAddMap = new HashMap<>();
                    // A row counts only if it has a detailNum and is not marked "del". Every row
                    // id kept or deleted goes to settleDetailIds, which is handed to the
                    // cumulative query below.
                    if(CollectionUtils.isNotEmpty(settleDetailVOList)){
                        for(SettleDetailVO vo : settleDetailVOList){
                            if(null == vo.getDetailNum() || "del".equals(vo.getRowState())){
                                if("del".equals(vo.getRowState()) && vo.getId() != null){
                                    settleDetailIds.add(vo.getId());
                                }
                                continue;
                            }
                            // Several rows can share a contract detail: this map keeps the last
                            // one, while the sum map adds them all. For example, rows of 3 and 4
                            // on detail 7 give a sum of 7.
                            settleDetailMap.put(vo.getContractDetailId(), vo);
                            if(vo.getId() != null){
                                settleDetailIds.add(vo.getId());
                            }
                            // 本期结算量
                            BigDecimal newSettleNum = vo.getSettleNum() == null ? BigDecimal.ZERO : vo.getSettleNum();
                            // A null settle quantity counts as zero, so such a row still registers
                            // its contract detail.
                            BigDecimal newSettleNumTotalOld = settleNumTotalAddMap.get(vo.getContractDetailId());
                            newSettleNumTotalOld = newSettleNumTotalOld == null ? BigDecimal.ZERO : newSettleNumTotalOld;
                            settleNumTotalAddMap.put(vo.getContractDetailId(), newSettleNumTotalOld.add(newSettleNum));
                        }
                    }
                    logger.info("待保存数据同一合同清单下的本期结算量的为：map={}", JSONObject.toJSONString(settleNumTotalAddMap));

                    // 查询本次涉及的清单数据（从合同清单查，主要获取合同量）
                    List<ContractDetailEntity> list = new ArrayList<>();
                    QueryWrapper<ContractDetailEntity> queryWrapper = new QueryWrapper<>();
                    Set<Long> keyset = settleNumTotalAddMap.keySet();
                    // The contract details are fetched only when some row counted; otherwise list
                    // stays empty and every detail is skipped later.
                    if(MapUtils.isNotEmpty(settleNumTotalAddMap)) {
                        queryWrapper = new QueryWrapper<>();
                        queryWrapper.eq(
                                "dr", 0
                        ).eq(
                                "tenant_id", tenantid
                        ).in(
                                "id", keyset
                        );
                        list = contractDetailMapper.selectList(queryWrapper);
                    }
                    logger.info("查询到的待保存数据所属的合同清单数据：list={}", JSONObject.toJSONString(list));
                    // Indexed by id so that each contract detail is looked up in the loop without
                    // another query.
                    HashMap<Long, ContractDetailEntity> contractDetailEntityMap = new HashMap<>();
                    if(CollectionUtils.isNotEmpty(list)){
                        for(ContractDetailEntity contractDetailEntity : list){
                            contractDetailEntityMap.put(contractDetailEntity.getId(), contractDetailEntity);
                        }
                    }

                    // 查询本次涉及的【合同清单数据】已做的节点结算量总值
                    HashMap<Long, BigDecimal> settleNumTotalSumMap = new HashMap<>();
                    // Every involved detail starts at zero, so a detail with no earlier
                    // settlements still has a baseline when the query returns no row for it.
                    if(MapUtils.isNotEmpty(settleNumTotalAddMap) && keyset.size() > 0) {
                        for (Long contractDetailId : keyset) { // 初始化（避免返回数据没有该key）
                            settleNumTotalSumMap.put(contractDetailId, BigDecimal.ZERO);
                        }
                    }
                    if(CollectionUtils.isNotEmpty(keyset)) { // 查询结算清单
                        //查询合同清单数据： 查询合同清单累计结算量
                        List<Map<String, Object>> contractDetailListCountJfNum = settleDetailMapper.queryCountSettleNumByContractSettleType(tenantid, 2,
                                new ArrayList<>(keyset), CollectionUtils.isNotEmpty(settleDetailIds) ? settleDetailIds : null);
                        if(CollectionUtils.isNotEmpty(contractDetailListCountJfNum)) {
                            for (Map<String, Object> settleDetailNumMap : contractDetailListCountJfNum) {
                                if(MapUtils.isEmpty(settleDetailNumMap)) continue;
                                // Each result row carries contractDetailId and settleTotalNum. A
                                // null total becomes 0, and toString conversion accepts whatever
                                // numeric type the driver returns.
                                Object settleTotalNumObj = settleDetailNumMap.get("settleTotalNum");
                                settleNumTotalSumMap.put(
                                        Long.parseLong(settleDetailNumMap.get("contractDetailId").toString())
                                        , new BigDecimal(settleTotalNumObj != null ? settleTotalNumObj.toString() : "0")
                                );
                            }
                        }
                    }
                    logger.info("查询到的待保存数据的结算清单所在的合同清单的晚期的本期结算量的累计值：map={}", JSONObject.toJSONString(settleNumTotalSumMap));

                    // Only details that appear in counted rows are checked; an empty map means no
                    // rows were counted, and the row's level is reset to none.
                    if(MapUtils.isNotEmpty(settleDetailMap)){
                        Set<Long> keySet = settleDetailMap.keySet();
                        if(keySet.size() > 0){
                            logger.info("参数控制----begin");
                            for(Long key: keySet){
                                logger.info("当前合同清单id：id={}", JSONObject.toJSONString(key));

                                // 当前合同清单累计结算量
                                BigDecimal sumSettleNumRes = settleNumTotalSumMap.get(key);
                                sumSettleNumRes = sumSettleNumRes == null ? BigDecimal.ZERO : sumSettleNumRes;
                                // Per this log, the queried total excludes the current bill.
                                logger.info("合同清单下的不含本期累计结算量为:settleNumTotalOld={}", sumSettleNumRes);

                                // 本次新增的结算清单（当前合同清单下）的本期结算量
                                BigDecimal settleNum = settleNumTotalAddMap.get(key);
                                settleNum = settleNum == null ? BigDecimal.ZERO : settleNum;
                                logger.info("待保存的结算清单同一合同清单下的本期结算量为:settleNum={}", settleNum);

                                // 累计结算量
                                BigDecimal settleTotalNum = sumSettleNumRes.add(settleNum);
                                logger.info("合同清单下的含本期累计结算量为:settleTotalNum={}", settleTotalNum);

                                // 接下来就是比较 “含本期累计结算量” 与 “合同量”*参数比例
                                ContractDetailEntity contractDetailVO = contractDetailEntityMap.get(key);
                                // A detail missing from the contract query, for example deleted or
                                // in another tenant, is silently skipped.
                                if(contractDetailVO == null) continue;
                                logger.info("当前合同清单数据：contractDetailVO={}", JSONObject.toJSONString(contractDetailVO));
                                String detailName = contractDetailVO.getDetailName();
                                // A blank name and a blank measurement rule become "", so the warn
                                // item below never contains "null".
                                detailName = StringUtils.isBlank(detailName) ? "" : detailName;
                                logger.info("当前合同清单名称：detailName={}", detailName);
                                String detailRule = contractDetailVO.getDetailMeasurementRules();
                                detailRule = StringUtils.isBlank(detailRule) ? "" : detailRule;
                                logger.info("当前计量规则：detailRule={}", detailRule);
                                BigDecimal detailNum = contractDetailVO.getDetailNum() == null ? BigDecimal.ZERO : contractDetailVO.getDetailNum();
                                logger.info("当前合同量：detailNum={}", detailNum);
                                // Worked example: a contracted quantity of 100 with a roleValue of
                                // 120 gives 100*120/100 = 120, kept at scale 8 and rounded half
                                // up. A history of 90 plus 35 submitted makes 125, which exceeds
                                // 120 by 5.
                                BigDecimal multiply = detailNum.multiply(roleValue).divide(new BigDecimal(100), 8, BigDecimal.ROUND_HALF_UP);
                                logger.info("当前合同量*"+roleValue.toString()+"%：conNum={}", multiply);

                                logger.info("再次打印日志，含本期累计结算量 = {}，合同量*"+roleValue.toString()+"% = {}", settleTotalNum, multiply);

                                // Strictly greater, so reaching the limit exactly is allowed.
                                if(settleTotalNum.compareTo(multiply) > 0){
                                    BigDecimal subtract = settleTotalNum.subtract(multiply);
                                    logger.info("超出数量={}", subtract);
                                    ParamsCheckDsVO checkDsVo = new ParamsCheckDsVO();
                                    // The warn item is the detail name followed directly by its
                                    // measurement rule, so a maintainer can tell which contract
                                    // line overflowed.
                                    checkDsVo.setWarnItem(detailName + detailRule);
                                    checkDsVo.setWarnName("节点结算数量大于合同数量");
                                    StringBuffer sb = new StringBuffer();
                                    sb.append("本次节点结算数量：").append(settleNum.setScale(2, RoundingMode.DOWN)).append("，含本次累计节点结算数量：")
                                            .append(settleTotalNum.setScale(2, RoundingMode.DOWN));
                                    sb.append("，合同数量*").append(roleValue).append("%：").append(multiply.setScale(2, RoundingMode.DOWN));
                                    sb.append("。超出数量：").append(subtract.setScale(2, RoundingMode.DOWN));
                                    checkDsVo.setContent(String.valueOf(sb));
                                    checkDsVo.setOrgName(billParam.getOrgName());
                                    dataSource.add(checkDsVo);
                                    // Each overflowing detail adds a message to the same list, so
                                    // one parameter row can carry several messages.
                                    paramsCheckVo.setDataSource(dataSource);
                                }
                            }
                            logger.info("参数控制--end");
                        }else {
                            // This branch is reached only if the map is non-empty but its keySet
                            // is empty.
                            paramsCheckVo.setWarnType(paramsArray[0]);
                        }
                    }else{
                        paramsCheckVo.setWarnType(paramsArray[0]);
                    }
                }
                logger.info("NodeSettleServiceImpl--numCtrl()--end--当前为节点结算，【合同量】控【节点结算量】--返回结果：paramsCheckVO={}", JSONObject.toJSONString(paramsCheckVo));
                // Unlike mnyCtrl, every row is collected here, including the none rows; the filter
                // below drops those without messages.
                paramsCheckVOS.add(paramsCheckVo);
            }
            // The merge is the same as in mnyCtrl: alert beats warn, and the messages at the
            // winning level are combined.
            Map<String, List<ParamsCheckVO>> resultMap = paramsCheckVOS.stream().filter(count -> count.getDataSource().size() > 0)
                    .collect(Collectors.groupingBy(ParamsCheckVO :: getWarnType));
            List<ParamsCheckVO> resultList = new ArrayList<>();
            if(null != resultMap.get("alert")){
                resultList = resultMap.get("alert");
                checkVo.setWarnType("alert");
            }else if(null != resultMap.get("warn")){
                resultList = resultMap.get("warn");
                checkVo.setWarnType("warn");
            }else{
                checkVo.setWarnType("none");
            }
            for(ParamsCheckVO vo : resultList){
                checkVo.getDataSource().addAll(vo.getDataSource());
            }
            return checkVo;
        }
        return checkVo;
    }

    @Override
    public Boolean addSettlePaymentFlag(Long settleId, Long settlePaymentId) {
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("settleId", new Parameter("eq", settleId));
        // Leaving out the payment's own id lets a record that is being edited not count against
        // itself; a null id applies no exclusion.
        if (null != settlePaymentId) {
            queryParam.getParams().put("id", new Parameter("ne", settlePaymentId));
        }
        queryParam.getParams().put("billState", new Parameter("not_in",
                Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode())));
        List<SettlePaymentEntity> list = settlePaymentService.queryList(queryParam);
        return list.isEmpty();
    }

    @Override
    public SettleVO querySettlePaymentRecord(Long id){
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("settleId", new Parameter("eq", id));
        queryParam.getOrderMap().put("createTime", "desc");
        List<SettlePaymentEntity> settlePaymentEntities = settlePaymentService.queryList(queryParam);
        SettleVO vo = new SettleVO();
        // When no payment exists, the list is not set and the VO keeps its default for that field.
        if (CollectionUtils.isNotEmpty(settlePaymentEntities)) {
            vo.setSettlePaymentList(BeanMapper.mapList(settlePaymentEntities, SettlePaymentVO.class));
        }
        return vo;
    }
}
