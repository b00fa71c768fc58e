/*
 * Manages own-material amortization bills, saving each header with its detail rows, checking them,
 * and sending each line's amortized amounts to the cost-detail API. A save first checks the
 * project and the processing date. It then refuses the save if the project has another bill that
 * is neither passed nor committed, writes the header, replaces the details, reloads the bill and
 * pushes cost. Candidate detail lines come from store flow records for turnover-material receipts
 * and allot-ins. Each candidate gets a residual-value rate from the amortization service and a
 * subject from the shared material API. A budget check sums the amounts per subject and asks the
 * execution API for a warning level.
 */
package com.lorlalio.business.pro.ownrmat.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.pro.ownrmat.bean.AllotOutEntity;
import com.lorlalio.business.pro.ownrmat.bean.AmortizationEntity;
import com.lorlalio.business.pro.ownrmat.bean.HandleEntity;
import com.lorlalio.business.pro.ownrmat.bean.OwnDetailEntity;
import com.lorlalio.business.pro.ownrmat.bean.OwnEntity;
import com.lorlalio.business.pro.ownrmat.mapper.OwnMapper;
import com.lorlalio.business.pro.ownrmat.service.IAllotOutService;
import com.lorlalio.business.pro.ownrmat.service.IAmortizationService;
import com.lorlalio.business.pro.ownrmat.service.IHandleService;
import com.lorlalio.business.pro.ownrmat.service.IOwnDetailService;
import com.lorlalio.business.pro.ownrmat.service.IOwnService;
import com.lorlalio.business.pro.ownrmat.service.IValidateService;
import com.lorlalio.business.pro.ownrmat.vo.OwnDetailVO;
import com.lorlalio.business.pro.ownrmat.vo.OwnVO;
import com.lorlalio.business.pro.ownrmat.vo.ResidualVO;
import com.lorlalio.business.assist.rmat.utils.DateUtil;
import com.lorlalio.business.assist.rmat.utils.ValidateUtil;
import com.lorlalio.business.procost.api.ICostDetailApi;
import com.lorlalio.business.procost.enums.SourceTypeEnum;
import com.lorlalio.business.procost.vo.CostDetailVO;
import com.lorlalio.business.store.api.IStoreFlowApi;
import com.lorlalio.business.store.consts.InOutTypeEnum;
import com.lorlalio.business.store.vo.FlowVO;
import com.lorlalio.business.targetcost.api.IExecutionApi;
import com.lorlalio.business.targetcost.vo.CostCtrlDetailVO;
import com.lorlalio.business.targetcost.vo.CostCtrlVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckDsVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.share.api.IShareMaterialApi;
import com.lorlalio.foundation.share.vo.MaterialVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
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
import com.lorlalio.framework.core.util.Utils;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name "ownService". The generic base service over OwnMapper and
 * OwnEntity supplies list, update, selectById, saveOrUpdate and baseMapper, which the methods
 * below rely on.
 */
@Service("ownService")
public class OwnServiceImpl extends BaseServiceImpl<OwnMapper, OwnEntity> implements IOwnService {
    /**
     * Rule key given to BillCodeParam.build when a new bill arrives without a code.
     */
    private static final String BILL_CODE = "PRO_OWNRMAT_OWN";

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOwnDetailService ownDetailService;

    @Autowired
    private IStoreFlowApi storeFlowApi;

    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private IAmortizationService amortizationService;

    @Autowired
    private IAllotOutService allotOutService;

    @Autowired
    private IHandleService handleService;

    /**
     * Validation service that checks the project and supplies the latest bill date and the
     * max-time map used by validateTime.
     */
    @Autowired
    private IValidateService validateContract;

    @Autowired
    private ICostDetailApi costDetailApi;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IShareMaterialApi shareMaterialApi;
    @Autowired
    private IExecutionApi executionApi;

