/*
 * Checks a process settlement bill against organization control parameters before it is saved, and
 * fills a bill's detail rows from an uploaded spreadsheet. mnyCtrl first runs
 * costProjectCheckParams, which reports when the project has no target duty cost. It then compares
 * the cumulative settled tax amount with a percentage of the contract amount. numCtrl compares,
 * per contract detail, the stored settled quantity plus the quantities on the bill with a
 * percentage of the contract quantity. Both build one ParamsCheckVO per parameter row and merge
 * them into a single result whose warn type is the strictest one with findings, while the three
 * import entry points share importDetail and differ only in the sheet column they read.
 */
package com.lorlalio.business.settle.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.lorlalio.business.prosub.bean.ContractDetailEntity;
import com.lorlalio.business.prosub.bean.ContractEntity;
import com.lorlalio.business.prosub.mapper.ContractDetailMapper;
import com.lorlalio.business.prosub.service.IContractService;
import com.lorlalio.business.settle.bean.SettleDetailEntity;
import com.lorlalio.business.settle.bean.SettleEntity;
import com.lorlalio.business.settle.enums.SettleTypeEnum;
import com.lorlalio.business.settle.mapper.SettleDetailMapper;
import com.lorlalio.business.settle.mapper.SettleMapper;
import com.lorlalio.business.settle.service.IProcessSettleService;
import com.lorlalio.business.settle.service.ISettleDetailService;
import com.lorlalio.business.settle.service.ISettleService;
import com.lorlalio.business.settle.vo.SettleDetailVO;
import com.lorlalio.business.settle.vo.SettleVO;
import com.lorlalio.business.targetcost.api.IDutyApi;
import com.lorlalio.business.targetcost.api.IExecutionApi;
import com.lorlalio.business.targetcost.vo.ParamsCheckDsVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.BillParamVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ExcelReader;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Parameter codes are looked up per organization through paramConfigApi, and contract types 0 and
 * 1 each select a different code for the same check.
 */
@Service("ProcessSettleService")
public class ProcessSettleServiceImpl extends BaseServiceImpl<SettleMapper, SettleEntity> implements IProcessSettleService {



    /**
     * 过程结算金额控制P-6F91n740
     * 过程结算数量控制P-2LuSuo75
     *
     */
    private static final String LAB_CHECK_PARAM_CODE = "P-6F91n740";
    /**
     * Amount control code used when the contract type is 1; type 0 uses LAB_CHECK_PARAM_CODE.
     */
    private static final String PRO_CHECK_PARAM_NAME = "P-7gO63u43";
    private static final String LAB_PROCESS_NUM_CHECK_PARAM_CODE = "P-2LuSuo75";
    /**
     * Quantity control code used when the contract type is 1; type 0 uses
     * LAB_PROCESS_NUM_CHECK_PARAM_CODE.
     */
    private static final String PRO_PROCESS_NUM_CHECK_PARAM_NAME = "P-c38YSH76";

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IParamConfigApi paramConfigApi;

    @Autowired
    private ISettleService settleService;

    @Autowired
    private IContractService contractService;
    @Autowired
    private ContractDetailMapper contractDetailMapper;
    @Autowired
    private SettleDetailMapper settleDetailMapper;
    @Autowired
    private ISettleDetailService settleDetailService;
    @Autowired
    private IExecutionApi executionApi;
    @Autowired
    private IDutyApi dutyApi;


