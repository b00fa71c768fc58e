/*
 * Implements the material contract service: saving contracts, checking codes and bill state,
 * totalling contract and settlement amounts, and checking contract detail rows against configured
 * control parameters. save builds an entity from the VO and, on edit, keeps the creation fields of
 * the stored row. After a successful save it calls countContractNumAndMnyByEnquiry, which recounts
 * the contracts and amount of the linked enquiry bill and passes them to the picketage service.
 * checkParams fetches parameter rows from IParamConfigApi by code and organization, compares
 * merged detail rows with plan quantity, plan price and settlement price range, and files each hit
 * under alert or warn. Most other methods pass straight through to MaterialContractMapper or to
 * MyBatis-Plus wrappers.
 */
package com.lorlalio.business.material.service.impl;

import cn.hutool.core.util.NumberUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.bidprice.material.service.IMaterialPicketageService;
import com.lorlalio.business.bidprice.material.vo.MaterialPicketageVO;
import com.lorlalio.business.income.service.IContractService;
import com.lorlalio.business.material.bean.ContractChangeEntity;
import com.lorlalio.business.material.bean.MaterialContractDetailSubEntity;
import com.lorlalio.business.material.bean.MaterialContractEntity;
import com.lorlalio.business.material.bean.MaterialContractOtherCostSubEntity;
import com.lorlalio.business.material.bean.PurchaseSettlementEntity;
import com.lorlalio.business.material.controller.SqlParam;
import com.lorlalio.business.material.mapper.MaterialContractMapper;
import com.lorlalio.business.material.service.IContractChangeService;
import com.lorlalio.business.material.service.IMaterialContractService;
import com.lorlalio.business.material.service.IPurchaseSettlementService;
import com.lorlalio.business.material.vo.MaterialContractVO;
import com.lorlalio.business.material.vo.MaterialPriceVO;
import com.lorlalio.business.material.vo.MaterialReportVo;
import com.lorlalio.business.material.vo.ParamsCheckDsVO;
import com.lorlalio.business.material.vo.ParamsCheckVO;
import com.lorlalio.business.material.vo.warn.MaterialWarnVo;
import com.lorlalio.business.utils.ComputeUtil;
import com.lorlalio.business.utils.ListSplitUtil;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.BillParamVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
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
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * Registered under the bean name "materialService"; the super calls and baseMapper come from
 * BaseServiceImpl, bound to MaterialContractMapper and MaterialContractEntity.
 */