    /**
     * Steps run in a fixed order: project and date checks, the pending-bill check, category names,
     * header save, detail replacement, reload, then a cost push with effective status 1. The
     * header must be saved before the details because they take its generated id.
     */
    @Override
    public OwnVO saveOrUpdate(OwnVO saveorUpdateVO) {
        //主流程校验
            validateContract.validateProject(saveorUpdateVO.getProjectId(), "自有材料摊销", saveorUpdateVO.getId(), "保存");
        // validateTime throws when the processing date is too early. Its returned text is ignored
        // here, so a missing last date does not stop the save.
        validateTime(saveorUpdateVO,"保存");

        Long tenantId = InvocationInfoProxy.getTenantid();
        OwnEntity entity = null;
        String operateType = null;

        LambdaQueryWrapper<OwnEntity> lambd = new LambdaQueryWrapper<>();
        lambd.eq(OwnEntity::getProjectId, saveorUpdateVO.getProjectId());
        // Matches bills of the same project whose state is neither passed nor committed. Any match
        // found at the list call below aborts the save.
        lambd.notIn(OwnEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode());

        // An id above zero is treated as an edit. The bill's own id is excluded from the pending
        // check, so a pending bill can be edited while a second pending bill cannot be added.
        if (saveorUpdateVO.getId() != null && saveorUpdateVO.getId() > 0) {
            entity = BeanMapper.map(saveorUpdateVO, OwnEntity.class);
            operateType = "edit";
            lambd.ne(BaseEntity::getId, saveorUpdateVO.getId());
        } else {
            // A code is generated only when the caller sent none. A failed response throws before
            // anything is written.
            if(StringUtils.isEmpty(saveorUpdateVO.getBillCode())){
                BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, tenantId,saveorUpdateVO);
                CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
                if(!billCode.isSuccess()){
                    throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
                }
                saveorUpdateVO.setBillCode(billCode.getData());
            }
            entity = BeanMapper.map(saveorUpdateVO, OwnEntity.class);
            operateType = "add";
        }
        // Both flags are reset to "0" on every save. costPush later recomputes relationFlag from
        // the detail rows.
        entity.setRelationFlag("0");
        entity.setProportionFlag("0");

        // The query runs before any write, so the exception leaves the database untouched.
        List<OwnEntity> list = super.list(lambd);
        if(CollectionUtils.isNotEmpty(list)){
            throw new BusinessException("上下文组织有未生效的摊销单，不能新增摊销单");
        }

        // The detail list is iterated directly, so the caller must send a non-null list, even if
        // it is empty.
        List<OwnDetailVO> detailList = saveorUpdateVO.getOwnDetailList();

        // Builds a comma-joined list of distinct material type names. For example, types A, B, A,
        // C give "A,B,C". The length check runs after a name is appended, so the stored text can
        // pass 100 characters by one name and a comma.
        String categoryName = "";
        List<String> nameList = new ArrayList<>();
        for(OwnDetailVO detailVO : detailList) {
            if(nameList.contains(detailVO.getMaterialTypeName())) {
                continue;
            }
            if(categoryName.length() > 0) {
                categoryName = (categoryName + "," + detailVO.getMaterialTypeName());
            } else {
                categoryName = detailVO.getMaterialTypeName();
            }
            nameList.add(detailVO.getMaterialTypeName());
            if(categoryName.length() > 100) {
                break;
            }
        }
        entity.setCategoryName(categoryName);

        // This save assigns the id on the add path; the detail rows and the cost push both read it
        // afterwards.
        super.saveOrUpdate(entity);

        if("edit".equals(operateType)){
            // On edit, the mapper deletes the bill's existing detail rows, and the submitted list
            // is inserted in their place, so details are replaced as a whole.
            baseMapper.delByBatchId(entity.getId());
        }
        List<OwnDetailEntity> detailEntityList = BeanMapper.mapList(detailList, OwnDetailEntity.class);
        if(detailEntityList.size() > 0){
            for (OwnDetailEntity detailEntity : detailEntityList) {
                detailEntity.setOwnId(entity.getId());
            }
            // Each detail row is linked to the header through ownId. The batch size equals the
            // list size, so all rows go in one batch call.
            ownDetailService.saveOrUpdateBatch(detailEntityList, detailEntityList.size(), false);
        }

        // 自有材料摊销单 推送成本
        OwnVO ownVO = queryDetail(entity.getId());
        // saveCost throws a BusinessException when the cost API reports failure, which happens
        // after the header and details above were already written in this call.
        saveCost(ownVO, 1);

