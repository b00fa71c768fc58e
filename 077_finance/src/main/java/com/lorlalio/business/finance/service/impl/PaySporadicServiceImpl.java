/*
 * Manages sporadic payment applications: saving a header together with its invoice lines and
 * inbound-stock links, deleting them, paging and exporting them, summing amounts, and syncing one
 * cost-detail line per application. insertOrUpdate checks and codes the header, saves it, may push
 * cost, then syncs invoices and stock links, which need the saved header id. Stock links drive the
 * payment flag on inbound stock records through the instore API: linked records are set to 1,
 * released ones to 0. Cost sync compares the stored relation flag with whether a subject is now
 * set, and pushCost and pullCost drive the same cost API.
 */
package com.lorlalio.business.finance.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.lorlalio.business.cost.api.ICostDetailApi;
import com.lorlalio.business.cost.vo.CostDetailVO;
import com.lorlalio.business.finance.bean.PayInvoiceEntity;
import com.lorlalio.business.finance.bean.PaySporadicEntity;
import com.lorlalio.business.finance.bean.PaySporadicStockEntity;
import com.lorlalio.business.finance.mapper.PaySporadicMapper;
import com.lorlalio.business.finance.service.IPayInvoiceService;
import com.lorlalio.business.finance.service.IPaySporadicService;
import com.lorlalio.business.finance.service.IPaySporadicStockService;
import com.lorlalio.business.finance.util.BillTypeCodeEnum;
import com.lorlalio.business.finance.util.ValidateUtil;
import com.lorlalio.business.finance.vo.PayInvoiceVO;
import com.lorlalio.business.finance.vo.PaySporadicStockVO;
import com.lorlalio.business.finance.vo.PaySporadicVO;
import com.lorlalio.business.material.api.IInstoreApi;
import com.lorlalio.business.material.vo.InstoreVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @ClassName: PaySporadicServiceImpl
 * @Description: 请付款申请（零星支付）服务实现
 */
@Service
public class PaySporadicServiceImpl extends BaseServiceImpl<PaySporadicMapper, PaySporadicEntity> implements IPaySporadicService {
    /**
     * Rule code sent to the bill-code service when a saved record arrives without a bill code.
     */
    private static final String PAY_SPORADIC_BILL_CODE = "PAY_SPORADIC";
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IInstoreApi instoreApi;
    @Autowired
    private IPayInvoiceService invoiceService;
    @Autowired
    private IPaySporadicStockService stockService;
    @Autowired
    private IOrgApi orgApi;
    @Autowired
    private ICostDetailApi costDetailApi;
    /**
     * Supplies the user name written onto cost lines in saveCost.
     */
    @Autowired
    private SessionManager sessionManager;

    /**
     * Saves the header first so new records get the id the child rows need, then syncs invoices
     * and stock links and returns the stored header with the saved child lists attached.
     */
    @Override
    public PaySporadicVO insertOrUpdate(PaySporadicVO vo) {
        PaySporadicEntity entity = BeanMapper.map(vo, PaySporadicEntity.class);
        // When the manage flag is true, the pending-application check is skipped, but the
        // bill-code uniqueness check below still runs.
        if (!vo.getManageFlag()) {
            validateBeforeSave(entity);
        }
        autoSetBillCode(entity);
        List<PaySporadicStockVO> stockList = vo.getStockVOList();
        if (ListUtil.isNotEmpty(stockList)) {
            // The input flag is "1" when stock lines are sent and "0" when the list is empty or
            // null.
            entity.setInputFlag("1");
        } else {
            entity.setInputFlag("0");
        }
        // The proportion flag is reset to "0" on every save, new or update.
        entity.setProportionFlag("0");
        // The relation flag keeps its stored value on update and starts as "0" for a new record, so
        // the costPush call below can tell whether a cost line already exists.
        PaySporadicEntity storedEntity = entity.getId() == null ? null : super.selectById(entity.getId());
        entity.setRelationFlag(storedEntity != null && "1".equals(storedEntity.getRelationFlag()) ? "1" : "0");
        super.saveOrUpdate(entity);
        if (2 == vo.getPayStatus()) {//成本推送
            // Re-read after saving so costPush works on stored values, including the relation flag
            // just written, which it compares with the new subject state.
            PaySporadicEntity paySporadicEntity = super.selectById(entity.getId());
            costPush(paySporadicEntity);
        }
        // For a new record this id was assigned by saveOrUpdate above.
        Long id = entity.getId();
        //ITEM 发票
        List<PayInvoiceVO> invoiceVOList = updateInvoiceVOS(vo, id);
        //ITEM 入库单
        List<PaySporadicStockVO> stockVOList = updateStockVOS(vo, id);

        // The header comes from the database, while the child lists are the saved ones returned by
        // the sync helpers.
        PaySporadicVO backVO = BeanMapper.map(super.getById(id), PaySporadicVO.class);
        backVO.setInvoiceVOList(invoiceVOList);
        backVO.setStockVOList(stockVOList);
        return backVO;
    }


