/*
 * Saves, loads, pages, exports and deletes deposit payment applications, each a header row with
 * child plan rows and payment-record rows linked by payapply_id. insertOrUpdate runs its checks
 * first, then saves the header, then syncs plans and then records. Plan syncing can save the
 * header a second time with the earliest future plan date. A child list sent with the header
 * replaces the stored rows, and stored rows missing from it are removed. Page queries are limited
 * to the current tenant and the child orgs of the current org, and the overdue and return-status
 * filters are turned into id conditions before the base paging runs.
 */
package com.lorlalio.business.finance.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.lorlalio.business.finance.bean.PayForegiftEntity;
import com.lorlalio.business.finance.bean.PayForegiftPlanEntity;
import com.lorlalio.business.finance.bean.PayForegiftRecordEntity;
import com.lorlalio.business.finance.mapper.PayForegiftMapper;
import com.lorlalio.business.finance.service.IPayForegiftPlanService;
import com.lorlalio.business.finance.service.IPayForegiftRecordService;
import com.lorlalio.business.finance.service.IPayForegiftService;
import com.lorlalio.business.finance.util.BillTypeCodeEnum;
import com.lorlalio.business.finance.util.ValidateUtil;
import com.lorlalio.business.finance.vo.PayForegiftPlanVO;
import com.lorlalio.business.finance.vo.PayForegiftRecordVO;
import com.lorlalio.business.finance.vo.PayForegiftVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description 保证金申请记录
 */
@Service
public class PayForegiftServiceImpl extends BaseServiceImpl<PayForegiftMapper, PayForegiftEntity> implements IPayForegiftService {

    // 保证金申请编码规则
    private static final String PAY_FOREGIFT_BILL_CODE = "PAY_FOREGIFT";

    /**
     * Source of new bill codes for the PAY_FOREGIFT rule, used only when the entity has no code.
     */
    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Plan rows; each is tied to a header through payapply_id.
     */
    @Autowired
    private IPayForegiftPlanService planService;

    /**
     * Payment-record rows, tied to a header through payapply_id like the plans.
     */
    @Autowired
    private IPayForegiftRecordService recordService;

    /**
     * Gives the child orgs of the current org, which bound what queryPageJson returns.
     */
    @Autowired
    private IOrgApi orgApi;

    /**
     * All checks (pending-bill check, contract version, bill code uniqueness) throw
     * BusinessException before the header or any child row is written.
     */
    @Override
    public PayForegiftVO insertOrUpdate(PayForegiftVO vo) {
        PayForegiftEntity entity = BeanMapper.map(vo, PayForegiftEntity.class);
        // 管理部门不需要校验
        if (!vo.getManageFlag()) {
            // 校验 保存保证金申请时，控制同一个合同下有未生效的不允许新增
            validateBeforeSave(entity);
        }
        // 判断是否更新了合同，合同已更新就不允许保存了
        String billTypeCode = BillTypeCodeEnum.getContractBillTypeCode(vo.getContractType());
        // Compares the version sent by the client with the current contract version, looked up by
        // the contract id as a string and the bill type code for the contract type; false means
        // the contract changed after the form was loaded.
        boolean validFlag = ValidateUtil.validateUpstreamVersion(String.valueOf(vo.getContractId()), billTypeCode, vo.getContractVersion());
        if (!validFlag) {
            throw new BusinessException("该合同已被更新，请刷新后重做！");
        }
        // 编码自动生成
        autoSetBillCode(entity);
        // 保存
        super.saveOrUpdate(entity);
        // Read after saveOrUpdate, so a new header has its generated id here; both child syncs use
        // it as payapply_id.
        Long id = entity.getId();
        // Plans are synced before the header is re-read below, because savePlanTime may save a new
        // planTime onto the header.
        List<PayForegiftPlanVO> planVOList = updatePlanVOList(vo, id);
        List<PayForegiftRecordVO> recordVOList = updateRecordVOList(vo, id);

        // 返回的vo
        PayForegiftVO backVO = BeanMapper.map(super.getById(id), PayForegiftVO.class);
        // backVO comes from the re-read row, not from entity, so it carries any planTime written
        // while syncing plans.
        backVO.setPlanVOList(planVOList);
        backVO.setRecordVOList(recordVOList);
        return backVO;
    }

