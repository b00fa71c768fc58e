/*
 * Saves, loads, lists, totals and deletes PayForegift bills together with their child plan rows
 * and return record rows, which are linked to the bill by payapply_id. insertOrUpdate checks the
 * input, assigns a bill code and saves the parent. It then posts bank flows for newly added return
 * records on committed or passed bills. Last, it syncs plans and records by upserting the sent
 * rows and deleting stored rows that were not sent. The list, export and total methods share one
 * filter path: tenant and organisation-subtree limits, an optional creator limit, and
 * dealQueryParaam turning the overdue and full-return flags into id lists. dealPlanTime then fills
 * each row's nearest future plan time.
 */
package com.lorlalio.business.finance.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.bank.consts.BankFlowSourceType;
import com.lorlalio.business.bank.service.IBankFlowService;
import com.lorlalio.business.bank.vo.BankFlowVO;
import com.lorlalio.business.finance.bean.PayForegiftEntity;
import com.lorlalio.business.finance.bean.PayForegiftPlanEntity;
import com.lorlalio.business.finance.bean.PayForegiftRecordEntity;
import com.lorlalio.business.finance.bean.PayRecordEntity;
import com.lorlalio.business.finance.enums.ReceiveInvoiceFlagConst;
import com.lorlalio.business.finance.mapper.PayForegiftMapper;
import com.lorlalio.business.finance.service.IPayForegiftPlanService;
import com.lorlalio.business.finance.service.IPayForegiftRecordService;
import com.lorlalio.business.finance.service.IPayForegiftService;
import com.lorlalio.business.finance.service.IPayRecordService;
import com.lorlalio.business.promaterial.finance.utils.BillTypeCodeEnum;
import com.lorlalio.business.promaterial.finance.utils.ValidateUtil;
import com.lorlalio.business.finance.utils.NumberToCN;
import com.lorlalio.business.finance.vo.PayForegiftPlanVO;
import com.lorlalio.business.finance.vo.PayForegiftRecordVO;
import com.lorlalio.business.finance.vo.PayForegiftVO;
import com.lorlalio.business.finance.vo.PayRecordVO;
import com.lorlalio.business.finance.vo.TotalColumnVO;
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
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PayForegiftServiceImpl extends BaseServiceImpl<PayForegiftMapper, PayForegiftEntity> implements IPayForegiftService {

    /**
     * Rule code sent to billCodeApi when a bill arrives without a bill code; the returned code is
     * then checked for uniqueness within the tenant.
     */
    private static final String PAY_FOREGIFT_BILL_CODE = "PAY_FOREGIFT";

    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Child plan rows, written by updatePlanVOList and read by queryDetail, dealPlanTime and
     * delete.
     */
    @Autowired
    private IPayForegiftPlanService planService;

    /**
     * Child return record rows, synced by updateRecordVOList and removed with their parent in
     * delete.
     */
    @Autowired
    private IPayForegiftRecordService recordService;

    /**
     * Read only in queryDetail, where its rows are matched by the same payapplyId filter as the
     * other children.
     */
    @Autowired
    private IPayRecordService payRecordService;

    /**
     * Supplies the current organisation's descendant ids that limit every listing and total query.
     */
    @Autowired
    private IOrgApi orgApi;

    /**
     * Receives one flow per newly added return record on a committed or passed bill.
     */
    @Autowired
    private IBankFlowService bankFlowService;
    /**
     * Saves a bill and its children and returns the reloaded bill with the saved child lists. A
     * false manageFlag runs the duplicate-draft check. The contract version check always runs and
     * throws before anything is written when ValidateUtil rejects the sent version.
     */
    @Override
    public PayForegiftVO insertOrUpdate(PayForegiftVO vo){
        PayForegiftEntity entity = BeanMapper.map(vo, PayForegiftEntity.class);
        if (!vo.getManageFlag()){
            validateBeforeSave(entity);
        }

        // 校验合同版本号
		String billTypeCode = BillTypeCodeEnum.getContractBillTypeCode(vo.getContractType());
        if (!ValidateUtil.validateUpstreamVersion(String.valueOf(vo.getContractId()), billTypeCode, vo.getContractVersion())){
            throw new BusinessException("该合同已被更新，请刷新后重做！");
        }

        // Runs before the save so the entity is stored with a code; an existing bill sent without
        // a code gets a newly drawn one.
        this.autoSetBillCode(entity);

        // 设置为否
        entity.setReceiveInvoiceFlag(ReceiveInvoiceFlagConst.NO);
        // The parent is saved first so a new bill has an id. The bank flows, the plan and record
        // rows, and savePlanTime's reload, all depend on that id.
        super.saveOrUpdate(entity);

        // Bank flows take the saved bill's id and code.
        List<PayForegiftRecordVO> recordVOList = vo.getRecordVOList();
        //如果是审批状态的单据 并且是新增退还记录数据同时将数据同步给到资金管理流水
        if (CollectionUtils.isNotEmpty(recordVOList) && Arrays.asList(new Integer[]{BillStateEnum.COMMITED_STATE.getBillStateCode(),
                                                                                   BillStateEnum.PASSED_STATE.getBillStateCode()}).contains(vo.getBillState())){
            // A record counts as new when it has no id and its rowState is null or add. Records
            // that were saved earlier carry an id and post no flow, so resaving a committed bill
            // does not post their returns again.
            List<PayForegiftRecordVO> recordVOS = recordVOList.stream().filter(t -> t.getId() == null && (t.getRowState() == null || "add".equals(t.getRowState()))).collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(recordVOS)){
                for (PayForegiftRecordVO recordVO : recordVOS) {
                    // Each flow books the record's return amount as money received, with the
                    // receiving unit as trade counterpart and the record's own account details.
                    BankFlowVO bankFlowVO = BankFlowVO.instanceVOBySourceType(BankFlowSourceType.押金退还, "押金退还");
                    bankFlowVO.setTradeOrgId(vo.getReceiveUnitId());
                    bankFlowVO.setTradeOrgName(vo.getReceiveUnitName());
                    bankFlowVO.setOrgId(vo.getOrgId());
                    bankFlowVO.setOrgName(vo.getOrgName());
                    // Source and bill both point at the parent bill rather than the record,
                    // because the records are only saved further down in this method.
                    bankFlowVO.setSourceId(entity.getId());
                    bankFlowVO.setBillId(entity.getId());
                    bankFlowVO.setBillCode(entity.getBillCode());
                    bankFlowVO.setAccountId(recordVO.getAccountId());
                    bankFlowVO.setAccountName(recordVO.getAccountName());
                    bankFlowVO.setAccountNum(recordVO.getAccountNum());
                    bankFlowVO.setAccountBank(recordVO.getAccountBank());
                    bankFlowVO.setReceiveMoney(recordVO.getReturnMny());
                    bankFlowVO.setMemo(recordVO.getMemo());
                    bankFlowService.saveFlowVO(bankFlowVO);
                }
            }
        }
        // Plans are synced before records, and both after the flows; savePlanTime inside the plan
        // step may rewrite the parent's planTime.
        Long id = entity.getId();
        List<PayForegiftPlanVO> planVOList = this.updatePlanVOList(vo, id);
        List<PayForegiftRecordVO> recordVOList2 = this.updateRecordVOList(vo, id);
        // Reloading picks up the planTime that savePlanTime may have written, which the in-memory
        // entity does not carry.
        PayForegiftVO backVO = BeanMapper.map(super.getById(id), PayForegiftVO.class);
        backVO.setPlanVOList(planVOList);
        backVO.setRecordVOList(recordVOList2);
        return backVO;
    }


    /**
     * Upserts the sent plan rows under the parent, then deletes the parent's stored plans whose
     * ids are not in the list. A null or empty list deletes every plan of the parent, since the id
     * exclusion is then skipped.
     */
    private List<PayForegiftPlanVO> updatePlanVOList(PayForegiftVO foregiftVO, Long payapplyId){
        List<PayForegiftPlanVO> planVOList = foregiftVO.getPlanVOList();
        if (planVOList != null && !planVOList.isEmpty()){
            List<PayForegiftPlanEntity> planEntityList = BeanMapper.mapList(planVOList, PayForegiftPlanEntity.class);
            // Must run before the batch save: it stamps payapplyId on each row, which is what
            // links the saved rows to the parent.
            this.savePlanTime(payapplyId, planEntityList);
            planService.saveOrUpdateBatch(planEntityList, planEntityList.size(), false);
            // Mapped back from the saved entities, so the id list used by the delete step below
            // includes the ids of newly inserted rows.
            planVOList = BeanMapper.mapList(planEntityList, PayForegiftPlanVO.class);
        }
        //删除已删除的分批计划
        QueryWrapper wrapper = new QueryWrapper();
         wrapper.eq("payapply_id",payapplyId);
        if(planVOList != null){
            List<Long> ids = planVOList.stream().map(BaseVO::getId).collect(Collectors.toList());
            // With an empty id list the notIn condition is switched off, leaving only the
            // payapply_id match.
            wrapper.notIn(!ids.isEmpty(),"id", ids);
        }
        planService.remove(wrapper,false);

        return planVOList;
    }

    /**
     * 计算最早的计划付款时间
     * @param payapplyId
     * @param planEntityList
     */
    private void savePlanTime(Long payapplyId, List<PayForegiftPlanEntity> planEntityList) {
        // Picks the earliest plan time strictly after now; past times are ignored. Example: now is
        // the 10th and plans fall on the 5th, 20th and 15th, so planTime ends as the 15th.
        Date planTime = null;
        Date newTime = new Date();
        for (PayForegiftPlanEntity planEntity : planEntityList) {
            planEntity.setPayapplyId(payapplyId);
            if (planEntity.getPlanTime().after(newTime) ){
                if(planTime == null){
                    planTime = planEntity.getPlanTime();
                }else{
                    //获取计划时间与当前时间最近的时间
                    planTime = planTime.before(planEntity.getPlanTime())? planTime : planEntity.getPlanTime();
                }
            }
        }

        // When no plan lies in the future, the parent's stored planTime is left unchanged. The
        // parent is read again by id because only the id is passed in.
        if (planTime != null) {
            PayForegiftEntity forgiftEntity = baseMapper.selectById(payapplyId);
            forgiftEntity.setPlanTime(planTime);
            super.saveOrUpdate(forgiftEntity);
        }
    }

    /**
     * Same sync as updatePlanVOList, applied to return records: stamp payapplyId, upsert, then
     * delete this parent's stored records whose ids were not sent. No planTime is derived here.
     */
    private List<PayForegiftRecordVO> updateRecordVOList(PayForegiftVO foregiftVO, Long payapplyId){
        List<PayForegiftRecordVO> recordVOList = foregiftVO.getRecordVOList();
        if (recordVOList != null && !recordVOList.isEmpty()){
            List<PayForegiftRecordEntity> recordEntityList = BeanMapper.mapList(recordVOList, PayForegiftRecordEntity.class);
            for (PayForegiftRecordEntity recordEntity : recordEntityList) {
                recordEntity.setPayapplyId(payapplyId);
            }
            recordService.saveOrUpdateBatch(recordEntityList, recordEntityList.size(), false);
            recordVOList = BeanMapper.mapList(recordEntityList, PayForegiftRecordVO.class);
        }
        QueryWrapper wrapper = new QueryWrapper();
        wrapper.eq("payapply_id",payapplyId);
        if(recordVOList != null){
            List<Long> ids = recordVOList.stream().map(BaseVO::getId).collect(Collectors.toList());
            wrapper.notIn(!ids.isEmpty(),"id", ids);
        }
        recordService.remove(wrapper);
        return recordVOList;
    }

    /**
     * Loads one bill with its plans, return records and pay records, all matched on payapplyId and
     * ordered newest first by createTime. payMnyCn is set from NumberToCN only when payMny is not
     * null.
     */
    @Override
    public PayForegiftVO queryDetail(Long id) {
        PayForegiftEntity entity = this.baseMapper.selectById(id);
        PayForegiftVO vo = BeanMapper.map(entity, PayForegiftVO.class);
        QueryParam queryParam = new QueryParam();
        // One QueryParam serves all three child queries, so they share the same filter and
        // ordering.
        queryParam.getParams().put("payapplyId", new Parameter("eq", vo.getId()));
        queryParam.getOrderMap().put("createTime", "desc");
        //获取对应的分批计划
        List<PayForegiftPlanEntity> payForegiftPlanEntityList = planService.queryList(queryParam, false);
        vo.setPlanVOList(BeanMapper.mapList(payForegiftPlanEntityList, PayForegiftPlanVO.class));

        //获取对应的退还记录
        List<PayForegiftRecordEntity> payForegiftRecordEntityList = recordService.queryList(queryParam, false);
        vo.setRecordVOList(BeanMapper.mapList(payForegiftRecordEntityList,PayForegiftRecordVO.class));

        List<PayRecordEntity> recordList = payRecordService.queryList(queryParam);
        vo.setRecordList(BeanMapper.mapList(recordList,PayRecordVO.class));

        if (null != vo.getPayMny()) {
            vo.setPayMnyCn(NumberToCN.number2CN(vo.getPayMny()));
        }
        return vo;
    }

    @Override
    public List<PayForegiftVO> queryExportList(QueryParam param) {
        // Index 0 and size -1 are set before calling queryPageJson, which applies its tenant,
        // organisation, creator and flag filters to the export as well.
        param.setPageIndex(0);
        param.setPageSize(-1);
        List<PayForegiftVO> resVos = (List<PayForegiftVO>) queryPageJson(param, false).get("records");
        if (!resVos.isEmpty()) {
            for (int i = 0; i < resVos.size(); i++) {    //处理审批状态
                PayForegiftVO vo = resVos.get(i);
                // billStateName is filled from the BillStateEnum description matching each row's
                // state code.
                vo.setBillStateName(BillStateEnum.getEnumByStateCode(vo.getBillState()).getDescription());
            }
        }
        return resVos;
    }

    @Override
    public String delete(List<Long> ids) {
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("id", new Parameter("in", ids));
        queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Only ids found in the current tenant are removed. If none is found, nothing is removed
        // and the same message is returned.
        List<PayForegiftEntity> entityList = super.queryList(queryParam, false);
        if(CollectionUtils.isNotEmpty(entityList)) {
            // ids is replaced by the ids actually found, so ids outside the tenant or already
            // removed are dropped before any delete runs.
            ids = entityList.stream().map(PayForegiftEntity::getId).collect(Collectors.toList());
            super.removeByIds(ids, false);
            // Children of the removed bills are deleted by payapply_id, using only the confirmed
            // ids.
            planService.remove(new QueryWrapper<PayForegiftPlanEntity>().in("payapply_id", ids), false);
            recordService.remove(new QueryWrapper<PayForegiftRecordEntity>().in("payapply_id", ids), false);
        }
        return "删除成功！";
    }

    /**
     * 分页查询
     *
     * @param param
     * @param isEs
     */
    @Override
    public JSONObject queryPageJson(QueryParam param, boolean isEs) {
        // The names are added to the caller's own fuzzy field list, so the passed QueryParam is
        // changed in place.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("contractName");
        fuzzyFields.add("orgName");
        fuzzyFields.add("receiveUnitName");
        fuzzyFields.add("applyUserName");
        fuzzyFields.add("employeeName");
        fuzzyFields.add("payReason");
        fuzzyFields.add("applyMny");
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        //根据当前组织获全部子孙组织id
        param.getParams().put("org_id", new Parameter("in",
                orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId)
                        .collect(Collectors.toList())));
        // Restricts results to the current user's bills only when a bill type is given, viewSelf
        // returns true for it, and the caller set no creator filter under either key spelling.
        if(StringUtils.isNotEmpty(param.getBillTypeId()) && viewSelf(param.getBillTypeId()) && param.getParams().get("createUserCode") == null
                && param.getParams().get("create_user_code") == null){
            param.getParams().put("createUserCode", new Parameter("eq", InvocationInfoProxy.getUsercode()));
        }
        // Runs after the other params are set and before the query; it removes the overdue and
        // return flag keys and replaces them with id filters.
        dealQueryParaam(param);
        IPage<PayForegiftEntity> pageData = super.queryPage(param, false);
        List<PayForegiftVO> voList = BeanMapper.mapList(pageData.getRecords(), PayForegiftVO.class);
        // Runs one plan query per row of the page, replacing planTime with the nearest plan time
        // not yet passed, or null when none remains.
        dealPlanTime(voList);
        voList.forEach(i -> {
            if(null != i.getApplyMny()) {
                // Example: applyMny 1000 and payMny 300 give unpaidMny 700. A null payMny counts
                // as zero, and a null applyMny leaves unpaidMny unset.
                i.setUnpaidMny(i.getApplyMny().subtract(i.getPayMny() == null ? BigDecimal.ZERO : i.getPayMny()));
            }
        });
        // Returns records as VOs plus total, current, size and pages copied from the page data;
        // queryExportList reads the records key.
        JSONObject page = new JSONObject();
        page.put("records", voList);
        page.put("total", pageData.getTotal());
        page.put("current", pageData.getCurrent());
        page.put("size", pageData.getSize());
        page.put("pages", pageData.getPages());
        return page;

    }

    /**
     * Totals applyMny and payMny over every matching bill, not one page. It uses the same tenant,
     * organisation, creator and flag filters as queryPageJson but a shorter fuzzy field list. Null
     * amounts are skipped, so an empty result gives zero for both sums.
     */
    @Override
    public TotalColumnVO getTotalColumnInfo(QueryParam param, boolean isEs) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("contractName");
        fuzzyFields.add("orgName");
        fuzzyFields.add("receiveUnitName");
        fuzzyFields.add("applyUserName");
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        //根据当前组织获全部子孙组织id
        param.getParams().put("org_id", new Parameter("in",
                orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId)
                        .collect(Collectors.toList())));
        if(StringUtils.isNotEmpty(param.getBillTypeId()) && viewSelf(param.getBillTypeId()) && param.getParams().get("createUserCode") == null
                && param.getParams().get("create_user_code") == null){
            param.getParams().put("createUserCode", new Parameter("eq", InvocationInfoProxy.getUsercode()));
        }
        dealQueryParaam(param);
        List<PayForegiftEntity> list = queryList(param);
        List<PayForegiftVO> voList = BeanMapper.mapList(list, PayForegiftVO.class);
        dealPlanTime(voList);
        BigDecimal sumApplyMny = voList.stream().filter(entity -> entity.getApplyMny() != null)
                .map(PayForegiftVO::getApplyMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        BigDecimal sumPayMny = voList.stream().filter(entity -> entity.getPayMny() != null)
                .map(PayForegiftVO::getPayMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        TotalColumnVO vo = new TotalColumnVO();
        vo.setSumApplyMny(sumApplyMny);
        vo.setSumPayMny(sumPayMny);
        return vo;
    }

    /**
     * Same totals as getTotalColumnInfo without the creator-only limit; viewSelf is not consulted
     * here.
     */
    @Override
    public TotalColumnVO getApproveTotalColumnInfo(QueryParam param, boolean isEs) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("contractName");
        fuzzyFields.add("orgName");
        fuzzyFields.add("receiveUnitName");
        fuzzyFields.add("applyUserName");
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        //根据当前组织获全部子孙组织id
        param.getParams().put("org_id", new Parameter("in",
                orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId)
                        .collect(Collectors.toList())));
        dealQueryParaam(param);
        List<PayForegiftEntity> list = queryList(param);
        List<PayForegiftVO> voList = BeanMapper.mapList(list, PayForegiftVO.class);
        dealPlanTime(voList);
        BigDecimal sumApplyMny = voList.stream().filter(entity -> entity.getApplyMny() != null)
                .map(PayForegiftVO::getApplyMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        BigDecimal sumPayMny = voList.stream().filter(entity -> entity.getPayMny() != null)
                .map(PayForegiftVO::getPayMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        TotalColumnVO vo = new TotalColumnVO();
        vo.setSumApplyMny(sumApplyMny);
        vo.setSumPayMny(sumPayMny);
        return vo;
    }

    /**
     * 处理计划付款时间
     * 拿到未过期计划中最近的计划付款时间
     * @param voList
     */
    private void dealPlanTime(List<PayForegiftVO> voList) {
        // The query keeps only plans dated at or after now and sorts them ascending, so the loop's
        // minimum is the first row. Unlike savePlanTime, a plan dated exactly now is kept.
        // Example: now is the 10th with plans on the 8th, 12th and 30th, giving the 12th.
        for (PayForegiftVO vo: voList){
            QueryParam queryParam = new QueryParam();
            queryParam.getParams().put("payapplyId", new Parameter("eq", vo.getId()));
            queryParam.getParams().put("planTime", new Parameter("ge", new Date()));
            queryParam.getOrderMap().put("planTime", "asc");
            //获取对应的分批计划
            List<PayForegiftPlanEntity> entityList = planService.queryList(queryParam, false);
            Date planTime = null;
            for (PayForegiftPlanEntity entity : entityList){
                if(planTime == null){
                    planTime = entity.getPlanTime();
                }else{
                    //拿到未过期的计划中最小的日期
                    planTime = planTime.before(entity.getPlanTime())? planTime: entity.getPlanTime();
                }
            }
            vo.setPlanTime(planTime);
        }
    }

    /**
     * 处理特殊查询条件
     * @param param
     */
    private void dealQueryParaam(QueryParam param) {
        // Converts the overdueFlag and returnAllFlag keys into an id in-list on the bill and
        // removes both keys. For either flag, a value of 1,2 or 2,1 adds no filter; any other
        // value is parsed as an integer.
        Map<String, Parameter> parameterMap = param.getParams();
        List<Long> overdueIds = null;
        //逾期、未逾期
        if(parameterMap.containsKey("overdueFlag")){
            Parameter parameter = parameterMap.get("overdueFlag");
            if("1,2".equals(parameter.getValue()) || "2,1".equals(parameter.getValue())){

            }else{
                Integer flag = Integer.parseInt(String.valueOf(parameter.getValue()));
                // Ids come from the mapper query for that flag; when none match, a condition keyed
                // "1" equal to 0 is added in place of an empty in-list.
                List<Long> ids = baseMapper.queryIdsByFlag(flag);
                overdueIds = ids;
                if(!ids.isEmpty()){
                    param.getParams().put("id",new Parameter("in",ids));
                }else {
                    param.getParams().put("1",new Parameter("eq",0));
                }
            }
            parameterMap.remove("overdueFlag");
        }

        if(parameterMap.containsKey("returnAllFlag")){
            Parameter parameter = parameterMap.get("returnAllFlag");
            if("1,2".equals(parameter.getValue()) || "2,1".equals(parameter.getValue())){
            }else{
                // Status 1 keeps bills whose return_mny is at least apply_mny, and 2 keeps those
                // below it; any other number adds no condition and selects every bill. Example:
                // apply 500 with return 500 matches status 1, while return 499 matches status 2.
                LambdaQueryWrapper<PayForegiftEntity> lambda = Wrappers.lambdaQuery();
                Integer status = Integer.parseInt(String.valueOf(parameter.getValue()));
                //已全额返还
                lambda.last(status == 1,"and return_mny >= apply_mny");
                //未全额返还
                lambda.last(status == 2,"and return_mny < apply_mny");
                List<PayForegiftEntity> dataList = baseMapper.selectList(lambda);
                List<Long> ids = dataList.stream().map(PayForegiftEntity::getId).collect(Collectors.toList());
                // Only ids the overdue step also picked are kept, so both filters apply.
                if (overdueIds != null) {
                    ids.retainAll(overdueIds);
                }
                if(!ids.isEmpty()){
                    // This id list overwrites the one set by the overdue step, which is why the
                    // intersection above is taken first; an empty intersection falls back to the
                    // "1" equal 0 condition.
                    param.getParams().put("id",new Parameter("in",ids));
                }else {
                    param.getParams().put("1",new Parameter("eq",0));
                }
            }
            parameterMap.remove("returnAllFlag");
        }

    }

    /**
     * Rejects the save when another bill of the same contract, organisation and tenant exists in
     * any state other than committed or passed. The bill's own row is excluded when it has a
     * positive id, so editing a draft does not match itself.
     */
    private void validateBeforeSave(PayForegiftEntity entity) {
        LambdaQueryWrapper<PayForegiftEntity> lambda = Wrappers.lambdaQuery();
        lambda.eq(PayForegiftEntity::getContractId, entity.getContractId());
        lambda.eq(PayForegiftEntity::getOrgId, entity.getOrgId());
        lambda.eq(PayForegiftEntity::getTenantId, InvocationInfoProxy.getTenantid());
        lambda.ne(entity.getId() != null && entity.getId() > 0, PayForegiftEntity::getId, entity.getId());
        lambda.notIn(PayForegiftEntity::getBillState, Arrays.asList(new Integer[]{BillStateEnum.COMMITED_STATE.getBillStateCode(),
                BillStateEnum.PASSED_STATE.getBillStateCode()}));
        List<PayForegiftEntity> entityList = super.list(lambda);
        if(entityList != null && entityList.size() > 0) throw new BusinessException("该合同在同一组织下存在未生效单据,不允许新增!");
    }

    /**
     * 设置单据编码
     * @param entity
     */
    private void autoSetBillCode(PayForegiftEntity entity){
        // Draws a code from billCodeApi only when the entity has none, and throws when the
        // response is not successful; a caller-supplied code is kept. Either way the code must
        // then be unique within the tenant, excluding the bill's own row when it has a positive
        // id.
        Long tenantId = InvocationInfoProxy.getTenantid();
        if(StringUtils.isEmpty(entity.getBillCode())){
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(PAY_FOREGIFT_BILL_CODE,tenantId);
            if(!billCode.isSuccess()){
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }

        //校验单据编码不能重复
        LambdaQueryWrapper<PayForegiftEntity> lambda = Wrappers.lambdaQuery();
        lambda.eq(PayForegiftEntity::getBillCode, entity.getBillCode());
        lambda.eq(PayForegiftEntity::getTenantId, tenantId);
        lambda.ne(entity.getId() != null && entity.getId() > 0, PayForegiftEntity::getId, entity.getId());
        List<PayForegiftEntity> entityList = super.list(lambda);
        if(entityList != null && entityList.size() > 0) throw new BusinessException("存在相同编码，不允许保存!");
    }
}