    /**
     * Syncs invoice lines: sent lines are version-checked, tied to this application and
     * batch-saved, then every stored invoice of the application whose id was not sent is removed.
     * Example: stored ids 5, 6, 7; sent 5 and a new line given id 9; then 6 and 7 are deleted.
     * With an empty or null list, every invoice of the application is deleted.
     */
    private List<PayInvoiceVO> updateInvoiceVOS(PaySporadicVO vo, Long id) {
        List<PayInvoiceVO> voList = vo.getInvoiceVOList() == null ? new ArrayList<>() : vo.getInvoiceVOList();
        if (voList != null && !voList.isEmpty()) {
            // 发票版本号检查
            for (PayInvoiceVO invoiceVO : voList) {
                // A stale upstream version stops the save with an error before any invoice in this
                // list is written.
                if (!ValidateUtil.validateUpstreamVersion(String.valueOf(invoiceVO.getInvoiceId()), BillTypeCodeEnum.税务收票.getBillTypeCode(), invoiceVO.getInvoiceVersion())) {
                    throw new BusinessException("发票已被更新，请刷新后重做！");
                }
                invoiceVO.setPayapplyId(id);
            }
            List<PayInvoiceEntity> entityList = BeanMapper.mapList(voList, PayInvoiceEntity.class);
            invoiceService.saveOrUpdateBatch(entityList, entityList.size(), false);
            // Remapped from the saved entities so ids given to new lines appear in the result and
            // in the keep list below.
            voList = BeanMapper.mapList(entityList, PayInvoiceVO.class);
        }
        List<Long> ids = voList.stream().map(BaseVO::getId).collect(Collectors.toList());

        QueryWrapper wrapper = new QueryWrapper();
        wrapper.eq("payapply_id", id);
        // The id exclusion is applied only when ids is non-empty, so an empty list removes all
        // invoices of the application.
        wrapper.notIn(!ids.isEmpty(), "id", ids);
        invoiceService.remove(wrapper, false);
        return voList;
    }

    /**
     * Syncs stock links and the payment flag on the linked inbound stock records. Each sent line
     * marks its stock record with flag 1. Each removed link resets its stock record to 0 unless
     * the same stock id is still among the sent lines. Example: stored links A(stock 10) and
     * B(stock 11), sent only A; B is deleted and stock 11 reset to 0.
     */
    private List<PaySporadicStockVO> updateStockVOS(PaySporadicVO vo, Long id) {
        List<PaySporadicStockVO> voList = vo.getStockVOList() == null ? new ArrayList<>() : vo.getStockVOList();
        List<InstoreVO> instoreVOList = new ArrayList<>();
        List<Long> stockIds = new ArrayList<>();
        if (voList != null && !voList.isEmpty()) {
            // 入库单版本号检查
            for (PaySporadicStockVO stockVO : voList) {
                if (!ValidateUtil.validateUpstreamVersion(String.valueOf(stockVO.getStockId()), BillTypeCodeEnum.物资入库.getBillTypeCode(), stockVO.getStockVersion())) {
                    throw new BusinessException("入库单已被更新，请刷新后重做！");
                }
                stockVO.setPayapplyId(id);
                InstoreVO instoreVO = new InstoreVO();
                instoreVO.setId(stockVO.getStockId());
                instoreVO.setPaymentFlag(1);
                stockIds.add(stockVO.getStockId());
                instoreVOList.add(instoreVO);
            }
            List<PaySporadicStockEntity> entityList = BeanMapper.mapList(voList, PaySporadicStockEntity.class);
            stockService.saveOrUpdateBatch(entityList, entityList.size(), false);
            voList = BeanMapper.mapList(entityList, PaySporadicStockVO.class);
        }
        List<Long> voIds = voList.stream().map(BaseVO::getId).collect(Collectors.toList());
        // Read after the batch save, so newly saved lines are included; their ids are in voIds and
        // they are not deleted.
        List<PaySporadicStockEntity> dataList = stockService.list((Wrapper) new QueryWrapper().eq("payapply_id", id));
        List<Long> dataIds = dataList.stream().map(PaySporadicStockEntity::getId).collect(Collectors.toList());
        // dataIds is changed in place and becomes the list of link ids to delete.
        dataIds.removeAll(voIds);
        List<Long> delIds = dataIds;
        if (!delIds.isEmpty()) {
            stockService.remove((Wrapper) new QueryWrapper().in("id", delIds), false);
        }
        for (PaySporadicStockEntity data : dataList) {
            // The stock-id check stops a record that is still linked by a sent line from being
            // reset to unpaid when an older line for it is removed.
            if (delIds.contains(data.getId()) && !stockIds.contains(data.getStockId())) {
                InstoreVO instoreVO = new InstoreVO();
                instoreVO.setId(data.getStockId());
                instoreVO.setPaymentFlag(0);
                instoreVOList.add(instoreVO);
            }
        }

        // One call both sets flags for sent lines and clears them for released ones.
        if (!instoreVOList.isEmpty()) {
            instoreApi.updatePayment(instoreVOList);
        }
        return voList;
    }

