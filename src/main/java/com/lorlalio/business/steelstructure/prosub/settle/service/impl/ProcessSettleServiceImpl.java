/*
 * Checks a process settlement bill against organisation-level control parameters and returns a
 * ParamsCheckVO warning report. mnyCtrl compares the settled amount so far, including this bill,
 * with the contract amount scaled by a configured percentage. numCtrl makes the same comparison
 * for settled quantities, one contract detail line at a time. Both methods pick a parameter code
 * by contract type and fetch that code's entries for the bill's org. They evaluate each entry at
 * its control level (none, warn or alert), then merge the entries that found an overage, keeping
 * only the highest level present.
 */
package com.lorlalio.business.steelstructure.prosub.settle.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.settle.enums.SettleTypeEnum;
import com.lorlalio.business.settle.vo.SettleDetailVO;
import com.lorlalio.business.settle.vo.SettleVO;
import com.lorlalio.business.prosub.bean.ContractDetailEntity;
import com.lorlalio.business.prosub.bean.ContractEntity;
import com.lorlalio.business.steelstructure.prosub.prosub.mapper.ContractDetailMapper;
import com.lorlalio.business.steelstructure.prosub.prosub.service.IContractService;
import com.lorlalio.business.settle.bean.SettleEntity;
import com.lorlalio.business.steelstructure.prosub.settle.mapper.SettleDetailMapper;
import com.lorlalio.business.steelstructure.prosub.settle.mapper.SettleMapper;
import com.lorlalio.business.steelstructure.prosub.settle.service.IProcessSettleService;
import com.lorlalio.business.steelstructure.prosub.settle.service.ISettleDetailService;
import com.lorlalio.business.steelstructure.prosub.settle.service.ISettleService;
import com.lorlalio.business.targetcost.vo.ParamsCheckDsVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.BillParamVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 过程结算Impl层
 */
@Service("ProcessSettleService")
public class ProcessSettleServiceImpl extends BaseServiceImpl<SettleMapper, SettleEntity> implements IProcessSettleService {

    // 参数中心，合同类型为0时的累计结算金额控制参数
    private static final String LAB_CHECK_PARAM_CODE = "P-6F91n740";
    // 参数中心，合同类型为1时的累计结算金额控制参数
    private static final String PRO_CHECK_PARAM_NAME = "P-7gO63u43";
    // 参数中心，合同类型为0时的累计结算量控制参数
    private static final String LAB_PROCESS_NUM_CHECK_PARAM_CODE = "P-2LuSuo75";
    // 参数中心，合同类型为1时的累计结算量控制参数
    private static final String PRO_PROCESS_NUM_CHECK_PARAM_NAME = "P-c38YSH76";


    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Supplies the control-parameter entries for a code and org; each entry carries a control
     * type, a percentage roleValue and the org name shown as the control scope.
     */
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



