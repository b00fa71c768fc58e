/*
 * Saves, reads, lists, totals and deletes receipt records for the current tenant, and keeps a
 * per-invoice used amount in the invoice service in step with the invoice links each receipt
 * holds. insertOrUpdate is the central write path: it checks the contract version, assigns and
 * checks a unique bill code, saves the receipt, then reconciles its invoice links through
 * updateInvoiceVOS. That method sends per-invoice amount changes to invoiceApi before it deletes
 * dropped links, and delete does the same for whole receipts. saveReceiveKingdee builds a
 * ReceiveVO from a DTO plus contract, project and custom-document lookups, then runs
 * insertOrUpdate. The paged list and the export both go through queryPageJson, which limits rows
 * to the tenant and to the org subtree the user may see.
 */
package com.lorlalio.business.finance.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.finance.bean.ReceiveEntity;
import com.lorlalio.business.finance.bean.ReceiveInvoiceEntity;
import com.lorlalio.business.finance.bean.ReceiveQuteDetailEntity;
import com.lorlalio.business.finance.dto.ReceiveDTO;
import com.lorlalio.business.finance.enums.ReceiveTypeEnum;
import com.lorlalio.business.finance.mapper.ReceiveMapper;
import com.lorlalio.business.finance.service.IReceiveInvoiceService;
import com.lorlalio.business.finance.service.IReceiveQuteDetailService;
import com.lorlalio.business.finance.service.IReceiveService;
import com.lorlalio.business.promaterial.finance.utils.BillTypeCodeEnum;
import com.lorlalio.business.finance.util.MathUtil;
import com.lorlalio.business.promaterial.finance.utils.ValidateUtil;
import com.lorlalio.business.finance.utils.BigDecimalUtil;
import com.lorlalio.business.finance.utils.FeignUtil;
import com.lorlalio.business.finance.vo.KingdeeReceiveResultVO;
import com.lorlalio.business.finance.vo.ReceiveInvoiceVO;
import com.lorlalio.business.finance.vo.ReceiveQuteDetailVO;
import com.lorlalio.business.finance.vo.ReceiveVO;
import com.lorlalio.business.finance.vo.SumReceiveVO;
import com.lorlalio.business.income.api.IIncomeContractApi;
import com.lorlalio.business.income.vo.ContractVo;
import com.lorlalio.business.market.api.IProjectApi;
import com.lorlalio.business.market.vo.ProjectRegisterVO;
import com.lorlalio.business.tax.api.IInvoiceApi;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.foundation.support.vo.DefdocVO;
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
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

/**
 * <p>
 * 收款 服务实现类
 * </p>
 *
 */
@Service
public class ReceiveServiceImpl extends BaseServiceImpl<ReceiveMapper, ReceiveEntity> implements IReceiveService {
    /**
     * Used only to log failed custom-document lookups in the list methods.
     */
    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Rule code passed to billCodeApi when a receipt arrives without a bill code.
     */
    private final static String RECEIVE_BILL_CODE = "FINANCE_RECEIVE";

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IReceiveInvoiceService invoiceService;

    @Autowired
    private IOrgApi orgApi;

    @Autowired
    private IReceiveQuteDetailService receiveQuteDetailService;

    /**
     * The service's own interface, used by getLastReceiveTaxMny so its query calls go through the
     * Spring bean rather than plain this-calls.
     */
    @Autowired
    private IReceiveService receiveService;

    /**
     * Source of the receive-way names in the list methods and of the code lookups in
     * getDetailByCode.
     */
    @Autowired
    private IDefdocApi defdocApi;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private FeignUtil feignUtil;

    /**
     * Receives the per-invoice amount maps built in updateInvoiceVOS and delete.
     */
    @Autowired
    private IInvoiceApi invoiceApi;

    @Autowired
    private IIncomeContractApi incomeContractApi;

    @Autowired
    private IProjectApi projectApi;