    /**
     * Loads the header by id and attaches its invoices and stock links, both ordered newest first
     * by create time through the shared query parameter.
     */
    @Override
    public PaySporadicVO queryDetail(Long id) {
        PaySporadicEntity entity = this.baseMapper.selectById(id);
        PaySporadicVO vo = BeanMapper.map(entity, PaySporadicVO.class);

        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("payapplyId", new Parameter("eq", vo.getId()));
        queryParam.getOrderMap().put("createTime", "desc");

        // ITEM 发票
        List<PayInvoiceEntity> invoiceEntityList = invoiceService.queryList(queryParam, false);
        vo.setInvoiceVOList(BeanMapper.mapList(invoiceEntityList, PayInvoiceVO.class));
        // ITEM 入库单
        List<PaySporadicStockEntity> stockEntityList = stockService.queryList(queryParam, false);
        vo.setStockVOList(BeanMapper.mapList(stockEntityList, PaySporadicStockVO.class));

        return vo;
    }

    /**
     * Reuses queryPageJson, so the same tenant and organization filters apply. It fetches one page
     * of at most 10000 rows and fills in each row's bill-state description.
     */
    @Override
    public List<PaySporadicVO> queryExportList(QueryParam param) {
        param.setPageIndex(0);
        param.setPageSize(10000);
        List<PaySporadicVO> resVos = (List<PaySporadicVO>) queryPageJson(param, false).get("records");
        if (!resVos.isEmpty()) {
            for (int i = 0; i < resVos.size(); i++) {
                PaySporadicVO vo = resVos.get(i);
                vo.setBillStateName(BillStateEnum.getEnumByStateCode(vo.getBillState()).getDescription());
            }
        }
        return resVos;
    }

    @Override
    public String delete(List<Long> ids) {
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("id", new Parameter("in", ids));
        // Only the given ids that match the current tenant are removed, together with their
        // invoices and stock links.
        queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        List<PaySporadicEntity> entityList = super.queryList(queryParam, false);
        if(CollectionUtils.isNotEmpty(entityList)){
            // ids is replaced by the ids of the matched rows, so ids of other tenants are left out
            // of the child-row cleanup as well.
            ids = entityList.stream().map(BaseEntity::getId).collect(Collectors.toList());
            super.removeByIds(ids, false);
            QueryWrapper wrapper = (QueryWrapper) new QueryWrapper().in("payapply_id", ids);
            invoiceService.remove(wrapper, false);

            // Stock links are read before removal so their stock records can be reset to payment
            // flag 0 afterwards.
            List<PaySporadicStockEntity> stockList = stockService.list(wrapper);
            stockService.remove(wrapper, false);
            List<InstoreVO> instoreVOList = new ArrayList<>();
            for (PaySporadicStockEntity data : stockList) {
                InstoreVO instoreVO = new InstoreVO();
                instoreVO.setId(data.getStockId());
                instoreVO.setPaymentFlag(0);
                instoreVOList.add(instoreVO);
            }
            if (!instoreVOList.isEmpty()) {
                instoreApi.updatePayment(instoreVOList);
            }
        }
        // The same message is returned whether or not any id matched.
        return "删除成功！";
    }