    /**
     * Returns the bare aggregate when the parameter lookup fails or has no data. Otherwise each
     * entry whose level is not none recomputes the running total through settleService. When that
     * total exceeds the scaled contract amount, the entry adds one warning row; flag is only
     * passed on to getLastTaxMny.
     */
    @Override
    public ParamsCheckVO mnyCtrl(SettleVO settleVO, Boolean flag) {
        // 参数中心-累计结算金额-超结包含本次
        String[] paramsArray = {"none", "warn", "alert"};
        // Aggregate result; it is returned untouched when the lookup below does not succeed.
        ParamsCheckVO paramsCheckVO = new ParamsCheckVO();

        CommonResponse<List<BillParamVO>> billParamByCode = new CommonResponse<>();
        // Only contract types 0 and 1 choose a parameter code; for any other type neither lookup
        // runs, and the freshly constructed response is what the success check below sees.
        if (0 == settleVO.getContractType()) {
            billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(LAB_CHECK_PARAM_CODE, settleVO.getOrgId());
        }
        if (1 == settleVO.getContractType()) {
            billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(PRO_CHECK_PARAM_NAME, settleVO.getOrgId());
        }

        if (billParamByCode.isSuccess() && null != billParamByCode.getData()) {

            List<BillParamVO> data = billParamByCode.getData();
            List<ParamsCheckVO> paramsCheckVOList = new ArrayList<>();
            for (BillParamVO billParamVO : data) {

                List<ParamsCheckDsVO> checkDsVOS = new ArrayList<>();
                ParamsCheckVO paramsCheck = new ParamsCheckVO();
                BigDecimal roleValue = billParamVO.getRoleValue();
                // The control type indexes paramsArray, so 0 maps to none, 1 to warn and 2 to
                // alert.
                if (1 == billParamVO.getControlType()) {
                    paramsCheck.setWarnType(paramsArray[1]);
                } else {
                    paramsCheck.setWarnType(paramsArray[billParamVO.getControlType()]);
                }

                // Entries at level none skip the calculation and are never added to
                // paramsCheckVOList.
                if (!"none".equals(paramsCheck.getWarnType())) { // 预警等级

                    // The contract is read for every active entry, and a missing contract aborts
                    // the whole check with a BusinessException even if other entries would pass.
                    ContractEntity contract = contractService.selectById(settleVO.getContractId());
                    if (null == contract) {
                        logger.info("获取合同信息失败！");
                        throw new BusinessException("获取合同信息失败！");
                    }
                    BigDecimal taxMny = settleVO.getTaxMny(); // 本次结算金额
                    BigDecimal totalTaxMny = settleService.getLastTaxMny(settleVO.getContractId(), SettleTypeEnum.过程.getCode(), taxMny, flag);// 累计到本次总金额
                    BigDecimal contractTaxMny = settleService.getContractTaxMny(contract.getContractTaxMny(), roleValue); // 合同金额*配置比例

                    // Only a strictly greater total warns, and an equal total passes. Every figure
                    // in the message is truncated to two decimals with RoundingMode.DOWN, so a
                    // total of 1050000.456 appears as 1050000.45.
                    if (totalTaxMny.compareTo(contractTaxMny) > 0) {
                        BigDecimal overTaxMny = settleService.getOverTaxMny(totalTaxMny, contractTaxMny); // 超过的金额

                        ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
                        paramsCheckDsVO.setWarnItem("合同超结"); // 告警项目
                        paramsCheckDsVO.setWarnName("累计月度结算金额大于合同金额"); // 告警名称
                        StringBuffer stringBuffer = new StringBuffer();
                        stringBuffer.append("本次月度结算金额：").append(taxMny.setScale(2, RoundingMode.DOWN))
                                .append("，含本次累计月度结算金额：").append(totalTaxMny.setScale(2, RoundingMode.DOWN))
                                .append("，合同金额*").append(roleValue).append("%：").append(contractTaxMny.setScale(2, RoundingMode.DOWN))
                                .append("。超结金额：").append(overTaxMny.setScale(2, RoundingMode.DOWN));
                        paramsCheckDsVO.setContent(String.valueOf(stringBuffer));
                        paramsCheckDsVO.setOrgName(billParamVO.getOrgName()); // 组织里面展示的是控制范围
                        checkDsVOS.add(paramsCheckDsVO);
                        paramsCheck.setDataSource(checkDsVOS);

                        paramsCheckVOList.add(paramsCheck);
                    } else {
                        // Because this entry is not added to paramsCheckVOList, it has no part in
                        // the merge below.
                        paramsCheck.setWarnType(paramsArray[0]);// 有配置，但没有超结则显示 none
                    }
                }
            }

            // 按预警等级分组，取最高优先级
            Map<String, List<ParamsCheckVO>> checkListMap = paramsCheckVOList.stream().filter(e -> e.getDataSource().size() > 0).collect(Collectors.groupingBy(ParamsCheckVO::getWarnType));
            // Entries without warning rows are dropped, and the rest are grouped by level with
            // alert taking precedence over warn. For example, one warn entry and one alert entry
            // that are both exceeded give warnType alert and carry only the alert entry's row.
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

            // Rows are appended to the aggregate's own data source list, so that getter must
            // return a non-null, mutable list.
            for (ParamsCheckVO p : result) {
                paramsCheckVO.getDataSource().addAll(p.getDataSource());
            }
            return paramsCheckVO;
        } else {
            return paramsCheckVO;
        }
    }