        return ownVO;
    }

    /**
     * Returns true when the project has an allot-out bill whose state is neither passed nor
     * committed.
     */
    private Boolean allotOutCheck(Long projectId){
        LambdaQueryWrapper<AllotOutEntity> lambd = new LambdaQueryWrapper<>();
        lambd.eq(AllotOutEntity::getProjectId, projectId);
        lambd.notIn(AllotOutEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode());

        List<AllotOutEntity> list = allotOutService.list(lambd);
        return CollectionUtils.isNotEmpty(list);
    }

    /**
     * Same test as allotOutCheck, applied to handle bills of the project.
     */
    private Boolean handleCheck(Long projectId){
        LambdaQueryWrapper<HandleEntity> lambd = new LambdaQueryWrapper<>();
        lambd.eq(HandleEntity::getProjectId, projectId);
        lambd.notIn(HandleEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode());

        List<HandleEntity> list = handleService.list(lambd);
        return CollectionUtils.isNotEmpty(list);
    }
    @Override
    public String validateTime(OwnVO startVO, String type) {
        Map<String,Object> params = new HashMap<>();
        params.put("projectId",startVO.getProjectId());
        if(startVO.getId()!=null){
            params.put("billType","自有材料摊销");
            params.put("billId",startVO.getId());
        }

        Date lastDate = validateContract.getLastDate(params);
        Map<Date, Date> maxTimeMap = validateContract.getMaxTime(params);
        if(null == lastDate){
            return "未获取最大单据日期！";
        }else {
            if(ValidateUtil.compareDate(startVO.getProcessingDate(),lastDate,maxTimeMap,startVO.getCreateTime())){
                throw new BusinessException(DateUtil.formatDate(startVO.getProcessingDate())+"小于最大单据日期【"+DateUtil.formatDate(lastDate)+"】，不允许"+type+"!");
            }
        }
        return "校验通过！";
    }
    @Override
    public void costPush(OwnVO ownVO){
        logger.info("开始costPush");
        String newRelationFlag = ownVO.getRelationFlag();
        List<OwnDetailVO> ownDetailList = ownVO.getOwnDetailList();
        // Starts from "1", and the first incomplete row drops it to "0" and ends the loop.
        newRelationFlag = "1";
        if (ownDetailList != null && ownDetailList.size() > 0) {
            for (OwnDetailVO detailVO : ownDetailList) {
                if (null == detailVO.getSubjectId() || null == detailVO.getWbsId()) {
                    newRelationFlag = "0";
                    break;
                }
            }
        } else {
            newRelationFlag = "0";
        }
        LambdaUpdateWrapper<OwnEntity> updateWrapper = new LambdaUpdateWrapper<>();
        // The condition uses the single bill id, so only this bill's flag changes.
        updateWrapper.in(BaseEntity::getId, ownVO.getId());
        updateWrapper.set(OwnEntity::getRelationFlag, newRelationFlag);
        super.update(updateWrapper);
        // 自有材料摊销单 推送成本
        saveCost(ownVO, 1);
    }

    @Override
    public OwnVO pushCost(OwnVO vo) {
        OwnEntity entity = baseMapper.selectById(vo.getId());
        if(CollectionUtils.isNotEmpty(vo.getOwnDetailList())){
            List<OwnDetailEntity> storeSubEntityList = BeanMapper.mapList(vo.getOwnDetailList(), OwnDetailEntity.class);
            entity.setOwnDetailList(storeSubEntityList);
        }
        super.saveOrUpdate(entity,false);

        costPush(vo);
        return BeanMapper.map(entity, OwnVO.class);
    }

    @Override
    public ParamsCheckVO checkParams(OwnVO vo) {
        List<ParamsCheckVO> paramsCheckVOS = new ArrayList<>();
        ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
        paramsCheckVO.setWarnType("none");
        Map<String, List<ParamsCheckDsVO>> map = new HashMap<>();
        // Priority order for the returned level, from most to least severe.
        String[] paramsArray = {"alert", "warn", "none"};
        //判断实际成本是否超出科目预算

       CostCtrlVO costCtrlVO=this.sjCost(vo);
        if(null!=costCtrlVO){
            // Only the response data is read. A null data object is skipped, leaving the result at
            // "none".
            CommonResponse<ParamsCheckVO> costResponse = executionApi.ctrlCost(costCtrlVO);
            ParamsCheckVO costRes=costResponse.getData();
            if(null!=costRes){
                paramsCheckVOS.add(costRes);
            }
        }
        if (CollectionUtils.isNotEmpty(paramsCheckVOS)) {
            for (ParamsCheckVO checkVO : paramsCheckVOS) {
                String warnType = checkVO.getWarnType();
                // A repeated warn type appends to the list already stored for that type, which is
                // the list taken from the earlier result.
                if(map.containsKey(warnType)) {
                    List<ParamsCheckDsVO> checkDsVOS = map.get(warnType);
                    checkDsVOS.addAll(checkVO.getDataSource());
                    map.put(warnType, checkDsVOS);
                } else {
                    map.put(warnType,checkVO.getDataSource());
                }
            }
        }
        // For example, a map holding {warn: [x], none: []} skips alert, finds warn non-empty and
        // returns warn with [x]. An empty list under a key resets warnType to "none" and the loop
        // goes on.
        for (String s : paramsArray) {
            if(map.containsKey(s)){
                paramsCheckVO.setWarnType(s);
                paramsCheckVO.setDataSource(map.get(s));
                if(!CollectionUtils.isEmpty(paramsCheckVO.getDataSource())){
                    return paramsCheckVO;
                }else{
                    paramsCheckVO.setWarnType("none");
                }
            }
        }
        return paramsCheckVO;
    }

    /**
     * Sums amortization amounts per subject id, with and without tax, over rows that have a
     * subject and whose row state is not "del". Null amounts count as zero. For example, two rows
     * for subject 7 with 100 and 50 yield one detail of 150. Returns null when no row qualifies.
     */
    public CostCtrlVO sjCost(OwnVO vo) {
        Map<Long, CostCtrlDetailVO> map=new HashMap<>();
        List<OwnDetailVO> ownDetailList = vo.getOwnDetailList();
        if(CollectionUtils.isNotEmpty(ownDetailList)) {
            for (OwnDetailVO dailyRent : ownDetailList) {
                if (null != dailyRent.getSubjectId() &&!"del".equals(dailyRent.getRowState())) {
                    BigDecimal dailyRenMny = dailyRent.getAmortizationMny()== null ? BigDecimal.ZERO :
                            dailyRent.getAmortizationMny();
                    BigDecimal dailyRenTaxMny = dailyRent.getAmortizationMnyTax() == null ? BigDecimal.ZERO :
                            dailyRent.getAmortizationMnyTax();
                    if (map.containsKey(dailyRent.getSubjectId())) {
                        CostCtrlDetailVO costCtrlDetailVO=map.get(dailyRent.getSubjectId());
                        BigDecimal mny = costCtrlDetailVO.getMny()== null ? BigDecimal.ZERO : costCtrlDetailVO.getMny();
                        BigDecimal taxMny = costCtrlDetailVO.getTaxMny() == null ? BigDecimal.ZERO : costCtrlDetailVO.getTaxMny();
                        costCtrlDetailVO.setMny(mny.add(dailyRenMny));
                        costCtrlDetailVO.setTaxMny(taxMny.add(dailyRenTaxMny));
                    }else{
                        CostCtrlDetailVO costCtrlDetailVO=new CostCtrlDetailVO();
                        costCtrlDetailVO.setSubjectId(dailyRent.getSubjectId());
                        costCtrlDetailVO.setMny(dailyRenMny);
                        costCtrlDetailVO.setTaxMny(dailyRenTaxMny);
                        map.put(dailyRent.getSubjectId(),costCtrlDetailVO);
                    }
                }
            }
        }
        if(null!=map&&map.size()>0){
            CostCtrlVO ctrlVO=new CostCtrlVO();
            // A source id is set only for a saved bill, so a new bill is checked without one.
            if(null!=vo.getId()){
                ctrlVO.setSourceId(vo.getId());
            }
            ctrlVO.setOrgId(vo.getOrgId());
            ctrlVO.setProjectId(vo.getProjectId());
            ctrlVO.setDetailList(new ArrayList<>(map.values()));
            return ctrlVO;
        }
        return null;
    }

    /**
     * Creates one cost line per detail row, including rows without a subject or WBS. Each line
     * carries the amortization amounts, the processing date as happen date, the current user's
     * name, fixed source type tags and a card link built from the bill id. An empty detail list
     * sends nothing. A failed response throws with the API's message.
     */
    private void saveCost(OwnVO vo, Integer effectiveStatus) {
        List<CostDetailVO> costDetailVOList = new ArrayList<>();
        List<OwnDetailVO> ownDetailList = vo.getOwnDetailList();
        if (CollectionUtils.isNotEmpty(ownDetailList)) {
            for (OwnDetailVO detailVO : ownDetailList) {
                CostDetailVO costDetailVO = new CostDetailVO();
                costDetailVO.setSubjectId(detailVO.getSubjectId());
                costDetailVO.setSubjectCode(detailVO.getSubjectCode());
                costDetailVO.setSubjectName(detailVO.getSubjectName());
                costDetailVO.setWbsId(detailVO.getWbsId());
                costDetailVO.setWbsCode(detailVO.getWbsCode());
                costDetailVO.setWbsName(detailVO.getWbsName());
                costDetailVO.setSourceId(vo.getId());
                costDetailVO.setSourceDetailId(detailVO.getId());
                costDetailVO.setHappenTaxMny(detailVO.getAmortizationMnyTax());
                costDetailVO.setHappenMny(detailVO.getAmortizationMny());
                costDetailVO.setHappenDate(vo.getProcessingDate());
                // The session's user context is read once per row, so a logged-in user context is
                // required whenever details exist.
                costDetailVO.setCreateUserName(sessionManager.getUserContext().getUserName());
                costDetailVO.setSourceType("PRORMAT_OWN");
                costDetailVO.setSourceTabType("PRORMAT_OWN_DETAIL");
                costDetailVO.setProjectId(vo.getProjectId());
                costDetailVO.setSourceBillCode(vo.getBillCode());
                costDetailVO.setSourceBillName(SourceTypeEnum.自有周转材摊销.getTypeName());
                costDetailVO.setSourceBillUrl("/ejc-prormat-frontend/#/own/card?id=" + vo.getId());
                // The status is passed through unchanged; both callers in this class pass 1.
                costDetailVO.setEffectiveStatus(effectiveStatus);
                costDetailVOList.add(costDetailVO);
            }
        }
        if (ListUtil.isNotEmpty(costDetailVOList)) {
            logger.info("推送数据--------" + JSONObject.toJSONString(costDetailVOList));
            CommonResponse<String> stringCommonResponse = costDetailApi.saveSubject(costDetailVOList);
            logger.info("推送结果--------" + JSONObject.toJSONString(stringCommonResponse));
            if (!stringCommonResponse.isSuccess()) {
                throw new BusinessException(stringCommonResponse.getMsg());
            }
        }
    }

    @Override
    public OwnVO queryDetail(Long id) {
        OwnEntity entity = super.selectById(id);
        return BeanMapper.map(entity, OwnVO.class);
    }

    @Override
    public List<OwnDetailVO> refAmortizationList(QueryParam param, Long orgId, String amortizationCycle) {
        param.getParams().put("dr", new Parameter("eq", 0));
        List<Integer> inOutType = new ArrayList<>();
        inOutType.add(InOutTypeEnum.周转材收料入库.getInOutType());
        inOutType.add(InOutTypeEnum.周转材调拨入库.getInOutType());
        param.getParams().put("inOutType", new Parameter("in", inOutType));
        param.getParams().put("inOutFlag", new Parameter("eq", InOutTypeEnum.周转材收料入库.getInOutFlag()));

        CommonResponse<List<FlowVO>> flowListResponse = storeFlowApi.getFlowList(param);
        List<FlowVO> flowList = new ArrayList<>();
        // A failed flow lookup throws with the API's message in the else branch. The enrichment
        // below runs only after a successful lookup.
        if(flowListResponse.isSuccess()) {
            flowList = flowListResponse.getData();
            List<OwnDetailVO> res = new ArrayList<>();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
            List<Long> materialIds = new ArrayList<>();
            for(FlowVO vo : flowList) {
                // Available quantity is locked-out plus surplus quantity. A flow row is offered
                // only when that total and the net value with tax are both above zero.
                BigDecimal num = ComputeUtil.safeAdd(vo.getOutLockNum(), vo.getSurplusNum());
                if(num == null) {
                    num = BigDecimal.ZERO;
                }
                if(num.compareTo(BigDecimal.ZERO) > 0 && vo.getNetTaxMny() != null && vo.getNetTaxMny().compareTo(BigDecimal.ZERO) > 0) {
                    // Without a last share date, the cycle must fall in or after the source bill's
                    // month. With one, it must fall strictly after the last shared month, so a
                    // month already shared is not offered again.
                    if((vo.getLastShareDate() == null && DateUtil.compareDateStr(amortizationCycle, sdf.format(vo.getSourceBillDate())) >= 0)
                            ||(vo.getLastShareDate() != null && DateUtil.compareDateStr(amortizationCycle, sdf.format(vo.getLastShareDate())) > 0)) {

                        BigDecimal purchasePrice = vo.getPurchasePrice() == null ? BigDecimal.ZERO : vo.getPurchasePrice();
                        BigDecimal purchaseTaxPrice = vo.getPurchaseTaxPrice() == null ? BigDecimal.ZERO : vo.getPurchaseTaxPrice();

                        OwnDetailVO detailVO = new OwnDetailVO();
                        detailVO.setId(vo.getId());
                        detailVO.setSourceCode(vo.getSourceBillCode());
                        detailVO.setMaterialTypeId(vo.getMaterialCategoryId());
                        detailVO.setMaterialTypeCode(vo.getMaterialCategoryCode());
                        detailVO.setMaterialTypeName(vo.getMaterialCategoryName());
                        detailVO.setMaterialId(vo.getMaterialId());
                        detailVO.setMaterialCode(vo.getMaterialCode());
                        detailVO.setMaterialName(vo.getMaterialName());
                        detailVO.setSpec(vo.getMaterialSpec());
                        detailVO.setUnitId(vo.getMaterialUnitId());
                        detailVO.setUnit(vo.getMaterialUnitName());
                        // Original values use the surplus quantity only. For example, a surplus of
                        // 10 at a price of 20 gives 200.
                        detailVO.setOriginalValue(ComputeUtil.safeMultiply(vo.getSurplusNum(), purchasePrice));
                        detailVO.setOriginalValueTax(ComputeUtil.safeMultiply(vo.getSurplusNum(), purchaseTaxPrice));
                        detailVO.setNetWorth(vo.getNetMny() == null ? BigDecimal.ZERO : vo.getNetMny());
                        detailVO.setNetWorthTax(vo.getNetTaxMny() == null ? BigDecimal.ZERO : vo.getNetTaxMny());
                        detailVO.setResidualValue(null);
                        detailVO.setResidualValueTax(null);
                        detailVO.setOriginalValuePrice(purchasePrice);
                        detailVO.setOriginalValuePriceTax(purchaseTaxPrice);
                        // The tax rate is tax-inclusive over tax-exclusive original value, minus
                        // 1, as a percent. For example, 226 / 200 − 1 = 0.13 gives 13. A negative
                        // result is clamped to 0.
                        BigDecimal taxRate = ComputeUtil.safeSub(ComputeUtil.safeDiv(detailVO.getOriginalValueTax(), detailVO.getOriginalValue()), BigDecimal.ONE);
                        if(taxRate.compareTo(BigDecimal.ZERO) < 0) {
                            taxRate = BigDecimal.ZERO;
                        } else {
                            taxRate = ComputeUtil.safeMultiply(taxRate, new BigDecimal(100));
                        }
                        detailVO.setTaxRate(taxRate);    //含税原值/不含税原值 -1
                        detailVO.setNum(vo.getSurplusNum());
                        detailVO.setLastAmortizationCycle(vo.getLastShareDate() == null ? null : sdf.format(vo.getLastShareDate()));
                        detailVO.setAmortizationRate(null);
                        detailVO.setAmortizationMny(null);
                        detailVO.setAmortizationMnyTax(null);
                        detailVO.setMemo(vo.getSourceBillDetailRemark());

                        detailVO.setSourceId(vo.getId());
                        // Cycle counts come from DateUtil.subMonth on yyyy-MM strings. With a last
                        // share date, the used count spans source month to last share month plus
                        // 1. Without one, the count spans source month to cycle plus 1, and the
                        // used count stays 0.
                        int amortizationNum=0;
                        int usedAmortizationNum=0;
                        if(vo.getLastShareDate() != null){
                            amortizationNum=DateUtil.subMonth(sdf.format(vo.getLastShareDate()), amortizationCycle,sdf);
                            usedAmortizationNum=DateUtil.subMonth(sdf.format(vo.getSourceBillDate()), sdf.format(vo.getLastShareDate()),sdf)+1;
                        }else{
                            amortizationNum=DateUtil.subMonth(sdf.format(vo.getSourceBillDate()), amortizationCycle,sdf)+1;
                        }
                        detailVO.setAmortizationNum(amortizationNum);
                        detailVO.setUsedAmortizationNum(usedAmortizationNum);
                        detailVO.setFlowSourceId(vo.getSourceId());
                        detailVO.setFlowSourceDetailId(vo.getSourceDetailId());

                        res.add(detailVO);
                        materialIds.add(vo.getMaterialId());
                    }
                }
            }

            if(res.size() > 0) {
                // The deep copy goes to the material API, and the original list goes to the
                // residual-rate request. Ids may repeat because one id is added per flow row.
                List<Long> materialIds1 = Utils.deepCopy(materialIds);
                //1、根据物料获取残值率
                ResidualVO vo = new ResidualVO();
                vo.setOrgId(orgId);
                vo.setMaterialIds(materialIds);
                // Rates are keyed by material id, and residual value is original value × rate /
                // 100. For example, 200 × 5 / 100 = 10. Materials missing from a non-empty map get
                // zero. If the map is empty, the residual values stay null as set earlier.
                Map<Long, AmortizationEntity> residualRate = amortizationService.getResidualRate(vo);
                if(residualRate.size() > 0) {
                    for(OwnDetailVO detailVO : res) {
                        if(residualRate.containsKey(detailVO.getMaterialId())) {
                            detailVO.setUsePeriod(residualRate.get(detailVO.getMaterialId()).getUsePeriod());
                            detailVO.setResidualValueRate(residualRate.get(detailVO.getMaterialId()).getResidualValueRate());
                            detailVO.setResidualValue(ComputeUtil.safeMultiply(detailVO.getOriginalValue(), ComputeUtil.safeDiv(detailVO.getResidualValueRate(), new BigDecimal(100))));
                            detailVO.setResidualValueTax(ComputeUtil.safeMultiply(detailVO.getOriginalValueTax(), ComputeUtil.safeDiv(detailVO.getResidualValueRate(), new BigDecimal(100))));

                        } else {
                            detailVO.setResidualValue(BigDecimal.ZERO);
                            detailVO.setResidualValueTax(BigDecimal.ZERO);
                        }
                    }
                }
                //2、获取物料对应科目
                CommonResponse<List<MaterialVO>> listCommonResponse = shareMaterialApi.queryMaterialItemByIds(materialIds1);
                // On a failed response the subjects are left unset and no error is raised. Only
                // the subject id and name are filled here, not the code.
                if(listCommonResponse.isSuccess()) {
                    List<MaterialVO> data = listCommonResponse.getData();
                    Map<Long,MaterialVO> mmap = new HashMap<>();
                    for(MaterialVO mvo : data) {
                        mmap.put(mvo.getId(), mvo);
                    }
                    for(OwnDetailVO detailVO : res) {
                        if(mmap.containsKey(detailVO.getMaterialId())) {
                            MaterialVO materialVO = mmap.get(detailVO.getMaterialId());
                            detailVO.setSubjectId(materialVO.getSubjectId());
                            detailVO.setSubjectName(materialVO.getSubjectName());
                        }
                    }
                }
            }
            return res;
        } else {
            throw new BusinessException(flowListResponse.getMsg());
        }
    }

    @Override
    public String getLastAmortizationCycle(Long projectId, Long id) {
        return baseMapper.getLastAmortizationCycle(projectId,id);
    }
}
