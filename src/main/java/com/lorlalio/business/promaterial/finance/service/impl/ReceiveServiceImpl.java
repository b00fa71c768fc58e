/*
 * Spring service that saves, queries, exports and deletes receive bills tied to a contract,
 * keeping their invoice lines and the shared invoice-open pool in step. On save, insertOrUpdate
 * checks upstream versions, fills and checks the bill code, writes the header, then lets
 * updateInvoiceVOS diff the page's invoice lines against stored ones and push each amount change
 * into the pool's used tax amount. Deleting reverses those pool amounts before removing headers
 * and lines. List queries scope rows by tenant and by the user's authorised org tree.
 * Mapper-backed helpers give per-project, per-quote and per-contract totals.
 */
package com.lorlalio.business.promaterial.finance.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.promaterial.finance.bean.ReceiveEntity;
import com.lorlalio.business.promaterial.finance.bean.ReceiveInvoiceEntity;
import com.lorlalio.business.promaterial.finance.bean.ReceiveQuteDetailEntity;
import com.lorlalio.business.promaterial.finance.mapper.ReceiveMapper;
import com.lorlalio.business.promaterial.finance.service.IReceiveInvoiceService;
import com.lorlalio.business.promaterial.finance.service.IReceiveQuteDetailService;
import com.lorlalio.business.promaterial.finance.service.IReceiveService;
import com.lorlalio.business.finance.utils.BigDecimalUtil;
import com.lorlalio.business.promaterial.finance.utils.BillTypeCodeEnum;
import com.lorlalio.business.finance.utils.FeignUtil;
import com.lorlalio.business.finance.util.MathUtil;
import com.lorlalio.business.finance.utils.ParamSearchUtil;
import com.lorlalio.business.finance.enums.ReceiveTypeEnum;
import com.lorlalio.business.promaterial.finance.utils.ValidateUtil;
import com.lorlalio.business.promaterial.finance.vo.ReceiveInvoiceVO;
import com.lorlalio.business.promaterial.finance.vo.ReceiveQuteDetailVO;
import com.lorlalio.business.promaterial.finance.vo.ReceiveVO;
import com.lorlalio.business.promaterial.finance.vo.SumReceiveVO;
import com.lorlalio.business.promaterial.taxnew.bean.InvoiceOpenPoolEntity;
import com.lorlalio.business.promaterial.taxnew.service.IInvoiceOpenPoolService;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ReceiveServiceImpl extends BaseServiceImpl<ReceiveMapper, ReceiveEntity> implements IReceiveService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Rule code passed to the bill-code API when a bill arrives without a code.
     */
    private final static String RECEIVE_BILL_CODE = "FINANCE_RECEIVE";

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IReceiveInvoiceService invoiceService;

    /**
     * The service's own interface, injected so getLastReceiveTaxMny calls its query methods
     * through the Spring bean rather than through this.
     */
    @Autowired
    private IReceiveService receiveService;

    @Autowired
    private IOrgApi orgApi;

    @Autowired
    private IDefdocApi defdocApi;

    @Autowired
    private IReceiveQuteDetailService receiveQuteDetailService;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private FeignUtil feignUtil;

    @Autowired
    private IInvoiceOpenPoolService invoiceOpenPoolService;

    @Override
    public ReceiveVO insertOrUpdate(ReceiveVO vo) {
        // The entity is mapped before any check, but nothing is written until the contract version
        // check passes, so a stale contract aborts with no side effects.
        ReceiveEntity entity = BeanMapper.map(vo, ReceiveEntity.class);
        if (!ValidateUtil.validateUpstreamVersion(String.valueOf(vo.getContractId()), BillTypeCodeEnum.施工合同.getBillTypeCode(), vo.getContractVersion())) {
            throw new BusinessException("该合同已被更新，请刷新后重做！");
        }
        // Runs before the save so a new bill already carries a unique code when it is inserted.
        autoSetBillCode(entity);
        super.saveOrUpdate(entity, false);
        // Must follow the save: a new bill only has an id after saveOrUpdate, and every invoice
        // line is stamped with that id.
        List<ReceiveInvoiceVO> invoiceVOList = updateInvoiceVOS(vo, entity.getId());
        // Reloads the header from the database instead of reusing the entity, so the result shows
        // stored values.
        ReceiveVO backVO = BeanMapper.map(super.getById(entity.getId()), ReceiveVO.class);
        backVO.setInvoiceVOList(invoiceVOList);
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("receiveId", new Parameter("eq", entity.getId()));
        // Quote detail lines are only read here, not saved, and are attached to the response.
        List<ReceiveQuteDetailEntity> list = receiveQuteDetailService.queryList(queryParam, false);
        List<ReceiveQuteDetailVO> vos = BeanMapper.mapList(list, ReceiveQuteDetailVO.class);
        backVO.setReceiveQuteDetailList(vos);
        return backVO;
    }

    /**
     * Syncs the page's invoice lines for receive bill id and adjusts each referenced pool row's
     * useInvoiceTaxMny by the change in that line's current amount. Stored lines are read before
     * the batch save overwrites them. The pool delta map is keyed by invoiceId, which is also used
     * as the pool row id in selectById.
     */
    private List<ReceiveInvoiceVO> updateInvoiceVOS(ReceiveVO receiveVO, Long id) {
        List<ReceiveInvoiceVO> voList = receiveVO.getInvoiceVOList();

        //查询数据库中的发票明细
        QueryParam param = new QueryParam();
        param.getParams().put("receiveId", new Parameter("eq", id));
        // A null id means nothing is stored yet, so no stored lines are read.
        List<ReceiveInvoiceEntity> oldInvoiceList = id != null ? invoiceService.queryList(param, false) : new ArrayList<>();
        //转map
        Map<Long, ReceiveInvoiceEntity> invoiceEntityMap = CollectionUtils.isNotEmpty(oldInvoiceList) ? oldInvoiceList.stream().collect(Collectors.toMap(ReceiveInvoiceEntity::getInvoiceId, Function.identity())) : new HashMap<>();

        //发票开票池寻源taxMny map
        Map<Long, BigDecimal> map = new HashMap<>();

        if (CollectionUtils.isNotEmpty(voList)) {
            for (ReceiveInvoiceVO invoiceVO : voList) {
                // Every invoice version is checked before any line is saved, so one stale invoice
                // rejects the whole save.
                if (Boolean.FALSE.equals(ValidateUtil.validateUpstreamVersion(String.valueOf(invoiceVO.getInvoiceId()), BillTypeCodeEnum.税务开票.getBillTypeCode(), invoiceVO.getInvoiceVersion()))) {
                    throw new BusinessException("发票已被更新，请刷新后重做！");
                }
                // Links each line to this bill so new lines are inserted under it.
                invoiceVO.setReceiveId(id);
            }
            if (CollectionUtils.isNotEmpty(voList)) {
                // Delta per invoice is new amount minus stored amount, zero stored for a new
                // invoice. Example: stored 100, page 150, so the pool gets +50; page 80 gives -30.
                voList.forEach(t -> {
                    //数据库中该发票原有的本期金额
                    BigDecimal old = t.getInvoiceId() != null && !invoiceEntityMap.isEmpty() && invoiceEntityMap.containsKey(t.getInvoiceId()) ? invoiceEntityMap.get(t.getInvoiceId()).getCurrentInvoiceTaxMny() : BigDecimal.ZERO;
                    //本期-上期
                    map.put(t.getInvoiceId(), BigDecimalUtil.safeSub(t.getCurrentInvoiceTaxMny(), old));
                    // 删除元素
                    invoiceEntityMap.remove(t.getInvoiceId());
                });
            }
            List<ReceiveInvoiceEntity> entityList = BeanMapper.mapList(voList, ReceiveInvoiceEntity.class);
            invoiceService.saveOrUpdateBatch(entityList, entityList.size(), false);
            // Rebuilt from the saved entities so the returned lines carry the ids the batch save
            // set, which the cleanup below relies on.
            voList = BeanMapper.mapList(entityList, ReceiveInvoiceVO.class);
        }
        //遍历数据库中有，页面没有了，需要找到对应的发票池明细，并给出变成负数对应的发票金额
        if (!invoiceEntityMap.isEmpty()) {
            // Stored lines not sent by the page get the value convertToMinusNumber returns for
            // their amount, so their share is taken back from the pool.
            invoiceEntityMap.keySet().stream()
                    .map(invoiceEntityMap::get)
                    .forEach(receiveInvoiceEntity -> {
                        //直接把entity中的本期负数放到 发票taxMny中
                        BigDecimal decimal = map.put(receiveInvoiceEntity.getInvoiceId(), BigDecimalUtil.convertToMinusNumber(receiveInvoiceEntity.getCurrentInvoiceTaxMny()));
                    });
        }

        //发票开票池寻源
        if (!map.isEmpty()) {
            Set<Long> keySet = map.keySet();
            if (CollectionUtils.isNotEmpty(keySet)) {
                keySet.forEach(keyId -> {
                    // The pool row is expected to exist; a null result would fail on the next
                    // line.
                    InvoiceOpenPoolEntity invoiceOpenEntity = invoiceOpenPoolService.selectById(keyId);
                    BigDecimal useInvoiceTaxMny = invoiceOpenEntity.getUseInvoiceTaxMny();
                    // The pool's used amount is read and written back as a new value, not
                    // incremented in SQL. Example: used 200 plus delta 50 stores 250.
                    BigDecimal sumInvoiceTaxMny = ComputeUtil.safeAdd(useInvoiceTaxMny, map.get(keyId));

                    LambdaUpdateWrapper<InvoiceOpenPoolEntity> updateWrapper = new LambdaUpdateWrapper<>();
                    updateWrapper.eq(InvoiceOpenPoolEntity::getId, keyId);
                    updateWrapper.set(InvoiceOpenPoolEntity::getUseInvoiceTaxMny, sumInvoiceTaxMny);
                    invoiceOpenPoolService.update(updateWrapper);
                });
            }
        }

        //更新删除发票信息
        List<Long> ids = voList != null ? voList.stream().map(BaseVO::getId).collect(Collectors.toList()) : new ArrayList<>();
        QueryWrapper<ReceiveInvoiceEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("receive_id", id);
        // Deletes this bill's lines whose ids were not just saved; with an empty id list the notIn
        // condition is skipped, so all lines of the bill are removed, including when the page sent
        // no list.
        wrapper.notIn(!ids.isEmpty(), "id", ids);
        invoiceService.remove(wrapper, false);
        return voList;
    }

    @Override
    public ReceiveVO queryDetail(Long id) {
        // Invoice lines come back newest first by createTime; quote detail lines use the default
        // order.
        ReceiveEntity entity = selectById(id);
        ReceiveVO vo = BeanMapper.map(entity, ReceiveVO.class);
        vo.setReceiveTypeName(ReceiveTypeEnum.getNameByCode(vo.getReceiveType()));
        QueryParam param = new QueryParam();
        param.getParams().put("receiveId", new Parameter("eq", vo.getId()));
        param.getOrderMap().put("createTime", "desc");
        List<ReceiveInvoiceEntity> invoiceEntityList = invoiceService.queryList(param, false);
        vo.setInvoiceVOList(BeanMapper.mapList(invoiceEntityList, ReceiveInvoiceVO.class));
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("receiveId", new Parameter("eq", id));
        List<ReceiveQuteDetailEntity> list = receiveQuteDetailService.queryList(queryParam, false);
        List<ReceiveQuteDetailVO> vos = BeanMapper.mapList(list, ReceiveQuteDetailVO.class);
        vo.setReceiveQuteDetailList(vos);
        return vo;
    }

    @Override
    public List<ReceiveVO> queryExportList(QueryParam param) {
        // Reuses queryPageJson with page index 0 and size -1, so the export gets the same fuzzy
        // fields, org scope and tenant filter as the page view.
        param.setPageIndex(0);
        param.setPageSize(-1);
        // The cast holds because queryPageJson stores a List of ReceiveVO under records.
        List<ReceiveVO> resVos = (List<ReceiveVO>) queryPageJson(param, false).get("records");
        // A failed lookup is only logged; export continues and getData decides whether way names
        // are filled.
        CommonResponse<List<DefdocDetailVO>> defResp = defdocApi.getDefDocByDefId(330086941239541801l);
        if (!defResp.isSuccess()) {
            logger.error("获取自定义档案列表失败：{}", defResp.getMsg());
        }
        if (!resVos.isEmpty()) {
            for (int i = 0; i < resVos.size(); i++) {
                ReceiveVO vo = resVos.get(i);
                vo.setReceiveTypeName(ReceiveTypeEnum.getNameByCode(vo.getReceiveType()));
                // getEnumByStateCode must find a match for every bill state, otherwise
                // getDescription is called on its result for an unknown code.
                vo.setBillStateName(BillStateEnum.getEnumByStateCode(vo.getBillState()).getDescription());
                // Each record's receive way must match an entry of the document list.
                // findFirst().get() throws NoSuchElementException when none does. When the list
                // could not be read, the names stay empty.
                if (defResp.getData() != null) {
                    DefdocDetailVO defdocDetailVO = defResp.getData().stream().filter(defVo -> defVo.getId().equals(vo.getReceiveWay())).findFirst().get();
                    vo.setReceiveWayName(defdocDetailVO.getName());
                }
            }
        }
        return resVos;
    }

    @Override
    public String delete(List<Long> ids) {
        // Only ids that exist for the current tenant are kept, so ids of other tenants or missing
        // ids are ignored.
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("id", new Parameter("in", ids));
        queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        List<ReceiveEntity> entityList = super.queryList(queryParam, false);
        if (CollectionUtils.isNotEmpty(entityList)) {
            // Replaces the caller's ids so the pool reversal and both removals work on the
            // confirmed set only.
            ids = entityList.stream().map(ReceiveEntity::getId).collect(Collectors.toList());
            QueryWrapper<ReceiveInvoiceEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.in("receive_id", ids);
            List<ReceiveInvoiceEntity> list = invoiceService.list(queryWrapper);
            //发票开票池寻源taxMny map
            Map<Long, BigDecimal> map = new HashMap<>();
            if (CollectionUtils.isNotEmpty(list)) {
                for (ReceiveInvoiceEntity receiveInvoiceEntity : list) {
                    // Sums per invoice across all deleted bills, starting from null for the first
                    // hit. Example: two bills using invoice 7 with 30 and 20 put the sum of the
                    // converted 30 and 20 under key 7, so one update reverses both.
                    map.put(receiveInvoiceEntity.getInvoiceId(), MathUtil.safeAdd(map.get(receiveInvoiceEntity.getInvoiceId()), BigDecimalUtil.convertToMinusNumber(receiveInvoiceEntity.getCurrentInvoiceTaxMny())));
                }
                Set<Long> keySet = map.keySet();
                if (CollectionUtils.isNotEmpty(keySet)) {
                    keySet.forEach(keyId -> {
                        // Same read-add-write on the pool row as in updateInvoiceVOS, done before
                        // any header or line is removed.
                        InvoiceOpenPoolEntity invoiceOpenEntity = invoiceOpenPoolService.selectById(keyId);
                        BigDecimal useInvoiceTaxMny = invoiceOpenEntity.getUseInvoiceTaxMny();
                        BigDecimal sumInvoiceTaxMny = ComputeUtil.safeAdd(useInvoiceTaxMny, map.get(keyId));

                        LambdaUpdateWrapper<InvoiceOpenPoolEntity> updateWrapper = new LambdaUpdateWrapper<>();
                        updateWrapper.eq(InvoiceOpenPoolEntity::getId, keyId);
                        updateWrapper.set(InvoiceOpenPoolEntity::getUseInvoiceTaxMny, sumInvoiceTaxMny);
                        invoiceOpenPoolService.update(updateWrapper);
                    });
                }
            }

            // Headers go first, then their invoice lines by receive_id.
            super.removeByIds(ids, false);

            invoiceService.remove(new QueryWrapper<ReceiveInvoiceEntity>().in("receive_id", ids), false);
        }
        // The same message is returned when no id matched and nothing was removed.
        return "删除成功！";
    }

    @Override
    public JSONObject queryPageJson(QueryParam param, boolean isEs) {
        List<String> fuzzyFields = param.getFuzzyFields();
        // Adds five names to the caller's fuzzy field list, so the passed QueryParam is changed
        // and calling again with the same object adds them again.
        fuzzyFields.add("billCode");
        fuzzyFields.add("orgName");
        fuzzyFields.add("contractName");
        fuzzyFields.add("receiveUnitName");
        fuzzyFields.add("employeeName");
        ParamSearchUtil.handleQueryParam(param);

        UserContext userContext = sessionManager.getUserContext();
        String authOrgIds = userContext.getAuthOrgIds();
        if (StringUtils.isNotEmpty(authOrgIds)) {
            // authOrgIds is a comma-separated list of numeric ids; a non-numeric entry throws
            // NumberFormatException. The org filter then covers the children of all those orgs.
            CommonResponse<List<OrgVO>> authResponse = orgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList()));
            // The response data is used without checking isSuccess, so a null data list fails
            // here.
            param.getParams().put("orgId", new Parameter("in", authResponse.getData().stream().map(OrgVO::getId).collect(Collectors.toList())));
        } else {
            // With no authorised orgs set, the scope falls back to the children of the current
            // invocation org.
            param.getParams().put("orgId", new Parameter("in", orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(OrgVO::getId).collect(Collectors.toList())));
        }
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<ReceiveEntity> pageData = super.queryPage(param, false);
        JSONObject page = new JSONObject();
        List<ReceiveVO> receiveVOS = BeanMapper.mapList(pageData.getRecords(), ReceiveVO.class);
        // Same document lookup as the export; when data is present, each record's receiveWay must
        // match an entry or findFirst().get() throws.
        CommonResponse<List<DefdocDetailVO>> defResp = defdocApi.getDefDocByDefId(330086941239541801l);
        if (!defResp.isSuccess()) {
            logger.error("获取自定义档案列表失败：{}", defResp.getMsg());
        }
        receiveVOS.forEach(item -> {
            if (defResp.getData() != null) {
                DefdocDetailVO defdocDetailVO = defResp.getData().stream().filter(defVo -> defVo.getId().equals(item.getReceiveWay())).findFirst().get();
                item.setReceiveWayName(defdocDetailVO.getName());
            }
        });
        page.put("records", receiveVOS);
        page.put("total", pageData.getTotal());
        page.put("current", pageData.getCurrent());
        page.put("size", pageData.getSize());
        page.put("pages", pageData.getPages());
        return page;
    }

    @Override
    public SumReceiveVO getSumReceiveVOList(Long contractId, Long receiveType) {
        QueryParam param = new QueryParam();
        param.getParams().put("contractId", new Parameter("eq", contractId));
        if (receiveType != null) {
            param.getParams().put("receiveType", new Parameter("eq", receiveType));
        }
        param.getOrderMap().put("createTime", "desc");
        List<ReceiveEntity> entityList = super.queryList(param, false);
        List<ReceiveVO> receiveVOS = BeanMapper.mapList(entityList, ReceiveVO.class);
        // 只累计已提交和审批通过状态的收款金额
        BigDecimal sumReceiveMny = BigDecimal.ZERO;
        for (ReceiveVO receiveVO : receiveVOS) {
            // Every record stays in the returned list, but only committed and passed ones count.
            // Example: 100 committed, 50 passed and 30 in another state give 150.
            if (Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()).contains(receiveVO.getBillState())) {
                sumReceiveMny = MathUtil.safeAdd(sumReceiveMny, receiveVO.getReceiveMny());
            }
            receiveVO.setReceiveTypeName(ReceiveTypeEnum.getNameByCode(receiveVO.getReceiveType()));
            receiveVO.setBillStateName(BillStateEnum.getEnumByStateCode(receiveVO.getBillState()).getDescription());
        }
        SumReceiveVO vo = new SumReceiveVO();
        vo.setContractId(contractId);
        vo.setSumReceiveMny(sumReceiveMny);
        vo.setReceiveVOList(receiveVOS);
        return vo;
    }

    @Override
    public Map<String, Object> countRecAmt(Long tenantId, List<Long> projectIds, List<Long> orgIds, boolean isWithContract) {
        QueryWrapper<ReceiveEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("tenant_id", tenantId);
        queryWrapper.eq("dr", BaseVO.DR_UNDELETE);
        queryWrapper.in("bill_state", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()));
        // With no project ids any bill with a project counts; isWithContract further requires a
        // contract.
        if (CollectionUtils.isNotEmpty(projectIds)) {
            queryWrapper.in("project_id", projectIds);
        } else {
            queryWrapper.isNotNull("project_id");
        }
        if (isWithContract) {
            queryWrapper.isNotNull("contract_id");
        }
        if (CollectionUtils.isNotEmpty(orgIds)) {
            queryWrapper.in("org_id", orgIds);
        }
        // Raw SQL: ifnull turns an empty match into 0, then the sum is divided by 10000. Example:
        // a total of 123456 gives 12.35.
        queryWrapper.select(" round(ifnull(sum(receive_mny),0) / 10000, 2) as amt ");
        return super.getMap(queryWrapper);
    }

    @Override
    public List<ReceiveVO> queryProjectReceiveMny(List<Long> projectIds) {
        return baseMapper.queryProjectReceiveMny(projectIds);
    }

    @Override
    public List<ReceiveVO> queryInfoQuoteId(Long quoteId, Long contractId) {
        return baseMapper.queryInfoQuoteId(quoteId, contractId);
    }

    @Override
    public ReceiveVO queryInfoContractId(Long contractId) {
        return baseMapper.queryInfoContractId(contractId);
    }

    @Override
    public List<ReceiveVO> queryTotalReceiveMny(List<Long> quoteIds) {
        return baseMapper.queryTotalReceiveMny(quoteIds);
    }

    @Override
    public List<ReceiveQuteDetailVO> getLastReceiveTaxMny(List<ReceiveQuteDetailVO> vos) {
        List<Long> quoteIds = vos.stream().map(ReceiveQuteDetailVO::getQuoteId).collect(Collectors.toList());
        // One grouped query covers all quotes; contract totals below are still fetched once per
        // detail line.
        List<ReceiveVO> receiveVOS = receiveService.queryTotalReceiveMny(quoteIds);
        Map<Long, List<ReceiveVO>> map = new HashMap<>();
        if (CollectionUtils.isNotEmpty(receiveVOS)) {
            // Grouping by quoteId can hold several rows per quote; only the first of each group is
            // read.
            map = receiveVOS.stream().collect(Collectors.groupingBy(ReceiveVO::getQuoteId));
        }
        for (ReceiveQuteDetailVO vo : vos) {
            // Both totals default to zero when no receive data is found for the quote or contract.
            BigDecimal totalReceiveTaxMny = BigDecimal.ZERO;
            BigDecimal totalContractReceiveMny = BigDecimal.ZERO;
            Long contractId = vo.getContractId();
            ReceiveVO receiveVO = receiveService.queryInfoContractId(contractId);
            if (receiveVO != null) {
                totalContractReceiveMny = receiveVO.getTotalContractReceiveMny();
            }
            if (map.containsKey(vo.getQuoteId())) {
                ReceiveVO receive = map.get(vo.getQuoteId()).get(0);
                if (receive != null) {
                    totalReceiveTaxMny = receive.getTotalReceiveTaxMny();
                }
            }
            vo.setLastReceiveTaxMny(totalReceiveTaxMny);
            vo.setTotalReceiveTaxMny(totalReceiveTaxMny);
            vo.setLastContractReceiveTaxMny(totalContractReceiveMny);
            vo.setTotalContractReceiveTaxMny(totalContractReceiveMny);
        }
        return vos;
    }

    @Override
    public ReceiveVO queryInfoProjectId(Long projectId) {
        return baseMapper.queryInfoProjectId(projectId);
    }

    /**
     * Rejects a save when another bill on the same contract and tenant is not committed or passed,
     * so a contract has at most one bill in progress.
     */
    private void validateBeforeSave(ReceiveEntity entity) {
        LambdaQueryWrapper<ReceiveEntity> lambda = Wrappers.lambdaQuery();
        lambda.eq(ReceiveEntity::getContractId, entity.getContractId());
        lambda.eq(ReceiveEntity::getTenantId, InvocationInfoProxy.getTenantid());
        // The ne condition only applies for ids above zero, so a new bill is compared with every
        // existing bill of the contract.
        lambda.ne(entity.getId() != null && entity.getId() > 0, ReceiveEntity::getId, entity.getId());
        lambda.notIn(ReceiveEntity::getBillState, Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()));
        List<ReceiveEntity> entityList = super.list(lambda);
        if (entityList != null && entityList.size() > 0) {
            throw new BusinessException("该合同下存在未生效单据,不允许新增!");
        }
    }

    /**
     * Fetches a code from the rule when the bill has none, then checks that no other bill of the
     * tenant uses the same code. Example: saving bill 5 with code X while bill 8 already has X
     * throws BusinessException.
     */
    private void autoSetBillCode(ReceiveEntity entity) {
        Long tenantId = InvocationInfoProxy.getTenantid();
        if (StringUtils.isEmpty(entity.getBillCode())) {
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(RECEIVE_BILL_CODE, tenantId);
            // A failed code call throws before anything is saved.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }

        LambdaQueryWrapper<ReceiveEntity> lambda = Wrappers.lambdaQuery();
        lambda.eq(ReceiveEntity::getBillCode, entity.getBillCode());
        lambda.eq(ReceiveEntity::getTenantId, tenantId);
        // Excludes the bill's own row, so updating a bill without changing its code passes the
        // check.
        lambda.ne(entity.getId() != null && entity.getId() > 0, ReceiveEntity::getId, entity.getId());
        List<ReceiveEntity> entityList = super.list(lambda);
        if (entityList != null && entityList.size() > 0) {
            throw new BusinessException("存在相同编码，不允许保存!");
        }
    }

}