    /**
     * Adds three fuzzy-search fields plus tenant and organization filters to the caller's
     * parameter, runs the paged query, and maps the page into a JSON object with records and
     * paging totals. The parameter is changed in place, so passing the same object again appends
     * the fuzzy fields again.
     */
    @Override
    public JSONObject queryPageJson(QueryParam param, boolean isEs) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("orgName");
        fuzzyFields.add("supplierName");
        fuzzyFields.add("applyUserName");

        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Limits rows to the organization ids that the org API returns as children of the current
        // organization.
        param.getParams().put("org_id",new Parameter("in", orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

        IPage<PaySporadicEntity> pageData = super.queryPage(param, false);

        JSONObject page = new JSONObject();
        page.put("records", BeanMapper.mapList(pageData.getRecords(),PaySporadicVO.class));
        page.put("total", pageData.getTotal());
        page.put("current", pageData.getCurrent());
        page.put("size", pageData.getSize());
        page.put("pages", pageData.getPages());

        return page;
    }

    /**
     * Sums pay_mny over undeleted rows with pay type 2, pay status 2 and a committed or passed
     * bill state, for the tenant. The result is under key "amt" and is 0 when nothing matches. The
     * project filter is added only for a non-empty project list.
     */
    @Override
    public Map<String, Object> countAmt(Long tenantId, List<Long> projectIds) {
        QueryWrapper<PaySporadicEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.select("ifnull(sum(pay_mny),0) as amt");
        queryWrapper.eq("tenant_id", tenantId);
        queryWrapper.eq("dr", BaseVO.DR_UNDELETE);
        queryWrapper.eq("pay_type", 2);
        queryWrapper.eq("pay_status", 2);
        if(CollectionUtils.isNotEmpty(projectIds)){
            queryWrapper.in("project_id",projectIds);
        }
        queryWrapper.in("bill_state", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()));
        return super.getMap(queryWrapper);
    }

    /**
     * Stores the subject from the VO on the loaded record, then runs costPush, which links or
     * unlinks the cost line depending on whether that subject is set.
     */
    @Override
    public CommonResponse<PaySporadicVO> pushCost(PaySporadicVO paySporadicVO) {
        PaySporadicEntity paySporadicEntity = this.baseMapper.selectById(paySporadicVO.getId());
        paySporadicEntity.setSubjectId(paySporadicVO.getSubjectId());
        paySporadicEntity.setSubjectName(paySporadicVO.getSubjectName());
        super.saveOrUpdate(paySporadicEntity, false);
        costPush(paySporadicEntity);
        return CommonResponse.success(BeanMapper.map(paySporadicEntity, PaySporadicVO.class));
    }

    /**
     * 科目绑定
     * @param paySporadicEntity
     */
    @Override
    public void costPush(PaySporadicEntity paySporadicEntity) {
        //校验
        if(!"1".equals(paySporadicEntity.getDependOnProject())){
            // Records that do not depend on a project leave both the relation flag and the cost
            // data untouched.
            return;
        }

        Long subjectId = paySporadicEntity.getSubjectId();
        // The new state counts as linked exactly when a subject id is present.
        boolean newRelationFlag = true;
        if(null == subjectId){
            newRelationFlag = false;
        }
        LambdaUpdateWrapper<PaySporadicEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.in(PaySporadicEntity::getId, paySporadicEntity.getId());
        updateWrapper.set(PaySporadicEntity::getRelationFlag, newRelationFlag ? "1" : "0");
        // The update changes only the stored row; the entity still carries the previous flag, read
        // below. Outcomes: old 1 and new 1 saves again, replacing the cost line; old 1 and new 0
        // deletes it; old 0 and new 1 saves; old 0 and new 0 does nothing.
        super.update(updateWrapper);

        //判断老关联状态
        String oldRelationFlag = paySporadicEntity.getRelationFlag();
        //原关联原状态已关联，则执行下列语句
        if(oldRelationFlag.equals("1")){
            //原关联、新状态关联，直接执行保存操作，替换历史数据
            if(newRelationFlag){
                saveCost(paySporadicEntity);
            }
            //原关联、新状态未关联，删除原有成本
            if(!newRelationFlag){
                // Cost lines are deleted by application id, the same id saveCost uses as source
                // id.
                costDetailApi.deleteSubject(paySporadicEntity.getId());
            }
        }
        //原未关联、新状态关联，保存成本
        if(oldRelationFlag.equals("0") && newRelationFlag){
            saveCost(paySporadicEntity);
        }
    }