    /**
     * Returns the outcome of the amount check, and flag is handed unchanged to
     * settleService.getLastTaxMny. Unless it returns early, it also changes settleVO and passes
     * the bill to prepareExecutionVO.
     */
    @Override
    public ParamsCheckVO mnyCtrl(SettleVO settleVO, Boolean flag) {

        // The parameter's control type is used as the index here, so 0 gives none and 2 gives
        // alert; 1 is set to warn explicitly.
        String warnType[] = {"none","warn","alert"};
        ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
        // The no-target-cost check runs only when both project and org are set, and any entry it
        // returns ends this method before the amount check, keeping that entry's own warn type.
        if(null != settleVO.getProjectId() && null != settleVO.getOrgId()){
            List<ParamsCheckVO> paramsCheckVOS = costProjectCheckParams(settleVO);
            if(CollectionUtils.isNotEmpty(paramsCheckVOS)){
                ParamsCheckVO paramsCheckVO1 =  paramsCheckVOS.get(0);
                if(paramsCheckVOS.size() > 0){
                    return paramsCheckVOS.get(0);
                }
            }
        }
        // Only contract types 0 and 1 choose a parameter code; for any other type the empty
        // response built here is what the success check below sees.
        CommonResponse<List<BillParamVO>> billParamByCode = new CommonResponse<>();
        if(0 == settleVO.getContractType()){
            billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(LAB_CHECK_PARAM_CODE, settleVO.getOrgId());
        }
        if(1 == settleVO.getContractType()){
            billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(PRO_CHECK_PARAM_NAME, settleVO.getOrgId());
        }
        ContractEntity contract = contractService.selectById(settleVO.getContractId());
        // Returns the bare ParamsCheckVO, with no warn type set, when the parameter lookup failed
        // or the contract's pricing type id equals the fixed id in this condition, so contracts of
        // that pricing type skip amount control.
        if(!billParamByCode.isSuccess() || null == billParamByCode.getData() || (null != contract && null != contract.getPricingTypeId() && contract.getPricingTypeId().equals(2026479390632300545L))){
            return paramsCheckVO;
        }

        // An empty parameter list is not an early return: no check is made, the bill is still
        // prepared below and the result comes back as none.
        List<BillParamVO> data = billParamByCode.getData();

        List<ParamsCheckVO> paramsCheckVOList = new ArrayList<>();
        for(BillParamVO billParamVO : data){
            List<ParamsCheckDsVO> checkDsVOS = new ArrayList<>();
            ParamsCheckVO paramsCheck = new ParamsCheckVO();
            BigDecimal roleValue = billParamVO.getRoleValue();
            if(1 == billParamVO.getControlType()){
                paramsCheck.setWarnType(warnType[1]);
            }else{
                paramsCheck.setWarnType(warnType[billParamVO.getControlType()]);
            }
            // Inactive parameters add nothing, and the contract check after this runs only for
            // active ones, so a missing contract fails only when some parameter is active.
            if("none".equals(paramsCheck.getWarnType())){
                continue;
            }
            if(null == contract){
                logger.info("获取合同信息失败！");
                throw new BusinessException("获取合同信息失败！");
            }
            BigDecimal taxMny = settleVO.getTaxMny();
            // The value compared is the cumulative process settlement amount including this bill,
            // as the message below labels it.
            BigDecimal totalTaxMny  = settleService.getLastTaxMny(settleVO.getContractId(), SettleTypeEnum.过程.getCode(), taxMny,flag);
            // The limit comes from the contract tax amount and the parameter's roleValue, which
            // the message shows as a percentage of the contract amount.
            BigDecimal contractTaxMny = settleService.getContractTaxMny(contract.getContractTaxMny(), roleValue);
            // Example: a cumulative 1100.00 against a limit of 1000.00 adds one 合同超结 row, while
            // exactly 1000.00 gives compareTo 0 and nothing is reported.
            if(totalTaxMny.compareTo(contractTaxMny) > 0){
                BigDecimal overTaxMny  = settleService.getOverTaxMny(totalTaxMny, contractTaxMny);
                ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
                paramsCheckDsVO.setWarnItem("合同超结");
                paramsCheckDsVO.setWarnName("累计过程结算金额大于合同金额");
                StringBuffer stringBuffer = new StringBuffer();
                // Every amount in the message is cut, not rounded, to two decimals with
                // RoundingMode.DOWN, so 1000.009 shows as 1000.00.
                stringBuffer.append("本次过程结算金额：").append(taxMny.setScale(2, RoundingMode.DOWN)).append("，含本次累计过程结算金额：").append(totalTaxMny.setScale(2, RoundingMode.DOWN)).append("，").append("合同金额*" + roleValue + "%：").append(contractTaxMny.setScale(2, RoundingMode.DOWN)).append("。超结金额：").append(overTaxMny.setScale(2, RoundingMode.DOWN));
                paramsCheckDsVO.setContent(String.valueOf(stringBuffer));
                paramsCheckDsVO.setOrgName(billParamVO.getOrgName());
                checkDsVOS.add(paramsCheckDsVO);
                paramsCheck.setDataSource(checkDsVOS);
                paramsCheckVOList.add(paramsCheck);
            }else{
                // Only the local object is reset; a check without findings is never added to
                // paramsCheckVOList.
                paramsCheck.setWarnType(warnType[0]);
            }
        }
        // From here the settleVO passed in is changed: a missing bill id and missing row ids are
        // generated, and rows marked del are dropped from its detail list.
        if(null == settleVO.getId()){
            settleVO.setId(IdWorker.getId());
        }
        List<SettleDetailVO> settlementDetailList = settleVO.getSettleDetailList();
        List<SettleDetailVO> settlementDetailListNew = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(settlementDetailList)) {
            for (SettleDetailVO cdEntity : settlementDetailList) {
                if (null == cdEntity.getId()) {
                    cdEntity.setId(IdWorker.getId());
                    // Only rows that receive a new id here are linked to the bill; rows that
                    // already had an id keep their settleId as it was.
                    cdEntity.setSettleId(settleVO.getId());
                }
                if(!"del".equals(cdEntity.getRowState())){
                    settlementDetailListNew.add(cdEntity);
                }
            }
            // The list is replaced only when the bill had rows; with a null or empty list it is
            // left as it was.
            settleVO.setSettleDetailList(settlementDetailListNew);
        }
        // prepareExecutionVO receives a SettleEntity mapped from the bill after ids were assigned
        // and deleted rows removed.
        settleService.prepareExecutionVO(BeanMapper.map(settleVO, SettleEntity.class));
        // Checks with findings are grouped by warn type, alert beats warn, and only the rows of
        // the winning level reach the result. Example: one warn check with one row and one alert
        // check with two rows give an alert result holding those two rows.
        Map<String, List<ParamsCheckVO>> checkListMap = paramsCheckVOList.stream().filter(e -> e.getDataSource().size() > 0).collect(Collectors.groupingBy(ParamsCheckVO::getWarnType));
        List<ParamsCheckVO> result = new ArrayList<>();
        if(null != checkListMap.get("alert")){
            result = checkListMap.get("alert");
            paramsCheckVO.setWarnType("alert");
        }else if(null != checkListMap.get("warn")){
            result = checkListMap.get("warn");
            paramsCheckVO.setWarnType("warn");
        }else{
            paramsCheckVO.setWarnType("none");
        }