    @Override
    public ReceiveVO insertOrUpdate(ReceiveVO vo) {
        ReceiveEntity entity = BeanMapper.map(vo, ReceiveEntity.class);

        // The contract version check runs before anything is written, so a stale contract version
        // throws and no receipt, bill code or invoice change is saved.
        if (!ValidateUtil.validateUpstreamVersion(String.valueOf(vo.getContractId()), BillTypeCodeEnum.施工合同.getBillTypeCode(), vo.getContractVersion())) {
            throw new BusinessException("该合同已被更新，请刷新后重做！");
        }

        // 自动设置单据编码
        autoSetBillCode(entity);
        // Saving first gives a new receipt its id, which updateInvoiceVOS then stamps on every
        // invoice link.
        super.saveOrUpdate(entity, false);
        // 更新对应的发票
        List<ReceiveInvoiceVO> invoiceVOList = this.updateInvoiceVOS(vo, entity.getId());

        // The returned VO is read back from the database, so it carries the stored values rather
        // than the caller's input.
        ReceiveVO backVO = BeanMapper.map(super.getById(entity.getId()), ReceiveVO.class);
        backVO.setInvoiceVOList(invoiceVOList);

        // Quote details are only read here and attached to the result; this method does not write
        // them.
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("receiveId", new Parameter("eq", entity.getId()));
        List<ReceiveQuteDetailEntity> list = receiveQuteDetailService.queryList(queryParam, false);
        List<ReceiveQuteDetailVO> vos = BeanMapper.mapList(list, ReceiveQuteDetailVO.class);

        backVO.setReceiveQuteDetailList(vos);

        return backVO;
    }

    /**
     * Reconciles the invoice links of receipt id with the list in receiveVO and returns the saved
     * links. For each invoice it puts into a map the change in the amount this receipt takes from
     * it: for kept or new links the result of BigDecimalUtil.safeSub of the new and stored
     * amounts, for dropped links the converted stored amount. It sends the map to invoiceApi, then
     * deletes the link rows no longer listed.
     */
    private List<ReceiveInvoiceVO> updateInvoiceVOS(ReceiveVO receiveVO, Long id) {
        List<ReceiveInvoiceVO> voList = receiveVO.getInvoiceVOList();
        // 关联关系
        QueryParam param = new QueryParam();
        param.getParams().put("receiveId", new Parameter("eq", id));
        // A null id means no stored links can exist, so the query is skipped.
        List<ReceiveInvoiceEntity> oldInvoiceList = id != null ? invoiceService.queryList(param, false) : new ArrayList<>();
        // Keyed by invoiceId; two stored links with the same invoiceId make Collectors.toMap throw
        // IllegalStateException.
        Map<Long, ReceiveInvoiceEntity> invoiceEntityMap = CollectionUtils.isNotEmpty(oldInvoiceList) ? oldInvoiceList.stream().collect(Collectors.toMap(ReceiveInvoiceEntity::getInvoiceId, Function.identity())) : new HashMap<>();
        // 发票信息
        Map<Long, BigDecimal> map = new HashMap<>();
        if (CollectionUtils.isNotEmpty(voList)) {
            for (ReceiveInvoiceVO invoiceVO : voList) {
                // Every incoming invoice must pass its version check; one stale invoice throws
                // before any link is saved or any amount is sent.
                if (Boolean.FALSE.equals(ValidateUtil.validateUpstreamVersion(String.valueOf(invoiceVO.getInvoiceId()), BillTypeCodeEnum.税务开票.getBillTypeCode(), invoiceVO.getInvoiceVersion()))) {
                    throw new BusinessException("发票已被更新，请刷新后重做！");
                }
                invoiceVO.setReceiveId(id);
            }
            if (CollectionUtils.isNotEmpty(voList)) {
                voList.forEach(t -> {
                    // A link with no stored match, or with a null invoiceId, counts its stored
                    // amount as zero, so a new link with amount 100 is passed as safeSub(100, 0).
                    BigDecimal old = t.getInvoiceId() != null && !invoiceEntityMap.isEmpty() && invoiceEntityMap.containsKey(t.getInvoiceId()) ? invoiceEntityMap.get(t.getInvoiceId()).getCurrentInvoiceTaxMny() : BigDecimal.ZERO;
                    map.put(t.getInvoiceId(), BigDecimalUtil.safeSub(t.getCurrentInvoiceTaxMny(), old));
                    // Removing the matched invoice leaves only the dropped links in
                    // invoiceEntityMap for the next step.
                    invoiceEntityMap.remove(t.getInvoiceId());
                });
            }
            List<ReceiveInvoiceEntity> entityList = BeanMapper.mapList(voList, ReceiveInvoiceEntity.class);
            // Batch size equals the list size, so all links go in one batch.
            invoiceService.saveOrUpdateBatch(entityList, entityList.size(), false);

            // Remapped from the saved entities so the ids used below include those just assigned
            // to new links.
            voList = BeanMapper.mapList(entityList, ReceiveInvoiceVO.class);
        }
        // Links still in the map were stored but are absent from the request; each gets the
        // converted stored amount so its full amount is reported.
        if (!invoiceEntityMap.isEmpty()) {
            invoiceEntityMap.keySet().stream().map(invoiceEntityMap::get).forEach(receiveInvoiceEntity -> {
                BigDecimal decimal = map.put(receiveInvoiceEntity.getInvoiceId(), BigDecimalUtil.convertToMinusNumber(receiveInvoiceEntity.getCurrentInvoiceTaxMny()));
            });
        }
        // invoiceApi is called only when at least one invoice changed.
        if (!map.isEmpty()) {
            invoiceApi.updateUseInvoiceTaxMny(map);
        }
        List<Long> ids = voList != null ? voList.stream().map(BaseVO::getId).collect(Collectors.toList()) : new ArrayList<>();

        QueryWrapper<ReceiveInvoiceEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("receive_id", id);
        // The notIn clause applies only when ids is non-empty; with an empty or null incoming
        // list, every link of this receipt is deleted.
        wrapper.notIn(!ids.isEmpty(), "id", ids);
        invoiceService.remove(wrapper, false);
        return voList;
    }

