/*
 * Serves purchase settlement documents: paged listing, column totals under the list filters, and a
 * pre-save check of a settlement against configured limits. The list and total methods build their
 * queries through the inherited changeToQueryWrapper, so totals use the same filters as the listed
 * rows. checkParams merges the incoming material rows per material and then runs up to five limit
 * checks. Each check reads its rule records from paramConfigApi and compares quantities, unit
 * prices or amounts against a percentage of a reference value. Findings go into shared "alert" and
 * "warn" lists through updateParamsCheckVOMap, and the method returns only the most severe
 * non-empty list.
 */
package com.lorlalio.business.material.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.material.bean.MaterialContractEntity;
import com.lorlalio.business.material.bean.PurchaseSettlementEntity;
import com.lorlalio.business.material.controller.SqlParam;
import com.lorlalio.business.material.mapper.PurchaseSettlementMapper;
import com.lorlalio.business.material.mapper.PurchaseSettlementMaterialDetailMapper;
import com.lorlalio.business.material.service.IMaterialContractService;
import com.lorlalio.business.material.service.IPurchaseSettlementService;
import com.lorlalio.business.material.vo.MaterialContractDetailSubVO;
import com.lorlalio.business.material.vo.MaterialContractVO;
import com.lorlalio.business.material.vo.MaterialPriceVO;
import com.lorlalio.business.material.vo.ParamsCheckDsVO;
import com.lorlalio.business.material.vo.ParamsCheckVO;
import com.lorlalio.business.material.vo.PurchaseSettlementVO;
import com.lorlalio.business.material.vo.SettleNumberVO;
import com.lorlalio.business.utils.ComputeUtil;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.BillParamVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 材料采购结算单（结算单）
 *
 */
