/*
 * Implements the reimbursement payment service: saving bills with their linked tax invoices,
 * detail, page and export queries scoped to the caller's tenant and organisations, deletion,
 * statistics totals, cost pushes to the cost module, closing and refunding payments, and overrun
 * checks. A save runs in a fixed order: fee type summaries, bill code, invoice version check,
 * invoice used amounts, entity save, then invoice child rows. Once costPush passes its project
 * check, it deletes the bill's cost rows, saveCost rebuilds them from the pay info rows, and the
 * relation flag is written last. checkBudgetParams pulls totals from budget, contract and
 * parameter services and sorts overruns into warn or alert lists through updateParamsCheckVOMap.
 */
package com.lorlalio.business.finance.service.impl;

import cn.hutool.core.util.NumberUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.bank.consts.BankFlowSourceType;
import com.lorlalio.business.bank.service.IBankFlowService;
import com.lorlalio.business.bank.vo.BankFlowVO;
import com.lorlalio.business.budget.api.IBudgetProjectProApi;
import com.lorlalio.business.budget.vo.BudgetProjectProParamControlVO;
import com.lorlalio.business.budget.vo.BudgetProjectProQuantityAndMnyVO;
import com.lorlalio.business.budget.vo.cons.CostTypeEnum;
import com.lorlalio.business.procost.api.ICostDetailApi;
import com.lorlalio.business.procost.vo.CostDetailVO;
import com.lorlalio.business.equipment.api.IEquipmentContractApi;
import com.lorlalio.business.equipment.api.ISettlementApi;
import com.lorlalio.business.finance.bean.PayInfoEntity;
import com.lorlalio.business.finance.bean.PayInvoiceEntity;
import com.lorlalio.business.finance.bean.PayRecordEntity;
import com.lorlalio.business.finance.bean.PayReimburseEntity;
import com.lorlalio.business.finance.bean.ReimburseShareCostDetailEntity;
import com.lorlalio.business.finance.bean.ReimburseShareEntity;
import com.lorlalio.business.finance.controller.api.PayContractApi;
import com.lorlalio.business.finance.enums.ReceiveInvoiceFlagConst;
import com.lorlalio.business.finance.mapper.LoadReimburseMapper;
import com.lorlalio.business.finance.mapper.PayReimburseMapper;
import com.lorlalio.business.finance.mapper.PaySporadicMapper;
import com.lorlalio.business.finance.service.ILoadReimburseService;
import com.lorlalio.business.finance.service.IPayInfoService;
import com.lorlalio.business.finance.service.IPayInvoiceService;
import com.lorlalio.business.finance.service.IPayRecordService;
import com.lorlalio.business.finance.service.IPayReimburseService;
import com.lorlalio.business.finance.service.IPaySporadicService;
import com.lorlalio.business.finance.service.IReimburseShareService;
import com.lorlalio.business.promaterial.finance.utils.BillTypeCodeEnum;
import com.lorlalio.business.finance.util.MathUtil;
import com.lorlalio.business.promaterial.finance.utils.ValidateUtil;
import com.lorlalio.business.finance.utils.DateUtil;
import com.lorlalio.business.finance.utils.FeignUtil;
import com.lorlalio.business.finance.utils.NumberToCN;
import com.lorlalio.business.finance.vo.LoadReimburseVO;
import com.lorlalio.business.finance.vo.ParamsCheckDsSpreadVO;
import com.lorlalio.business.finance.vo.ParamsCheckSpreadVO;
import com.lorlalio.business.finance.vo.PayInfoVO;
import com.lorlalio.business.finance.vo.PayInvoiceVO;
import com.lorlalio.business.finance.vo.PayRecordVO;
import com.lorlalio.business.finance.vo.PayReimburseStatisticsVO;
import com.lorlalio.business.finance.vo.PayReimburseVO;
import com.lorlalio.business.finance.vo.PaySporadicVO;
import com.lorlalio.business.finance.vo.ProjectFinanceVO;
import com.lorlalio.business.finance.vo.TotalColumnVO;
import com.lorlalio.business.income.api.IIncomeContractApi;
import com.lorlalio.business.income.consts.EJCDateUtil;
import com.lorlalio.business.material.api.IMaterialContractApi;
import com.lorlalio.business.other.api.IOtherContractApi;
import com.lorlalio.business.rmat.api.IRmatContractApi;
import com.lorlalio.business.sub.api.ISubContractApi;
import com.lorlalio.business.tax.api.IInvoiceApi;
import com.lorlalio.business.tax.vo.InvoiceReceiveFlagVO;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.foundation.metadata.vo.CustomBusinessDataVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.BillParamVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.extdata.service.ICustomBusinessDataService;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class PayReimburseServiceImpl extends BaseServiceImpl<PayReimburseMapper, PayReimburseEntity> implements IPayReimburseService {
    /**
     * Serves as the bill code rule passed to billCodeApi in autoSetBillCode, and as the source
     * type and source tab type stamped on every cost detail row built in saveCost.
     */
    private final static String REIM_PAYAPPLY_BILL_CODE = "REIM_PAYAPPLY";
    /**
     * Parameter code read in checkBudgetParams for the balance check, which compares the bill's
     * applyMny against a percentage of proSurplusApplyMny.
     */
    private static final String  CAN_USE_MNY_CHECK_CODE = "P-M478G960"    ; //可申请金额总额

    /**
     * Per-instance logger keyed by the runtime class; used for tracing the org scope, cost pushes
     * and budget responses.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IPayInvoiceService invoiceService;
    @Autowired
    private IOtherContractApi otherContractApi;
    @Autowired
    private IPayRecordService payRecordService;
    @Autowired
    private IInvoiceApi invoiceApi;
    @Autowired
    private ICostDetailApi costDetailApi;
    @Autowired
    private SessionManager sessionManager;
    @Autowired
    private IOrgApi orgApi;
    @Autowired
    private FeignUtil feignUtil;
    @Autowired
    private PayContractApi payContractApi;
    @Autowired
    private ISettlementApi iSettlementApi;
    @Autowired
    private IParamConfigApi paramConfigApi;
    @Autowired
    private IBudgetProjectProApi budgetProjectProApi;
    @Autowired
    private IPaySporadicService paySporadicService;
    @Autowired
    private ILoadReimburseService loadReimburseService;

    /**
     * Parameter code read in checkBudgetParams for the indirect cost check; each returned rule
     * with a non-zero control type yields its own comparison against the budget.
     */
    private static final String PARAM_TOTAL_MNY = "P-6zD11147"; //间接费控制
    //施工合同总金额控制
    private static final String SGHTZJE_K_SJZCJE = "P-nkX4Sk61";
    @Autowired
    private IIncomeContractApi incomeContractApi;
    @Autowired
    private ISubContractApi subContractApi;
    @Autowired
    private IMaterialContractApi materialContractApi;
    @Autowired
    private IRmatContractApi rmatContractApi;
    @Autowired
    private IEquipmentContractApi equipmentContractApi;
    @Autowired
    private PaySporadicMapper paySporadicMapper;
    @Autowired
    private LoadReimburseMapper loadReimburseMapper;
    @Autowired
    private IReimburseShareService reimburseShareService;
    @Autowired
    private IBankFlowService bankFlowService;
    @Autowired
    private ICustomBusinessDataService customBusinessDataService;
    /**
     * Defaults to false when the property is absent; only when true does queryPageJson fetch
     * custom business data and attach it to each listed bill.
     */
    @Value("${extend.field.mode:false}")
    private Boolean extFieldsMode;

    @Autowired
    private IPayInfoService payInfoService;
    /**
     * 保存付款
     */
    @Override
    public PayReimburseVO insertOrUpdate(PayReimburseVO vo) {
        // Builds the header summaries from the pay info rows, skipping rows whose rowState is
        // "del". Names and ids are de-duplicated and comma-joined, so rows with fee types 3, 5, 3
        // give "3,5". When the list is empty only the names are cleared and subFeeTypeIds keeps
        // whatever the caller sent.
        List<PayInfoVO> payInfoList=vo.getPayInfoList();
        if(CollectionUtils.isNotEmpty(payInfoList)){
            String feeTypeNames =payInfoList.stream().filter(s->!"del".equals(s.getRowState())).map(PayInfoVO::getFeeTypeName).distinct().collect(Collectors.joining(","));
            // Every row not marked "del" needs a non-null fee type, since toString is called on it
            // directly and a null one throws NullPointerException. queryPageJson later filters on
            // these ids with FIND_IN_SET, which relies on the plain comma-joined format.
            String feeTypeIds =payInfoList.stream().filter(s->!"del".equals(s.getRowState())).map(e-> e.getFeeType().toString()).distinct().collect(Collectors.joining(","));
            vo.setSubFeeTypeNames(StringUtils.isBlank(feeTypeNames)?null:feeTypeNames);
            vo.setSubFeeTypeIds(feeTypeIds);
        }else {
            vo.setSubFeeTypeNames(null);
        }


        // Mapping happens after the summaries are set so the entity carries them; the bill code
        // and flags below are then set on the entity, not the VO.
        PayReimburseEntity entity = BeanMapper.map(vo, PayReimburseEntity.class);
        //编码唯一性校验，如果编码为空，后台自动生成编码
        autoSetBillCode(entity);

        // These three flags are reset on every save, whether the bill is new or edited; the
        // relation flag is only raised again by costPush when every pay info row has a subject.
        entity.setProportionFlag("0");
        entity.setRelationFlag("0");
        entity.setQuoteFlag(0); //默认未挂接逃票

        List<PayInvoiceVO> voList = vo.getInvoiceVOList();
        // Each linked invoice's version is checked against the upstream tax receipt bill before
        // anything is written, so a stale invoice stops the save with no invoice amounts or bill
        // rows changed.
        if(CollectionUtils.isNotEmpty(voList)) {
        	for(PayInvoiceVO invoiceVO : voList) {
        		if(!ValidateUtil.validateUpstreamVersion(String.valueOf(invoiceVO.getInvoiceId()), BillTypeCodeEnum.税务收票.getBillTypeCode(),
        				invoiceVO.getInvoiceVersion())) {
        			throw new BusinessException("发票已被更新，请刷新后重做！");
        		}
        	}
        }
        //修改发票已使用金额
        CommonResponse<String> usedMnyRes = invoiceService.updateInvoiceUsedMnyBySave(voList, entity.getId());
        if (usedMnyRes.isSuccess()){
            //修改申请单发票标识
            entity.setReceiveInvoiceFlag(ReceiveInvoiceFlagConst.NO);
            // The bill row is written only after the invoice update succeeded. For a new bill this
            // save assigns the id that the invoice rows and the re-read below depend on.
            super.saveOrUpdateNoES(entity);

        }else {
            throw new BusinessException(usedMnyRes.getMsg());
        }
        //批量更新收票
        Long id = entity.getId();
        // Links the incoming invoice rows to the bill id and deletes stored rows that are no
        // longer in the list; see updateInvoiceVOS.
        voList = updateInvoiceVOS(vo, id);

        //重新查询同步信息给前端
        PayReimburseEntity byId = super.selectById(id);
        PayReimburseVO backVO = BeanMapper.map(byId, PayReimburseVO.class);
        //增加子表信息同步给前端
        if(entity.getId()!=null) {
            QueryWrapper wrapper=new QueryWrapper();
            wrapper.eq("payapply_id",entity.getId());
            voList = invoiceService.list(wrapper);
        }
        backVO.setInvoiceVOList(BeanMapper.mapList(voList, PayInvoiceVO.class));

        // The finance summary sent back is mapped from the same re-read entity, so it matches the
        // stored header fields.
        ProjectFinanceVO projectFinanceVO = BeanMapper.map(byId, ProjectFinanceVO.class);
        backVO.setProjectFinanceVO(projectFinanceVO);

        return backVO;
    }

    /*
     *
     * 子表发票数据更新
     *
     */
    private List<PayInvoiceVO> updateInvoiceVOS(PayReimburseVO vo, Long id) {
        // Synchronises the invoice child table with the request: incoming rows are saved with
        // payapplyId set to the bill id, then any stored row for the bill whose id is not among
        // the saved rows is deleted. Returns the saved rows with their ids.
        List<PayInvoiceVO> voList = vo.getInvoiceVOList();
        //收票标识
        List<InvoiceReceiveFlagVO> flagVOS = new ArrayList<>();
        List<Long> receiveIds = new ArrayList<>();
        if (voList != null && !voList.isEmpty()) {
            for (PayInvoiceVO invoiceVO : voList) {
                InvoiceReceiveFlagVO flagVO = new InvoiceReceiveFlagVO();
                flagVO.setId(invoiceVO.getInvoiceId());
                flagVO.setFlag(1);
                flagVOS.add(flagVO);
                receiveIds.add(invoiceVO.getInvoiceId());
                // Every incoming row is pointed at this bill before the batch save, so new rows
                // and rows moved from elsewhere both end up under the bill id.
                invoiceVO.setPayapplyId(id);
            }
            List<PayInvoiceEntity> entityList = BeanMapper.mapList(voList, PayInvoiceEntity.class);
            // The batch size equals the list size, so all rows go in one batch.
            invoiceService.saveOrUpdateBatch(entityList,entityList.size(),false);
            // Mapping back from the entities picks up the ids set by the batch save; the delete
            // step below compares against these ids, so new rows are not mistaken for removed
            // ones.
            voList = BeanMapper.mapList(entityList, PayInvoiceVO.class);

        }

        // Loads every stored invoice row for the bill and subtracts the ids just saved. Example:
        // stored ids 10, 11, 12 and saved ids 10, 12 leave 11, which is deleted. With no incoming
        // rows, every stored row for the bill is deleted.
        List<PayInvoiceEntity> dataList = invoiceService.list(new QueryWrapper<PayInvoiceEntity>().eq("payapply_id", id));
        List<Long> dataIds = dataList.stream().map(BaseEntity::getId).collect(Collectors.toList());
        if(CollectionUtils.isNotEmpty(voList)) {
            List<Long> voIds = voList.stream().map(BaseVO::getId).collect(Collectors.toList());
            //剩余的为需删除的发票
            dataIds.removeAll(voIds);

        }
        List<Long> delIds = dataIds;
        if (!delIds.isEmpty()) {
            invoiceService.remove(new QueryWrapper<PayInvoiceEntity>().in("id", delIds),false);

        }
        return voList;
    }

    @Override
    public PayReimburseVO queryDetail(Long id) {
        // Loads the bill and attaches its invoice rows and pay records. Both child queries reuse
        // one QueryParam filtered on payapplyId and ordered by createTime descending, so newest
        // rows come first.
        PayReimburseEntity entity = this.selectById(id);
        PayReimburseVO vo = BeanMapper.map(entity, PayReimburseVO.class);
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("payapplyId", new Parameter("eq", vo.getId()));
        queryParam.getOrderMap().put("createTime","desc");
        List<PayInvoiceEntity> invoiceEntityList = invoiceService.queryList(queryParam, false);
        vo.setInvoiceVOList(BeanMapper.mapList(invoiceEntityList, PayInvoiceVO.class));
        List<PayRecordEntity> recordList = payRecordService.queryList(queryParam);
        vo.setRecordList(BeanMapper.mapList(recordList, PayRecordVO.class));

        vo.setProjectFinanceVO(BeanMapper.map(vo, ProjectFinanceVO.class));
        // The amount in Chinese capital numerals is filled only when payMny is set; a bill with no
        // payment has no payMnyCn.
        if(null!=vo.getPayMny()){
            vo.setPayMnyCn(NumberToCN.number2CN(vo.getPayMny()));
        }
        return vo;
    }

    @Override
    public List<PayReimburseVO> queryExportList(QueryParam param){
        // Page index 0 with page size -1 is passed so querySubExcelList returns all matching rows
        // in a single "records" list rather than one page.
        param.setPageIndex(0);
        param.setPageSize(-1);
        List<PayReimburseVO> resVos =(List<PayReimburseVO>) querySubExcelList(param, false).get("records");

        if(!resVos.isEmpty()){
            for(int i=0;i<resVos.size();i++){
                PayReimburseVO vo = resVos.get(i);
                // The state description comes from BillStateEnum by code; the share flag shows "是"
                // only for the value 1, and "否" for 0, any other value, or null.
                vo.setBillStateName(BillStateEnum.getEnumByStateCode(vo.getBillState()).getDescription());
                vo.setIsShareFlagName(vo.getIsShareFlag()!=null && vo.getIsShareFlag()==1?"是":"否");
            }
        }
        return  resVos;
    }

    @Override
    public String delete(List<Long> ids) {
        // Re-queries the ids within the current tenant and continues only with those found, so ids
        // from another tenant or already gone are ignored.
        QueryParam queryParam  =new QueryParam();
        queryParam.getParams().put("id" ,new Parameter("in",ids));
        queryParam.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));
        List<PayReimburseEntity> entityList = super.queryList(queryParam, false);
        if(CollectionUtils.isNotEmpty(entityList)) {
            ids = entityList.stream().map(PayReimburseEntity::getId).collect(Collectors.toList());
            // Invoice used amounts are rolled back for the found bills before any row is removed;
            // a failed response throws its message and nothing is deleted.
            CommonResponse<String> res = invoiceService.updateInvoiceUsedMnyByDel(ids);
            if (res.isSuccess()) {
                // Removes the bills first, then the invoice child rows whose payapply_id is among
                // the same ids.
                super.removeByIds(ids , false);
                QueryWrapper wrapper=new QueryWrapper();
                wrapper.in("payapply_id", ids);
                invoiceService.list(wrapper);
                invoiceService.remove(wrapper,false);
            } else {
                throw new BusinessException(res.getMsg());
            }
        }
        // The same success text is returned when none of the ids matched and nothing was removed.
        return "删除成功！";
    }

    @Override
    public JSONObject queryPageJson(QueryParam param, boolean isEs) {
        // Adds the fields that receive fuzzy matching on the search text; the list belongs to the
        // caller's QueryParam, so it is modified in place.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("orgName");
        fuzzyFields.add("applyUserName");
        fuzzyFields.add("accountName");
        fuzzyFields.add("payReason");
        fuzzyFields.add("bearDept");
        fuzzyFields.add("payUnitName");
        fuzzyFields.add("employeeName");
        fuzzyFields.add("payReason");
        fuzzyFields.add("applyMny");
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // When the caller gives no orgId, the scope becomes the children of the user's authorized
        // orgs, or the children of the current org when the user has none. authOrgIds must be
        // comma-separated numeric ids, since each part is parsed with Long.parseLong.
        if (!param.getParams().containsKey("orgId")) {
            UserContext userContext = sessionManager.getUserContext();
            String authOrgIds = userContext.getAuthOrgIds();
            logger.info(">>>>>>>>>>>>>>>>>>>>>>1authOrgIds:{}",authOrgIds);
            if(StringUtils.isNotEmpty(authOrgIds)){
                CommonResponse<List<OrgVO>> authResponse = orgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList()));
                logger.info(">>>>>>>>>>>>>>>>>>>>>>2authOrgIds:{}, authResponse.getData():{}" ,authOrgIds, authResponse.getData() == null ? null : authResponse.getData().size());
                param.getParams().put("orgId", new Parameter("in",authResponse.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
            }else{
                CommonResponse<List<OrgVO>> response = orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
                param.getParams().put("orgId", new Parameter("in",response.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
            }
        }
        // relationInvoiceFlag is taken out of the params and passed to the mapper as a separate
        // argument, so changeToQueryWrapper does not turn it into a plain column condition.
        Parameter parameterFlag = param.getParams().get("relationInvoiceFlag");
        param.getParams().remove("relationInvoiceFlag");
        String flag = (parameterFlag ==null? null : parameterFlag.getValue().toString());
        // The mapper fills this Page with the total count, which is copied into the returned JSON
        // along with current, size and pages.
        Page<PayReimburseVO> pages = new Page<>(param.getPageIndex(), param.getPageSize());
        String feeType=null;
        // feeType is removed from the params so it is not applied as an equality on a column; it
        // is applied below as an element match on sub_fee_type_ids instead.
        if(param.getParams().containsKey("feeType")){
            feeType=param.getParams().get("feeType").getValue().toString();
            param.getParams().remove("feeType");
        }
        QueryWrapper wrapper = changeToQueryWrapper(param);
        // The fee type filter is an exact element match on sub_fee_type_ids, the comma-joined ids
        // written by insertOrUpdate.
        wrapper.apply(StringUtils.isNotBlank(feeType), "FIND_IN_SET({0}, sub_fee_type_ids) > 0", feeType);
        // Grouping by a.id returns one row per bill id from the mapper query.
        wrapper.groupBy("a.id");
        List<PayReimburseVO> list = baseMapper.queryPageList(pages, wrapper,flag);
        List<Long> businessIdList = new ArrayList<>();
        list.forEach(vo -> {
            if(null !=vo.getApplyMny()){
                // Unpaid amount is applyMny minus payMny, with a null payMny read as zero; apply
                // 1000 and pay 400 give 600. When applyMny is null unpaidMny stays unset.
                vo.setUnpaidMny(vo.getApplyMny().subtract(vo.getPayMny()==null?BigDecimal.ZERO:vo.getPayMny()));
            }
            businessIdList.add(vo.getId());
        });

        // Runs only when extFieldsMode is on and the page has rows; each bill's businessData is
        // parsed as JSON into its customField. Bills with no entry, or a failed lookup, are left
        // without custom fields.
        if(extFieldsMode && ListUtil.isNotEmpty(businessIdList)){
            CommonResponse<Map<Long, CustomBusinessDataVO>> customBusinessDataResponse = customBusinessDataService.queryCustomBusinessData(businessIdList);
            if(customBusinessDataResponse.isSuccess()){
                Map<Long, CustomBusinessDataVO> customBusinessDataMap = customBusinessDataResponse.getData();
                for (PayReimburseVO payReimburseVO : list) {
                    CustomBusinessDataVO subCustomBusinessDataVo = customBusinessDataMap.get(payReimburseVO.getId());
                    if(subCustomBusinessDataVo != null){
                        Map<String, Object> subCustomField = JSONObject.parseObject(subCustomBusinessDataVo.getBusinessData());
                        payReimburseVO.setCustomField(subCustomField);
                    }
                }
            }
        }

        // The result is built by hand with the keys records, total, current, size and pages.
        JSONObject page = new JSONObject();
        page.put("records", list);
        page.put("total", pages.getTotal());
        page.put("current", pages.getCurrent());
        page.put("size", pages.getSize());
        page.put("pages", pages.getPages());
        return page;
    }

    @Override
    public JSONObject querySubExcelList(QueryParam param, boolean isEs){
        // Export variant of the page query: same tenant and org scope and relationInvoiceFlag
        // handling, but without grouping by a.id and with different fee type filters.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("orgName");
        fuzzyFields.add("applyUserName");
        fuzzyFields.add("accountName");
        fuzzyFields.add("payReason");
        fuzzyFields.add("bearDept");
        fuzzyFields.add("payUnitName");
        fuzzyFields.add("employeeName");
        fuzzyFields.add("payReason");
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (!param.getParams().containsKey("orgId")) {
            UserContext userContext = sessionManager.getUserContext();
            String authOrgIds = userContext.getAuthOrgIds();
            logger.info(">>>>>>>>>>>>>>>>>>>>>>1authOrgIds:{}",authOrgIds);
            if(StringUtils.isNotEmpty(authOrgIds)){
                CommonResponse<List<OrgVO>> authResponse = orgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList()));
                logger.info(">>>>>>>>>>>>>>>>>>>>>>2authOrgIds:{}, authResponse.getData():{}" ,authOrgIds, authResponse.getData() == null ? null : authResponse.getData().size());
                param.getParams().put("orgId", new Parameter("in",authResponse.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
            }else{
                CommonResponse<List<OrgVO>> response = orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
                param.getParams().put("orgId", new Parameter("in",response.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
            }
        }
        Parameter parameterFlag = param.getParams().get("relationInvoiceFlag");
        param.getParams().remove("relationInvoiceFlag");
        String flag = (parameterFlag ==null? null : parameterFlag.getValue().toString());
        Page<PayReimburseVO> pages = new Page<>(param.getPageIndex(), param.getPageSize());
        String feeType=null;
        if(param.getParams().containsKey("feeType")){
            feeType=param.getParams().get("feeType").getValue().toString();
            param.getParams().remove("feeType");
            // A feeType filter is applied twice: as a "like" parameter on sub_fee_type_ids through
            // changeToQueryWrapper, and as an equality on a.pft added to the wrapper below.
            param.getParams().put("sub_fee_type_ids",new Parameter("like",feeType));
        }
        // Only the presence of the feeTypeIsNull key matters and its value is ignored; the key is
        // removed so it does not become a column condition, and a.pft IS NULL is added instead.
        boolean feeTypeIsNull = param.getParams().containsKey("feeTypeIsNull");
        if(feeTypeIsNull){
            param.getParams().remove("feeTypeIsNull");
        }
        QueryWrapper wrapper = changeToQueryWrapper(param);
        wrapper.eq(StringUtils.isNotBlank(feeType),"a.pft",feeType);
        wrapper.isNull(feeTypeIsNull,"a.pft");

        // Unlike queryPageJson there is no groupBy here, so the mapper's own query decides how
        // many rows each bill yields.
        List<PayReimburseVO> list = baseMapper.querySubExcelList(pages, wrapper,flag);
        list.forEach(vo -> {
            if(null !=vo.getApplyMny()){
                // Same unpaid rule as the page query: applyMny minus payMny, with a null payMny
                // read as zero.
                vo.setUnpaidMny(vo.getApplyMny().subtract(vo.getPayMny()==null?BigDecimal.ZERO:vo.getPayMny()));
            }
        });
        JSONObject page = new JSONObject();
        page.put("records", list);
        page.put("total", pages.getTotal());
        page.put("current", pages.getCurrent());
        page.put("size", pages.getSize());
        page.put("pages", pages.getPages());
        return page;
    }

    @Override
    public Map<String, Object> countAmt(Long tenantId, List<Long> projectIds) {
        // Sums pay_mny for undeleted rows of the tenant whose pay_type and pay_status both equal 2
        // and whose bill state is committed or passed. When projectIds is null or empty there is
        // no project filter.
        QueryWrapper<PayReimburseEntity> queryWrapper = new QueryWrapper<>();
        // IFNULL makes the sum 0 when no row matches, so the "amt" entry is 0 rather than null.
        queryWrapper.select("ifnull(sum(pay_mny),0) as amt");
        queryWrapper.eq("tenant_id",tenantId);
        queryWrapper.eq("dr",BaseVO.DR_UNDELETE);
        queryWrapper.eq("pay_type",2);
        queryWrapper.eq("pay_status",2);
        if(CollectionUtils.isNotEmpty(projectIds)){
            queryWrapper.in("project_id",projectIds);
        }
        queryWrapper.in("bill_state", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(),BillStateEnum.PASSED_STATE.getBillStateCode()));

        /******************** 数据范围 ↓↓↓↓↓↓↓*******************************************************/
        List<Long> orgIds = new ArrayList<Long>();
        // The org scope comes from the session on every call and applies on top of projectIds: the
        // children of the authorized orgs, or the children of the current org when there are none.
        UserContext userContext = sessionManager.getUserContext();
        String authOrgIds = userContext.getAuthOrgIds();
        if(StringUtils.isNotEmpty(authOrgIds)){
            CommonResponse<List<OrgVO>> authResponse = orgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList()));
            orgIds = authResponse.getData().stream().map(BaseVO::getId).collect(Collectors.toList());
        }else{
            CommonResponse<List<OrgVO>> response = orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
            orgIds = response.getData().stream().map(BaseVO::getId).collect(Collectors.toList());
        }
        // An empty org list adds no org condition, so the sum then covers all matching orgs in the
        // tenant.
        if(ListUtil.isNotEmpty(orgIds)){
            queryWrapper.in("org_id",orgIds);
        }

        /******************** 数据范围 ↑↑↑↑↑↑↑*******************************************************/
        return super.getMap(queryWrapper);
    }

    @Override
    public CommonResponse<PayReimburseVO> pushCost(PayReimburseVO payReimburseVO) {
        // Loads the stored bill, replaces its pay info rows with the caller's rows, saves them,
        // and then pushes cost from the updated entity; the response maps the same entity.
        PayReimburseEntity payReimburseEntity = baseMapper.selectById(payReimburseVO.getId());
        payReimburseEntity.setPayInfoList(BeanMapper.mapList(payReimburseVO.getPayInfoList(), PayInfoEntity.class));
        super.saveOrUpdate(payReimburseEntity ,false);
        costPush(payReimburseEntity);
        return CommonResponse.success( BeanMapper.map(payReimburseEntity, PayReimburseVO.class));
    }

    @Override
    public void costPush(PayReimburseEntity payReimburseEntity) {
        logger.info("推送开始:{}",JSONObject.toJSONString(payReimburseEntity.getId()) );
        // Bills whose dependOnProject is "0" return at once: no cost rows are deleted or created
        // and the relation flag is left unchanged.
        if("0".equals(payReimburseEntity.getDependOnProject())){
         //非依赖项目的费用报销不做推送成本、生产业务
            return;
        }
        // The relation flag stays true when the pay info list is null or empty, or when every row
        // has a subjectId; the first row without one sets it to false.
        boolean newRelationFlag = true; //是否关联了科目
        List<PayInfoEntity> payInfoList = payReimburseEntity.getPayInfoList();
        // Existing cost rows for this bill are deleted before new ones are built, so repeated
        // pushes replace rows instead of adding to them.
        costDetailApi.deleteSubject(payReimburseEntity.getId());
        if(CollectionUtils.isNotEmpty(payInfoList)){
            for (PayInfoEntity payInfoEntity:payInfoList){
                if(payInfoEntity.getSubjectId()==null){
                    newRelationFlag=false;
                    break;
                }
            }
        }
        // saveCost throws when the cost service rejects the rows, so the relation flag update
        // below only runs after a successful push.
        saveCost(payReimburseEntity);

        LambdaUpdateWrapper<PayReimburseEntity> updateWrapper =new LambdaUpdateWrapper<>();
        updateWrapper.eq(PayReimburseEntity::getId,payReimburseEntity.getId());
        updateWrapper.set(PayReimburseEntity::getRelationFlag,newRelationFlag?"1":"0");

        super.update(updateWrapper);
    }

    /**
     * Builds one indirect cost row per pay info row and sends them in one call. When the bill is
     * partly paid (payMny below applyMny), each row gets its share of payMny in proportion to its
     * feeTaxMny over applyMny, rounded to two places; the last row gets payMny minus the shares
     * already assigned, so the rows always add up to payMny. Example: apply 1000, pay 500, rows
     * 300 and 700: first row 0.3 × 500 = 150.00, last row 500 − 150 = 350.
     */
    private void saveCost( PayReimburseEntity entity){

        logger.info("推送转换:{}",JSON.toJSONString(entity.getId()));

        List<CostDetailVO> costDetailVOList = new ArrayList<>();
        List<PayInfoEntity> payInfoList = entity.getPayInfoList();

        if(CollectionUtils.isNotEmpty(payInfoList)){

            BigDecimal payMny = entity.getPayMny();
            BigDecimal applyMny = entity.getApplyMny();

            BigDecimal payedMny = BigDecimal.ZERO;
            boolean partPayFlag = ComputeUtil.isLessThan(payMny, applyMny);

            int i=0;
            for (PayInfoEntity payInfoEntity:payInfoList){
                CostDetailVO costDetailVO = new CostDetailVO();
                costDetailVO.setSubjectId(payInfoEntity.getSubjectId());
                costDetailVO.setSourceId(entity.getId());
                costDetailVO.setSourceDetailId(payInfoEntity.getId());
                // i is 1-based, so i equal to the list size identifies the last row, which takes
                // the remainder.
                i++;
                if(partPayFlag) {
                    //如果为部分付款，则需要当前分摊费用/申请金额*付款金额，如果为最后一个，则按照付款金额- 已经累加的金额 = 本次的分摊金额
                    if (i == payInfoList.size() ) {
                        //如果为最后一个，则按照付款金额- 已经累加的金额 = 本次的分摊金额
                        BigDecimal surPayMny = ComputeUtil.safeSub(payMny, payedMny);
                        costDetailVO.setHappenTaxMny(surPayMny);
                        costDetailVO.setHappenMny(surPayMny);

                    } else {
                        BigDecimal feeTaxMny = payInfoEntity.getFeeTaxMny();
                        BigDecimal ratio = ComputeUtil.safeDiv(feeTaxMny, applyMny);
                        BigDecimal happenTaxMny = ComputeUtil.scaleTwo( ComputeUtil.safeMultiply(ratio, payMny));
                        costDetailVO.setHappenTaxMny(happenTaxMny);
                        costDetailVO.setHappenMny(happenTaxMny);
                        //累加付款金额，用于控制最后一个分摊金额
                        payedMny = ComputeUtil.safeAdd(payedMny, happenTaxMny);
                    }
                }else {
                    // When the bill is fully paid, or payMny is not below applyMny, each row
                    // carries its own feeTaxMny, and the taxed and untaxed amounts are set to the
                    // same value.
                    costDetailVO.setHappenTaxMny(payInfoEntity.getFeeTaxMny());

                    costDetailVO.setHappenMny(payInfoEntity.getFeeTaxMny());
                }
                costDetailVO.setHappenDate(payInfoEntity.getFeeHappenDate());
                costDetailVO.setCreateUserName(sessionManager.getUserContext().getUserName());
                costDetailVO.setSourceType(REIM_PAYAPPLY_BILL_CODE);
                costDetailVO.setSourceTabType(REIM_PAYAPPLY_BILL_CODE);
                costDetailVO.setProjectId(entity.getProjectId());

                // The period is the year and month of applyTime in the system time zone, falling
                // back to createTime when applyTime is null; an apply time of 15 March gives a
                // period of that year-03.
                DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM");
                LocalDate settlementDate = LocalDate.now();
                if (ObjectUtil.isNotNull(entity.getApplyTime())) {
                    settlementDate = entity.getApplyTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
                } else {
                    settlementDate = entity.getCreateTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
                }
                // Every row is booked as indirect cost with shareFlag 0 and carries the bill code,
                // a fixed source name and a link back to the reimbursement card by id.
                costDetailVO.setCostType(CostTypeEnum.INDIRECTION_COST_TYPE.getType());
                costDetailVO.setCostTypeName(CostTypeEnum.INDIRECTION_COST_TYPE.getName());
                costDetailVO.setPeriod(settlementDate.format(df));
                costDetailVO.setShareFlag(0);
                costDetailVO.setSourceBillCode(entity.getBillCode());
                costDetailVO.setSourceBillName("费用报销");
                costDetailVO.setSourceBillUrl("/ejc-finance-frontend/#/reimbursePro/reimburseProCard?id=" + entity.getId());
                costDetailVOList.add(costDetailVO);
            }
        }
        // An empty pay info list sends nothing, so after costPush has already deleted the bill's
        // rows the bill is left with no cost rows. A failed save throws with the service's
        // message.
        if(CollectionUtils.isNotEmpty(costDetailVOList)){
            CommonResponse<String> stringCommonResponse = costDetailApi.saveSubject(costDetailVOList);
            logger.info("推送返回结果:{}",JSON.toJSONString(stringCommonResponse));
            if(!stringCommonResponse.isSuccess()){
                throw new BusinessException(stringCommonResponse.getMsg());
            }
        }


    }

    /**
     * Asks the coding service for a code when the bill has none, and fails with a network error
     * message if that call fails. The code must then be unique within the tenant; the bill's own
     * id is excluded only when it is positive, so a new bill is checked against all rows.
     */
    private void autoSetBillCode(PayReimburseEntity entity) {
        Long tenantId = InvocationInfoProxy.getTenantid();
        if (StringUtils.isEmpty(entity.getBillCode())) {
            //向编码平台索要编号
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(REIM_PAYAPPLY_BILL_CODE, tenantId);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }

        //查询表中是否有重复单据编码
        LambdaQueryWrapper<PayReimburseEntity> lambda = Wrappers.<PayReimburseEntity>lambdaQuery();
        lambda.eq(PayReimburseEntity::getBillCode, entity.getBillCode());
        lambda.eq(BaseEntity::getTenantId, tenantId);
        lambda.ne(entity.getId() != null && entity.getId() > 0, BaseEntity::getId, entity.getId());
        List<PayReimburseEntity> entityList = super.list(lambda);
        if (entityList != null && entityList.size() > 0) {
            throw new BusinessException("存在相同编码，不允许保存!");
        }
    }
    @Override
    public void pullCost(Long id) {
        // Clears the relation flag and deletes the bill's cost rows, without the dependOnProject
        // check that costPush makes.
        LambdaUpdateWrapper<PayReimburseEntity> updateWrapper =new LambdaUpdateWrapper<>();
        updateWrapper.in(BaseEntity::getId,id);
        updateWrapper.set(PayReimburseEntity::getRelationFlag,"0");
        super.update(updateWrapper);
        costDetailApi.deleteSubject(id);
    }

    @Override
    public TotalColumnVO getTotalColumnInfo(QueryParam param, boolean isEs) {
        // Totals applyMny and payMny over every matching bill with no paging. With no orgId the
        // scope is the current org's children under the key org_id; when orgId is given, or
        // projectId is present, createUserCode is dropped from the filters.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("orgName");
        fuzzyFields.add("applyUserName");
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (!param.getParams().containsKey("orgId")) {
            CommonResponse<List<OrgVO>> response = orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
            param.getParams().put("org_id", new Parameter("in", response.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        } else {
            param.getParams().remove("createUserCode");
        }
        if (param.getParams().containsKey("projectId")) {
            param.getParams().remove("createUserCode");
        }

        Parameter parameterFlag = param.getParams().get("relationInvoiceFlag");
        param.getParams().remove("relationInvoiceFlag");
        String flag = (parameterFlag ==null? null : parameterFlag.getValue().toString());
        QueryWrapper wrapper = changeToQueryWrapper(param);
        wrapper.groupBy("a.id");
        // A null page makes the mapper return all rows; the sums skip null amounts, so an empty
        // result gives zero for both.
        List<PayReimburseVO> list = baseMapper.queryPageList(null, wrapper,flag);
        //计算申请总金额 和付款总金额
        BigDecimal sumApplyMny = list.stream().filter(entity -> (entity.getApplyMny() != null))
                .map(PayReimburseVO::getApplyMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        BigDecimal sumPayMny = list.stream().filter(entity -> (entity.getPayMny() != null))
                .map(PayReimburseVO::getPayMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        TotalColumnVO vo = new TotalColumnVO();
        vo.setSumApplyMny(sumApplyMny);
        vo.setSumPayMny(sumPayMny);
        return vo;
    }
    @Override
    public TotalColumnVO getApproveTotalColumnInfo(QueryParam param, boolean isEs) {
        // Same totals as getTotalColumnInfo, but the org_id filter for the current org's children
        // is always added, and createUserCode is never removed; any orgId already in the params is
        // kept as well.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("orgName");
        fuzzyFields.add("applyUserName");
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
            CommonResponse<List<OrgVO>> response = orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
            param.getParams().put("org_id", new Parameter("in", response.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

        Parameter parameterFlag = param.getParams().get("relationInvoiceFlag");
        param.getParams().remove("relationInvoiceFlag");
        String flag = (parameterFlag ==null? null : parameterFlag.getValue().toString());
        QueryWrapper wrapper = changeToQueryWrapper(param);
        wrapper.groupBy("a.id");
        List<PayReimburseVO> list = baseMapper.queryPageList(null, wrapper,flag);
        //计算申请总金额 和付款总金额
        BigDecimal sumApplyMny = list.stream().filter(entity -> (entity.getApplyMny() != null))
                .map(PayReimburseVO::getApplyMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        BigDecimal sumPayMny = list.stream().filter(entity -> (entity.getPayMny() != null))
                .map(PayReimburseVO::getPayMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        TotalColumnVO vo = new TotalColumnVO();
        vo.setSumApplyMny(sumApplyMny);
        vo.setSumPayMny(sumPayMny);
        return vo;
    }

    @Override
    public List<PayReimburseVO> queryReferData(Page<PayReimburseVO> page, QueryWrapper wrapper) {
        // Delegates to the mapper with the caller's page and wrapper unchanged.
        return baseMapper.queryReferData(page,wrapper);
    }

    @Override
    public CommonResponse<PayReimburseStatisticsVO> getPayReimburseInfo(Integer dependOnProject) {

        //当前年的12.31
        String lastMonthLastDayOfPreviousYear = EJCDateUtil.format(new Date(), "yyyy") + "-12-31";
        //当前年的年初
        String firstDayOfCurrentYear = EJCDateUtil.getFirstDayOfCurrentYear("yyyy-MM-dd");

        //获取当前用户机构IDlist集合
        List<Long> orgIds = new ArrayList<Long>();
        // Returns this year's and this month's totals for bills matching dependOnProject in
        // committed or passed state, within the org scope taken from the session. The year range
        // runs from the first day of the current year to its 31 December, as strings compared
        // against apply_time.
        UserContext userContext = sessionManager.getUserContext();
        String authOrgIds = userContext.getAuthOrgIds();
        if(StringUtils.isNotEmpty(authOrgIds)){
            CommonResponse<List<OrgVO>> authResponse = orgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList()));
            orgIds = authResponse.getData().stream().map(BaseVO::getId).collect(Collectors.toList());
        }else{
            CommonResponse<List<OrgVO>> response = orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
            orgIds = response.getData().stream().map(BaseVO::getId).collect(Collectors.toList());
        }

        QueryWrapper<PayReimburseEntity> queryWrapper = new QueryWrapper<>();
        // Each sum only counts rows where is_share_flag is 0, and IFNULL turns empty sums into 0.
        // selectOne gets a single aggregate row whose aliases map onto the entity's amount fields.
        queryWrapper.select("IFNULL(SUM(IF((is_share_flag = 0),apply_mny,0)),0)AS applyMny,IFNULL(SUM(IF((is_share_flag = 0),pay_mny,0)),0) AS payMny,IFNULL(SUM(IF((is_share_flag = 0),count_share_mny,0)),0) AS countShareMny,IFNULL(SUM(IF((is_share_flag = 0),invoice_mny,0)),0) AS invoiceMny");
        queryWrapper.eq("depend_on_project",dependOnProject); // 是否依赖项目
        queryWrapper.in("bill_state", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(),BillStateEnum.PASSED_STATE.getBillStateCode()));
        // The org condition is added only when the org list is non-empty.
        queryWrapper.in(CollectionUtils.isNotEmpty(orgIds),"org_id",orgIds);
        queryWrapper.between("apply_time",firstDayOfCurrentYear,lastMonthLastDayOfPreviousYear);

        PayReimburseEntity one = baseMapper.selectOne(queryWrapper);

        PayReimburseStatisticsVO payReimburseStatisticsVO = new PayReimburseStatisticsVO();
        payReimburseStatisticsVO.setThisYearApplyMny(one.getApplyMny());
        payReimburseStatisticsVO.setThisYearPayMny(one.getPayMny());
        payReimburseStatisticsVO.setThisYearOrgShareMny(one.getCountShareMny());
        payReimburseStatisticsVO.setThisYearInvoiceMny(one.getInvoiceMny());

        // The month range is built as strings from the current year-month with "-01" and "-31"
        // appended, then used with between on apply_time.
        String month = EJCDateUtil.getCurrentDay("yyyy-MM");
        String startMonth =  month + "-01";
        String endMonth =  month + "-31";

        QueryWrapper<PayReimburseEntity> thisMonthQueryWrapper = new QueryWrapper<>();
        thisMonthQueryWrapper.select("IFNULL(SUM(IF((is_share_flag = 0),apply_mny,0)),0)AS applyMny,IFNULL(SUM(IF((is_share_flag = 0),pay_mny,0)),0) AS payMny,IFNULL(SUM(IF((is_share_flag = 0),count_share_mny,0)),0) AS countShareMny,IFNULL(SUM(IF((is_share_flag = 0),invoice_mny,0)),0) AS invoiceMny");
        thisMonthQueryWrapper.eq("depend_on_project",dependOnProject); // 是否依赖项目
        thisMonthQueryWrapper.in("bill_state", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(),BillStateEnum.PASSED_STATE.getBillStateCode()));
        thisMonthQueryWrapper.in(CollectionUtils.isNotEmpty(orgIds),"org_id",orgIds);
        thisMonthQueryWrapper.between("apply_time",startMonth,endMonth);

        PayReimburseEntity thisMonthInfo = baseMapper.selectOne(thisMonthQueryWrapper);

        payReimburseStatisticsVO.setThisMonthApplyMny(thisMonthInfo.getApplyMny());
        payReimburseStatisticsVO.setThisMonthPayMny(thisMonthInfo.getPayMny());
        payReimburseStatisticsVO.setThisMonthOrgShareMny(thisMonthInfo.getCountShareMny());
        payReimburseStatisticsVO.setThisMonthInvoiceMny(thisMonthInfo.getInvoiceMny());

        return CommonResponse.success("获取报销信息成功！",payReimburseStatisticsVO);
    }

    @Override
    public IPage<PayReimburseStatisticsVO> payReimburseStatisticsList(Page<PayReimburseStatisticsVO> page, QueryWrapper wrapper,String dependOnProject) {
        // Delegates the paged statistics query to the mapper, passing dependOnProject through as a
        // string.
        return baseMapper.payReimburseStatisticsList(page,wrapper,dependOnProject);
    }

    @Override
    public List<PayReimburseStatisticsVO> payReimburseStatisticsDetailList(Long projectId, Long orgId, QueryWrapper wrapper) {
        // Delegates the per-project and per-org detail query to the mapper.
        return baseMapper.payReimburseStatisticsDetailList(projectId,orgId,wrapper);
    }

    @Override
    public BigDecimal totalBudgetMny(PayReimburseVO vo) {
        // Returns the stored apply_mny total for the project's project-dependent bills, excluding
        // this bill's id when set, plus this bill's applyMny. Example: other bills 2000 and 3000
        // and this bill 500 give 5500. No bill state filter is applied.
        BigDecimal applyMny = BigDecimal.ZERO;

        QueryWrapper<PayReimburseEntity> reimburseQuery = new QueryWrapper<>();
        reimburseQuery.eq("project_Id",vo.getProjectId());
        reimburseQuery.eq("depend_on_project",1);
        if(vo.getId()!=null){
            reimburseQuery.ne("id",vo.getId());
        }
        if(vo.getApplyMny()!=null){
            applyMny = applyMny.add(vo.getApplyMny());
        }
        reimburseQuery.select("sum(apply_mny) as applyMny");
        PayReimburseEntity payReimburseEntity = super.getOne(reimburseQuery);
        // When nothing matches, the aggregate is null and only this bill's own applyMny is
        // returned.
        if(payReimburseEntity!=null && null!=payReimburseEntity.getApplyMny() && !"0".equals(payReimburseEntity.getApplyMny())){
            applyMny = applyMny.add(payReimburseEntity.getApplyMny());
        }

        logger.info("applyMny:{}",applyMny);
        return applyMny;
    }

    @Override
    public ParamsCheckSpreadVO checkBudgetParams(PayReimburseVO vo) {
        // 校验防超控制参数
        Long curOrgId = Optional.ofNullable(vo.getOrgId()).orElse(InvocationInfoProxy.getOrgId());
        // The control type of a parameter is used as an index into this array: 0 is none, 1 is
        // warn, 2 is alert. Only the warn and alert lists exist in the map, and
        // updateParamsCheckVOMap fills them.
        String[] paramsArray = {"none", "warn", "alert"};
        Map<String, List<ParamsCheckDsSpreadVO>> paramsCheckVOMap = new HashMap<>();
        paramsCheckVOMap.put("alert", new ArrayList<>());
        paramsCheckVOMap.put("warn", new ArrayList<>());
        ParamsCheckSpreadVO paramsCheckVO = new ParamsCheckSpreadVO();



        //是否校验防超标志
        if(vo.getCheckExceedFlag()==null){
            // Both the indirect cost check and the balance check run only when checkExceedFlag is
            // null; the construction contract check further down runs in every case.
            BudgetProjectProParamControlVO requestVo=new BudgetProjectProParamControlVO();
            requestVo.setProjectId(vo.getProjectId());
            requestVo.setCostType(CostTypeEnum.INDIRECTION_COST_TYPE.getType());
            CommonResponse<BudgetProjectProQuantityAndMnyVO> res =budgetProjectProApi.fetchQuantityAndMny(requestVo);
            logger.info("预算间接费总金额 返回内容:{}", JSONObject.toJSONString(res));

            // A failed budget call throws; a successful call with no data skips the indirect cost
            // check but still runs the balance check.
            if(!res.isSuccess()) {
                throw new BusinessException("网络错误"+res.getMsg());
            }

            if(null!=res.getData()){
                BudgetProjectProQuantityAndMnyVO data= res.getData();

                // 方案3：直接控制预算间接费总金额
                BigDecimal budgetTaxMny = data.getIndirectionTaxMny()==null? BigDecimal.ZERO: data.getIndirectionTaxMny();
                // 获取符合条件的控制参数(非“无”类型)
                CommonResponse<List<BillParamVO>> response = paramConfigApi.getBillParamByCodeAndOrgId(PARAM_TOTAL_MNY, curOrgId);
                // 检查请求结果是否成功,如果不成功则抛出异常信息,包含错误消息
                if (!response.isSuccess()) {
                    throw new BusinessException(" 【预算间接费总金额】控 【实际间接费总金额】，获取控制参数失败，失败原因："+ response.getMsg());
                }
                // 获取返回的对象列表
                List<BillParamVO> billParamVOS = response.getData();
                if (CollectionUtils.isNotEmpty(billParamVOS)) {

                    //费用报销总金额
                    BigDecimal totalContractMny = totalBudgetMny(vo);

                    // 调用OtherContractApi中的budgetControlTotal函数获取其它合同总金额
                    CommonResponse<BigDecimal> bigDecimalCommonResponse = otherContractApi.budgetControlTotal(vo.getProjectId());
                    logger.info("预算间接费 其他合同总金额 返回内容:{}",JSONObject.toJSONString(bigDecimalCommonResponse));
                    // 检查响应是否成功,如果不成功则抛出异常信息,包含错误消息
                    if (!bigDecimalCommonResponse.isSuccess()) {
                        throw new BusinessException(bigDecimalCommonResponse.getMsg());
                    }

                     //其它合同总金额
                    totalContractMny=totalContractMny.add(bigDecimalCommonResponse.getData());


                    PaySporadicVO paySporadic = new PaySporadicVO();
                    paySporadic.setProjectId(vo.getProjectId());
                    //零星用工
                    totalContractMny=totalContractMny.add(paySporadicService.totalBudgetMny(paySporadic));
                    //劳务费用
                    LoadReimburseVO loadReimburse = new LoadReimburseVO();
                    loadReimburse.setProjectId(vo.getProjectId());
                    totalContractMny=totalContractMny.add(loadReimburseService.totalBudgetMny(loadReimburse));


                    // 循环校验当前登录组织是否在支持的范围内
                    for (BillParamVO billParamVO : billParamVOS) {
                        // 如果控制类型不是 0（"无"），则进行校验
                        if (0 != billParamVO.getControlType()) {
                            // Each active rule allows roleValue percent of the budgeted indirect
                            // amount. Example: budget 100000 and roleValue 90 allow 90000; an
                            // actual total of 95000 is over by 5000 and produces one entry.
                            BigDecimal roleValue = billParamVO.getRoleValue();
                            BigDecimal scale = roleValue.divide(new BigDecimal("100") );
                            BigDecimal budgetTaxMnyResult = budgetTaxMny.multiply(scale);
                            logger.info("备用金报销总金额:{} 间接费用:{}",JSONObject.toJSONString(totalContractMny),JSONObject.toJSONString(budgetTaxMnyResult));
                            if (totalContractMny.compareTo(budgetTaxMnyResult) > 0) {
                                BigDecimal over = totalContractMny.subtract(budgetTaxMnyResult);
                                // 总金额超出控制值，创建一个 ParamsCheckDsVO 对象，并添加到预警列表中
                                ParamsCheckDsSpreadVO paramsCheckDsVO = new ParamsCheckDsSpreadVO();
                                paramsCheckDsVO.setOrgName(billParamVO.getOrgName()); // 设置组织名称
                                paramsCheckDsVO.setWarnItem("实际间接费总金额超预算间接费总金额");//预警项
                                paramsCheckDsVO.setWarnName("实际间接费总金额大于预算间接费总金额 * "+roleValue+"%"); // 预警名称

                                StringBuffer stringBuffer = new StringBuffer();
                                stringBuffer.append("该项目实际间接费总金额：").append(totalContractMny.setScale(2,RoundingMode.HALF_UP)).append("元，")
                                        .append(" 预算间接费总金额 * ").append(roleValue).append("%").append("：").append(budgetTaxMnyResult.setScale(2,RoundingMode.HALF_UP))
                                        .append("元，超出金额：").append(over.setScale(2,RoundingMode.HALF_UP)).append("元。");

                                paramsCheckDsVO.setContent(stringBuffer.toString()); // 设置预警内容
                                // Whether the entry lands in warn, alert or neither depends only
                                // on this rule's control type.
                                updateParamsCheckVOMap(paramsArray, paramsCheckVOMap, billParamVO, paramsCheckDsVO);
                            }
                        }
                    }

                }
            }

            // 余额控制
            CommonResponse<List<BillParamVO>> response1 = paramConfigApi.getBillParamByCodeAndOrgId(CAN_USE_MNY_CHECK_CODE, curOrgId);
            // 检查请求结果是否成功,如果不成功则抛出异常信息,包含错误消息
            if (!response1.isSuccess()) {
                logger.info(response1.getMsg());
                throw new BusinessException("获取控制参数失败");
            }
            // 获取返回的对象列表
            List<BillParamVO> billParamVOS = response1.getData();
            // Each rule allows roleValue percent of the bill's proSurplusApplyMny, compared with
            // applyMny. Example: surplus 20000 and roleValue 80 allow 16000; applyMny 18000 is
            // over by 2000. This loop does not skip control type 0, but such entries are then
            // added to neither list.
            if (CollectionUtils.isNotEmpty(billParamVOS)) {
                for (BillParamVO billParamVO : billParamVOS) {
                    BigDecimal roleValue = billParamVO.getRoleValue();
                    BigDecimal surplusApplyMny = ComputeUtil.safeMultiply(roleValue.divide(BigDecimal.valueOf(100)),vo.getProSurplusApplyMny());
                    BigDecimal payMny = vo.getApplyMny();
                    if(ComputeUtil.isGreaterThan(payMny, surplusApplyMny)){
                        ParamsCheckDsSpreadVO paramsCheckDsVO = new ParamsCheckDsSpreadVO();
                        paramsCheckDsVO.setWarnItem("付款申请额超项目可用资金");//预警项
                        paramsCheckDsVO.setWarnName("本期申请金额大于剩余可申请金额"); // 预警名称
                        paramsCheckDsVO.setOrgName(billParamVO.getOrgName()); // 设置组织名称
                        StringBuffer stringBuffer = new StringBuffer();
                        stringBuffer.append("本次申请金额：").append(payMny.setScale(2,RoundingMode.HALF_UP))
                        .append("元，")
                                .append("剩余可申请金额*").append(roleValue.setScale(2,RoundingMode.HALF_UP)).append("%:").append(surplusApplyMny.setScale(2,RoundingMode.HALF_UP))
                                .append("元。")
                                .append("超出金额：").append((payMny.subtract(surplusApplyMny)).setScale(2,RoundingMode.HALF_UP)).append("元");
                        paramsCheckDsVO.setContent(stringBuffer.toString());
                        updateParamsCheckVOMap(paramsArray, paramsCheckVOMap, billParamVO, paramsCheckDsVO);
                    }
                }

            }
        }

        //获取不完整的成本归集金额
        BigDecimal costbudgetMny =BigDecimal.ZERO;
        List<Long> projectIds = new ArrayList<>();
        projectIds.add(vo.getProjectId());
        //支付台账费用报销台账费用报销总金额1
        BigDecimal payReimburseMny=BigDecimal.ZERO;
        //支付台账劳务报销台账费用总金额2
        BigDecimal loadReimburseMny=BigDecimal.ZERO;

        payContractApi.getProjectReimburse(projectIds);
        iSettlementApi.getSettleMny(projectIds);
        //动态成本-费用报销总金额:支付台账费用报销金额1+劳务报销总金额2+财务本次备用金报销申请金额（区分是否依赖项目）
        BigDecimal reimburseMmy=ComputeUtil.safeAdd(payReimburseMny,loadReimburseMny,vo.getApplyMny());

        //动态成本-管理费用总金额 没有接收
        BigDecimal manageMmy=costbudgetMny;

        paramsCheckVO.setManageMmy(manageMmy);
        paramsCheckVO.setReimburseMmy(reimburseMmy);

        //获取系统-施工合同总金额控制 SGHTZJE_K_SJZCJE
        CommonResponse <List<BillParamVO>> sghtkzc = paramConfigApi.getBillParamByCodeAndOrgId(SGHTZJE_K_SJZCJE, curOrgId);
        // This check is skipped when the parameter call fails or returns no rules, whereas the two
        // checks above throw when their parameter call fails.
        if(sghtkzc.isSuccess()&&null!=sghtkzc.getData()) {
            List<BillParamVO> billParamVOS = sghtkzc.getData() ;
            if(CollectionUtils.isNotEmpty(billParamVOS)) {
                //实际支出总金额	（分包+物资+周转材+设备采购+设备租赁+其他+费用报销+零星用工+劳务费用）
                BigDecimal sjzcje = getSjzcje(vo.getId(),vo.getProjectId(),vo.getApplyMny());


                //施工合同总金额
                CommonResponse<BigDecimal> res996=incomeContractApi.fetchSghtzje(vo.getProjectId());
                if(!res996.isSuccess()){
                    throw new BusinessException("获取施工合同工总金额失败");
                }
                BigDecimal sght=res996.getData();
                for (BillParamVO billParamVO : billParamVOS) {
                    if (0 != billParamVO.getControlType()) {
                        BigDecimal roleValue = billParamVO.getRoleValue();
                        // The percentage is computed to 8 decimal places. Example: contract total
                        // 1000000 and roleValue 95 allow 950000; actual spend 960000 is over by
                        // 10000 and produces one entry.
                        BigDecimal scale = NumberUtil.div(roleValue,new BigDecimal("100"),8);
                        // 校验 实际支出金额大于施工合同金额
                        BigDecimal sghtzje = NumberUtil.mul(sght,scale);
                        if(sjzcje.compareTo(sghtzje)>0){
                            StringBuffer stringBuffer = new StringBuffer();
                            stringBuffer.append("该项目实际支出总金额：").append(sjzcje.setScale(2,RoundingMode.HALF_UP))
                                    .append("，")
                                    .append("施工合同总金额*").append(roleValue).append("%：")
                                    .append(sghtzje.setScale(2,RoundingMode.HALF_UP))
                                    .append("，").append("超出金额：")
                                    .append((com.lorlalio.framework.core.util.ComputeUtil.safeSub(sjzcje,sghtzje)
                                            .setScale(2,RoundingMode.HALF_UP)));
                            ParamsCheckDsSpreadVO paramsCheckDsVO = new ParamsCheckDsSpreadVO();
                            paramsCheckDsVO.setOrgName(billParamVO.getOrgName());
                            paramsCheckDsVO.setWarnItem("实际支出总金额超施工合同总金额");//预警项
                            paramsCheckDsVO.setWarnName("实际支出总金额大于施工合同总金额"); // 预警名称
                            paramsCheckDsVO.setContent(stringBuffer.toString()); // 设置预警内容
                            updateParamsCheckVOMap(paramsArray, paramsCheckVOMap, billParamVO, paramsCheckDsVO);
                        }
                    }
                }
            }
        }

        // When both lists have entries only the alerts are returned and the warnings are dropped;
        // when neither has entries warnType stays unset and dataSource is left empty.
        if (CollectionUtils.isNotEmpty(paramsCheckVOMap.get("alert"))) { // 暂时只做一种预警类型，有alert则返回alert。
            paramsCheckVO.setWarnType("alert");
            paramsCheckVO.getDataSource().addAll(paramsCheckVOMap.get("alert"));
        } else if (CollectionUtils.isNotEmpty(paramsCheckVOMap.get("warn"))) {
            paramsCheckVO.setWarnType("warn");
            paramsCheckVO.getDataSource().addAll(paramsCheckVOMap.get("warn"));
        }
        return paramsCheckVO;
    }

    //实际支出金额
    private BigDecimal getSjzcje(Long id,Long projectId,BigDecimal mny) {
        //实际支出金额
        //分包
        CommonResponse<BigDecimal> fbCommonResponse=subContractApi.fetchSjzcje(projectId);
        // Each remote total is fetched in turn, and the first failed response throws with a
        // message naming its category, so no partial sum is returned.
        if(!fbCommonResponse.isSuccess()){
            throw new BusinessException("获取分包实际支出金额失败");
        }
        BigDecimal fb=fbCommonResponse.getData();

        //物资
        CommonResponse<BigDecimal> wzCommonResponse=materialContractApi.fetchSjzcje(projectId);
        if(!wzCommonResponse.isSuccess()){
            throw new BusinessException("获取物资实际支出金额失败");
        }
        BigDecimal wz=wzCommonResponse.getData();

        //周转材
        CommonResponse<BigDecimal> zzcCommonResponse=rmatContractApi.fetchSjzcje(projectId);
        if(!zzcCommonResponse.isSuccess()){
            throw new BusinessException("获取周转材实际支出金额失败");
        }
        BigDecimal zzc=zzcCommonResponse.getData();

        //设备采购
        CommonResponse<BigDecimal> sbcgCommonResponse=equipmentContractApi.fetchSjzcjePurchase(projectId);
        if(!sbcgCommonResponse.isSuccess()){
            throw new BusinessException("获取设备采购实际支出金额失败");
        }
        BigDecimal sbcg=sbcgCommonResponse.getData();

        //设备租赁
        CommonResponse<BigDecimal> sbzlCommonResponse=equipmentContractApi.fetchSjzcjeRent(projectId);
        if(!sbzlCommonResponse.isSuccess()){
            throw new BusinessException("获取设备租赁实际支出金额失败");
        }
        BigDecimal sbzl=sbzlCommonResponse.getData();

        //其他
        CommonResponse<BigDecimal> qtCommonResponse=otherContractApi.fetchSjzcje(projectId);
        if(!qtCommonResponse.isSuccess()){
            throw new BusinessException("获取其他实际支出金额失败");
        }
        BigDecimal qt=qtCommonResponse.getData();
        //费用报销
        BigDecimal fybx = baseMapper.fetchSjzcje(projectId,id);
        //零星用工
        BigDecimal lx = paySporadicMapper.fetchSjzcje(projectId,null);
        //劳务费用
        BigDecimal yj = loadReimburseMapper.fetchSjzcje(projectId,null);
        // Adds this bill's amount to the nine category totals; Hutool's NumberUtil.add treats null
        // arguments as zero.
        return NumberUtil.add(mny,fb,wz,zzc,sbcg,sbzl,qt,fybx,lx,yj);
    }

    public static void updateParamsCheckVOMap(String[] paramsArray, Map<String, List<ParamsCheckDsSpreadVO>> paramsCheckVOMap, BillParamVO billParamVO, ParamsCheckDsSpreadVO paramsCheckDsVO) {
        // The control type must be 0, 1 or 2, since it indexes paramsArray directly and any other
        // value throws ArrayIndexOutOfBoundsException. The map must already hold the "alert" and
        // "warn" lists; type 0 adds nothing.
        if ("alert".equals(paramsArray[billParamVO.getControlType()])) {
            List<ParamsCheckDsSpreadVO> alert = paramsCheckVOMap.get("alert");
            alert.add(paramsCheckDsVO);
        }
        if ("warn".equals(paramsArray[billParamVO.getControlType()])) {
            List<ParamsCheckDsSpreadVO> warn = paramsCheckVOMap.get("warn");
            warn.add(paramsCheckDsVO);
        }
    }

    @Override
    public void closePayment(Long payapplyId) {
        // 更新付款状态为已关闭
        if(payapplyId!=null) {
            // Closing keeps the original applyMny in applyMnyBeforeClose and lowers applyMny to
            // what has been paid. Example: apply 1000 and paid 600 give applyMny 600, before-close
            // 1000, with the Chinese amount text rewritten to match. A null id does nothing.
            PayReimburseEntity entity = super.selectById(payapplyId);
            LambdaUpdateWrapper<PayReimburseEntity> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.eq(PayReimburseEntity::getId, payapplyId);
            // 保存初始申请金额
            updateWrapper.set(PayReimburseEntity::getApplyMnyBeforeClose, entity.getApplyMny());
            // 原来申请金额 等于 现在付款金额
            updateWrapper.set(PayReimburseEntity::getApplyMny, entity.getPayMny());
            updateWrapper.set(PayReimburseEntity::getApplyMnyCn, NumberToCN.number2CN(entity.getPayMny()));
            updateWrapper.set(PayReimburseEntity::getCloseState, "已关闭");
            updateWrapper.set(PayReimburseEntity::getCloseFlag, true);
            updateWrapper.set(PayReimburseEntity::getCloseTime, DateUtil.getCurrentDay("yyyy-MM-dd HH:mm:ss"));
            updateWrapper.set(PayReimburseEntity::getCloseUser, sessionManager.getUserContext().getUserName());
            super.update(updateWrapper);
        }
    }

    @Override
    public PayRecordVO returnPayment(PayRecordVO vo) {
        Long payapplyId = vo.getPayapplyId();
        if(payapplyId!=null) {
            // 添加一条付款台账
            PayRecordEntity entity = BeanMapper.map(vo, PayRecordEntity.class);
            // The refund amount goes through ComputeUtil.convertToMinusNumber before the record is
            // saved; the bill's payMny below is the stored payMny plus this value, so a converted
            // -200 on a payMny of 1000 leaves 800.
            entity.setThisPayMny(ComputeUtil.convertToMinusNumber(entity.getThisPayMny()));
            PayReimburseEntity reimburse = this.selectById(payapplyId);

            // The record copies the bill's code, project, org, applicant, apply time, applyMny,
            // fee type and pay reason, so the ledger row can be read on its own.
            entity.setBillCode(reimburse.getBillCode());
            entity.setProjectId(reimburse.getProjectId());
            entity.setProjectName(reimburse.getProjectName());
            entity.setOrgId(reimburse.getOrgId());
            entity.setOrgName(reimburse.getOrgName());
            entity.setApplyUserId(reimburse.getApplyUserId());
            entity.setApplyUserName(reimburse.getApplyUserName());
            entity.setApplyTime(reimburse.getApplyTime());
            entity.setApplyMny(reimburse.getApplyMny());
            entity.setFeeType(reimburse.getFeeType());
            entity.setExplanation(reimburse.getPayReason());

            this.payRecordService.saveOrUpdate(entity);
            BigDecimal payMny = MathUtil.safeAdd(reimburse.getPayMny(), entity.getThisPayMny());
            LambdaUpdateWrapper<PayReimburseEntity> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.eq(PayReimburseEntity::getId, payapplyId);
            // The new payMny is written before the optional close, because closePayment re-reads
            // the bill and sets applyMny from the stored payMny. getClosed must not be null, since
            // it is unboxed.
            updateWrapper.set(PayReimburseEntity::getPayMny, payMny);
            super.update(updateWrapper);
            // 关闭付款
            if(vo.getClosed()){
                this.closePayment(payapplyId);
            }
            // 推送成本
            reimburse.setPayMny(payMny);
            this.costPush(reimburse);

            // 推送生成银行流水
            BankFlowVO bankFlowVO = BankFlowVO.instanceVOBySourceType(BankFlowSourceType.付款退还, "费用报销付款退回");
            bankFlowVO.setTradeOrgId(reimburse.getApplyUserId());
            bankFlowVO.setTradeOrgName(reimburse.getApplyUserName());
            bankFlowVO.setOrgId(entity.getOrgId());
            bankFlowVO.setOrgName(entity.getOrgName());
            bankFlowVO.setSourceId(entity.getId());
            bankFlowVO.setBillId(entity.getPayapplyId());
            bankFlowVO.setBillCode(entity.getBillCode());
            bankFlowVO.setBillDate(entity.getConfirmTime());
            bankFlowVO.setAccountId(entity.getAccountId());
            bankFlowVO.setAccountName(entity.getAccountName());
            bankFlowVO.setAccountNum(entity.getAccountNum());
            bankFlowVO.setAccountBank(entity.getAccountBank());
            bankFlowVO.setReceiveMoney(entity.getThisPayMny()!=null?entity.getThisPayMny().abs():entity.getThisPayMny());
            bankFlowVO.setMemo(entity.getMemo());
            bankFlowService.saveFlowVO(bankFlowVO);
        }
        return vo;
    }

    @Override
    public BigDecimal fetchSjzcje(Long projectId) {
        // Rejects a null project id, then returns the mapper's total for the project with no bill
        // excluded.
        Assert.notNull(projectId,"项目id不能为空");
        return baseMapper.fetchSjzcje(projectId, null);
    }

    /**
     * 按分摊单更新报销单的分摊总金额
     * @param shareId 分摊单id
     * @param addFlag 是否累加本分摊单的分摊金额
     */
    @Override
    public void updateShareMoneyByShareId( Long shareId ,boolean addFlag) {
        // Rewrites countShareMny on each reimbursement named in the share's cost detail rows. The
        // per-reimbursement sums come from reimburseShareService; with addFlag this share's own
        // row amounts are added on top. Example: a stored sum of 300 and a row amount of 200 give
        // 500. A missing share does nothing.
        ReimburseShareEntity reimburseShareEntity = reimburseShareService.selectById(shareId);
        if(reimburseShareEntity != null){
            List<ReimburseShareCostDetailEntity> reimburseShareCostDetailList= reimburseShareEntity.getReimburseShareCostDetailList();
            List<Long> orgReimburseIds = reimburseShareCostDetailList.stream().map(ReimburseShareCostDetailEntity::getReimburseId).collect(Collectors.toList());
            Map<Long ,BigDecimal> sumOrgReimburseMnyMap = reimburseShareService.getSumOrgReimburseMny(shareId, orgReimburseIds);


            if(addFlag) {
                for (ReimburseShareCostDetailEntity reimburseShareCostDetailEntity : reimburseShareCostDetailList) {

                    Long reimburseId = reimburseShareCostDetailEntity.getReimburseId();
                    BigDecimal sumReimburseShareMny = sumOrgReimburseMnyMap.get(reimburseId);
                    BigDecimal bodyReimburseShareMny = reimburseShareCostDetailEntity.getBodyReimburseShareMny();
                    sumReimburseShareMny = ComputeUtil.safeAdd(sumReimburseShareMny, bodyReimburseShareMny);
                    sumOrgReimburseMnyMap.put(reimburseId, sumReimburseShareMny);
                }
            }

            // Each reimbursement id is updated once per detail row, so a bill named in two rows is
            // written twice with the same final sum. An id missing from the map gets a null
            // countShareMny.
            for (Long reimburseId:orgReimburseIds) {
                BigDecimal countShareMny = sumOrgReimburseMnyMap.get(reimburseId);
                LambdaUpdateWrapper<PayReimburseEntity> wrapper = new LambdaUpdateWrapper<>();
                wrapper.eq(BaseEntity::getId, reimburseId);
                wrapper.set(PayReimburseEntity::getCountShareMny, countShareMny);
                this.update(wrapper);
            }
        }
    }

    @Override
    public BigDecimal queryFeeMny(Long projectId, Long feeTypeId) {
        // Sums feeTaxMny of the pay info rows with the given fee type under the project's passed
        // or committed bills. The result is zero when the project has no such bills or when none
        // of their rows has that fee type.
        LambdaQueryWrapper<PayReimburseEntity> queryWrapper = Wrappers.lambdaQuery();
        queryWrapper.eq(PayReimburseEntity::getProjectId, projectId);
        queryWrapper.in(PayReimburseEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode());
        List<PayReimburseEntity> entities = this.list(queryWrapper);
        if(CollectionUtils.isNotEmpty(entities)){
            List<Long> idList = entities.stream().map(BaseEntity::getId).collect(Collectors.toList());
            LambdaQueryWrapper<PayInfoEntity> query = Wrappers.lambdaQuery();
            query.eq(PayInfoEntity::getFeeType, feeTypeId);
            query.in(PayInfoEntity::getPayapplyId, idList);
            List<PayInfoEntity> infoEntities = payInfoService.list(query);
            if(CollectionUtils.isNotEmpty(infoEntities)){
                return infoEntities.stream().map(PayInfoEntity::getFeeTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
            }else {
                return BigDecimal.ZERO;
            }
        }else {
            return BigDecimal.ZERO;
        }
    }
}