    // 保存计划vo
    private List<PayForegiftPlanVO> updatePlanVOList(PayForegiftVO foregiftVO, Long payapplyId) {
        // A null list leaves stored plans untouched. An empty list deletes every plan of this
        // header. A non-empty list is saved and then any stored plan not in it is deleted.
        List<PayForegiftPlanVO> planVOList = foregiftVO.getPlanVOList();
        if (planVOList != null && !planVOList.isEmpty()) {
            // savePlanTime below also sets payapplyId on these entities, so it must run before the
            // batch save.
            List<PayForegiftPlanEntity> planEntityList = BeanMapper.mapList(planVOList, PayForegiftPlanEntity.class);
            // 保存计划
            savePlanTime(payapplyId, planEntityList);
            // Batch size equals the list size, so all plans go in one batch.
            planService.saveOrUpdateBatch(planEntityList, planEntityList.size(), false);
            // Remapped from the saved entities so newly inserted plans carry their ids; without
            // this, the delete step would collect null ids for them.
            planVOList = BeanMapper.mapList(planEntityList, PayForegiftPlanVO.class);
        }
        // 删除数据
        if (planVOList != null) {
            // Example: stored plans 1, 2, 3; the client sends plan 2 and one new plan saved as 4,
            // so ids is [2, 4] and plans 1 and 3 are removed.
            List<Long> ids = planVOList.stream().map(PayForegiftPlanVO::getId).collect(Collectors.toList());
            QueryWrapper wrapper = new QueryWrapper();
            wrapper.eq("payapply_id", payapplyId);
            // With an empty id list the exclusion is skipped, so every plan with this payapply_id
            // is deleted.
            wrapper.notIn(!ids.isEmpty(), "id", ids);
            planService.remove(wrapper, false);
        }
        return planVOList;
    }


    // 最近的计划日期保存到主表
    private void savePlanTime(Long payapplyId, List<PayForegiftPlanEntity> planEntityList) {
        // Finds the earliest plan date strictly after now. Example: plans dated yesterday, in five
        // days and in two days give the date in two days. If no plan is in the future, the header
        // keeps its old planTime.
        Date planTime = null, newTime = new Date();
        for (PayForegiftPlanEntity planEntity : planEntityList) {
            planEntity.setPayapplyId(payapplyId);
            if (planEntity.getPlanTime().after(newTime)) {
                if (planTime == null) {
                    planTime = planEntity.getPlanTime();
                } else {
                    // Keeps the earlier of the current best and this plan's date.
                    planTime = planTime.before(planEntity.getPlanTime()) ? planTime : planEntity.getPlanTime();
                }
            }
        }
        if (planTime != null) {
            // The header is re-selected and saved again, so this only works after the header row
            // has been saved.
            PayForegiftEntity forgiftEntity = baseMapper.selectById(payapplyId);
            forgiftEntity.setPlanTime(planTime);
            super.saveOrUpdate(forgiftEntity);
        }
    }