@Service
public class PurchaseSettlementService extends BaseServiceImpl<PurchaseSettlementMapper, PurchaseSettlementEntity> implements IPurchaseSettlementService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private SessionManager sessionManager;
    /**
     * Reads per-project material quantities that are already settled, for the plan quantity check
     * in checkParams and for querySettleNum.
     */
    @Autowired
 private PurchaseSettlementMaterialDetailMapper purchaseSettlementMaterialDetailMapper;

    /**
     * Used only by the contract unit price check, which loads the purchase contract to read the
     * unit price of each material.
     */
    @Autowired
    private IMaterialContractService materialContractService;
    /**
     * Returns BillParamVO rule records for a parameter code and an org. checkParams reads each
     * record's control type, which sets severity, and its role value, which is a percentage.
     */
    @Autowired
    private IParamConfigApi paramConfigApi;
    /**
     * Parameter codes passed to paramConfigApi in checkParams. In order they select the total plan
     * quantity, plan price, historical price range, contract unit price and contract amount
     * checks.
     */
    private static String PARAM_PLAN_COUNT = "P-41513I11";
    private static String PARAM_PLAN_PRICE = "P-u2AcaJ12";
    private static String PARAM_PRICE_AREA = "P-166rjs14";
    private static String PARAM_DETAIL_PRICE = "P-7PCBV283";
    private static String PARAM_PRICE_CONTRACT = "P-hSH85015";


    @Override
    public IPage<PurchaseSettlementVO> queryForList(QueryParam queryParam, boolean isEs) {
        queryParam.getParams().containsKey("payApplyFlagHasFree");
        // The key is taken out of the params before queryPage runs, so the base query never
        // receives it.
        queryParam.getParams().remove("payApplyFlagHasFree");
        IPage<PurchaseSettlementVO> voPage = null;
        // The result is null when the base query returns no page, and the caller then gets null
        // instead of an empty page.
        IPage<PurchaseSettlementEntity> entityPage = super.queryPage(queryParam, isEs);
        if (entityPage != null) {
            //转vo
            List<PurchaseSettlementVO> purchaseSettlementVOS = BeanMapper.mapList(entityPage.getRecords(), PurchaseSettlementVO.class);
            //组装vo的page
            voPage = new Page<>();
            voPage.setCurrent(entityPage.getCurrent());
            voPage.setPages(entityPage.getPages());
            voPage.setTotal(entityPage.getTotal());
            // The page size comes from the request rather than from the entity page. The other
            // paging fields are copied from the query result.
            voPage.setSize(queryParam.getPageSize());
            voPage.setRecords(purchaseSettlementVOS);
        }
        return voPage;
    }

    //获取当前界面的数据的合计
    @Override
    public BigDecimal calculateTotalSettlement(QueryParam queryParam) {
        // Reuses the list filters and replaces the selected columns with a single sum of the taxed
        // settlement amount, so the total matches the rows the list shows.
        QueryWrapper<PurchaseSettlementEntity> query = changeToQueryWrapper(queryParam);
        query.select("sum(current_settlement_amount_tax) as totalSettleAmount");
        Map<String, Object> amount = super.getMap(query);
        // A null result map falls back to zero with scale 8.
        return null != amount ? new BigDecimal(amount.get("totalSettleAmount").toString()) : BigDecimal.ZERO.setScale(8);
    }

    //获取当前界面的数据的不含税合计
    @Override
    public BigDecimal calculateTotalSettlementNoTax(QueryParam queryParam) {
        // Same as the taxed total, but it sums the untaxed current_settlement_amount column.
        QueryWrapper<PurchaseSettlementEntity> query = changeToQueryWrapper(queryParam);
        query.select("sum(current_settlement_amount) as totalSettleAmountNoTax");
        Map<String, Object> amount = super.getMap(query);
        return null != amount ? new BigDecimal(amount.get("totalSettleAmountNoTax").toString()) : BigDecimal.ZERO.setScale(8);
    }


    /**
     * 成本归集
     */
    @Override
    public void processCost(PurchaseSettlementEntity entity) {
        String factor ="1";
        // 是否能够生成付款等信息
        boolean canPush =true;
        // canPush is fixed to true here, so every entity passed in gets relationFlag "1".
        entity.setRelationFlag(canPush ? "1" : "0");
    }


    /**
     * The control type is used as an index into paramsArray {"none","warn","alert"}. Type 1 adds
     * the finding to the warn list, type 2 adds it to the alert list, and type 0 adds nothing. Any
     * other value throws ArrayIndexOutOfBoundsException. The map must already hold both lists,
     * which checkParams creates before any check runs.
     */
    private static void updateParamsCheckVOMap(String[] paramsArray, Map<String, List<ParamsCheckDsVO>> paramsCheckVOMap, BillParamVO billParamVO, ParamsCheckDsVO paramsCheckDsVO) {
        if ("alert".equals(paramsArray[billParamVO.getControlType()])) {
            List<ParamsCheckDsVO> alert = paramsCheckVOMap.get("alert");
            alert.add(paramsCheckDsVO);
        }

        if ("warn".equals(paramsArray[billParamVO.getControlType()])) {
            List<ParamsCheckDsVO> warn = paramsCheckVOMap.get("warn");
            warn.add(paramsCheckDsVO);
        }
    }


    /**
     * 获取提示类弹框信息
     *
     * @param isJc                     是否是结构类
     * @param contractId               对应采购合同ID
     * @param settledAmount            已结算金额(当前结算单已保存的结算金额)
     * @param currentSettlementAmount  本次结算金额（结算单填写金额）
     * @param contractAmount           合同金额
     * @param purchaseMethod           采购方式
     * @param vo 物资价格信息
     */
    @Override
    public ParamsCheckVO checkParams(Integer isJc, Long contractId, BigDecimal settledAmount, BigDecimal currentSettlementAmount, BigDecimal contractAmount, String purchaseMethod, MaterialPriceVO vo) {

        // Indexed by BillParamVO control type in updateParamsCheckVOMap, so the order of these
        // entries sets the severity each type maps to.
        String[] paramsArray = new String[]{"none", "warn", "alert"};
        // Both lists are created up front because the helper adds to them without null checks.
        Map<String, List<ParamsCheckDsVO>> paramsCheckVOMap = new HashMap<>();
        paramsCheckVOMap.put("alert", new ArrayList<>());
        paramsCheckVOMap.put("warn", new ArrayList<>());
        List<MaterialPriceVO> detailList = vo.getDetail();
        // Rules are looked up for the org on the price info, or for the current invocation org
        // when the price info carries none.
        Long curOrgId = Optional.ofNullable(vo.getOrgId()).orElse(InvocationInfoProxy.getOrgId());
        // The per-material checks run only if at least one row has a material id. Rows without an
        // id are dropped before merging.
        if (CollectionUtils.isNotEmpty(detailList) && detailList.stream().filter(in -> in.getMaterialId() != null).count() > 0) {
            detailList = detailList.stream().filter(in -> in.getMaterialId() != null).collect(Collectors.toList());
            // 根据materialID求和
            Map<Long, MaterialPriceVO> numMap = new HashMap<>();
            // Rows are merged per material: quantities are added and the highest price is kept. For
            // example, rows of 3 at 10 and 5 at 8 become one row of 8 at 10. The first row seen for
            // a material is stored and changed in place, so the caller's row objects are modified.
            detailList.forEach(detail -> {
                MaterialPriceVO materialPriceVO = numMap.get(detail.getMaterialId());
                if (materialPriceVO != null) {
                    materialPriceVO.setNum(ComputeUtil.safeAdd(materialPriceVO.getNum(), detail.getNum()));
                    materialPriceVO.setPrice(ComputeUtil.isLessThan(materialPriceVO.getPrice(), detail.getPrice()) ? detail.getPrice() : materialPriceVO.getPrice());
                } else {
                    numMap.put(detail.getMaterialId(), detail);
                }
            });
            // The merged rows replace the detail on vo. They come out in HashMap order, so the
            // order of findings need not follow the input rows.
            vo.setDetail(new ArrayList<>(numMap.values()));
            List<MaterialPriceVO> detail = vo.getDetail();
            if (CollectionUtils.isNotEmpty(detail)) {
                // isJc 0 enables the plan quantity and plan price checks here, and the contract
                // amount check further down. The historical price and contract price checks run
                // for any isJc.
                if (isJc == 0) {
                    // 判断总计划量
                    CommonResponse<List<BillParamVO>> response = paramConfigApi.getBillParamByCodeAndOrgId(PARAM_PLAN_COUNT, curOrgId);
                    // A failed parameter lookup stops the whole check with a BusinessException,
                    // and no partial result is returned.
                    if (!response.isSuccess()) {
                        throw new BusinessException("【物资总计划量】控制【物资合同量】，获取控制参数失败，失败原因：" + response.getMsg());
                    }
                    List<BillParamVO> billParamVOS = response.getData();
                    if (CollectionUtils.isNotEmpty(billParamVOS)) {
                        for (BillParamVO billParamVO : billParamVOS) {
                            // Control type 0 leaves a rule record inactive.
                            if (0 != billParamVO.getControlType()) {
                                List<Long> materialIds = detail.stream().map(MaterialPriceVO::getMaterialId).collect(Collectors.toList());
                                // The settled quantities are queried again for each active rule
                                // record. Collectors.toMap on the next line throws on duplicate
                                // keys, so the query must return at most one row per material.
                                List<MaterialPriceVO> vos = purchaseSettlementMaterialDetailMapper.purchaseSettlementMaterialDetailMapper(vo.getProjectId(), materialIds);
                                Map<Long, BigDecimal> priceVOMap = vos.stream().collect(Collectors.toMap(MaterialPriceVO::getMaterialId, MaterialPriceVO::getNum));
                                BigDecimal roleValue = billParamVO.getRoleValue();
                                // Dividing by 100 is always exact in BigDecimal, so no rounding
                                // mode is needed. The role value turns into a fraction, for
                                // example 110 becomes 1.1.
                                BigDecimal divide = roleValue.divide(BigDecimal.valueOf(100));
                                for (MaterialPriceVO d : detail
                                ) {
                                    BigDecimal num = d.getNum();
                                    BigDecimal planNum = d.getPlanNum();
                                    // The limit is the plan quantity times the percentage, and it
                                    // is compared with the already settled quantity plus this
                                    // settlement. For example, plan 100 at 110% gives a limit of
                                    // 110. Settled 80 plus 40 now gives 120, which is reported
                                    // with an excess of 10.
                                    BigDecimal _planNum = planNum.multiply(divide);
                                    BigDecimal hasNum = priceVOMap.get(d.getMaterialId()) != null ? priceVOMap.get(d.getMaterialId()) : BigDecimal.ZERO;
                                    BigDecimal allNum = hasNum.add(num);
                                    if (allNum.compareTo(_planNum) > 0) {
                                        ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
                                        paramsCheckDsVO.setOrgName(billParamVO.getOrgName());
                                        paramsCheckDsVO.setWarnItem(d.getMaterialName() + (StringUtils.isNotEmpty(d.getSpec()) ? " [" + d.getSpec() + "]" : ""));
                                        paramsCheckDsVO.setWarnName("物资结算量大于总计划量");
                                        StringBuffer stringBuffer = new StringBuffer();
                                        // Quantities are rounded half-up to 4 places with trailing
                                        // zeros stripped. The percentage is kept to 8 places so
                                        // that configured fractions still show.
                                        stringBuffer.append("本次结算数量：").append(num.setScale(4, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()).append("，已结算数量：").append(hasNum.setScale(4, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()).append("，总计划数量*").append(roleValue.setScale(8, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()).append("%:").append(_planNum.setScale(4, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()).append("。超出数量：").append(allNum.subtract(_planNum).setScale(4, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
                                        paramsCheckDsVO.setContent(stringBuffer.toString());
                                        // The severity of the finding comes from the control type
                                        // of this rule record, so one material can appear in both
                                        // lists through different records.
                                        updateParamsCheckVOMap(paramsArray, paramsCheckVOMap, billParamVO, paramsCheckDsVO);
                                    }
                                }
                            }
                        }
                    }


                    // 判断总计划价格
                    CommonResponse<List<BillParamVO>> response1 = paramConfigApi.getBillParamByCodeAndOrgId(PARAM_PLAN_PRICE, curOrgId);
                    if (!response1.isSuccess()) {
                        throw new BusinessException("总计划价格【总计划价】控制【物资结算价】，获取控制参数失败，失败原因：" + response1.getMsg());
                    }
                    List<BillParamVO> billParamVOS1 = response1.getData();
                    if (CollectionUtils.isNotEmpty(billParamVOS1)) {
                        for (BillParamVO billParamVO : billParamVOS1) {
                            if (0 != billParamVO.getControlType()) {
                                BigDecimal roleValue = billParamVO.getRoleValue();
                                BigDecimal divide = roleValue.divide(BigDecimal.valueOf(100));
                                for (MaterialPriceVO d : detail
                                ) {
                                    BigDecimal price = d.getPrice();
                                    BigDecimal planPrice = d.getPlanPrice();
                                    // The trigger compares against the plan price scaled by the
                                    // percentage, which is also the limit shown in the
                                    // message. For example, price 12, plan 10 and 90% report a
                                    // limit of 9 and an excess of 3.
                                    if (price.compareTo(planPrice.multiply(divide)) > 0) {
                                        BigDecimal _planPrice = planPrice.multiply(divide);
                                        ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
                                        paramsCheckDsVO.setOrgName(billParamVO.getOrgName());//组织
                                        paramsCheckDsVO.setWarnItem(d.getMaterialName() + (StringUtils.isNotEmpty(d.getSpec()) ? " [" + d.getSpec() + "]" : ""));//预警项
                                        paramsCheckDsVO.setWarnName("结算单价大于总计划单价");//预警名
                                        StringBuffer stringBuffer = new StringBuffer();
                                        stringBuffer.append("本次结算单价：").append(price.setScale(4, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()).append("，总计划单价*")
                                                .append(roleValue.setScale(8, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()).append("%: ").append(_planPrice.setScale(4, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString())
                                                .append("。超出金额：").append(price.subtract(_planPrice).setScale(4, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
                                        paramsCheckDsVO.setContent(stringBuffer.toString());
                                        updateParamsCheckVOMap(paramsArray, paramsCheckVOMap, billParamVO, paramsCheckDsVO);
                                    }

                                }

                            }
                        }
                    }


                }
                // 判断结算历史价区间
                CommonResponse<List<BillParamVO>> response1 = paramConfigApi.getBillParamByCodeAndOrgId(PARAM_PRICE_AREA, curOrgId);
                if (!response1.isSuccess()) {
                    throw new BusinessException("结算历史价格区间【历史价】控制【物资结算价】，获取控制参数失败，失败原因：" + response1.getMsg());
                }
                List<BillParamVO> billParamVOS1 = response1.getData();
                if (CollectionUtils.isNotEmpty(billParamVOS1)) {
                    for (BillParamVO billParamVO : billParamVOS1) {
                        if (0 != billParamVO.getControlType()) {
                            BigDecimal roleValue = billParamVO.getRoleValue();
                            BigDecimal divide = roleValue.divide(BigDecimal.valueOf(100));
                            for (MaterialPriceVO d : detail
                            ) {
                                BigDecimal price = d.getPrice();
                                // TODO 确认历史价规则
                                BigDecimal maxPrice = d.getMaxPrice()==null?BigDecimal.ZERO:d.getMaxPrice();
                                BigDecimal minPrice = d.getMinPrice();
                                // Only the scaled maximum triggers a finding, and the scaled
                                // minimum appears only in the message. For example, a maximum of
                                // 20 at 100% with a price of 25 is reported as exceeding the top
                                // price by 5.
                                if (price.compareTo(maxPrice.multiply(divide)) > 0&&maxPrice.compareTo(BigDecimal.ZERO)>0) {
                                    BigDecimal _maxPrice = maxPrice.multiply(divide);
                                    BigDecimal _minPrice = minPrice.multiply(divide);
                                    ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();

                                    paramsCheckDsVO.setOrgName(billParamVO.getOrgName());//组织
                                    paramsCheckDsVO.setWarnItem(d.getMaterialName() + (StringUtils.isNotEmpty(d.getSpec()) ? " [" + d.getSpec() + "]" : ""));//预警项
                                    paramsCheckDsVO.setWarnName("结算单价大于物资历史价");//预警名
                                    StringBuffer stringBuffer = new StringBuffer();
                                    stringBuffer.append("本次结算单价：").append(price.setScale(4, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()).append("，物资历史价*")
                                            .append(roleValue.setScale(8, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()).append("%: ").append(_minPrice.setScale(4, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString())
                                            .append("~").append(_maxPrice.setScale(4, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString())
                                            .append("。超出最高价：").append(price.subtract(_maxPrice).setScale(4, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
                                    paramsCheckDsVO.setContent(stringBuffer.toString());
                                    updateParamsCheckVOMap(paramsArray, paramsCheckVOMap, billParamVO, paramsCheckDsVO);
                                }

                            }

                        }
                    }
                }

                // 判断材料合同价
                CommonResponse<List<BillParamVO>> response = paramConfigApi.getBillParamByCodeAndOrgId(PARAM_DETAIL_PRICE, curOrgId);
                if (!response.isSuccess()) {
                    throw new BusinessException("【材料合同价】控制【材料结算价】，获取控制参数失败，失败原因：" + response.getMsg());
                }
                // The contract is loaded only when the contract price parameter has at least one
                // record.
                List<BillParamVO> billParamVOS = response.getData();
                if (CollectionUtils.isNotEmpty(billParamVOS)) {
                    // 获取合同材料详细信息
                    MaterialContractEntity materialContractEntity = materialContractService.selectById(contractId);
                    MaterialContractVO contractVO = BeanMapper.map(materialContractEntity, MaterialContractVO.class);
                    List<MaterialContractDetailSubVO> materialDetailList = contractVO.getMaterialDetailList();
                    // 合同材料详细信息转map
                    Map<String, BigDecimal> conMap = new HashMap<>();
                    if (CollectionUtils.isNotEmpty(materialDetailList)) {
                        // Contract rows are keyed by the string form of the material id. If a
                        // material appears twice, the later row's unit price wins.
                        conMap = materialDetailList.stream().collect(Collectors.toMap(MaterialContractDetailSubVO::getMaterialId, MaterialContractDetailSubVO::getUnitPrice, (v1, v2) -> v2));
                    }
                    for (BillParamVO billParamVO : billParamVOS) {
                        if (0 != billParamVO.getControlType()) {
                            BigDecimal roleValue = billParamVO.getRoleValue();
                            BigDecimal divide = roleValue.divide(BigDecimal.valueOf(100));
                            for (MaterialPriceVO d : detail
                            ) {
                                // 注意：可能结算单材料不在采购合同中
                                if (conMap.keySet().contains(String.valueOf(d.getMaterialId()))) {
                                    BigDecimal price = d.getPrice();
                                    BigDecimal conPrice = ComputeUtil.nullToZero(conMap.get(String.valueOf(d.getMaterialId())));
                                    // The limit is the contract unit price times the percentage.
                                    // For example, 50 at 105% gives 52.5, and a settlement price
                                    // of 55 is reported with an excess of 2.5.
                                    BigDecimal _conPrice = ComputeUtil.safeMultiply(conPrice, divide);
                                    if (price.compareTo(_conPrice) > 0) {
                                        ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
                                        paramsCheckDsVO.setOrgName(billParamVO.getOrgName());//组织
                                        paramsCheckDsVO.setWarnItem(d.getMaterialName() + (StringUtils.isNotEmpty(d.getSpec()) ? " [" + d.getSpec() + "]" : ""));//预警项
                                        paramsCheckDsVO.setWarnName("材料结算单价大于采购合同价");//预警名
                                        StringBuffer stringBuffer = new StringBuffer();
                                        stringBuffer.append("本次结算单价：").append(price.setScale(4, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()).append("，采购合同单价*")
                                                .append(roleValue.setScale(8, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()).append("%: ").append(_conPrice.setScale(4, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString())
                                                .append("。超出金额：").append(ComputeUtil.safeSub(price, _conPrice).setScale(4, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
                                        paramsCheckDsVO.setContent(stringBuffer.toString());
                                        updateParamsCheckVOMap(paramsArray, paramsCheckVOMap, billParamVO, paramsCheckDsVO);

                                    }
                                }


                            }

                        }
                    }
                }
            }

        }


        // The contract amount check does not depend on the material rows, so it also runs when the
        // detail is empty or has no material ids.
        if (isJc == 0) {
            // 判断合同金额
            CommonResponse<List<BillParamVO>> response2 = paramConfigApi.getBillParamByCodeAndOrgId(PARAM_PRICE_CONTRACT, curOrgId);
            if (!response2.isSuccess()) {
                throw new BusinessException("【合同金额】控制【结算金额】，获取控制参数失败，失败原因：" + response2.getMsg());
            }
            List<BillParamVO> billParamVOS2 = response2.getData();
            if (CollectionUtils.isNotEmpty(billParamVOS2)) {
                // Unlike the other checks, control type 0 is not skipped here. A finding from such
                // a record maps to "none" in the helper and is not stored.
                for (BillParamVO billParamVO : billParamVOS2) {
                    BigDecimal roleValue = billParamVO.getRoleValue();
                    // The limit is the contract amount times the percentage, compared with the
                    // already settled amount plus this settlement. For example, contract 1000 at
                    // 100% with 700 settled and 400 now gives 1100, which is reported as 100 over.
                    BigDecimal comMny = contractAmount.multiply(roleValue.divide(BigDecimal.valueOf(100)));
                    // 判断 本次结算金额 + 已结算金额 与 合同控制价
                    BigDecimal sumPayWithThisMny = settledAmount.add(currentSettlementAmount);
                    if (sumPayWithThisMny.compareTo(comMny) > 0) {

                        ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
                        paramsCheckDsVO.setOrgName(billParamVO.getOrgName());//组织
                        paramsCheckDsVO.setWarnItem("合同超结");//预警项
                        paramsCheckDsVO.setWarnName("结算金额大于合同金额");//预警名
                        StringBuffer stringBuffer = new StringBuffer();
                        // Amounts are shown half-up to 2 places without stripping zeros. The
                        // message shows only the current amount, while the excess is based on the
                        // combined total.
                        stringBuffer.append("本次结算金额：").append(currentSettlementAmount.setScale(2, BigDecimal.ROUND_HALF_UP)).append("元，合同金额*")
                                .append(roleValue.setScale(8, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()).append("%: ").append(comMny.setScale(2, BigDecimal.ROUND_HALF_UP)).append("元。超出金额：").append(sumPayWithThisMny.subtract(comMny).setScale(2, BigDecimal.ROUND_HALF_UP)).append("元");
                        paramsCheckDsVO.setContent(stringBuffer.toString());
                        updateParamsCheckVOMap(paramsArray, paramsCheckVOMap, billParamVO, paramsCheckDsVO);
                    }
                }
            }
        }

        // Alerts take priority: if any alert exists, warnings are left out of the result entirely.
        // With no findings, the type is "none" and the data source is null.
        ParamsCheckVO pc = new ParamsCheckVO();
        if (CollectionUtils.isNotEmpty(paramsCheckVOMap.get("alert"))) {
            pc.setWarnType("alert");
            pc.setDataSource(paramsCheckVOMap.get("alert"));
        } else if (CollectionUtils.isNotEmpty(paramsCheckVOMap.get("warn"))) {
            pc.setWarnType("warn");
            pc.setDataSource(paramsCheckVOMap.get("warn"));
        } else {
            pc.setWarnType("none");
            pc.setDataSource(null);
        }


        return pc;
    }



    @Override
    public JSONObject querySettleNum(SettleNumberVO settleNumberVO) {
        JSONObject result = new JSONObject();
        Long projectId = settleNumberVO.getProjectId();
        Long contractId = settleNumberVO.getContractId();
        List<Long> materialIds = settleNumberVO.getMaterialIds();
        // Returns settled quantities for the given project, contract and materials.
        List<SettleNumberVO> list =purchaseSettlementMaterialDetailMapper.querySettleNum(projectId,contractId,materialIds);

        // Collectors.toMap throws on a duplicate material id, so the query must return one row per
        // material. The map is returned alongside the request ids so the caller can match it to
        // the request.
        Map<Long, BigDecimal> settleNumMap = list.stream().collect(Collectors.toMap(SettleNumberVO::getMaterialId, SettleNumberVO::getSettleNumber));
        result.put("projectId",projectId);
        result.put("contractId",contractId);
        result.put("settleNumMap",settleNumMap);

        return result;
    }

        @Override
    public List<Map<String, Object>> querySettlePayWarn(List<SqlParam> sqlParamList) {
        // Passes the SQL parameter list straight to the mapper's pay warning query and returns its
        // rows unchanged.
        return baseMapper.querySettlePayWarn(sqlParamList);
    }

    @Override
    public Map<String, Object> countContractAmount(QueryParam param) {
        Map<String, Object> resp = new HashMap<>();
        QueryWrapper<PurchaseSettlementEntity> wrapper = changeToQueryWrapper(param);
        // Sums the taxed settlement, applied and paid amounts under the list filters in one query,
        // using the aliases as keys in the returned map.
        wrapper.select("sum(current_settlement_amount_tax) as sumSettlementAmountTax, sum(current_apply_amount) as sumApplyAmount, sum(current_paid_amount) as sumPaidAmount");
        resp = super.getMap(wrapper);
        // When the query yields no map, the three keys are filled with integer 0 so callers always
        // find them.
        if(null == resp){
            resp = new HashMap<>();
            resp.put("sumSettlementAmountTax",0);
            resp.put("sumApplyAmount",0);
            resp.put("sumPaidAmount",0);
        }
        return resp;
    }
}