    /**
     * Evaluates each parameter entry against every contract detail line touched by the bill. For
     * each line it adds the stored settled quantity to this bill's quantity and compares the sum
     * with the contract quantity times roleValue percent. Each line that is exceeded becomes one
     * warning row of that entry.
     */
    @Override
    public ParamsCheckVO numCtrl(SettleVO settleVO, Boolean flag) {
        logger.info("ProcessSettleServiceImpl--numCtrl()--begin--当前为过程结算，【合同量】控【月度结算量】--入参：settleVO={}", JSONObject.toJSONString(settleVO));
        // 参数中心-累计结算量-超结包含本次
        String[] paramsArray = {"none", "warn", "alert"};
        ParamsCheckVO paramsCheckVO = new ParamsCheckVO();

        CommonResponse<List<BillParamVO>> billParamByCode = new CommonResponse<>();
        if (0 == settleVO.getContractType()) {
            billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(LAB_PROCESS_NUM_CHECK_PARAM_CODE, settleVO.getOrgId());
        }
        if (1 == settleVO.getContractType()) {
            billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(PRO_PROCESS_NUM_CHECK_PARAM_NAME, settleVO.getOrgId());
        }

        if (billParamByCode.isSuccess() && null != billParamByCode.getData()) {

            List<BillParamVO> data = billParamByCode.getData();
            List<ParamsCheckVO> paramsCheckVOList = new ArrayList<>();
            for (BillParamVO billParamVO : data) {
                List<ParamsCheckDsVO> dataSource = new ArrayList<>();
                ParamsCheckVO paramsCheck = new ParamsCheckVO();

                BigDecimal roleValue = billParamVO.getRoleValue();
                if (1 == billParamVO.getControlType()) {
                    paramsCheck.setWarnType(paramsArray[1]);
                } else {
                    paramsCheck.setWarnType(paramsArray[billParamVO.getControlType()]);
                }
                if (!"none".equals(paramsCheck.getWarnType())) {

                    // The tenant id from the invocation context scopes both the contract detail
                    // query and the settled-quantity query below.
                    Long tenantid = InvocationInfoProxy.getTenantid();

                    List<SettleDetailVO> settleDetailList = settleVO.getSettleDetailList();

                    HashMap<Long, SettleDetailVO> settleDetailMap = new HashMap<>();
                    List<Long> settleDetailIdList = new ArrayList<>();
                    HashMap<Long, BigDecimal> settleNumMap = new HashMap<>();
                    if (CollectionUtils.isNotEmpty(settleDetailList)) {
                        for (SettleDetailVO settleDetailVO : settleDetailList) {
                            // Rows without a detailNum, or marked del, contribute no quantity; a
                            // deleted row that already has an id is still recorded in
                            // settleDetailIdList.
                            if (settleDetailVO.getDetailNum() == null || "del".equals(settleDetailVO.getRowState())) {
                                if ("del".equals(settleDetailVO.getRowState()) && settleDetailVO.getId() != null) {
                                    settleDetailIdList.add(settleDetailVO.getId());
                                }
                                continue;
                            }
                            // settleDetailMap keeps only the last row per contract detail and is
                            // used just for its key set, while settleNumMap sums every row. For
                            // example, two rows on the same detail with 40 and 50 give 90, and a
                            // null settleNum counts as zero.
                            settleDetailMap.put(settleDetailVO.getContractDetailId(), settleDetailVO);
                            if (settleDetailVO.getId() != null) {
                                settleDetailIdList.add(settleDetailVO.getId());
                            }
                            BigDecimal settleNum = settleDetailVO.getSettleNum() == null ? BigDecimal.ZERO : settleDetailVO.getSettleNum();
                            BigDecimal settleNumTotalOld = settleNumMap.get(settleDetailVO.getContractDetailId());
                            settleNumTotalOld = settleNumTotalOld == null ? BigDecimal.ZERO : settleNumTotalOld;
                            settleNumMap.put(settleDetailVO.getContractDetailId(), settleNumTotalOld.add(settleNum));
                        }
                    }
                    logger.info("待保存数据同一合同清单下的本期结算量的为：map={}", JSONObject.toJSONString(settleNumMap));

                    List<ContractDetailEntity> contractDetailEntityList = new ArrayList<>();
                    QueryWrapper<ContractDetailEntity> cdWrapper = new QueryWrapper<>();
                    Set<Long> settleNumMapKeySet = settleNumMap.keySet();
                    // The contract detail query runs only when some row carries a quantity, and it
                    // keeps records with dr 0 in the current tenant.
                    if (MapUtils.isNotEmpty(settleNumMap)) {
                        cdWrapper = new QueryWrapper<>();
                        cdWrapper.eq("dr", 0).eq("tenant_id", tenantid).in("id", settleNumMapKeySet);
                        contractDetailEntityList = contractDetailMapper.selectList(cdWrapper);
                    }
                    logger.info("查询到的待保存数据所属的合同清单数据：list={}", JSONObject.toJSONString(contractDetailEntityList));

                    // key-合同清单id，value-合同清单数据
                    HashMap<Long, ContractDetailEntity> contractDetailEntityMap = new HashMap<>();
                    if (CollectionUtils.isNotEmpty(contractDetailEntityList)) {
                        for (ContractDetailEntity contractDetailEntity : contractDetailEntityList) {
                            contractDetailEntityMap.put(contractDetailEntity.getId(), contractDetailEntity);
                        }
                    }

                    // key-合同清单id, value-本期结算量的累计值
                    HashMap<Long, BigDecimal> cdSettleNumMap = new HashMap<>();
                    // Pre-filling zero for every touched detail gives a detail with no stored
                    // settlements a zero base; query results overwrite these entries.
                    if (MapUtils.isNotEmpty(settleNumMap) && settleNumMapKeySet.size() > 0) {
                        for (Long key : settleNumMapKeySet) {
                            cdSettleNumMap.put(key, BigDecimal.ZERO);
                        }
                    }
                    // The ids of this bill's existing rows, kept or deleted, are passed alongside
                    // the detail ids, or null when there are none. The logs treat the returned
                    // totals as excluding this bill, and the current quantities are added on top
                    // further down.
                    if (CollectionUtils.isNotEmpty(settleNumMapKeySet)) {
                        // 根据合同清单信息，及结算类型查询本期结算量的累计值
                        List<Map<String, Object>> contractDetailSettleNumQueryMaps
                                = settleDetailMapper.queryCountSettleNumByContractSettleType(tenantid, 0, new ArrayList<>(settleNumMapKeySet), CollectionUtils.isNotEmpty(settleDetailIdList) ? settleDetailIdList : null);

                        // 累计值放入map中
                        if (CollectionUtils.isNotEmpty(contractDetailSettleNumQueryMaps)) {
                            for (Map<String, Object> detailSettleNumQueryMap : contractDetailSettleNumQueryMaps) {
                                if (MapUtils.isEmpty(detailSettleNumQueryMap)) {
                                    continue;
                                }
                                // Each result row is read by its column aliases contractDetailId
                                // and settleTotalNum, and a null total becomes zero.
                                Object settleNumTotalObj = detailSettleNumQueryMap.get("settleTotalNum");
                                cdSettleNumMap.put(
                                        Long.parseLong(detailSettleNumQueryMap.get("contractDetailId").toString()),
                                        new BigDecimal(settleNumTotalObj != null ? settleNumTotalObj.toString() : "0")
                                );
                            }
                        }
                    }

                    logger.info("查询到的待保存数据的结算清单所在的合同清单的晚期的本期结算量的累计值：map={}", JSONObject.toJSONString(cdSettleNumMap));

                    // When no row carried a quantity, the entry is set to none and produces no
                    // warning rows.
                    if (MapUtils.isNotEmpty(settleDetailMap)) {
                        Set<Long> keySet = settleDetailMap.keySet();
                        if (keySet.size() > 0) {
                            logger.info("参数控制----begin");
                            for (Long key : keySet) {
                                logger.info("当前合同清单id：id={}", JSONObject.toJSONString(key));

                                BigDecimal settleNumTotalOld = cdSettleNumMap.get(key);
                                settleNumTotalOld = settleNumTotalOld == null ? BigDecimal.ZERO : settleNumTotalOld;
                                logger.info("合同清单下的不含本期累计结算量为:settleNumTotalOld={}", settleNumTotalOld);

                                BigDecimal settleNum = settleNumMap.get(key);
                                settleNum = settleNum == null ? BigDecimal.ZERO : settleNum;
                                logger.info("待保存的结算清单同一合同清单下的本期结算量为:settleNum={}", settleNum);

                                BigDecimal settleTotalNum = settleNumTotalOld.add(settleNum);
                                logger.info("合同清单下的含本期累计结算量为:settleTotalNum={}", settleTotalNum);

                                ContractDetailEntity cdEntiey = contractDetailEntityMap.get(key);
                                // A detail that the dr- and tenant-filtered query did not return
                                // is skipped without a warning.
                                if (cdEntiey == null) {
                                    continue;
                                }
                                logger.info("当前合同清单数据：contractDetailVO={}", JSONObject.toJSONString(cdEntiey));

                                String detailName = cdEntiey.getDetailName();
                                detailName = StringUtils.isBlank(detailName) ? "" : detailName;
                                logger.info("当前合同清单名称：detailName={}", detailName);

                                String detailRule = cdEntiey.getDetailMeasurementRules();
                                detailRule = StringUtils.isBlank(detailRule) ? "" : detailRule;
                                logger.info("当前计量规则：detailRule={}", detailRule);

                                BigDecimal detailNum = cdEntiey.getDetailNum() == null ? BigDecimal.ZERO : cdEntiey.getDetailNum();
                                logger.info("当前合同量：detailNum={}", detailNum);

                                // The result is scaled to 8 decimals with rounding mode 4, the
                                // legacy BigDecimal constant for half-up. For example, a contract
                                // quantity of 200 with roleValue 110 gives 220.00000000.
                                BigDecimal conNum = detailNum.multiply(roleValue).divide(new BigDecimal(100), 8, 4);
                                logger.info("当前合同量*" + roleValue.toString() + "%：conNum={}", conNum);


                                logger.info("再次打印日志，含本期累计结算量 = {}，合同量*" + roleValue.toString()
                                        + "% = {}", settleTotalNum, conNum);
                                // Continuing the example, a stored 150 plus this bill's 90 gives
                                // 240, which is above 220, so the row reports an excess of 20. A
                                // total exactly equal to the limit passes.
                                if (settleTotalNum.compareTo(conNum) > 0) {
                                    BigDecimal overNum = settleTotalNum.subtract(conNum);
                                    logger.info("超出数量={}", overNum);

                                    ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
                                    paramsCheckDsVO.setWarnItem(detailName + detailRule);
                                    paramsCheckDsVO.setWarnName("月度结算数量大于合同数量");
                                    StringBuffer stringBuffer = new StringBuffer();
                                    stringBuffer.append("本次月度结算数量：").append(settleNum.setScale(2, RoundingMode.DOWN))
                                            .append("，含本次累计月度结算数量：").append(settleTotalNum.setScale(2, RoundingMode.DOWN))
                                            .append("，合同数量*").append(roleValue).append("%：").append(conNum.setScale(2, RoundingMode.DOWN))
                                            .append("。超出数量：").append(overNum.setScale(2, RoundingMode.DOWN));
                                    paramsCheckDsVO.setContent(String.valueOf(stringBuffer));
                                    paramsCheckDsVO.setOrgName(billParamVO.getOrgName());
                                    dataSource.add(paramsCheckDsVO);
                                    // The same dataSource list collects one row for each exceeded
                                    // detail under this parameter entry.
                                    paramsCheck.setDataSource(dataSource);
                                }

                            }
                            logger.info("参数控制--end");
                        } else {
                            paramsCheck.setWarnType(paramsArray[0]);
                        }
                    } else {
                        paramsCheck.setWarnType(paramsArray[0]);
                    }
                }
                logger.info("ProcessSettleServiceImpl--numCtrl()--end--当前为过程结算，【合同量】控【月度结算量】--返回结果：paramsCheckVO={}", JSONObject.toJSONString(paramsCheck));
                // Unlike in mnyCtrl, every entry is added here, including those at level none. The
                // data source filter below drops any entry that found no excess.
                paramsCheckVOList.add(paramsCheck);
            }

            // This merge works like the one in mnyCtrl: only entries with rows count, and alert
            // rows replace any warn rows in the aggregate.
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
        } else {
            // When the lookup fails or returns no data, no quantity check is made and the bare
            // aggregate is returned.
            return paramsCheckVO;
        }
    }


}
