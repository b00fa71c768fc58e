/*
 * Saves and reads own-material amortization bills for a project, and builds candidate detail rows
 * for a new amortization from store flow records. saveOrUpdate validates the project and the bill
 * date, assigns a bill code to new bills, and rejects the save if the project has another bill
 * that is neither passed nor committed. It then stores the header with a joined category-name
 * summary, writes its detail rows and re-reads the header. refAmortizationList pulls
 * turnover-material receipt and transfer-in flows and keeps those with stock and positive
 * tax-inclusive net value that are not yet amortized in the given cycle. For each kept flow it
 * derives values, tax rate and period counts, then fills residual values from rates keyed by
 * material id.
 */
package com.lorlalio.business.assist.ownrmat.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.assist.ownrmat.bean.AllotOutEntity;
import com.lorlalio.business.assist.ownrmat.bean.AmortizationEntity;
import com.lorlalio.business.assist.ownrmat.bean.HandleEntity;
import com.lorlalio.business.assist.ownrmat.bean.OwnDetailEntity;
import com.lorlalio.business.assist.ownrmat.bean.OwnEntity;
import com.lorlalio.business.assist.ownrmat.mapper.OwnMapper;
import com.lorlalio.business.assist.ownrmat.service.IAllotOutService;
import com.lorlalio.business.assist.ownrmat.service.IAmortizationService;
import com.lorlalio.business.assist.ownrmat.service.IHandleService;
import com.lorlalio.business.assist.ownrmat.service.IOwnDetailService;
import com.lorlalio.business.assist.ownrmat.service.IOwnService;
import com.lorlalio.business.assist.ownrmat.service.IValidateService;
import com.lorlalio.business.finance.util.MathUtil;
import com.lorlalio.business.assist.ownrmat.vo.OwnDetailVO;
import com.lorlalio.business.assist.ownrmat.vo.OwnVO;
import com.lorlalio.business.assist.ownrmat.vo.ResidualVO;
import com.lorlalio.business.assist.rmat.utils.DateUtil;
import com.lorlalio.business.assist.rmat.utils.ValidateUtil;
import com.lorlalio.business.store.api.IStoreFlowApi;
import com.lorlalio.business.store.consts.InOutTypeEnum;
import com.lorlalio.business.store.vo.FlowVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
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

@Service("ownService")
public class OwnServiceImpl extends BaseServiceImpl<OwnMapper, OwnEntity> implements IOwnService {