    /**
     * Builds one cost line whose source id and source detail id are both the application id. Both
     * the tax-inclusive and the plain amount come from payMny, and the date comes from the apply
     * time. A failed response from the cost API is raised as a business error carrying that API's
     * message.
     */
    private void saveCost(PaySporadicEntity paySporadicEntity) {
        List<CostDetailVO> costDetailVOList = new ArrayList<>();
        CostDetailVO costDetailVO = new CostDetailVO();
        costDetailVO.setSubjectId(paySporadicEntity.getSubjectId());
        costDetailVO.setSourceId(paySporadicEntity.getId());
        costDetailVO.setSourceDetailId(paySporadicEntity.getId());
        costDetailVO.setHappenTaxMny(paySporadicEntity.getPayMny());
        costDetailVO.setHappenMny(paySporadicEntity.getPayMny());
        costDetailVO.setHappenDate(paySporadicEntity.getApplyTime());
        costDetailVO.setCreateUserName(sessionManager.getUserContext().getUserName());
        costDetailVO.setSourceType("PAY_SPORADIC");
        costDetailVO.setSourceTabType("PAY_SPORADIC");
        costDetailVO.setProjectId(paySporadicEntity.getProjectId());
        costDetailVOList.add(costDetailVO);
        if (ListUtil.isNotEmpty(costDetailVOList)) {
            String dataStr = costDetailVOList.toString();
            CommonResponse<String> stringCommonResponse = costDetailApi.saveSubject(costDetailVOList);
            if(!stringCommonResponse.isSuccess()){
                throw new BusinessException(stringCommonResponse.getMsg());
            }
        }
    }

    /**
     * Rejects the save when another record with the same supplier, organization and tenant is in
     * any bill state other than committed or passed. The error names that record's bill code.
     */
    private void validateBeforeSave(PaySporadicEntity entity) {
        // 同供应商，组织下存在未审批通过的记录，不能发起申请
        LambdaQueryWrapper<PaySporadicEntity> lambda = Wrappers.lambdaQuery();
        lambda.eq(PaySporadicEntity::getSupplierId, entity.getSupplierId());
        lambda.eq(PaySporadicEntity::getOrgId, entity.getOrgId());
        lambda.eq(BaseEntity::getTenantId, InvocationInfoProxy.getTenantid());
        // When updating, the record itself is left out, so its own state does not block the save;
        // the condition is skipped for a null or non-positive id.
        lambda.ne(entity.getId() != null && entity.getId() > 0, BaseEntity::getId, entity.getId());
        lambda.notIn(PaySporadicEntity::getBillState, Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()));
        List<PaySporadicEntity> entityList = super.list(lambda);
        if (entityList != null && entityList.size() > 0) {
            throw new BusinessException("该供应商在当前组织下存在未审批通过的申请单[" + entityList.get(0).getBillCode() + "]，无法发起申请!");
        }
    }

    /**
     * Fills an empty bill code from the rule code, failing if the code service reports an error.
     * It then checks generated and supplied codes alike for uniqueness within the tenant, leaving
     * out the record's own row on update.
     */
    private void autoSetBillCode(PaySporadicEntity entity) {
        Long tenantId = InvocationInfoProxy.getTenantid();
         if (StringUtils.isEmpty(entity.getBillCode())) {
             CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(PAY_SPORADIC_BILL_CODE, tenantId);
             if (!billCode.isSuccess()) {
                 throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
             }
             entity.setBillCode(billCode.getData());
         }
        // 编码不为空的情况，判断编码是否被使用过
        LambdaQueryWrapper<PaySporadicEntity> lambda = Wrappers.lambdaQuery();
        lambda.eq(PaySporadicEntity::getBillCode, entity.getBillCode());
        lambda.eq(BaseEntity::getTenantId, tenantId);
        lambda.ne(entity.getId() != null && entity.getId() > 0, BaseEntity::getId, entity.getId());
        List<PaySporadicEntity> entityList = super.list(lambda);
        if (entityList != null && entityList.size() > 0) {
            throw new BusinessException("存在相同编码，不允许保存!");
        }
    }

    /**
     * Sets the relation flag to "0" and deletes the cost line for this id. Unlike costPush, it
     * does not check whether the record depends on a project.
     */
    @Override
    public void pullCost(Long id) {
        //将关联状态修改为未关联
        LambdaUpdateWrapper<PaySporadicEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.in(BaseEntity::getId, id);
        updateWrapper.set(PaySporadicEntity::getRelationFlag, "0");
        super.update(updateWrapper);
        costDetailApi.deleteSubject(id);
    }
}