    // 保存记录vo
    private List<PayForegiftRecordVO> updateRecordVOList(PayForegiftVO foregiftVO, Long payapplyId) {
        // Same replace-and-prune rules as updatePlanVOList, without the plan-date step.
        List<PayForegiftRecordVO> recordVOList = foregiftVO.getRecordVOList();
        if (recordVOList != null && !recordVOList.isEmpty()) {
            List<PayForegiftRecordEntity> recordEntityList = BeanMapper.mapList(recordVOList, PayForegiftRecordEntity.class);
            for (PayForegiftRecordEntity recordEntity : recordEntityList) {
                recordEntity.setPayapplyId(payapplyId);
            }
            // 保存支付记录
            recordService.saveOrUpdateBatch(recordEntityList, recordEntityList.size(), false);
            // Remapped so new records carry their generated ids into the delete step.
            recordVOList = BeanMapper.mapList(recordEntityList, PayForegiftRecordVO.class);
        }
        // 删除数据
        if (recordVOList != null) {
            List<Long> ids = recordVOList.stream().map(PayForegiftRecordVO::getId).collect(Collectors.toList());
            QueryWrapper wrapper = new QueryWrapper();
            wrapper.eq("payapply_id", payapplyId);
            // An empty id list removes every record of this header.
            wrapper.notIn(!ids.isEmpty(), "id", ids);
            recordService.remove(wrapper, false);
        }
        return recordVOList;
    }

    @Override
    public PayForegiftVO queryDetail(Long id) {
        // Loads the header, then its plans and records.
        PayForegiftEntity entity = baseMapper.selectById(id);
        PayForegiftVO vo = BeanMapper.map(entity, PayForegiftVO.class);

        QueryParam queryParam = new QueryParam();
        // One QueryParam serves both child queries: rows of this header, newest createTime first.
        queryParam.getParams().put("payapplyId", new Parameter("eq", vo.getId()));
        queryParam.getOrderMap().put("createTime", "desc");

        // 付款计划
        List<PayForegiftPlanEntity> payForegiftPlanEntityList = planService.queryList(queryParam, false);
        vo.setPlanVOList(BeanMapper.mapList(payForegiftPlanEntityList, PayForegiftPlanVO.class));

        // 支付记录
        List<PayForegiftRecordEntity> payForegiftRecordEntityList = recordService.queryList(queryParam, false);
        vo.setRecordVOList(BeanMapper.mapList(payForegiftRecordEntityList, PayForegiftRecordVO.class));
        return vo;
    }

    @Override
    public List<PayForegiftVO> queryExportList(QueryParam param) {
        // Fixed to the first page of 10000 rows, so an export holds at most 10000 applications. It
        // goes through queryPageJson, so the tenant, org and flag filters of the list view apply.
        param.setPageIndex(0);
        param.setPageSize(10000);
        // 列表
        JSONObject pageJson = queryPageJson(param, false);
        // queryPageJson stores a List<PayForegiftVO> under records, so this cast matches it.
        List<PayForegiftVO> resVos = (List<PayForegiftVO>) pageJson.get("records");

        // 状态名
        if (!resVos.isEmpty()) {
            for (int i = 0; i < resVos.size(); i++) {
                PayForegiftVO vo = resVos.get(i);
                // Fills the display name of each row's bill state from BillStateEnum.
                vo.setBillStateName(BillStateEnum.getEnumByStateCode(vo.getBillState()).getDescription());
            }
        }
        return resVos;
    }

    @Override
    public String delete(List<Long> ids) {
        // Ids are first matched against the current tenant's rows; ids that match none are
        // ignored.
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("id", new Parameter("in", ids));
        queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        List<PayForegiftEntity> entityList = super.queryList(queryParam, false);

        // 组织数据
        if (CollectionUtils.isNotEmpty(entityList)) {
            // Replaced by the ids actually found, so headers, plans and records are deleted only
            // for rows of this tenant.
            ids = entityList.stream().map(BaseEntity::getId).collect(Collectors.toList());
            super.removeByIds(ids, false);
            // 删除计划
            planService.remove((Wrapper) new QueryWrapper().in("payapply_id", ids), false);
            // 删除记录
            recordService.remove((Wrapper) new QueryWrapper().in("payapply_id", ids), false);
        }
        // Returned the same way whether or not anything was deleted.
        return "删除成功！";
    }