    /**
     * Loads one receipt with its receive-type name, its invoice links newest first and its quote
     * details.
     */
    @Override
    public ReceiveVO queryDetail(Long id) {
        ReceiveEntity entity = baseMapper.selectById(id);
        //处理自定义vo的内容
        ReceiveVO vo = BeanMapper.map(entity, ReceiveVO.class);
        // 收款类型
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

    /**
     * Runs the same query as the paged list with page index 0 and size -1, then adds the
     * receive-type and bill-state names on top of the receive-way names queryPageJson already set.
     */
    @Override
    public List<ReceiveVO> queryExportList(QueryParam param) {
        param.setPageIndex(0);
        param.setPageSize(-1);
        // queryPageJson stores a List of ReceiveVO under "records", which makes this cast hold.
        List<ReceiveVO> resVos = (List<ReceiveVO>) queryPageJson(param, false).get("records");


        // On failure only an error is logged; if the response has no data, the receive-way names
        // stay unset and the export still returns.
        CommonResponse<List<DefdocDetailVO>> defResp = defdocApi.getDefDocByDefId(330086941239541801L);
        if (!defResp.isSuccess()) {
            logger.error("获取自定义档案列表失败：{}", defResp.getMsg());
        }

        // 收款方式（自定义档案）
        if (!resVos.isEmpty()) {
            for (int i = 0; i < resVos.size(); i++) {
                ReceiveVO vo = resVos.get(i);
                vo.setReceiveTypeName(ReceiveTypeEnum.getNameByCode(vo.getReceiveType()));
                vo.setBillStateName(BillStateEnum.getEnumByStateCode(vo.getBillState()).getDescription());
                // Matches the custom-document entry whose id equals the receipt's receiveWay; no
                // match leaves the name unset.
                final DefdocDetailVO defdocDetailVO = defResp.getData() == null ? null : defResp.getData().stream().filter(defVo -> defVo.getId().equals(vo.getReceiveWay())).findFirst().orElse(null);
                if (defdocDetailVO != null) {
                    vo.setReceiveWayName(defdocDetailVO.getName());
                }
            }
        }
        return resVos;
    }

    /**
     * Deletes only the given ids that belong to the current tenant; ids from other tenants are
     * dropped silently, and the same message is returned even when none match.
     */
    @Override
    public String delete(List<Long> ids) {
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("id", new Parameter("in", ids));
        queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        List<ReceiveEntity> entityList = super.queryList(queryParam, false);
        if (CollectionUtils.isNotEmpty(entityList)) {
            // From here on ids holds only the tenant's matching receipts.
            ids = entityList.stream().map(ReceiveEntity::getId).collect(Collectors.toList());
            QueryWrapper<ReceiveInvoiceEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.in("receive_id", ids);
            List<ReceiveInvoiceEntity> list = invoiceService.list(queryWrapper);
            Map<Long, BigDecimal> map = new HashMap<>();
            if (CollectionUtils.isNotEmpty(list)) {
                for (ReceiveInvoiceEntity receiveInvoiceEntity : list) {
                    // Accumulates per invoice, so an invoice linked to two deleted receipts with
                    // amounts 100 and 40 gets both converted values added through MathUtil.safeAdd
                    // into one map entry.
                    map.put(receiveInvoiceEntity.getInvoiceId(), MathUtil.safeAdd(map.get(receiveInvoiceEntity.getInvoiceId()), BigDecimalUtil.convertToMinusNumber(receiveInvoiceEntity.getCurrentInvoiceTaxMny())));
                }
                // 更新发票的有效可用
                invoiceApi.updateUseInvoiceTaxMny(map);
            }
            // Invoice amounts are reported before the receipts and then their links are removed.
            super.removeByIds(ids, false);

            invoiceService.remove(new QueryWrapper<ReceiveInvoiceEntity>().in("receive_id", ids), false);
        }

        return "删除成功！";
    }

    /**
     * Adds the fuzzy-search fields to the caller's param, restricts rows to the tenant and the org
     * subtree the user may see, pages the receipts and returns a JSON object with records, total,
     * current, size and pages.
     */
    @Override
    public JSONObject queryPageJson(QueryParam param, boolean isEs) {
        List<String> fuzzyFields = param.getFuzzyFields();
        // These names are appended to the caller's own fuzzyFields list, so the param object is
        // changed.
        fuzzyFields.add("billCode");
        fuzzyFields.add("orgName");
        fuzzyFields.add("contractName");
        fuzzyFields.add("receiveUnitName");
        fuzzyFields.add("employeeName");
        fuzzyFields.add("projectCode");
        fuzzyFields.add("projectName");

        UserContext userContext = sessionManager.getUserContext();
        String authOrgIds = userContext.getAuthOrgIds();
        // With an authorized org list, each comma-separated id is parsed as a long and its
        // children are looked up; otherwise the children of the org of the current call are used.
        if (StringUtils.isNotEmpty(authOrgIds)) {
            final CommonResponse<List<OrgVO>> authResponse = orgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList()));

            param.getParams().put("orgId", new Parameter("in", authResponse.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        } else {
            param.getParams().put("orgId", new Parameter("in", orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        }
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        IPage<ReceiveEntity> pageData = super.queryPage(param, false);
        JSONObject page = new JSONObject();
        List<ReceiveVO> receiveVOS = BeanMapper.mapList(pageData.getRecords(), ReceiveVO.class);

        // The same custom-document list as in queryExportList supplies receive-way names; a failed
        // lookup only logs an error.
        CommonResponse<List<DefdocDetailVO>> defResp = defdocApi.getDefDocByDefId(330086941239541801L);
        if (!defResp.isSuccess()) {
            logger.error("获取自定义档案列表失败：{}", defResp.getMsg());
        }

        // 收款方式（自定义档案）
        receiveVOS.forEach(item -> {
            final DefdocDetailVO defdocDetailVO = defResp.getData() == null ? null : defResp.getData().stream().filter(defVo -> defVo.getId().equals(item.getReceiveWay())).findFirst().orElse(null);
            if (defdocDetailVO != null) {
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
        BigDecimal sumReceiveMny = BigDecimal.ZERO;
        for (ReceiveVO receiveVO : receiveVOS) {
            // Only committed and passed receipts count: with 100 committed, 50 passed and 30 in
            // another state, only 100 and 50 are added, though all three stay in the list.
            if (Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()).contains(receiveVO.getBillState())) {
                sumReceiveMny = MathUtil.safeAdd(sumReceiveMny, receiveVO.getReceiveMny());
            }
            receiveVO.setReceiveTypeName(ReceiveTypeEnum.getNameByCode(receiveVO.getReceiveType()));
            // 状态转换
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
        // 筛选条件
        queryWrapper.eq("tenant_id", tenantId);
        queryWrapper.eq("dr", BaseVO.DR_UNDELETE);
        queryWrapper.in("bill_state", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()));
        // Without project ids, receipts with no project are still excluded.
        if (CollectionUtils.isNotEmpty(projectIds)) {
            queryWrapper.in("project_id", projectIds);
        } else {
            //查询项目ID不为空
            queryWrapper.isNotNull("project_id");
        }
        if (isWithContract) {
            //查询合同ID不为空
            queryWrapper.isNotNull("contract_id");
        }
        // An empty or null orgIds list means no org filter.
        if (CollectionUtils.isNotEmpty(orgIds)) {
            queryWrapper.in("org_id", orgIds);
        }
        // The sum is divided by 10000 and rounded to two places, so 1234567 becomes 123.46; no
        // matching rows give 0.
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
        // 累计收款金额
        List<ReceiveVO> receiveVOS = receiveService.queryTotalReceiveMny(quoteIds);
        Map<Long, List<ReceiveVO>> map = new HashMap<>();
        if (CollectionUtils.isNotEmpty(receiveVOS)) {
            // groupingBy throws NullPointerException if any returned row has a null quoteId.
            map = receiveVOS.stream().collect(Collectors.groupingBy(ReceiveVO::getQuoteId));
        }
        for (ReceiveQuteDetailVO vo : vos) {
            BigDecimal totalReceiveTaxMny = BigDecimal.ZERO;
            BigDecimal totalContractReceiveMny = BigDecimal.ZERO;
            Long contractId = vo.getContractId();
            // One query per detail row; a contract with no result leaves its total at zero.
            ReceiveVO receiveVO = receiveService.queryInfoContractId(contractId);
            if (receiveVO != null) {
                totalContractReceiveMny = receiveVO.getTotalContractReceiveMny();
            }
            // 询价单的累计收款金额
            if (map.containsKey(vo.getQuoteId())) {
                // Only the first row of each quote's group is used.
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
     * 校验同一合同下是否存在未提交或未生效的收款单，存在则不允许新增
     */
    private void validateBeforeSave(ReceiveEntity entity) {
        LambdaQueryWrapper<ReceiveEntity> lambda = Wrappers.lambdaQuery();
        lambda.eq(ReceiveEntity::getContractId, entity.getContractId());
        lambda.eq(ReceiveEntity::getTenantId, InvocationInfoProxy.getTenantid());
        lambda.ne(entity.getId() != null && entity.getId() > 0, ReceiveEntity::getId, entity.getId());
        lambda.notIn(ReceiveEntity::getBillState, Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()));
        List<ReceiveEntity> entityList = super.list(lambda);
        if (entityList != null && entityList.size() > 0) {
            throw new BusinessException("该合同下存在未生效单据,不允许新增!");
        }
    }


    /**
     * The uniqueness check runs for generated and caller-supplied codes alike and, for an existing
     * receipt with a positive id, leaves out that receipt's own row.
     */
    private void autoSetBillCode(ReceiveEntity entity) {
        Long tenantId = InvocationInfoProxy.getTenantid();
        if (StringUtils.isEmpty(entity.getBillCode())) {
            // A failed code response throws, so no receipt is saved without a code.
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(RECEIVE_BILL_CODE, tenantId);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }

        LambdaQueryWrapper<ReceiveEntity> lambda = Wrappers.lambdaQuery();
        lambda.eq(ReceiveEntity::getBillCode, entity.getBillCode());
        lambda.eq(ReceiveEntity::getTenantId, tenantId);
        lambda.ne(entity.getId() != null && entity.getId() > 0, ReceiveEntity::getId, entity.getId());
        List<ReceiveEntity> entityList = super.list(lambda);
        if (entityList != null && entityList.size() > 0) {
            throw new BusinessException("存在相同编码，不允许保存!");
        }
    }


    @Override
    public KingdeeReceiveResultVO saveReceiveKingdee(ReceiveDTO dto) {

        // 收款方式
        DefdocDetailVO receiveWay = this.getDetailByCode("finance-receive-way", dto.getReceiveWay().toString());
        ReceiveVO receiveVO = new ReceiveVO();
        if (!ObjectUtils.isEmpty(receiveWay)) {
            receiveVO.setReceiveWay(receiveWay.getId());
            receiveVO.setReceiveWayName(receiveWay.getName());
        }
        // 收款类型
        DefdocDetailVO receiveType = this.getDetailByCode("finance-receive-type", dto.getReceiveType().toString());
        if (!ObjectUtils.isEmpty(receiveType)) {
            receiveVO.setReceiveType(receiveType.getId());
            receiveVO.setReceiveTypeName(receiveType.getName());
            // 收款种类取收款类型
            receiveVO.setReceiveKind(receiveType.getId());
            receiveVO.setReceiveKindName(receiveType.getName());
        }
        // 摘要
        receiveVO.setReceiveExplain(dto.getReceiveRemark());
        // 收款银行账号
        receiveVO.setBankAccount(dto.getBankAccount());
        // 收款银行
        receiveVO.setBankName(dto.getBankName());
        // 合同ID
        receiveVO.setContractId(dto.getContractId());

        // 通过合同ID获取合同信息
        ContractVo contractVo = incomeContractApi.queryDetail(dto.getContractId()).getData();
        if (ObjectUtils.isEmpty(contractVo)) {
            throw new BusinessException("未找到关联的施工合同：ContractId  " + dto.getContractId());
        }
        // 合同名称
        receiveVO.setContractName(contractVo.getContractName());
        // 合同编码
        receiveVO.setContractCode(contractVo.getBillCode());
        // 合同版本
        receiveVO.setContractVersion(contractVo.getVersion());
        // 项目ID
        receiveVO.setProjectId(contractVo.getProjectId());
        // 项目名称
        receiveVO.setProjectName(contractVo.getProjectName());
        // 项目编码
        receiveVO.setProjectCode(contractVo.getProjectCode());
        // When the contract has no project code, it is taken from the project record if one is
        // found.
        if (ObjectUtils.isEmpty(contractVo.getProjectCode())) {
            ProjectRegisterVO projectRegisterVO = projectApi.queryProjectDetail(contractVo.getProjectId()).getData();
            if (!ObjectUtils.isEmpty(projectRegisterVO)) {
                receiveVO.setProjectCode(projectRegisterVO.getCode());
            }
        }
        // 往来单位ID
        receiveVO.setReceiveUnitId(contractVo.getCustomerId());
        // 往来单位名称
        receiveVO.setReceiveUnitName(contractVo.getCustomerName());
        // 合同金额
        receiveVO.setContractMny(contractVo.getContractTaxMny());
        // 累计开票金额
        receiveVO.setSumInvoicingMny(contractVo.getSumInvoicingTaxMny());
        // 业务主体
        receiveVO.setOrgId(contractVo.getOrgId());
        receiveVO.setOrgName(contractVo.getOrgName());
        // 项目类型
        receiveVO.setProjectType(ObjectUtils.isEmpty(contractVo.getType()) ? "" : contractVo.getType().toString());
        // 收款单金额
        receiveVO.setReceiveMny(dto.getReceiveMny());
        // 累计关联开票金额 = 无合同累计关联开票金额 + 发票金额
        BigDecimal sumInvoicingMny = invoiceApi.getNoContractOpenMny(contractVo.getProjectId(), contractVo.getCustomerId()).getData();
        // A missing amount from invoiceApi counts as zero.
        if (ObjectUtils.isEmpty(sumInvoicingMny)) {
            sumInvoicingMny = BigDecimal.ZERO;
        }
        // 收款单发票金额
        receiveVO.setInvoiceMny(ObjectUtils.isEmpty(dto.getInvoiceMny()) ? BigDecimal.ZERO : dto.getInvoiceMny());
        // Total invoiced is the amount invoiceApi returns for the project and customer without a
        // contract plus this receipt's invoice amount, e.g. 500 + 200 = 700; an absent DTO invoice
        // amount counts as zero.
        receiveVO.setSumInvoicingMny(sumInvoicingMny.add(receiveVO.getInvoiceMny()));
        // 累计收款 = 合同累计收款
        receiveVO.setSumCollectMny(contractVo.getSumCollectMny());
        // 累计到账 = 合同累计到账 + 收款单收款金额
        receiveVO.setSumCollectHaveThisMny(ObjectUtils.isEmpty(contractVo.getSumCollectMny()) ? dto.getReceiveMny() : contractVo.getSumCollectMny().add(dto.getReceiveMny()));
        // 到账日期
        receiveVO.setConfirmTime(new Date());
        // 发票信息
        receiveVO.setInvoiceVOList(new ArrayList<>());
        // 关联明细
        receiveVO.setReceiveQuteDetailList(new ArrayList<>());
        // 金蝶ID
        receiveVO.setKingdeeId(dto.getKingdeeId());
        if (!ObjectUtils.isEmpty(dto.getAutoSubmitAndAudit()) && dto.getAutoSubmitAndAudit()) {
            // Bill state code 3 is set only when autoSubmitAndAudit is present and true; otherwise
            // it is left unset.
            receiveVO.setBillState(3);
        }
        // The contract version copied above from the contract just fetched is the one
        // insertOrUpdate checks.
        ReceiveVO result = insertOrUpdate(receiveVO);

        KingdeeReceiveResultVO kingdeeReceiveResultVO = new KingdeeReceiveResultVO();
        kingdeeReceiveResultVO.setKingdeeId(dto.getKingdeeId());
        kingdeeReceiveResultVO.setReceiveId(result.getId().toString());
        return kingdeeReceiveResultVO;
    }

    /**
     * Looks up the custom document by docCode, then its entries, and returns the entry whose code
     * equals subCode; a missing document, empty entry list or unknown code gives null.
     */
    public DefdocDetailVO getDetailByCode(String docCode, String subCode) {
        DefdocDetailVO res = null;
        DefdocVO defdocVO = defdocApi.getDefdocByDefCode(docCode).getData();
        if (!ObjectUtils.isEmpty(defdocVO)) {
            List<DefdocDetailVO> detailList = defdocApi.getDefDocByDefId(defdocVO.getId()).getData();
            if (!ObjectUtils.isEmpty(detailList)) {
                // Two entries with the same code make Collectors.toMap throw
                // IllegalStateException.
                Map<String, DefdocDetailVO> detailMap = detailList.stream().collect(Collectors.toMap(DefdocDetailVO::getCode, Function.identity()));
                res = detailMap.get(subCode);
            }
        }
        return res;
    }

}
