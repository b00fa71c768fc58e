/*
 * Manages a project's finance asset amortization bills. saveOrUpdate allows at most one bill per
 * project outside the committed and passed states. It turns each detail's amortize date into a
 * year-month period and claims or releases it through the finance integration (updatePeriod, "Y"
 * or "N"). delete releases all periods of a single stored bill before removing it. pushCost and
 * costPush compare the stored relationFlag with one derived from the details, then save or delete
 * the bill's rows in the cost center. checkParams and checkParamsRatio compare the project's total
 * amortized amount with org-level percentages of the estimate on its contracts, and report the
 * most severe breached level.
 */
package com.lorlalio.business.proequipmentcorppur.asset.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.financeintegration.PMPayApply.api.IPMGDZCSJApi;
import com.lorlalio.business.financeintegration.PMPayApply.vo.PMGDZCSJUPVO;
import com.lorlalio.business.procost.api.ICostDetailApi;
import com.lorlalio.business.procost.enums.SourceTypeEnum;
import com.lorlalio.business.procost.vo.CostDetailVO;
import com.lorlalio.business.proequipmentcorppur.asset.bean.AssetAmortizeEntity;
import com.lorlalio.business.proequipmentcorppur.asset.bean.AssetAmortizeFinanceDetailEntity;
import com.lorlalio.business.proequipmentcorppur.asset.bean.AssetAmortizeFinanceEntity;
import com.lorlalio.business.proequipmentcorppur.asset.mapper.AssetAmortizeFinanceMapper;
import com.lorlalio.business.proequipmentcorppur.asset.service.IAssetAmortizeFinanceService;
import com.lorlalio.business.proequipmentcorppur.asset.service.IAssetAmortizeService;
import com.lorlalio.business.proequipmentcorppur.asset.vo.AssetAmortizeFinanceDetailVO;
import com.lorlalio.business.proequipmentcorppur.asset.vo.AssetAmortizeFinanceVO;
import com.lorlalio.business.proequipmentcorppur.purchase.bean.PurchaseContractEntity;
import com.lorlalio.business.proequipmentcorppur.purchase.enums.PerformanceStatusEnum;
import com.lorlalio.business.proequipmentcorppur.purchase.enums.SignatureStatusEnum;
import com.lorlalio.business.proequipmentcorppur.purchase.service.IPurchaseContractService;
import com.lorlalio.business.targetcost.vo.ParamsCheckDsVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.foundation.support.vo.BillParamVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 财务固定资产摊销
 *
 */
@Service("assetAmortizeFinanceService")
public class AssetAmortizeFinanceServiceImpl extends BaseServiceImpl<AssetAmortizeFinanceMapper, AssetAmortizeFinanceEntity> implements IAssetAmortizeFinanceService {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule key passed to billCodeApi when a new bill needs a code.
     */
    private final static String BILL_CODE = "ASSET_AMORTIZE_CW_CODE";

    /**
     * Supplies the current user name that saveCost writes as the creator of each cost row.
     */
    @Autowired
    private SessionManager sessionManager;

    /**
     * Cost center client: saveCost sends rows through saveSubject, and costPush removes them by
     * bill id through deleteSubject.
     */
    @Autowired
    private ICostDetailApi costDetailApi;

    /**
     * Finance integration client that updatePeriod calls to claim or release year-month periods of
     * a project.
     */
    @Autowired
    private IPMGDZCSJApi ipmgdzcsjApi;

    @Autowired
    private IParamConfigApi paramConfigApi;

    /**
     * Other amortize bills whose amortizeTaxMny checkParamsRatio adds into the project total.
     */
    @Autowired
    private IAssetAmortizeService assetAmortizeService;

    /**
     * Purchase contracts whose estimated amortize totals form the base of the ratio check.
     */
    @Autowired
    private IPurchaseContractService purchaseContractService;


    /**
     * Parameter code looked up per org in checkParamsRatio to get the percentage and control level
     * of each rule.
     */
    private static final String CHECK_PARAM_CODE = "P-M46XB70149";