    /**
     * Changes the passed param in place: adds fuzzy fields, tenant and org scope, and the derived
     * flag conditions.
     */
    @Override
    public JSONObject queryPageJson(QueryParam param, boolean isEs) {
        // 模糊查询
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("contractName");
        fuzzyFields.add("orgName");
        fuzzyFields.add("receiveUnitName");
        fuzzyFields.add("applyUserName");

        // 租户
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // 查询当前登录人下级组织能看到的数据
        List<? extends BaseVO> orgList = orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData();
        // Restricts results to the orgs returned as children of the current org.
        List<Long> orgids = orgList.stream().map(BaseVO::getId).collect(Collectors.toList());
        param.getParams().put("org_id", new Parameter("in", orgids));

        // 处理查询条件
        dealQueryParaam(param);
        // 保证金列表信息
        IPage<PayForegiftEntity> pageData = super.queryPage(param, false);
        List<PayForegiftVO> voList = BeanMapper.mapList(pageData.getRecords(), PayForegiftVO.class);
        // 处理计划日期
        dealPlanTime(voList);

        // Page metadata is copied from the IPage result next to the mapped VO records.
        JSONObject page = new JSONObject();
        page.put("records", voList);
        page.put("total", pageData.getTotal());
        page.put("current", pageData.getCurrent());
        page.put("size", pageData.getSize());
        page.put("pages", pageData.getPages());

        return page;
    }

    // 获取付款计划日期
    private void dealPlanTime(List<PayForegiftVO> voList) {
        // Runs one plan query per row in the page. Each row's planTime is replaced by its earliest
        // plan dated now or later, or null when there is none.
        for (PayForegiftVO vo : voList) {
            QueryParam queryParam = new QueryParam();
            queryParam.getParams().put("payapplyId", new Parameter("eq", vo.getId()));
            // Uses ge, so a plan dated exactly now counts here, while savePlanTime needs a date
            // strictly after now.
            queryParam.getParams().put("planTime", new Parameter("ge", new Date()));
            queryParam.getOrderMap().put("planTime", "asc");
            List<PayForegiftPlanEntity> entityList = planService.queryList(queryParam, false);
            Date planTime = null;
            for (PayForegiftPlanEntity entity : entityList) {
                // Keeps the minimum date, which with the ascending order is the first plan
                // returned.
                if (planTime == null) {
                    planTime = entity.getPlanTime();
                } else {
                    planTime = planTime.before(entity.getPlanTime()) ? planTime : entity.getPlanTime();
                }
            }
            vo.setPlanTime(planTime);
        }
    }