@Service("materialService")
public class MaterialContractServiceImpl extends BaseServiceImpl<MaterialContractMapper, MaterialContractEntity> implements IMaterialContractService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());


    private final String DEFAULT_RULE_CODE = "zydx_materialContract";

    /**
     * Parameter code looked up in checkParams only when isJc is 0; its rule value is read as a
     * percentage.
     */
    private static final String SGHTZJE_K_SJZCJE = "P-nkX4Sk61";

    @Autowired
    private IContractService contractService;
    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private MaterialContractMapper materialContractMapper;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IContractChangeService contractChangeService;

    @Autowired
    private IPurchaseSettlementService purchaseSettlementService;

    @Autowired
    private IMaterialPicketageService picketageService;

    @Autowired
    private IParamConfigApi paramConfigApi;

    private static final String PARAM_TOTAL_MNY = "P-t58ih142";
    private static final String PARAM_NUM = "P-uFOcn644";
    private static final String PARAM_TAX_MNY = "P-14dTg745";

    private static String PARAM_PLAN_COUNT = "P-8N9Au207"; //总计划数量控制合同数量参数
    private static String PARAM_PLAN_PRICE = "P-2Ux27w08"; //总计划价格控制物资合同价参数
    private static String PARAM_PRICE_AREA = "P-126hYD10"; // 结算历史价格区间控制合同价参数

    /**
     * Returns the tax warning contracts for all given SqlParam rows, querying them in batches.
     */
    @Override
    public List<MaterialContractVO> queryContractTaxWarnContract(List<SqlParam> sqlParamList) {
        List<MaterialContractVO> result = new ArrayList<MaterialContractVO>();
        // ListSplitUtil splits the parameters with 10 as the batch size, and the mapper results of
        // each batch are appended in batch order, so a single large parameter list never reaches
        // one mapper call.
        List<List<SqlParam>> lists = ListSplitUtil.splistList(sqlParamList, 10);
        for (List<SqlParam> list : lists) {
            result.addAll(materialContractMapper.queryContractTaxWarnContract(list));
        }
        return result;
    }

    /**
     * Saves a new or edited contract, then refreshes the contract count and amount of its enquiry
     * bill; the returned VO is mapped back from the saved entity.
     */
    @Override
    public MaterialContractVO save(MaterialContractVO materialContractVO) {
        MaterialContractEntity saveEntity = null;
        UserContext userContext = sessionManager.getUserContext();
        //变更基准金额
        materialContractVO.setBaseMoney(materialContractVO.getAmountWithoutTax());
        materialContractVO.setBaseTaxMoney(materialContractVO.getAmountWithTax());
        materialContractVO.setBeforeChangeMny(materialContractVO.getAmountWithoutTax());
        materialContractVO.setBeforeChangeTaxMny(materialContractVO.getAmountWithTax());
        BigDecimal totalAmountWith = new BigDecimal(0).setScale(8,BigDecimal.ROUND_HALF_UP);
        // 编辑
        if (null != materialContractVO.getId()) {
            MaterialContractEntity dbEntity = super.selectById(materialContractVO.getId());
            // The entity is mapped from the VO, so the creation time and creator fields are copied
            // over from the stored row; without this an edit would replace them with whatever the
            // client sent.
            saveEntity = BeanMapper.map(materialContractVO, MaterialContractEntity.class);
            saveEntity.setCreateTime(dbEntity.getCreateTime());
            saveEntity.setCreateUserCode(dbEntity.getCreateUserCode());
            saveEntity.setCreateUserName(dbEntity.getCreateUserName());
            // Only the modifier name is set here; for a new contract the creator name is set on
            // the VO before mapping instead.
            saveEntity.setModifyUserName(userContext.getUserName());
        } else {
            // 新增
            materialContractVO.setCreateUserName(userContext.getUserName());
            // A new contract starts at change version 1, in the uncommitted bill state and the
            // unchanged change state.
            materialContractVO.setChangeVersion(1);
            materialContractVO.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
            materialContractVO.setChangeState(MaterialContractVO.CONTRACT_CHANGE_STATE_UNCHANGED);
            saveEntity = BeanMapper.map(materialContractVO, MaterialContractEntity.class);
        }
        // Sums the detail totals, skipping rows whose row state is "del" and rows with no total;
        // for example detail totals 100 and 50 plus a deleted row of 30 add 150.
        if(CollectionUtils.isNotEmpty(saveEntity.getMaterialDetailList())){
            totalAmountWith = totalAmountWith.add(saveEntity.getMaterialDetailList().stream().filter(detail -> !"del".equals(detail.getRowState()) && null != detail.getTotalAmount()).map(MaterialContractDetailSubEntity::getTotalAmount).reduce(BigDecimal.ZERO, BigDecimal::add));
        }
        if(CollectionUtils.isNotEmpty(saveEntity.getOtherCostList())){
            // The other-cost amounts are summed under the same rules, deleted rows and null
            // amounts left out.
            totalAmountWith = totalAmountWith.add(saveEntity.getOtherCostList().stream().filter(cost -> !"del".equals(cost.getRowState()) && null != cost.getCostAmount()).map(MaterialContractOtherCostSubEntity::getCostAmount).reduce(BigDecimal.ZERO, BigDecimal::add));
            // Cost rows with no amount get zero before saving, so they are stored as 0 rather than
            // null.
            saveEntity.getOtherCostList().stream().filter(cost -> null == cost.getCostAmount()).forEach(cost -> cost.setCostAmount(new BigDecimal(0)));
        }
        boolean b = super.saveOrUpdate(saveEntity, false);
        // The enquiry recount runs only when saveOrUpdate reports success; it reads the saved
        // contracts, so it must come after the save.
        if(b) countContractNumAndMnyByEnquiry(saveEntity.getEnquiryPriceBillId());
        return BeanMapper.map(saveEntity, MaterialContractVO.class);
    }

    /**
     * Totals the baseline and current amounts with tax over the contracts matched by the query
     * parameters.
     */
    @Override
    public Map<String, Object> countContractAmount(QueryParam queryParam) {
        Map<String, Object> resp = new HashMap<>();
        QueryWrapper<MaterialContractEntity> wrapper = changeToQueryWrapper(queryParam);
        // The select clause is replaced by two sums, so the single result map carries
        // originalAmount and curAmount.
        wrapper.select("sum(base_tax_money) as originalAmount, sum(amount_with_tax) as curAmount");
        resp = super.getMap(wrapper);
        // getMap gives null when no row comes back; both keys are then returned as 0 so callers
        // always find them.
        if(null == resp){
            resp = new HashMap<>();
            resp.put("originalAmount", 0);
            resp.put("curAmount", 0);
        }
        return resp;
    }

    /**
     * Returns false when the code is already used by another contract of the current tenant, or by
     * a not yet passed change bill of a different contract.
     */
    @Override
    public boolean codeCheck(Long id, String code) {
        QueryParam check = new QueryParam();
        // When editing, the contract's own row is excluded so it does not clash with its own code.
        if (id != null) {
            check.getParams().put("id", new Parameter("ne", id));
        }
        check.getParams().put("code", new Parameter("eq", code));
        check.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        List<MaterialContractEntity> contractEntityList = super.queryList(check, false);
        if (CollectionUtils.isNotEmpty(contractEntityList)) {
            return false;
        }
        //校验变更单编码是否重复
        check.getParams().remove("id");
        check.getParams().put("material_contract_id", new Parameter("ne", id));
        check.getParams().put("bill_state", new Parameter("ne", BillStateEnum.PASSED_STATE.getBillStateCode()));
        List<ContractChangeEntity> changeList = contractChangeService.queryList(check, false);
        if (CollectionUtils.isNotEmpty(changeList)) {
            return false;
        }
        return true;
    }

    /**
     * Throws a BusinessException when the contract does not exist or when its bill state is
     * neither 1 nor 3; returns normally otherwise.
     */
    @Override
    public void checkContract(Long id) {
        MaterialContractEntity contractEntity = super.selectById(id);
        if (contractEntity == null) {
            throw new BusinessException("所选合同不存在！");
        }
        // The bill state is unboxed with intValue, so a stored contract must carry a bill state.
        if (contractEntity.getBillState().intValue() != 1
                && contractEntity.getBillState().intValue() != 3) {
            throw new BusinessException("所选合同未生效！");
        }
    }

    /**
     * Same batching as queryContractTaxWarnContract, but each row comes back as a column map.
     */
    @Override
    public List<Map<String, Object>> queryAllWarnContracts(List<SqlParam> sqlParamList) {
        List<Map<String, Object>> result = new ArrayList<>();
        List<List<SqlParam>> lists = ListSplitUtil.splistList(sqlParamList, 10);
        for (List<SqlParam> list : lists) {
            result.addAll(materialContractMapper.queryAllWarnContracts(list));
        }
        return result;
    }

    /**
     * Passes the tenant ids straight to the mapper query.
     */
    @Override
    public List<MaterialWarnVo> materialProjectOutMny(List<Long> tenantIds) {
        return baseMapper.materialProjectOutMny(tenantIds);
    }

    /**
     * Passes the project id and lastDay straight to the mapper.
     */
    @Override
    public List<MaterialReportVo> getMonthMaterialMny(Long projectId,Integer lastDay) {
        return baseMapper.getMonthMaterialMny(projectId,lastDay);
    }

    /**
     * Builds a project report from contracts and purchase settlements whose dr is 0 and whose bill
     * state is 1 or 3.
     */
    @Override
    public MaterialReportVo getMaterialContract(Long projectId) {
        BigDecimal mny=BigDecimal.ZERO;
        BigDecimal settleMny=BigDecimal.ZERO;
        // The same state list filters both the contract query and the settlement query.
        List<Integer> billStatus=new ArrayList<>();
        billStatus.add(1);
        billStatus.add(3);
        LambdaQueryWrapper<MaterialContractEntity> lambda=  Wrappers.lambdaQuery();
        lambda.eq(MaterialContractEntity::getProjectId,projectId);
        lambda.eq(MaterialContractEntity::getDr,0);
        lambda.in(MaterialContractEntity::getBillState,billStatus);
        List<MaterialContractEntity> quoteEntities=super.list(lambda);
        for (MaterialContractEntity ce:quoteEntities){
            // A contract with no amount with tax counts as zero, but still counts toward num.
            mny=mny.add(ce.getAmountWithTax() == null ? BigDecimal.ZERO : ce.getAmountWithTax());
        }
        //查询采购结算单
        LambdaQueryWrapper<PurchaseSettlementEntity> lambda2=  Wrappers.lambdaQuery();
        lambda2.eq(PurchaseSettlementEntity::getProjectId,projectId);
        lambda2.eq(PurchaseSettlementEntity::getDr,0);
        lambda2.in(PurchaseSettlementEntity::getBillState,billStatus);
        List<PurchaseSettlementEntity> purchaseSettlementEntities=purchaseSettlementService.list(lambda2);
        for (PurchaseSettlementEntity ce:purchaseSettlementEntities){
            // Settlements are summed from their current settlement amount with tax; a null amount
            // counts as zero.
            settleMny=settleMny.add(ce.getCurrentSettlementAmountTax() == null ? BigDecimal.ZERO : ce.getCurrentSettlementAmountTax());
        }
        MaterialReportVo vo=new MaterialReportVo();
        vo.setMny(mny);
        // num is the number of matched contracts, not of settlements.
        vo.setNum(quoteEntities.size());
        vo.setSettleMny(settleMny);

        return vo;
    }

    @Override
    public List<MaterialContractVO> queryWarnContracts(List<Long> tenantAllIds) {
        return materialContractMapper.queryWarnContracts(tenantAllIds);
    }

    @Override
    public List<MaterialContractVO> queryWarnPrePayContracts(List<Long> tenantAllIds) {
        return materialContractMapper.queryWarnPrePayContracts(tenantAllIds);
    }

    /**
     * Adds a check result to the alert or warn list chosen by the parameter's control type, used
     * as an index into paramsArray.
     */
    private static void updateParamsCheckVOMap(String[] paramsArray, Map<String, List<ParamsCheckDsVO>> paramsCheckVOMap, BillParamVO billParamVO, ParamsCheckDsVO paramsCheckDsVO) {
        // Control type 1 maps to "warn" and 2 to "alert"; 0 maps to "none" and adds nothing, and a
        // value outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        if ("alert".equals(paramsArray[billParamVO.getControlType().intValue()])) {
            List<ParamsCheckDsVO> alert = paramsCheckVOMap.get("alert");
            alert.add(paramsCheckDsVO);
        }
        if ("warn".equals(paramsArray[billParamVO.getControlType().intValue()])) {
            List<ParamsCheckDsVO> warn = paramsCheckVOMap.get("warn");
            warn.add(paramsCheckDsVO);
        }
    }

    /**
     * Fills each detail row with the tenant's settlement price history for its material and
     * returns the same VO.
     */
    @Override
    public MaterialPriceVO queryPrice(Integer isJc, Long contractId, MaterialPriceVO vo) {
        Long projectId = vo.getProjectId();
        List<MaterialPriceVO> detail = vo.getDetail();
        if(CollectionUtils.isNotEmpty(detail)){
            //查询本租户下物资的结算历史价格
            List<Long> materialIds = detail.stream().map(m -> m.getMaterialId()).collect(Collectors.toList());
            List<MaterialPriceVO> materialPrices = materialContractMapper.querySettlePriceByTenantId(InvocationInfoProxy.getTenantid(), materialIds);
            if (CollectionUtils.isNotEmpty(materialPrices)) {
                // When the mapper returns several rows for one material, the later row wins.
                Map<Long,MaterialPriceVO> priceVO = materialPrices.stream().collect(Collectors.toMap(MaterialPriceVO::getMaterialId, account -> account, (v1, v2) -> v2));
                for(MaterialPriceVO v : detail){
                    Long materialId = v.getMaterialId();
                    MaterialPriceVO p = priceVO.get(materialId);
                    if(null != p){
                        v.setMinPrice(p.getMinPrice());
                        v.setMaxPrice(p.getMaxPrice());
                        // The range text uses two decimals with half-up rounding; for example a
                        // minimum of 12.345 and a maximum of 15 give "12.35~15.00".
                        v.setPriceArea(p.getMinPrice().setScale(2, BigDecimal.ROUND_HALF_UP) + "~" + p.getMaxPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
                        v.setBuyPrice(p.getBuyPrice());
                    }
                }
            }
        }
        return vo;
    }

    /**
     * 检测引擎规则，返回 是否预警
     * @param isJc
     * @param contractId
     * @param vo
     * @return
     */
    @Override
    public ParamsCheckVO checkParams(Integer isJc, Long contractId, MaterialPriceVO vo) {
        // Index order matters: updateParamsCheckVOMap turns a control type into its list key by
        // position in this array.
        String[] paramsArray = new String[]{"none", "warn", "alert"};
        Map<String, List<ParamsCheckDsVO>> paramsCheckVOMap = new HashMap<String, List<ParamsCheckDsVO>>();
        paramsCheckVOMap.put("alert", new ArrayList<ParamsCheckDsVO>());
        paramsCheckVOMap.put("warn", new ArrayList<ParamsCheckDsVO>());

        // The organization of the VO is used when set; otherwise the organization of the current
        // invocation is used to look up the parameters.
        Long curOrgId = (Long) Optional.ofNullable(vo.getOrgId()).orElse(InvocationInfoProxy.getOrgId());
        List<MaterialPriceVO> detailList = vo.getDetail();

        Map<Long,MaterialPriceVO> numMap = new HashMap<>();
        // Rows without a material id are dropped. Rows sharing a material id are merged into the
        // first such row: quantities and totals are summed and the highest price is kept. For
        // example, material 7 with quantity 3 at 10 and quantity 2 at 8 becomes one row with
        // quantity 5 at 10. If no row has a material id, all three detail checks are skipped.
        if(CollectionUtils.isNotEmpty(detailList) &&
                (int) detailList.stream().filter(in -> in.getMaterialId() != null).count() > 0){
            detailList = detailList.stream().filter(in -> in.getMaterialId() != null).collect(Collectors.toList());
            // A merged row is the first row object itself, so its num, price and total are changed
            // in place on the caller's original detail row.
            detailList.forEach(detail -> {
                //获得已有的map
                MaterialPriceVO numVO = numMap.get(detail.getMaterialId());
                if (numVO != null) {
                    numVO.setNum(ComputeUtil.safeAdd(numVO.getNum(),detail.getNum()));
                    numVO.setPrice(ComputeUtil.isLessThan(numVO.getPrice(),detail.getPrice())? detail.getPrice():numVO.getPrice());
                    numVO.setTotalAmount(ComputeUtil.safeAdd(numVO.getTotalAmount(),detail.getTotalAmount()));
                }else {
                    numMap.put(detail.getMaterialId(), detail);
                }
            });
            // The detail list becomes the merged rows, taken from a HashMap, so their order need
            // not match the input order.
            vo.setDetail(new ArrayList<>(numMap.values()));
            List<MaterialPriceVO> detail = vo.getDetail();
            // The plan quantity and plan price checks run only when isJc is 0; the history price
            // check below runs for any isJc.
            if(isJc.intValue() == 0){
                List<Long> subIds = detail.stream().map(m -> m.getMaterialId()).collect(Collectors.toList());

                // A failed parameter call stops the check with a BusinessException carrying the
                // remote message; a successful call with no rows skips the check.
                CommonResponse<List<BillParamVO>> response = this.paramConfigApi.getBillParamByCodeAndOrgId(PARAM_PLAN_COUNT, curOrgId);
                if (!response.isSuccess()) {
                    throw new BusinessException("【物资总计划量】控制【物资合同量】，获取控制参数失败，失败原因：" + response.getMsg());
                }
                List<BillParamVO> billParamVOS = response.getData();
                if (CollectionUtils.isNotEmpty(billParamVOS)) {
                    for(BillParamVO billParamVO : billParamVOS){
                        // Control type 0 turns a parameter row off; each active row is checked on
                        // its own, so one material can be reported once per active row.
                        if (0 != billParamVO.getControlType().intValue()) {
                            //根据材料编号查询
                            List<Long> materialIds = detail.stream().map(m -> m.getMaterialId()).collect(Collectors.toList());
                            //查询已签订合同数量
                            List<MaterialPriceVO> vos = new ArrayList<>();
                            // The signed quantities are queried once per active parameter row.
                            vos = materialContractMapper.queryMaterialContractCount(contractId, vo.getProjectId(), materialIds);
                            // toMap has no merge function here, so the mapper must return at most
                            // one row per material or an IllegalStateException is thrown.
                            Map<Long,BigDecimal> priceVOMap = vos.stream().collect(Collectors.toMap(MaterialPriceVO::getMaterialId,MaterialPriceVO::getNum));
                            BigDecimal roleValue = billParamVO.getRoleValue();
                            // The rule value is a percentage; dividing by 100 always ends in a
                            // finite decimal, so the division without a scale does not throw.
                            BigDecimal divide = roleValue.divide(BigDecimal.valueOf(100));
                            for(MaterialPriceVO d : detail){
                                BigDecimal num = d.getNum();
                                // Worked example: plan quantity 100 and rule value 110 give a
                                // limit of 110; with 60 already signed and 55 in this contract the
                                // total is 115, so the row is reported with an excess of 5.
                                BigDecimal planNum = d.getPlanNum().multiply(divide);
                                BigDecimal hasNum = priceVOMap.get(d.getMaterialId()) == null ? BigDecimal.ZERO : priceVOMap.get(d.getMaterialId());
                                BigDecimal allNum = hasNum.add(num);
                                if (allNum.compareTo(planNum) > 0) {
                                    ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO(d.getMaterialId(), "count");
                                    paramsCheckDsVO.setWarnItem(d.getMaterialName() + (StringUtils.isNotEmpty(d.getSpec()) ? " [" + d.getSpec() + "]" : ""));
                                    paramsCheckDsVO.setWarnName("合同数量大于总计划数量");
                                    paramsCheckDsVO.setOrgName(billParamVO.getOrgName());
                                    StringBuffer stringBuffer = new StringBuffer();
                                    stringBuffer.append("本次合同数量：").append(num.setScale(4,BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()).append("，已签订数量：")
                                            .append(hasNum.setScale(4,BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()).append("，总计划数量*")
                                            .append(roleValue.setScale(8, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()).append("%: ")
                                            .append(planNum.setScale(4,BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()).append("。超出数量：")
                                            .append(allNum.subtract(planNum).setScale(4,BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
                                    paramsCheckDsVO.setContent(stringBuffer.toString());
                                    // The entry goes to the alert or warn list by this parameter
                                    // row's control type.
                                    updateParamsCheckVOMap(paramsArray, paramsCheckVOMap, billParamVO, paramsCheckDsVO);
                                }
                            }
                        }
                    }
                }

                // Same parameter lookup and failure handling as the quantity check, for the plan
                // price parameter.
                CommonResponse<List<BillParamVO>> response1 = this.paramConfigApi.getBillParamByCodeAndOrgId(PARAM_PLAN_PRICE, curOrgId);
                if (!response1.isSuccess()) {
                    throw new BusinessException("总计划价格【物资总计划价】控制【物资合同价】，获取控制参数失败，失败原因：" + response1.getMsg());
                }
                List<BillParamVO> billParamVOS1 = response1.getData();
                if (CollectionUtils.isNotEmpty(billParamVOS1)) {
                    for(BillParamVO billParamVO : billParamVOS1){
                        if (0 != billParamVO.getControlType().intValue()) {
                            BigDecimal roleValue = billParamVO.getRoleValue();
                            BigDecimal divide = roleValue.divide(BigDecimal.valueOf(100));
                            for(MaterialPriceVO d : detail){
                                BigDecimal price = d.getPrice();
                                BigDecimal planPrice = d.getPlanPrice();
                                // Worked example: plan price 50 and rule value 100 give a limit of
                                // 50, so a contract price of 52 is reported with an excess of 2.
                                BigDecimal _planPrice = planPrice.multiply(divide);
                                if (price.compareTo(_planPrice) > 0) {
                                    ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO(d.getMaterialId(), "unitPrice");
                                    paramsCheckDsVO.setWarnItem(d.getMaterialName() + (StringUtils.isNotEmpty(d.getSpec()) ? " [" + d.getSpec() + "]" : ""));
                                    paramsCheckDsVO.setWarnName("合同单价大于总计划单价");
                                    paramsCheckDsVO.setOrgName(billParamVO.getOrgName());
                                    StringBuffer stringBuffer = new StringBuffer();
                                    stringBuffer.append("本次合同单价：").append(price.setScale(4,BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()).append("，总计划单价*")
                                            .append(roleValue.setScale(8,BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString())
                                            .append("%: ").append(_planPrice.setScale(4,BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString())
                                            .append("。超出单价：").append(price.subtract(_planPrice).setScale(4,BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
                                    paramsCheckDsVO.setContent(stringBuffer.toString());
                                    updateParamsCheckVOMap(paramsArray, paramsCheckVOMap, billParamVO, paramsCheckDsVO);
                                }
                            }
                        }
                    }
                }
            }

            // The history price check runs whenever at least one detail row has a material id,
            // whatever isJc is.
            CommonResponse<List<BillParamVO>> response1 = this.paramConfigApi.getBillParamByCodeAndOrgId(PARAM_PRICE_AREA, curOrgId);
            if (!response1.isSuccess()) {
                throw new BusinessException("结算历史价格区间【历史价】控制【物资合同价】，获取控制参数失败，失败原因：" + response1.getMsg());
            }
            List<BillParamVO> billParamVOS1 = response1.getData();
            if (CollectionUtils.isNotEmpty(billParamVOS1)) {
                for(BillParamVO billParamVO : billParamVOS1){
                    if (0 != billParamVO.getControlType().intValue()) {
                        BigDecimal roleValue = billParamVO.getRoleValue();
                        BigDecimal divide = roleValue.divide(BigDecimal.valueOf(100));
                        for(MaterialPriceVO d : detail){
                            BigDecimal price = d.getPrice();
                            BigDecimal maxPrice = d.getMaxPrice() == null ? BigDecimal.ZERO : d.getMaxPrice();
                            BigDecimal minPrice = d.getMinPrice();
                            // A missing or zero highest price means no settlement history, so the
                            // row is skipped.
                            if(maxPrice.compareTo(BigDecimal.ZERO) > 0){
                                BigDecimal _maxPrice = maxPrice.multiply(divide);
                                BigDecimal _minPrice = minPrice.multiply(divide);
                                // Only the highest price limits the contract price; the lowest
                                // price appears in the message alone. Example: lowest 8, highest
                                // 10, rule value 120 give the range 9.6~12, so price 13 exceeds it
                                // by 1.
                                if (price.compareTo(_maxPrice) > 0) {
                                    ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO(d.getMaterialId(), "unitPrice");
                                    paramsCheckDsVO.setOrgName(billParamVO.getOrgName());
                                    paramsCheckDsVO.setWarnItem(d.getMaterialName() + (StringUtils.isNotEmpty(d.getSpec()) ? " [" + d.getSpec() + "]" : ""));
                                    paramsCheckDsVO.setWarnName("合同单价大于历史价");
                                    StringBuffer stringBuffer = new StringBuffer();
                                    stringBuffer.append("本次合同单价：").append(price.setScale(4,BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString())
                                            .append("，物资历史价*").append(roleValue.setScale(8,BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString())
                                            .append("%: ").append(_minPrice.setScale(4,BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString())
                                            .append("~").append(_maxPrice.setScale(4,BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString())
                                            .append("。超出最高价：").append(price.subtract(_maxPrice).setScale(4,BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
                                    paramsCheckDsVO.setContent(stringBuffer.toString());
                                    updateParamsCheckVOMap(paramsArray, paramsCheckVOMap, billParamVO, paramsCheckDsVO);
                                }
                            }
                        }
                    }
                }
            }
        }

        // This parameter is read only when isJc is 0; unlike the lookups above, a failed response
        // is passed over instead of throwing.
        if(isJc.equals(0)){
            CommonResponse<List<BillParamVO>> sghtkzc = this.paramConfigApi.getBillParamByCodeAndOrgId(SGHTZJE_K_SJZCJE, curOrgId);
            if (sghtkzc.isSuccess() && null != sghtkzc.getData()) {
                List<BillParamVO> billParamVOS = sghtkzc.getData();
                if (CollectionUtils.isNotEmpty(billParamVOS)) {
                    BigDecimal sght = contractService.fetchSghtzje(vo.getProjectId());
                    for(BillParamVO billParamVO : billParamVOS){
                        if (0 != billParamVO.getControlType().intValue()) {
                            BigDecimal roleValue = billParamVO.getRoleValue();
                            // The percentage is divided to 8 decimals, e.g. rule value 90 gives
                            // 0.9, then multiplied by the amount from contractService and rounded
                            // by ComputeUtil.scaleTwo.
                            BigDecimal scale = NumberUtil.div(roleValue,new BigDecimal("100"),8);
                            BigDecimal sjzcje = ComputeUtil.scaleTwo(NumberUtil.mul(sght,scale));
                        }
                    }
                }
            }
        }
        ParamsCheckVO pc = new ParamsCheckVO();
        // Alert outranks warn: when any alert exists only the alert list is returned, even if
        // warnings were also found.
        if (CollectionUtils.isNotEmpty(paramsCheckVOMap.get("alert"))) {
            pc.setWarnType("alert");
            pc.setDataSource(paramsCheckVOMap.get("alert"));
        } else if (CollectionUtils.isNotEmpty(paramsCheckVOMap.get("warn"))) {
            pc.setWarnType("warn");
            pc.setDataSource(paramsCheckVOMap.get("warn"));
        } else{
            // With no hits the type is "none" and the data source is null, not an empty list.
            pc.setWarnType("none");
            pc.setDataSource(null);
        }
        return pc;
    }

    /**
     * Passes null as the second mapper argument, so the sum is limited by the project id alone.
     */
    @Override
    public BigDecimal fetchAmountWithTax(Long projectId) {
        return materialContractMapper.sumLastTotalAmountWithTax(projectId,null);
    }

    /**
     * Recounts each given enquiry bill and sends the count and amount with tax to the picketage
     * service; the results are written there and the method returns null.
     */
    @Override
    public MaterialPicketageVO countContractNumAndMnyByEnquiry(Long... enquiryPriceBillIds) {
        // A null array skips the loop; save calls this with one id, so the array holds one element
        // even when that id is null.
        if(enquiryPriceBillIds != null){
            for (Long enquiryPriceBillId : enquiryPriceBillIds) {
                QueryWrapper<MaterialContractEntity> queryWrapper = new QueryWrapper<>();
                // count(1) with IFNULL returns a count and a 0 amount even when no contract links
                // to the enquiry bill; the wrapper itself adds only the enquiry bill id condition.
                queryWrapper.select("count(1) as num, IFNULL(sum(amount_with_tax),0) as money").eq("enquiry_price_bill_id", enquiryPriceBillId);
                Map<String, Object> map = getMap(queryWrapper);
                MaterialPicketageVO materialPicketageVO = new MaterialPicketageVO();
                // If the map is empty, zeros are written so the enquiry bill still gets its count
                // and amount reset.
                if(MapUtils.isNotEmpty(map)){
                    Integer num = map.get("num") != null ? Integer.valueOf(map.get("num").toString()) : 0;
                    BigDecimal money = ComputeUtil.toBigDecimal(map.get("money"));
                    materialPicketageVO.setId(enquiryPriceBillId);
                    materialPicketageVO.setContractSign(num);
                    materialPicketageVO.setContractSignMny(money);
                }else{
                    materialPicketageVO.setId(enquiryPriceBillId);
                    materialPicketageVO.setContractSign(0);
                    materialPicketageVO.setContractSignMny(BigDecimal.ZERO);
                }
                // The update is made once for each enquiry bill id.
                picketageService.updateContractSignMny(materialPicketageVO);
            }
        }
        return null;
    }

    /**
     * Spring's Assert throws IllegalArgumentException for a null project id before the mapper is
     * reached.
     */
    @Override
    public BigDecimal fetchSjzcje(Long projectId) {
        Assert.notNull(projectId, "项目id不能为空");
        return this.baseMapper.fetchSjzcje(projectId,null);
    }

}