    @Override
    public AssetAmortizeFinanceVO saveOrUpdate(AssetAmortizeFinanceVO saveOrUpdateVO) {
        AssetAmortizeFinanceEntity entity = BeanMapper.map(saveOrUpdateVO, AssetAmortizeFinanceEntity.class);
        //判断项目是否有未生效的财务摊销单
        LambdaQueryWrapper<AssetAmortizeFinanceEntity> queryWrapper = new LambdaQueryWrapper<>();
        // Counts other bills of the same project whose state is neither committed nor passed. The
        // id exclusion is applied only when updating, so a bill never blocks its own save.
        // Example: draft bill 5 exists; saving bill 5 passes, while saving a new bill for that
        // project throws.
        queryWrapper.eq(AssetAmortizeFinanceEntity::getProjectId, saveOrUpdateVO.getProjectId());
        queryWrapper.ne(saveOrUpdateVO.getId() != null, BaseEntity::getId, saveOrUpdateVO.getId());
        queryWrapper.notIn(AssetAmortizeFinanceEntity::getBillState, Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()));
        int count = super.count(queryWrapper);
        if (count > 0) {
            throw new BusinessException("该摊销单位下存在未生效的摊销单！");
        }
        //新增保存处理单据编码
        if (entity.getId() == null || entity.getId() == 0) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (billCode.isSuccess()) {
                entity.setBillCode(billCode.getData());
            } else {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            // Both flags start at "0". costPush later reads relationFlag "0" as not yet pushed,
            // and pushes only if every detail is complete.
            entity.setProportionFlag("0");
            entity.setRelationFlag("0");
        }
        List<AssetAmortizeFinanceDetailVO> detailList = saveOrUpdateVO.getAssetAmortizeFinanceDetailList();
        if (CollectionUtils.isNotEmpty(detailList)) {
            List<String> del = new ArrayList<>();
            List<String> add = new ArrayList<>();
            Set<String> categoryName = new HashSet<>();
            for (AssetAmortizeFinanceDetailVO detailVO : detailList) {
                // Each date must hold at least two "-" separated parts. A value in YYYY-MM-DD form
                // becomes the period YYYYMM.
                String[] split = detailVO.getDetailAmortizeDate().split("-");
                // Rows marked "del" release their period. Other rows add their category, and only
                // rows without an id claim a period, because stored rows already hold theirs.
                if (!"del".equals(detailVO.getRowState())) {
                    categoryName.add(detailVO.getFinanceTypeName());
                    if (null == detailVO.getId()) {
                        add.add(split[0] + split[1]);
                    }
                } else {
                    del.add(split[0] + split[1]);
                }
            }
            // The HashSet drops duplicate category names, so the joined order follows set
            // iteration rather than detail order. The result is cut to 1000 characters.
            String categoryNameStr = StringUtils.join(categoryName.toArray(), ",");
            if (StringUtils.isNotEmpty(categoryNameStr) && categoryNameStr.length() > 1000) {
                categoryNameStr = categoryNameStr.substring(0, 1000);
            }
            entity.setCategoryName(categoryNameStr);
            // Releases run before claims, and both run before the entity is saved. A failed claim
            // throws, so the bill is not saved.
            updatePeriod(entity.getProjectId(), del, "N");
            updatePeriod(entity.getProjectId(), add, "Y");
        }
        // The returned VO is mapped from the saved entity, so it carries the generated bill code
        // and the default flags.
        super.saveOrUpdate(entity, false);