    // 处理查询条件
    private void dealQueryParaam(QueryParam param) {
        // Turns overdueFlag and returnAllFlag into id conditions. A value of "1,2" or "2,1" (both
        // options) adds no condition. Any other value must parse as an integer, or parseInt throws
        // NumberFormatException.
        Map<String, Parameter> parameterMap = param.getParams();
        List<Long> overdueIds = null;
        if (parameterMap.containsKey("overdueFlag")) {
            Parameter parameter = parameterMap.get("overdueFlag");
            // 是否过期
            if (!"1,2".equals(parameter.getValue()) && !"2,1".equals(parameter.getValue())) {
                Integer flag = Integer.parseInt(String.valueOf(parameter.getValue()));
                // Id list for the chosen overdue flag, kept so the return filter below can
                // intersect with it.
                List<Long> ids = baseMapper.queryIdsByFlag(flag);
                overdueIds = ids;
                if (!ids.isEmpty()) {
                    param.getParams().put("id", new Parameter("in", ids));
                } else {
                    // An empty id list is replaced by the condition "1" eq 0 rather than an empty
                    // in-list.
                    param.getParams().put("1", new Parameter("eq", 0));
                }
            }
            // Removed so the base query receives only the derived id condition and not the raw
            // flag.
            parameterMap.remove("overdueFlag");
        }

        // 是否完全退还
        if (parameterMap.containsKey("returnAllFlag")) {
            Parameter parameter = parameterMap.get("returnAllFlag");
            // 是否完全退还
            if (!"1,2".equals(parameter.getValue()) && !"2,1".equals(parameter.getValue())) {
                // last() appends raw SQL: status 1 selects rows with return_mny >= apply_mny,
                // status 2 those with return_mny < apply_mny, and any other value appends nothing,
                // so every row is selected.
                LambdaQueryWrapper<PayForegiftEntity> lambda = Wrappers.lambdaQuery();
                Integer status = Integer.parseInt(String.valueOf(parameter.getValue()));
                lambda.last(status == 1, "and return_mny >= apply_mny");
                lambda.last(status == 2, "and return_mny < apply_mny");
                List<PayForegiftEntity> dataList = baseMapper.selectList(lambda);
                List<Long> ids = dataList.stream().map(BaseEntity::getId).collect(Collectors.toList());
                // Intersects with the overdue ids so both filters hold; the resulting id condition
                // overwrites the one set above. Example: overdue [1, 2, 3] and return [2, 5] give
                // [2].
                if (overdueIds != null) {
                    ids.retainAll(overdueIds);
                }
                if (!ids.isEmpty()) {
                    param.getParams().put("id", new Parameter("in", ids));
                } else {
                    param.getParams().put("1", new Parameter("eq", 0));
                }
            }
            parameterMap.remove("returnAllFlag");
        }
    }

    // 校验 保存保证金申请时，控制同一个合同下有未生效的不允许新增
    private void validateBeforeSave(PayForegiftEntity entity) {
        // Looks for other applications on the same contract, org and tenant whose bill state is
        // neither committed nor passed; any match blocks saving.
        LambdaQueryWrapper<PayForegiftEntity> lambda = Wrappers.lambdaQuery();
        lambda.eq(PayForegiftEntity::getContractId, entity.getContractId());
        lambda.eq(PayForegiftEntity::getOrgId, entity.getOrgId());
        lambda.eq(PayForegiftEntity::getTenantId, InvocationInfoProxy.getTenantid());
        // The id exclusion applies only to an existing row, so an edit does not conflict with
        // itself.
        lambda.ne(entity.getId() != null && entity.getId() > 0, PayForegiftEntity::getId, entity.getId());
        lambda.notIn(PayForegiftEntity::getBillState, Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()));

        List<PayForegiftEntity> entityList = super.list(lambda);
        if (entityList != null && entityList.size() > 0) {
            throw new BusinessException("该合同在同一组织下存在未生效单据,不允许新增!");
        }
    }

    /**
     * 自动获取单据编码
     *
     * @param entity
     */
    private void autoSetBillCode(PayForegiftEntity entity) {
        // A missing code is fetched from the code service, and a failed response throws. Then the
        // code, generated or supplied, must be unique within the tenant.
        Long tenantId = InvocationInfoProxy.getTenantid();
        if (StringUtils.isEmpty(entity.getBillCode())) {
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(PAY_FOREGIFT_BILL_CODE, tenantId);
            if (billCode.isSuccess()) {
                entity.setBillCode(billCode.getData());
            } else {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
        }

        LambdaQueryWrapper<PayForegiftEntity> lambda = Wrappers.lambdaQuery();
        lambda.eq(PayForegiftEntity::getBillCode, entity.getBillCode());
        lambda.eq(PayForegiftEntity::getTenantId, tenantId);
        // As in validateBeforeSave, the row's own id is excluded when updating, so keeping its
        // code passes the uniqueness check.
        lambda.ne(entity.getId() != null && entity.getId() > 0, PayForegiftEntity::getId, entity.getId());

        List<PayForegiftEntity> entityList = super.list(lambda);
        if (entityList != null && entityList.size() > 0) {
            throw new BusinessException("存在相同编码，不允许保存!");
        }
    }
}