        for(ParamsCheckVO p : result){
            paramsCheckVO.getDataSource().addAll(p.getDataSource());
        }
        return paramsCheckVO;
    }

    /**
     * Returns one check per parameter row of its fixed code when dutyApi reports the project has
     * no target duty cost, and an empty list otherwise. Failed remote calls throw a
     * BusinessException instead of returning.
     */
    public List<ParamsCheckVO> costProjectCheckParams(SettleVO vo){
        String warnType[] = {"none","warn","alert"};
        List<ParamsCheckVO> paramsCheckVOList = new ArrayList<>();
        CommonResponse<Boolean> booleanCommonResponse = dutyApi.queryDutyByProjectId(vo.getProjectId());
        if(!booleanCommonResponse.isSuccess()){
            throw new BusinessException("网络异常，请联系管理员！");
        }
        // The response data is unboxed as a Boolean, and false means the project has no target
        // duty cost.
        if(!booleanCommonResponse.getData()){
            CommonResponse<List<BillParamVO>> billParamByCodeAndOrgId = paramConfigApi.getBillParamByCodeAndOrgId("P-ilUA850193", vo.getOrgId());
            if(!billParamByCodeAndOrgId.isSuccess() || null == billParamByCodeAndOrgId.getData()){
                logger.info(billParamByCodeAndOrgId.getMsg());
                throw new BusinessException("获取控制参数失败");
            }
            List<BillParamVO> data = billParamByCodeAndOrgId.getData();
            if(CollectionUtils.isNotEmpty(data)){
                for(BillParamVO billParamByCode:data){
                    ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
                    String orgName = billParamByCode.getOrgName();
                    List<ParamsCheckDsVO> checkDsVOS = new ArrayList<>();
                    // Here control type 1 is not remapped and entries whose warn type is none are
                    // kept, each with the same message; mnyCtrl returns the first entry whatever
                    // its warn type.
                    paramsCheckVO.setWarnType(warnType[billParamByCode.getControlType()]);
                    ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
                    paramsCheckDsVO.setWarnItem("无目标成本控结算");
                    paramsCheckDsVO.setOrgName(orgName);
                    paramsCheckDsVO.setWarnName("该项目没有编制目标责任成本");
                    paramsCheckDsVO.setContent("该项目没有编制目标责任成本，不允许保存结算单");

                    checkDsVOS.add(paramsCheckDsVO);
                    paramsCheckVO.setDataSource(checkDsVOS);
                    paramsCheckVOList.add(paramsCheckVO);
                }
            }
        }

        return paramsCheckVOList;
    }

    /**
     * Returns the quantity check for the bill and reads settleVO without changing it. When the
     * parameter lookup fails, the bare ParamsCheckVO comes back with no warn type set.
     */
    @Override
    public ParamsCheckVO numCtrl(SettleVO settleVO, Boolean flag) {
        logger.info("ProcessSettleServiceImpl--numCtrl()--begin--当前为过程结算，【合同量】控【月度结算量】--入参：settleVO={}", JSONObject.toJSONString(settleVO));
        String warnType[] = {"none", "warn", "alert"};
        ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
        CommonResponse<List<BillParamVO>> billParamByCode = new CommonResponse<>();
        if (0 == settleVO.getContractType()) {
            billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(LAB_PROCESS_NUM_CHECK_PARAM_CODE, settleVO.getOrgId());
        }
        if (1 == settleVO.getContractType()) {
            billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(PRO_PROCESS_NUM_CHECK_PARAM_NAME, settleVO.getOrgId());
        }
        if (!billParamByCode.isSuccess() || null == billParamByCode.getData()) {
            return paramsCheckVO;
        }

        List<BillParamVO> data = billParamByCode.getData();


        List<ParamsCheckVO> paramsCheckVOList = new ArrayList<>();
        for (BillParamVO billParamVO : data) {
            List<ParamsCheckDsVO> dataSource = new ArrayList<>();
            ParamsCheckVO paramsCheck = new ParamsCheckVO();
            BigDecimal roleValue = billParamVO.getRoleValue();
            if (1 == billParamVO.getControlType()) {
                paramsCheck.setWarnType(warnType[1]);
            } else {
                paramsCheck.setWarnType(warnType[billParamVO.getControlType()]);
            }
            // Each active parameter rebuilds every total from the same inputs; only roleValue and
            // the org name in the message differ between parameters.
            if (!"none".equals(paramsCheck.getWarnType())) {


                // The tenant from the invocation context limits both the contract detail query and
                // the stored-total query.
                Long tenantid = InvocationInfoProxy.getTenantid();
                List<SettleDetailVO> settleDetailList = settleVO.getSettleDetailList();


                //界面上所有未删除的清单数据
                Map<Long, SettleDetailVO> settleDetailMap1 = new HashMap<>();
                //修改的结算清单数据id
                List<Long> settleDetailIdList = new ArrayList<>();
                //<合同清单，新增或修改的结算清单数量累计>
                Map<Long, BigDecimal> settleNumMap = new HashMap<>();
                List<ContractDetailEntity> contractDetailEntityList = new ArrayList<>();
                if (CollectionUtils.isNotEmpty(settleDetailList)) {
                    for (SettleDetailVO settleDetailVO : settleDetailList) {
                        // Rows with no detailNum or marked del take no part in the sums, but a
                        // deleted row that already has an id still has its id collected for the
                        // stored-total query.
                        if (settleDetailVO.getDetailNum() == null || "del".equals(settleDetailVO.getRowState())) {
                            if ("del".equals(settleDetailVO.getRowState()) && settleDetailVO.getId() != null) {
                                settleDetailIdList.add(settleDetailVO.getId());
                            }
                            continue;
                        }

                        // Keyed by contract detail, so with several rows on one contract detail
                        // the last row wins; the map only decides which contract details get
                        // checked.
                        settleDetailMap1.put(settleDetailVO.getContractDetailId(), settleDetailVO);

                        // Ids of existing rows being saved again are collected together with those
                        // of deleted rows.
                        if (settleDetailVO.getId() != null) {
                            settleDetailIdList.add(settleDetailVO.getId());
                        }

                        // Example: two rows on contract detail 7 with quantities 3 and 4 give
                        // settleNumMap {7: 7}, and a null quantity counts as 0.
                        BigDecimal settleNum = settleDetailVO.getSettleNum() == null ? BigDecimal.ZERO : settleDetailVO.getSettleNum();
                        BigDecimal settleNumTotalOld = settleNumMap.get(settleDetailVO.getContractDetailId());
                        settleNumTotalOld = settleNumTotalOld == null ? BigDecimal.ZERO : settleNumTotalOld;
                        settleNumMap.put(settleDetailVO.getContractDetailId(), settleNumTotalOld.add(settleNum));
                    }

                }
                logger.info("待保存数据同一合同清单下的本期结算量的为：map={}", JSONObject.toJSONString(settleNumMap));

                QueryWrapper<ContractDetailEntity> cdWrapper = new QueryWrapper<>();
                Set<Long> settleNumMapKeySet = settleNumMap.keySet();
                if (MapUtils.isNotEmpty(settleNumMap)) {
                    cdWrapper = new QueryWrapper<>();
                    // Only contract details with dr = 0 for the current tenant are loaded, and
                    // keys without a match are skipped in the check loop.
                    cdWrapper.eq("dr", 0).eq("tenant_id", tenantid).in("id", settleNumMapKeySet);
                    contractDetailEntityList = contractDetailMapper.selectList(cdWrapper);
                }
                logger.info("查询到的待保存数据所属的合同清单数据：list={}", JSONObject.toJSONString(contractDetailEntityList));

                //合同清单map<合同清单id,合同清单详情>
                Map<Long, ContractDetailEntity> contractDetailEntityMap = new HashMap<>();

                if (CollectionUtils.isNotEmpty(contractDetailEntityList)) {
                    for (ContractDetailEntity contractDetailEntity : contractDetailEntityList) {
                        contractDetailEntityMap.put(contractDetailEntity.getId(), contractDetailEntity);
                    }
                }

                //查询到的待保存数据的合同清单所在的合同清单的非本期本期结算量的累计值
                Map<Long, BigDecimal> cdSettleNumMap = new HashMap<>();

                // Every key starts at zero, so a contract detail with no stored settlements still
                // has a prior total.
                if (MapUtils.isNotEmpty(settleNumMap) && settleNumMapKeySet.size() > 0) {
                    for (Long key : settleNumMapKeySet) {
                        cdSettleNumMap.put(key, BigDecimal.ZERO);
                    }
                }

                if (CollectionUtils.isNotEmpty(settleNumMapKeySet)) {
                    // Stored totals are read per contract detail, with the collected row ids
                    // passed along, or null in place of an empty list when there are none.
                    List<Map<String, Object>> contractDetailSettleNumQueryMaps = settleDetailMapper.queryCountSettleNumByContractSettleType(tenantid, 0, new ArrayList<>(settleNumMapKeySet), CollectionUtils.isNotEmpty(settleDetailIdList) ? settleDetailIdList : null);
                    if (CollectionUtils.isNotEmpty(contractDetailSettleNumQueryMaps)) {
                        for (Map<String, Object> detailSettleNumQueryMap : contractDetailSettleNumQueryMaps) {
                            if (MapUtils.isEmpty(detailSettleNumQueryMap)) {
                                continue;
                            }

                            Object settleNumTotalObj = detailSettleNumQueryMap.get("settleTotalNum");

                            // Each result row must carry contractDetailId; a null settleTotalNum
                            // counts as 0 and overwrites the zero set above.
                            cdSettleNumMap.put(Long.parseLong(detailSettleNumQueryMap.get("contractDetailId").toString()), new BigDecimal(settleNumTotalObj == null ? "0" : settleNumTotalObj.toString()));
                        }
                    }
                }

                logger.info("查询到的待保存数据的结算清单所在的合同清单的晚期的本期结算量的累计值：map={}", JSONObject.toJSONString(cdSettleNumMap));
                if(MapUtils.isNotEmpty(settleDetailMap1)){
                    Set<Long> keySet = settleDetailMap1.keySet();
                    if(keySet.size() > 0){

                        logger.info("参数控制----begin");
                        for(Long key : keySet){
                            logger.info("当前合同清单id：id={}",JSONObject.toJSONString(key));
                            BigDecimal settleNumTotalOld = cdSettleNumMap.get(key);
                            settleNumTotalOld = settleNumTotalOld == null ? BigDecimal.ZERO : settleNumTotalOld;
                            logger.info("合同清单下的不含本期累计结算量为:settleNumTotalOld={}", settleNumTotalOld);

                            BigDecimal settleNum = settleNumMap.get(key);
                            settleNum = settleNum == null ? BigDecimal.ZERO : settleNum;
                            logger.info("待保存的结算清单同一合同清单下的本期结算量为:settleNum={}",settleNum);

                            // Example: a stored total of 150 plus 80 on this bill gives 230.
                            BigDecimal settleTotalNum = settleNumTotalOld.add(settleNum);
                            logger.info("合同清单下的含本期累计结算量为:settleTotalNum={}",settleTotalNum);

                            ContractDetailEntity cdEntiey = contractDetailEntityMap.get(key);
                            // Contract details that were not loaded above, because they are
                            // deleted or belong to another tenant, are not checked.
                            if(cdEntiey == null){
                                continue;
                            }

                            logger.info("当前合同清单数据：contractDetailVO={}", JSONObject.toJSONString(cdEntiey));
                            String detailName = cdEntiey.getDetailName();
                            detailName = StringUtils.isBlank(detailName) ? "" : detailName;
                            logger.info("当前合同清单名称：detailName={}", detailName);

                            String detailRule = cdEntiey.getDetailMeasurementRules();
                            detailRule = StringUtils.isBlank(detailRule) ? "" : detailRule;
                            logger.info("当前计量规则：detailRule={}", detailRule);

                            // A missing contract quantity counts as 0, so any positive cumulative
                            // quantity exceeds it.
                            BigDecimal detailNum = cdEntiey.getDetailNum() == null ? BigDecimal.ZERO : cdEntiey.getDetailNum();
                            logger.info("当前合同量：detailNum={}", detailNum);

                            // Limit = contract quantity × roleValue / 100, kept to 8 decimals with
                            // HALF_UP. Example: 200 × 110 / 100 = 220, so a total of 230 exceeds
                            // it by 10 and one row is reported.
                            BigDecimal conNum = detailNum.multiply(roleValue).divide(new BigDecimal(100), 8, RoundingMode.HALF_UP);
                            logger.info("当前合同量*" + roleValue.toString() + "%：conNum={}", conNum);

                            logger.info("再次打印日志，含本期累计结算量 = {}，合同量*" + roleValue.toString() + "% = {}", settleTotalNum, conNum);
                            if(settleTotalNum.compareTo(conNum) > 0){
                                BigDecimal overNum = settleTotalNum.subtract(conNum);
                                logger.info("超出数量={}", overNum);
                                ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
                                // The item label joins the contract detail's name and measurement
                                // rule, each blank value turned into an empty string.
                                paramsCheckDsVO.setWarnItem(detailName+detailRule);
                                paramsCheckDsVO.setWarnName("过程结算数量大于合同数量");
                                StringBuffer stringBuffer = new StringBuffer();
                                stringBuffer.append("本次过程结算数量：").append(settleNum.setScale(2, RoundingMode.DOWN)).append("，含本次累计过程结算数量：").append(settleTotalNum.setScale(2, RoundingMode.DOWN)).append("，").append("合同数量*" + roleValue + "%：").append(conNum.setScale(2, RoundingMode.DOWN)).append("。超出数量：").append(overNum.setScale(2, RoundingMode.DOWN));
                                paramsCheckDsVO.setContent(String.valueOf(stringBuffer));
                                paramsCheckDsVO.setOrgName(billParamVO.getOrgName());
                                dataSource.add(paramsCheckDsVO);
                                paramsCheck.setDataSource(dataSource);
                            }
                        }
                        logger.info("参数控制--end");
                    }else{
                        paramsCheck.setWarnType(warnType[0]);
                    }
                }else{
                    // With no row that carries a quantity, the parameter is marked none and has no
                    // findings.
                    paramsCheck.setWarnType(warnType[0]);
                }
            }
            logger.info("ProcessSettleServiceImpl--numCtrl()--end--当前为过程结算，【合同量】控【过程结算量】--返回结果：paramsCheckVO={}", JSONObject.toJSONString(paramsCheck));
            // Every parameter's check is added whatever its warn type; the filter below keeps only
            // checks with findings.
            paramsCheckVOList.add(paramsCheck);

        }

        // Same merge as in mnyCtrl: alert findings beat warn, and with no findings the result is
        // none with no rows.
        Map<String, List<ParamsCheckVO>> checkListMap = paramsCheckVOList.stream().filter(e -> e.getDataSource().size() > 0).collect(Collectors.groupingBy(ParamsCheckVO::getWarnType));
        List<ParamsCheckVO> result = new ArrayList<>();
        if (null != checkListMap.get("alert")) {
            result = checkListMap.get("alert");
            paramsCheckVO.setWarnType("alert");
        } else if (null != checkListMap.get("warn")) {
            result = checkListMap.get("warn");
            paramsCheckVO.setWarnType("warn");
        } else {
            paramsCheckVO.setWarnType("none");
        }

        for (ParamsCheckVO p : result) {
            paramsCheckVO.getDataSource().addAll(p.getDataSource());
        }
        return paramsCheckVO;

    }

    /**
     * Both quantity imports read sheet column IMPORT_NUM and set the settle quantity.
     */
    @Override
    public CommonResponse<JSONObject> excelImportDetail(HttpServletRequest request, HttpServletResponse response, Long contractId, Long id) {
        return importDetail(request, contractId, id, IMPORT_NUM);
    }

    @Override
    public CommonResponse<JSONObject> excelImportDetailApproveCount(HttpServletRequest request, HttpServletResponse response, Long contractId, Long id) {
        return importDetail(request, contractId, id, IMPORT_NUM);
    }

    /**
     * The price import reads column IMPORT_PRICE and sets the tax price instead of the quantity.
     */
    @Override
    public CommonResponse<JSONObject> excelImportDetailApprovePrice(HttpServletRequest request, HttpServletResponse response, Long contractId, Long id) {
        return importDetail(request, contractId, id, IMPORT_PRICE);
    }

    /**
     * Zero-based column indexes in the sheet layout: 3 is the tax price and 4 the settle quantity.
     */
    private static final int IMPORT_NUM = 4;
    private static final int IMPORT_PRICE = 3;

    /**
     * Reads the detail sheet (columns: contract detail id, name, unit, tax price, settle quantity,
     * as the detail export writes them) and puts the quantity or the price of each row into the
     * bill's rows (or the contract's, for a new bill), with the tax amount again. Rows of other
     * contracts and unreadable numbers are reported back as errors.
     */
    private CommonResponse<JSONObject> importDetail(HttpServletRequest request, Long contractId, Long id, int column) {
        // The request must be multipart or the cast fails, and only the first uploaded file is
        // read.
        Map<String, MultipartFile> files = ((MultipartHttpServletRequest) request).getFileMap();
        if (files.isEmpty()) {
            throw new BusinessException("请上传导入文件！");
        }
        List<SettleDetailVO> details;
        // With a bill id the bill's stored rows are updated; without one, each contract detail of
        // the contract becomes a new row marked add with a fresh id.
        if (id != null) {
            QueryWrapper<SettleDetailEntity> wrapper = new QueryWrapper<>();
            wrapper.eq("settle_id", id);
            details = BeanMapper.mapList(settleDetailService.list(wrapper), SettleDetailVO.class);
        } else {
            QueryWrapper<ContractDetailEntity> wrapper = new QueryWrapper<>();
            wrapper.eq("contract_id", contractId);
            details = new ArrayList<>();
            for (ContractDetailEntity contractDetail : contractDetailMapper.selectList(wrapper)) {
                SettleDetailVO detail = BeanMapper.map(contractDetail, SettleDetailVO.class);
                detail.setId(IdWorker.getId());
                detail.setContractDetailId(contractDetail.getId());
                detail.setRowState("add");
                details.add(detail);
            }
        }
        // On duplicates the first row is kept, so a contract detail that appears twice in the bill
        // can only be changed through its first row.
        Map<Long, SettleDetailVO> byContractDetail = details.stream().collect(Collectors.toMap(SettleDetailVO::getContractDetailId, d -> d, (a, b) -> a));
        List<SettleDetailVO> imported = new ArrayList<>();
        List<String> errors = new ArrayList<>();
        // rowNumber is incremented before each row is handled, so the first row read is reported
        // as row 2.
        int rowNumber = 1;
        for (List<String> row : ExcelReader.readExcel(files.values().iterator().next())) {
            rowNumber++;
            // A first cell that is not a whole number becomes -1, which matches no row, so it gets
            // the same error as a row of another contract.
            SettleDetailVO detail = row.isEmpty() ? null : byContractDetail.get(NumberUtils.toLong(row.get(0), -1L));
            // Rows too short to reach the column, or with a non-numeric value there, get that same
            // error text with their row number.
            if (detail == null || row.size() <= column || !NumberUtils.isNumber(row.get(column))) {
                errors.add("第" + rowNumber + "行：清单不属于该合同或数值不正确");
                continue;
            }
            BigDecimal value = new BigDecimal(row.get(column));
            if (column == IMPORT_PRICE) {
                detail.setDetailTaxPrice(value);
            } else {
                detail.setSettleNum(value);
            }
            // Example: a tax price of 12.345 and a quantity of 3 give 37.035, stored as 37.04; if
            // either value is missing, the old tax amount stays.
            if (detail.getDetailTaxPrice() != null && detail.getSettleNum() != null) {
                detail.setSettleTaxMny(detail.getDetailTaxPrice().multiply(detail.getSettleNum()).setScale(2, RoundingMode.HALF_UP));
            }
            // New rows keep add, and rows loaded from the bill become edit.
            if (!"add".equals(detail.getRowState())) {
                detail.setRowState("edit");
            }
            // A contract detail listed twice in the sheet is updated twice and appears twice in
            // successList, both entries holding the later value.
            imported.add(detail);
        }
        // Row errors do not fail the import: the response is a success carrying both lists, and
        // rows absent from the sheet are not returned.
        JSONObject result = new JSONObject();
        result.put("successList", imported);
        result.put("errorList", errors);
        return CommonResponse.success("导入完成", result);
    }
}