    /**
     * Rule code sent to the bill code API, used only when a new bill arrives without a code.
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

    @Autowired
    private IValidateService validateContract;


    /**
     * Both checks run before anything is written and throw BusinessException on failure, though
     * validateTime's message for a missing last date is ignored here, so the save continues in
     * that case.
     */
    @Override
    public OwnVO saveOrUpdate(OwnVO saveorUpdateVO) {
        // 校验项目是否允许保存
        validateContract.validateProject(saveorUpdateVO.getProjectId(), "自有材料摊销", saveorUpdateVO.getId(), "保存");
        // 校验单据日期
        validateTime(saveorUpdateVO, "保存");

        Long tenantId = InvocationInfoProxy.getTenantid();
        OwnEntity entity = null;
        String operateType = null;
        // Finds other bills of the same project whose state is neither passed nor committed; any
        // hit blocks the save at the check below.
        LambdaQueryWrapper<OwnEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(OwnEntity::getProjectId,saveorUpdateVO.getProjectId());
        queryWrapper.notIn(OwnEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(),BillStateEnum.COMMITED_STATE.getBillStateCode());
        // A null or non-positive id means a new bill; for an edit the bill itself is excluded from
        // the pending-bill query so it does not block its own update.
        if(saveorUpdateVO.getId() != null && saveorUpdateVO.getId() > 0){
            entity = BeanMapper.map(saveorUpdateVO, OwnEntity.class);
            operateType = "edit";
            queryWrapper.ne(OwnEntity::getId, saveorUpdateVO.getId());
        }else{
            // A caller-supplied code is kept; a code is requested only when empty, and a failed
            // response aborts the save before anything is stored.
            if(StringUtils.isEmpty(saveorUpdateVO.getBillCode())){
                CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, tenantId);
                if(!billCode.isSuccess()) {
                    throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
                }
                saveorUpdateVO.setBillCode(billCode.getData());
            }
            entity = BeanMapper.map(saveorUpdateVO, OwnEntity.class);
            operateType = "add";
        }
        List<OwnEntity> list = this.list(queryWrapper);
        if(CollectionUtils.isNotEmpty(list)){
            throw new BusinessException("上下文组织有未生效的摊销单，不能新增摊销单");
        }
        // The detail list must be non-null because the loop below iterates it directly.
        List<OwnDetailVO> detailList = saveorUpdateVO.getOwnDetailList();
        //保存 类型名称 信息
        String categoryName = "";
        // Builds a comma-joined list of distinct material type names in first-seen order, e.g. A,
        // B, A gives "A,B".
        List<String> nameList = new ArrayList<>();
        for (OwnDetailVO detailVO:detailList) {
            //去重
            if (nameList.contains(detailVO.getMaterialTypeName())) {
                continue;
            }
            if (categoryName.length() > 0) {
                categoryName = categoryName + "," + detailVO.getMaterialTypeName();
            } else {
                categoryName = detailVO.getMaterialTypeName();
            }
            nameList.add(detailVO.getMaterialTypeName());
            //类型名称长度超过100停止拼接
            if (categoryName.length() > 100) {
                break;
            }
        }
        entity.setCategoryName(categoryName);
        // The header is saved first so a new bill has an id to set as ownId on its detail rows.
        super.saveOrUpdate(entity);
        if("edit".equals(operateType)){
            // Only edits call delByBatchId with the header id, before the mapped detail rows are
            // written.
            baseMapper.delByBatchId(entity.getId());
        }
        List<OwnDetailEntity> detailEntityList = BeanMapper.mapList(detailList, OwnDetailEntity.class);
        if(detailEntityList.size() > 0){
            for(OwnDetailEntity detailEntity : detailEntityList){
                detailEntity.setOwnId(entity.getId());
            }
            // Batch size equals the list size, so all rows go in one batch.
            ownDetailService.saveOrUpdateBatch(detailEntityList, detailEntityList.size(), false);
        }
        return queryDetail(entity.getId());
    }


    /**
     * True when the project has an allot-out bill that is neither passed nor committed.
     */
    private Boolean allotOutCheck( Long projectId) {
        LambdaQueryWrapper<AllotOutEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(AllotOutEntity::getProjectId, projectId);
        queryWrapper.notIn(AllotOutEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode());
        List<AllotOutEntity> list = allotOutService.list(queryWrapper);
        return CollectionUtils.isNotEmpty(list);
    }
    /**
     * True when the project has a handle bill that is neither passed nor committed.
     */
    private Boolean handleCheck(Long projectId) {
        LambdaQueryWrapper<HandleEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(HandleEntity::getProjectId, projectId);
        queryWrapper.notIn(HandleEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode());
        List<HandleEntity> list = handleService.list(queryWrapper);
        return CollectionUtils.isNotEmpty(list);
    }

    /**
     * 时点校验
     */
    @Override
    public String validateTime(OwnVO startVO, String type){
        // Only an existing bill also passes its bill type and id to the last-date and max-time
        // lookups.
        Map<String,Object> params = new HashMap<>();
        params.put("projectId",startVO.getProjectId());
        if(startVO.getId() != null){
            params.put("billType", "自有材料摊销");
            params.put("billId",startVO.getId());
        }
        Date lastDate = validateContract.getLastDate(params);
        Map<Date,Date> maxTimeMap = validateContract.getMaxTime(params);
        // A missing last date returns a message instead of throwing, so callers that ignore the
        // return value proceed.
        if(lastDate == null){
            return "未获取最大单据日期！";
        }else{
            // When compareDate returns true the processing date is rejected, with both dates and
            // the operation name in the message.
            if(ValidateUtil.compareDate(startVO.getProcessingDate(),lastDate, maxTimeMap, startVO.getCreateTime())){
                throw new BusinessException(DateUtil.formatDate(startVO.getProcessingDate())  +"小于最大单据日期【"+ DateUtil.formatDate(lastDate)  + "】，不允许"+type+"!");
            }
        }
        return "校验通过！";
    }



    @Override
    public OwnVO queryDetail(Long id) {
        OwnEntity batchPlanEntity = super.selectById(id);
        return BeanMapper.map(batchPlanEntity, OwnVO.class);
    }

    @Override
    public List<OwnDetailVO> refAmortizationList(QueryParam param, Long orgId, String amortizationCycle) {

        // Adds filters to the caller's own params map: dr equal to 0, the two turnover-material in
        // types, and the receipt in/out flag, so the passed QueryParam is changed.
        param.getParams().put("dr", new Parameter("eq", 0));
        //入库单
        List<Integer> inOutType = new ArrayList<>();
        inOutType.add(InOutTypeEnum.周转材收料入库.getInOutType());
        inOutType.add(InOutTypeEnum.周转材调拨入库.getInOutType());
        param.getParams().put("inOutType", new Parameter("in", inOutType));
        param.getParams().put("inOutFlag", new Parameter("eq", InOutTypeEnum.周转材收料入库.getInOutFlag()));
        // A failed response throws with the API's message; only a successful response supplies the
        // flows.
        CommonResponse<List<FlowVO>> flowListResponse = storeFlowApi.getFlowList(param);
        List<FlowVO> flowList = new ArrayList<>();
        if(flowListResponse.isSuccess()){
            flowList = flowListResponse.getData();
        }else{
            throw new BusinessException(flowListResponse.getMsg());
        }
        List<OwnDetailVO> res = new ArrayList<>();
        // Months are compared as yyyy-MM strings, so amortizationCycle is expected in the same
        // format.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        List<Long> materialIds = new ArrayList<>();
        for(FlowVO vo : flowList){
            // Usable quantity is surplus plus quantity locked for outbound; a null sum is treated
            // as zero and then skipped.
            BigDecimal num = MathUtil.safeAdd(vo.getOutLockNum(),vo.getSurplusNum());//剩余 + 出库锁定

            //数量为空或  <=0的过滤掉
            if(num  == null){
                num = BigDecimal.ZERO;
            }
            //含税净值为空或者<=0的过滤掉
            if(num.compareTo(BigDecimal.ZERO) <=0 || vo.getNetTaxMny() == null || vo.getNetTaxMny().compareTo(BigDecimal.ZERO) <= 0){
                continue;
            }
            //没摊销过就拿业务日期和摊销周期比较，摊销过就拿最后摊销日期和摊销周期比较
            //本期已摊销过，以此期不参摊
            if((vo.getLastShareDate() == null &&  DateUtil.compareDateStr(amortizationCycle, sdf.format(vo.getSourceBillDate())) < 0) ||
                    (vo.getLastShareDate() != null &&  DateUtil.compareDateStr(amortizationCycle, sdf.format(vo.getLastShareDate())) <= 0)){
                continue;
            }
            BigDecimal purchasePrice = vo.getPurchasePrice() == null ? BigDecimal.ZERO : vo.getPurchasePrice();
            BigDecimal purchaseTaxPrice = vo.getPurchaseTaxPrice() == null ? BigDecimal.ZERO :vo.getPurchaseTaxPrice();
            OwnDetailVO detailVO = new OwnDetailVO();
            detailVO.setSourceCode(vo.getBillCode());
            detailVO.setMaterialTypeId(vo.getMaterialCategoryId());
            detailVO.setMaterialTypeCode(vo.getMaterialCategoryCode());
            detailVO.setMaterialTypeName(vo.getMaterialCategoryName());
            detailVO.setMaterialId(vo.getMaterialId());
            detailVO.setMaterialCode(vo.getMaterialCode());
            detailVO.setMaterialName(vo.getMaterialName());
            detailVO.setSpec(vo.getMaterialSpec());
            detailVO.setUnitId(vo.getMaterialUnitId());
            detailVO.setUnit(vo.getMaterialUnitName());
            // Original values are quantity times unit price, e.g. 10 units at 100 give 1000;
            // missing prices count as zero.
            detailVO.setOriginalValue(MathUtil.safeMultiply(num,purchasePrice));
            detailVO.setOriginalValueTax(MathUtil.safeMultiply(num, purchaseTaxPrice));
            detailVO.setNetWorth(vo.getNetMny() == null ? BigDecimal.ZERO : vo.getNetMny());
            detailVO.setNetWorthTax(vo.getNetTaxMny() == null ? BigDecimal.ZERO : vo.getNetTaxMny());
            detailVO.setResidualValue(null);
            detailVO.setResidualValueTax(null);
            detailVO.setOriginalValuePrice(purchasePrice);
            detailVO.setOriginalValuePriceTax(purchaseTaxPrice);
            //以含税原值/原值 -1  如果少于0的话就是0
            BigDecimal taxRate = MathUtil.safeSub(MathUtil.safeDiv(detailVO.getOriginalValueTax(),detailVO.getOriginalValue()), BigDecimal.ONE);
            if(taxRate.compareTo(BigDecimal.ZERO) < 0){
                taxRate = BigDecimal.ZERO;
            }else{
                taxRate = MathUtil.safeMultiply(taxRate,new BigDecimal(100));
            }
            detailVO.setTaxRate(taxRate);
            detailVO.setNum(num);
            detailVO.setLastAmortizationCycle(vo.getLastShareDate() == null ? null : sdf.format(vo.getLastShareDate()));
            detailVO.setAmortizationRate(null);

            detailVO.setAmortizationMny(null);
            detailVO.setAmortizationMnyTax(null);
            detailVO.setMemo(vo.getSourceBillDetailRemark());
            detailVO.setSourceId(vo.getId());
            //初始化摊销数据
            int amortizationNum = 0;
            int usedAmortizationNum = 0;
            if(vo.getLastShareDate() != null){
                amortizationNum = DateUtil.subMonth(sdf.format(vo.getLastShareDate()), amortizationCycle,sdf);
                usedAmortizationNum = DateUtil.subMonth(sdf.format(vo.getSourceBillDate()), sdf.format(vo.getLastShareDate()), sdf)+1;
            }else{
                amortizationNum = DateUtil.subMonth(sdf.format(vo.getSourceBillDate()), amortizationCycle,sdf)+1;
            }
            detailVO.setAmortizationNum(amortizationNum);
            detailVO.setUsedAmortizationNum(usedAmortizationNum);
            detailVO.setFlowSourceId(vo.getSourceId());
            detailVO.setFlowSourceDetailId(vo.getSourceDetailId());
            res.add(detailVO);
            // Material ids are collected per row, so the same id can appear more than once.
            materialIds.add(vo.getMaterialId());
        }
        if(res.size() > 0){
            ResidualVO vo = new ResidualVO();
            vo.setOrgId(orgId);
            vo.setMaterialIds(materialIds);
            // Residual settings for the org, keyed by material id, supply use period and residual
            // rate.
            Map<Long, AmortizationEntity> residualRate = amortizationService.getResidualRate(vo);
            // If no material has a setting, residual values stay null as set above; only when some
            // exist do the unmatched rows get zero.
            if(residualRate.size()>0){
                for(OwnDetailVO detailVO : res){
                    if(residualRate.containsKey(detailVO.getMaterialId())){
                        detailVO.setUsePeriod(residualRate.get(detailVO.getMaterialId()).getUsePeriod());
                        detailVO.setResidualValueRate(residualRate.get(detailVO.getMaterialId()).getResidualValueRate());
                        // Residual value is original value times rate over 100, e.g. 1000 with
                        // rate 5 gives 50, computed for both tax-exclusive and tax-inclusive
                        // values.
                        detailVO.setResidualValue(MathUtil.safeMultiply(detailVO.getOriginalValue(),MathUtil.safeDiv(detailVO.getResidualValueRate(), new BigDecimal(100))));
                        detailVO.setResidualValueTax(MathUtil.safeMultiply(detailVO.getOriginalValueTax(),MathUtil.safeDiv(detailVO.getResidualValueRate(), new BigDecimal(100))));
                    }else{
                        //没有设置期限的无残值
                        detailVO.setResidualValue(BigDecimal.ZERO);
                        detailVO.setResidualValueTax(BigDecimal.ZERO);
                    }
                }
            }

        }
        return res;
    }

    @Override
    public String getLastAmortizationCycle(Long projectId, Long id) {
        // The mapper query receives the project id and bill id unchanged, and its result is
        // returned as is.
        return baseMapper.getLastAmortizationCycle(projectId, id);
    }


}