        AssetAmortizeFinanceVO vo = BeanMapper.map(entity, AssetAmortizeFinanceVO.class);
        return vo;
    }

    /**
     * Does nothing when the period list is empty, the project id is null or the flag is null.
     * Otherwise it throws on an unsuccessful response, or when the response data is false.
     */
    public void updatePeriod(Long projectId, List<String> periods, String cwFlag) {
        if (CollectionUtils.isNotEmpty(periods) && null != projectId && null != cwFlag) {
            PMGDZCSJUPVO pmgdzcsjupvo = new PMGDZCSJUPVO();
            pmgdzcsjupvo.setProjectId(String.valueOf(projectId));
            pmgdzcsjupvo.setPeriod(periods);
            pmgdzcsjupvo.setCwFlag(cwFlag);
            // "Y" is logged as claiming and any other flag as releasing; the same label is reused
            // in the result log and the error text.
            logger.info(("Y".equals(cwFlag) ? "占用" : "释放") + "财务取数,入参：{}", JSONObject.toJSONString(pmgdzcsjupvo));
            CommonResponse<Boolean> booleanCommonResponse = ipmgdzcsjApi.updateFlag(pmgdzcsjupvo);
            logger.info(("Y".equals(cwFlag) ? "占用" : "释放") + "财务取数,结果：{}", JSONObject.toJSONString(booleanCommonResponse));
            if (!booleanCommonResponse.isSuccess()) {
                throw new BusinessException(booleanCommonResponse.getMsg());
            }
            if (!booleanCommonResponse.getData()) {
                throw new BusinessException(("Y".equals(cwFlag) ? "占用" : "释放") + "财务取数失败！");
            }
        }
    }

    @Override
    public void delete(List<AssetAmortizeFinanceVO> vos) {
        // Only one bill can be deleted per call. An empty list reaches vos.get(0), which throws
        // IndexOutOfBoundsException.
        if (vos.size() > 1) {
            throw new BusinessException("不支持批量删除！");
        }
        // Periods are taken from the stored details, not from the caller's VO, so exactly what the
        // bill holds is released.
        AssetAmortizeFinanceEntity entity = super.selectById(vos.get(0).getId());
        List<AssetAmortizeFinanceDetailEntity> assetAmortizeFinanceDetailList = entity.getAssetAmortizeFinanceDetailList();
        if (CollectionUtils.isNotEmpty(assetAmortizeFinanceDetailList)) {
            List<String> del = new ArrayList<>();
            for (AssetAmortizeFinanceDetailEntity detailEntity : assetAmortizeFinanceDetailList) {
                String[] split = detailEntity.getDetailAmortizeDate().split("-");
                del.add(split[0] + split[1]);
            }
            // Periods are released before removal. If the release call fails it throws, and the
            // bill is not removed.
            updatePeriod(entity.getProjectId(), del, "N");
        }
        super.removeByIds(vos.stream().map(AssetAmortizeFinanceVO::getId).collect(Collectors.toList()), true);
    }

    @Override
    public CommonResponse<AssetAmortizeFinanceVO> pushCost(AssetAmortizeFinanceVO vo) {
        // The caller's details replace the stored ones only when the stored bill already has
        // details. A bill stored without details keeps an empty list, and costPush then sets
        // relationFlag "0".
        AssetAmortizeFinanceEntity entity = super.selectById(vo.getId());
        if (CollectionUtils.isNotEmpty(entity.getAssetAmortizeFinanceDetailList())) {
            List<AssetAmortizeFinanceDetailEntity> detailEntityList = BeanMapper.mapList(vo.getAssetAmortizeFinanceDetailList(), AssetAmortizeFinanceDetailEntity.class);
            entity.setAssetAmortizeFinanceDetailList(detailEntityList);
        }
        super.saveOrUpdate(entity, false);
        costPush(entity);
        return CommonResponse.success(BeanMapper.map(entity, AssetAmortizeFinanceVO.class));
    }

    @Override
    public void costPush(AssetAmortizeFinanceEntity entity) {
        logger.info("开始costPush");
        List<AssetAmortizeFinanceDetailEntity> detailList = entity.getAssetAmortizeFinanceDetailList();
        // The flag stays "1" only if every detail has both subjectId and wbsId. The first detail
        // missing either one sets "0". Example: three details, the second without a wbsId, gives
        // "0".
        String newRelationFlag = "1";
        if (CollectionUtils.isNotEmpty(detailList)) {
            for (AssetAmortizeFinanceDetailEntity detailEntity : detailList) {
                if (!(null == detailEntity.getSubjectId() || null == detailEntity.getWbsId())) {
                    continue;
                }
                newRelationFlag = "0";
                break;
            }
        }
        // A null or empty detail list also gives "0", so a bill with nothing to cost is never
        // pushed.
        if (ListUtil.isEmpty(detailList)) {
            newRelationFlag = "0";
        }
        String oldRelationFlag = entity.getRelationFlag();
        // Transitions: old "1" to new "1" pushes the rows again, and old "1" to new "0" deletes
        // the bill's cost rows. Old "0" to new "1" pushes for the first time. Old "0" to new "0",
        // or any other old value, sends nothing.
        if ("1".equals(oldRelationFlag)) {
            if ("1".equals(newRelationFlag)) {
                saveCost(entity);
            }
            if (!"1".equals(newRelationFlag)) {
                logger.info("删除成本中心之前的数据-领料出库Id---{}", entity.getId());
                CommonResponse<String> commonResponse = costDetailApi.deleteSubject(entity.getId());
                logger.info("结果" + JSONObject.toJSONString(commonResponse));
                if (!commonResponse.isSuccess()) {
                    throw new BusinessException(commonResponse.getMsg());
                }
            }
        }
        if ("0".equals(oldRelationFlag)) {
            if ("1".equals(newRelationFlag)) {
                saveCost(entity);
            }
        }
        // The new flag is written with a single-column update and copied onto the in-memory
        // entity, so the next costPush compares against it.
        LambdaUpdateWrapper<AssetAmortizeFinanceEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.in(BaseEntity::getId, entity.getId());
        updateWrapper.set(AssetAmortizeFinanceEntity::getRelationFlag, newRelationFlag);
        super.update(updateWrapper);
        entity.setRelationFlag(newRelationFlag);
    }

    private void saveCost(AssetAmortizeFinanceEntity entity) {
        // Card link carrying the bill id, stored on each cost row as its source URL.
        String linkUrl = "/ejc-proequipmentp-frontend/#/assetAmortizeFinance/card?id=" + entity.getId();
        String billName = SourceTypeEnum.固定资产摊销_财务.getTypeName();
        List<CostDetailVO> costDetailVOList = new ArrayList<>();
        List<AssetAmortizeFinanceDetailEntity> detailList = entity.getAssetAmortizeFinanceDetailList();
        if (CollectionUtils.isNotEmpty(detailList)) {
            // Builds one cost row per detail. The taxed and untaxed amounts both take the detail
            // amortize amount, and the happen date is the bill date, not the detail's own date.
            for (AssetAmortizeFinanceDetailEntity detailEntity : detailList) {
                CostDetailVO costDetailVO = new CostDetailVO();
                costDetailVO.setSourceBillCode(entity.getBillCode());
                costDetailVO.setSourceBillName(billName);
                costDetailVO.setSourceBillUrl(linkUrl);
                costDetailVO.setSubjectId(detailEntity.getSubjectId());
                costDetailVO.setSubjectId(detailEntity.getSubjectId());
                costDetailVO.setSubjectCode(detailEntity.getSubjectCode());
                costDetailVO.setSubjectName(detailEntity.getSubjectName());
                costDetailVO.setWbsId(detailEntity.getWbsId());
                costDetailVO.setWbsCode(detailEntity.getWbsCode());
                costDetailVO.setWbsName(detailEntity.getWbsName());
                costDetailVO.setSourceId(entity.getId());
                costDetailVO.setSourceDetailId(detailEntity.getId());
                costDetailVO.setHappenTaxMny(detailEntity.getDetailAmortizeMny());
                costDetailVO.setHappenMny(detailEntity.getDetailAmortizeMny());
                costDetailVO.setHappenDate(entity.getBillDate());
                costDetailVO.setCreateUserName(sessionManager.getUserContext().getUserName());
                // These source type codes tag the rows as coming from this bill kind. sourceId and
                // sourceDetailId tie each row to the bill and its detail.
                costDetailVO.setSourceType("ZCTX_CW");
                costDetailVO.setSourceTabType("ZCTX_CW_DETAIL");
                costDetailVO.setProjectId(entity.getProjectId());
                costDetailVOList.add(costDetailVO);
            }
        }
        // The cost center is called only when at least one row was built.
        if (ListUtil.isNotEmpty(costDetailVOList)) {
            //调用成本中心推送
            logger.info("推送数据--------" + JSONObject.toJSONString(costDetailVOList));
            CommonResponse<String> stringCommonResponse = costDetailApi.saveSubject(costDetailVOList);
            logger.info("推送结果--------" + JSONObject.toJSONString(stringCommonResponse));
            if (!stringCommonResponse.isSuccess()) {
                throw new BusinessException(stringCommonResponse.getMsg());
            }
        }


    }

    @Override
    public ParamsCheckVO checkParams(AssetAmortizeFinanceVO vo) {
        // Groups the ratio results by warn type, merging their data sources. It then scans
        // "alert", "warn" and "none" in that order and returns the first level with a non-empty
        // data source. Example: "alert" with no items and "warn" with one item returns "warn".
        List<ParamsCheckVO> paramsCheckVOS = new ArrayList<>();
        ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
        paramsCheckVO.setWarnType("none");
        paramsCheckVOS.addAll(checkParamsRatio(vo));

        Map<String, List<ParamsCheckDsVO>> map = new HashMap<>();
        String[] paramsArray = {"alert", "warn", "none"};
        if (CollectionUtils.isNotEmpty(paramsCheckVOS)) {
            for (ParamsCheckVO checkVO : paramsCheckVOS) {
                String warnType = checkVO.getWarnType();
                // Items of a repeated warn type are appended to the list taken from the first
                // result of that type, so that result's own list grows as well.
                if (map.containsKey(warnType)) {
                    List<ParamsCheckDsVO> checkDsVOS = map.get(warnType);
                    checkDsVOS.addAll(checkVO.getDataSource());
                    map.put(warnType, checkDsVOS);
                } else {
                    map.put(warnType, checkVO.getDataSource());
                }
            }
        }

        for (String s : paramsArray) {
            if (map.containsKey(s)) {
                paramsCheckVO.setWarnType(s);
                paramsCheckVO.setDataSource(map.get(s));
                if (!CollectionUtils.isEmpty(paramsCheckVO.getDataSource())) {
                    return paramsCheckVO;
                } else {
                    // An empty level is reset to "none" so the scan can move on. If no level has
                    // items, the result is "none".
                    paramsCheckVO.setWarnType("none");
                }
            }
        }
        return paramsCheckVO;
    }

    @Override
    public List<ParamsCheckVO> checkParamsRatio(AssetAmortizeFinanceVO vo) {
        // The array is indexed by each parameter's controlType: 0 gives "none", 1 gives "warn", 2
        // gives "alert". Any other value throws ArrayIndexOutOfBoundsException.
        String[] paramsArray = {"none", "warn", "alert"};
        List<ParamsCheckVO> paramsCheckVOList = new ArrayList<>();
        BigDecimal totalAmortizeMny = BigDecimal.ZERO;
        BigDecimal totalEstimateAmortizeTotalMny = BigDecimal.ZERO;
        String projectName = vo.getProjectName();
        QueryParam queryParam = new QueryParam();
        // A single QueryParam is shared by all three queries. The state, signature and performance
        // filters are added only after the two amortize queries, so those sums cover bills in
        // every state.
        queryParam.getParams().put("projectId", new Parameter("eq", vo.getProjectId()));
        List<Integer> list = new ArrayList<>();
        list.add(BillStateEnum.COMMITED_STATE.getBillStateCode());
        list.add(BillStateEnum.PASSED_STATE.getBillStateCode());

        List<AssetAmortizeFinanceEntity> assetAmortizeFinanceEntities = super.queryList(queryParam);
        if (CollectionUtils.isNotEmpty(assetAmortizeFinanceEntities)) {
            // Sums amortizeMny over all of the project's finance bills, skipping nulls. A bill
            // being edited is counted with its stored amount.
            BigDecimal reduce = assetAmortizeFinanceEntities.stream().filter(e -> null != e.getAmortizeMny()).map(AssetAmortizeFinanceEntity::getAmortizeMny).reduce(BigDecimal.ZERO, BigDecimal::add);
            totalAmortizeMny = ComputeUtil.safeAdd(reduce, totalAmortizeMny);
        }
        List<AssetAmortizeEntity> assetAmortizeEntities = assetAmortizeService.queryList(queryParam);
        if (CollectionUtils.isNotEmpty(assetAmortizeEntities)) {
            // Adds the taxed amortize amounts of the project's other amortize bills to the same
            // total.
            BigDecimal reduce = assetAmortizeEntities.stream().filter(e -> null != e.getAmortizeTaxMny()).map(AssetAmortizeEntity::getAmortizeTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
            totalAmortizeMny = ComputeUtil.safeAdd(reduce, totalAmortizeMny);
        }

        // A new bill is not stored yet, so its amount is added here. For an existing bill the
        // stored amount stands in for the edited one.
        if (null == vo.getId()) {
            totalAmortizeMny = ComputeUtil.safeAdd(vo.getAmortizeMny(), totalAmortizeMny);
        }
        queryParam.getParams().put("billState", new Parameter("in", list));
        queryParam.getParams().put("signatureStatus", new Parameter("eq", SignatureStatusEnum.已签章.getCode()));
        queryParam.getParams().put("contractPerformanceState", new Parameter("eq", PerformanceStatusEnum.履约中.getCode()));
        // The estimate base covers only committed or passed contracts of the project that are
        // signed and in performance.
        List<PurchaseContractEntity> purchaseContractEntities = purchaseContractService.queryList(queryParam);
        if (CollectionUtils.isNotEmpty(purchaseContractEntities)) {
            BigDecimal reduce = purchaseContractEntities.stream().filter(e -> null != e.getEstimateAmortizeTotalMny()).map(PurchaseContractEntity::getEstimateAmortizeTotalMny).reduce(BigDecimal.ZERO, BigDecimal::add);
            totalEstimateAmortizeTotalMny = ComputeUtil.safeAdd(reduce, totalEstimateAmortizeTotalMny);
        }

        // The parameters are looked up for the bill's org. Each returned entry produces one
        // result, whether or not it is breached.
        CommonResponse<List<BillParamVO>> billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(CHECK_PARAM_CODE, vo.getOrgId());
        if (billParamByCode.isSuccess() && null != billParamByCode.getData()) {
            List<BillParamVO> data = billParamByCode.getData();
            logger.info("比例控制信息返回：" + JSONObject.toJSONString(data));
            if (CollectionUtils.isNotEmpty(data)) {
                for (BillParamVO datum : data) {
                    ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
                    List<ParamsCheckDsVO> checkDsVOS = new ArrayList<>();
                    BigDecimal roleValue = datum.getRoleValue();
                    // Threshold = estimate × roleValue / 100. Example: estimate 200000 and
                    // roleValue 80 give 160000. A total of 170000 adds a warning item, while a
                    // total equal to the threshold does not.
                    BigDecimal _totalEstimateAmortizeTotalMny = ComputeUtil.safeDiv(ComputeUtil.safeMultiply(totalEstimateAmortizeTotalMny, roleValue), new BigDecimal("100"));
                    paramsCheckVO.setWarnType(paramsArray[datum.getControlType()]);
                    if (totalAmortizeMny.compareTo(_totalEstimateAmortizeTotalMny) > 0) {
                        ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
                        paramsCheckDsVO.setOrgName(datum.getOrgName());
                        paramsCheckDsVO.setWarnItem("【设备实际摊销金额】超【预估摊销金额】");
                        paramsCheckDsVO.setWarnName("【设备实际摊销金额】超【预估摊销金额】");
                        StringBuffer stringBuffer = new StringBuffer();
                        // Amounts are shown with scale 2. Rounding mode 4 is BigDecimal's
                        // ROUND_HALF_UP.
                        stringBuffer.append("【").append(projectName).append("】的设备实际摊销金额：").append(totalAmortizeMny.setScale(2, 4))
                                .append("元，已达到预估摊销金额（").append(totalEstimateAmortizeTotalMny.setScale(2, 4)).append("元）的")
                                .append(roleValue).append("%（").append(_totalEstimateAmortizeTotalMny.setScale(2, 4)).append("元）。");
                        paramsCheckDsVO.setContent(stringBuffer.toString());
                        checkDsVOS.add(paramsCheckDsVO);
                    }
                    // A rule that is not breached is still returned with an empty item list.
                    // checkParams skips such levels when it picks the reported one.
                    paramsCheckVO.setDataSource(checkDsVOS);
                    paramsCheckVOList.add(paramsCheckVO);
                }
            }
            return paramsCheckVOList;
        } else {
            logger.info(billParamByCode.getMsg());
            throw new BusinessException("获取控制参数失败");
        }
    }


}
