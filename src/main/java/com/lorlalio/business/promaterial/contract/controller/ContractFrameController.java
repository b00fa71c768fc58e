/*
 * Exposes the HTTP endpoints for framework contracts: save, detail lookup, delete, paged list,
 * Excel export, a lookup list scoped to a project's organizations, detail and header-plus-detail
 * import, an expiry reminder trigger, and withdrawal of approval. Most handlers pass straight to
 * IContractFrameService or IContractFrameDetailService and copy entities into VOs with BeanMapper.
 * Export and list handlers share one pattern: they add fuzzy-search fields and a tenant filter
 * from the invocation context to the QueryParam before querying. Withdrawal follows a fixed order:
 * refuse if purchase contracts still reference the bill, release upstream occupied quantities,
 * restore the previous version as latest, then reset the bill state.
 */
package com.lorlalio.business.promaterial.contract.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.beust.jcommander.internal.Lists;
import com.lorlalio.business.promaterial.collectPlatform.bean.CollectPlatformDownlinkDataEntity;
import com.lorlalio.business.promaterial.collectPlatform.service.ICollectPlatformDownlinkDataService;
import com.lorlalio.business.promaterial.contract.bean.ContractEntity;
import com.lorlalio.business.promaterial.contract.bean.ContractFrameDetailEntity;
import com.lorlalio.business.promaterial.contract.bean.ContractFrameEntity;
import com.lorlalio.business.promaterial.contract.service.IContractFrameDetailService;
import com.lorlalio.business.promaterial.contract.service.IContractFrameService;
import com.lorlalio.business.promaterial.contract.service.IContractService;
import com.lorlalio.business.promaterial.contract.vo.ContractFrameDetailImportVO;
import com.lorlalio.business.promaterial.contract.vo.ContractFrameDetailVO;
import com.lorlalio.business.promaterial.contract.vo.ContractFrameImportVO;
import com.lorlalio.business.promaterial.contract.vo.ContractFrameVO;
import com.lorlalio.business.promaterial.plan.bean.PurchasePlanDetailEntity;
import com.lorlalio.business.promaterial.plan.service.IPurchasePlanDetailService;
import com.lorlalio.business.prosub.util.ToolUtil;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.share.api.IProjectPoolApi;
import com.lorlalio.foundation.share.vo.ProjectVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.core.util.ImportTemplate;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.google.common.collect.ArrayListMultimap;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("contractFrame")
public class ContractFrameController implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Only abstainingProcessor writes to this logger.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Used by refContractFrameData to load the project's organization record and read its
     * innerCode.
     */
    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Used by refContractFrameData to turn the requested projectId into the owning org id.
     */
    @Autowired
    private IProjectPoolApi projectPoolApi;


    //TODO 1、检查单据类型是否正确
    private static final String BILL_CODE = "CONTRACT_FRAME";  // 检查single.xml中是否也是该编码

    /**
     * Main header service for reads, writes, paging, the lookup-list queries and the expiry
     * reminder.
     */
    @Autowired
    private IContractFrameService service;

    /**
     * Used only by excelExport, which loads detail rows for all exported headers through its base
     * mapper.
     */
    @Autowired
    private IContractFrameDetailService detailService;

    /**
     * Handles detail list lookups and both import flows.
     */
    @Autowired
    private IContractFrameDetailService contractFrameDetailService;

    @Autowired
    private SessionManager sessionManager;

    /**
     * Upstream rows for details whose sourceType is "1"; releaseDeclare rewrites their occupied
     * and surplus quantities.
     */
    @Autowired
    private IPurchasePlanDetailService purchasePlanDetailService;

    /**
     * Upstream rows for details whose sourceType is "2"; releaseDeclare also updates their
     * citeFlag.
     */
    @Autowired
    private ICollectPlatformDownlinkDataService platformDownLinkDataService;

    //合同接口
    @Autowired
    private IContractService contractService;

    /**
     * 保存或更新
     *
     * @param saveOrUpdateVO
     * @return
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ContractFrameVO> saveOrUpdate(@RequestBody ContractFrameVO saveOrUpdateVO){
        CommonResponse<ContractFrameVO> commonResponse = null;

        // The service decides between insert and update and builds the response itself.
        commonResponse = service.saveOrUpdate(saveOrUpdateVO);

        return  commonResponse;
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ContractFrameVO> queryDetail(Long id){
        ContractFrameEntity entity = service.selectById(id);

        ContractFrameVO vo = BeanMapper.map(entity, ContractFrameVO.class);

        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<ContractFrameVO> vos){
        if(ListUtil.isNotEmpty(vos)){
            for (ContractFrameVO vo : vos) {
            }
        }

        // Collects the id of each submitted VO and removes them in one batch call; the flag true
        // is passed to the service unchanged.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);

        return CommonResponse.success("删除成功！");
    }

    /**
     * 点击单据列表查询按钮时，触发该方法
     *
     * @param param
     * @return
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<ContractFrameVO>> queryList(@RequestBody QueryParam param){
        //TODO 2、检查模糊查询字段是否正确
        List<String> fuzzyFields = param.getFuzzyFields();
        // These are snake_case column names, while refContractFrameData uses camelCase property
        // names for the same kind of search.
        fuzzyFields.add("bill_code");
        fuzzyFields.add("contract_name");
        fuzzyFields.add("contract_code");
        fuzzyFields.add("customer_name");
        fuzzyFields.add("supplier_name");
        // 添加多组织条件。
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        IPage<ContractFrameEntity> page = service.queryPage(param, false);

        // Builds a fresh page with the same current, size and total, so the VO list keeps the
        // paging metadata of the entity page.
        IPage<ContractFrameVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ContractFrameVO.class));

        return CommonResponse.success("查询列表数据成功！", pageData);
    }


    /**
     * Returns the response payload; with isMustSuc true a failed response becomes a
     * BusinessException carrying errMsg, or a default message when errMsg is blank.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc) {
            if (!resp.isSuccess()) {
                throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
            }
        }
        return resp.getData();
    }

    /**
     * 单据列表导出逻辑处理
     *
     * @param param
     * @param response
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("bill_code");
        fuzzyFields.add("contract_name");
        fuzzyFields.add("contract_code");
        fuzzyFields.add("customer_name");
        fuzzyFields.add("supplier_name");
        // Same tenant restriction as queryList, but under the key tenant_id.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        //判断参数中是否存在参数为id的查询条件，如存在id，则无需查询列表导出
        Map<String, Parameter> params = param.getParams();
        // An id filter means the user picked rows, so paging is lifted with size -1; otherwise the
        // export takes only the first 20000 rows.
        if (Objects.nonNull(params.get("id"))) {
            //分页参数  查询所有
            param.setPageIndex(1);
            param.setPageSize(-1);
        } else {
            //导出最大条数，这里可根据实际情况填写 TODO
            param.setPageIndex(1);
            param.setPageSize(20000);
        }


        List<ContractFrameEntity> list = service.queryList(param);
        List<ContractFrameDetailVO> contractDetailList;
        //获取所有框架合同id，去查询子表数据
        Set<Long> ids = list.stream().map(ContractFrameEntity::getId).collect(Collectors.toSet());
        //Guava多值映射 One key, multiple values
        ArrayListMultimap<Long, ContractFrameDetailEntity> listMultimap = ArrayListMultimap.create();
        //根据框架合同id 查询子表明细
        if (CollectionUtils.isNotEmpty(ids)) {
            // One IN query loads the details of every exported header rather than one query per
            // header; the ids check above prevents running it with an empty set.
            List<ContractFrameDetailEntity> detailEntityList = detailService.getBaseMapper().selectList(new QueryWrapper<ContractFrameDetailEntity>().in("contract_frame_id", ids));
            detailEntityList.forEach(r -> {
                // Groups details by parent header id; for a header with no details,
                // ArrayListMultimap.get returns an empty list, not null.
                listMultimap.put(r.getContractFrameId(), r);
            });
        }
        List<ContractFrameVO> contractFrameVOList = Lists.newArrayList();
        ContractFrameVO vo;
        List<ContractFrameDetailEntity> detailEntities;
        for (ContractFrameEntity contractFrameEntity : list) {
            vo = BeanMapper.map(contractFrameEntity, ContractFrameVO.class);
            detailEntities = listMultimap.get(contractFrameEntity.getId());
            // contractDetailList is replaced only when details exist; otherwise the VO keeps
            // whatever BeanMapper copied from the entity.
            if (CollectionUtils.isNotEmpty(detailEntities)) {
                contractDetailList = BeanMapper.mapList(detailEntities, ContractFrameDetailVO.class);
                contractDetailList.forEach(r -> {
                    // Turns sourceType codes "0" to "3" into display labels for the sheet. Any
                    // other code leaves sourceTypeName unset. Codes "1" and "2" are the same ones
                    // releaseDeclare treats as plan and platform sources.
                    if ("0".equals(r.getSourceType())) {
                        r.setSourceTypeName("自制");
                    } else if ("1".equals(r.getSourceType())) {
                        r.setSourceTypeName("采购计");
                    }else if ("2".equals(r.getSourceType())) {
                        r.setSourceTypeName("集采下行数据");
                    }else if ("3".equals(r.getSourceType())) {
                        r.setSourceTypeName("excel导入");
                    }
                });
                vo.setContractDetailList(contractDetailList);
            }
            // A value of 1 gets the yes label; any other value gets the no label.
            if (vo.getLastVersion() == 1) {  //是否最新版本
                vo.setLastVersionName("是");
            } else {
                vo.setLastVersionName("否");
            }
            // Pricing codes "1" to "3" map to fixed unit price, floating unit price and fixed
            // total price; any other code leaves the name unset.
            if ("1".equals(vo.getPricingType())) {  // 定价方式
                vo.setPricingTypeName("固定单价");
            } else if ("2".equals(vo.getPricingType())) {
                vo.setPricingTypeName("浮动单价");
            } else if ("3".equals(vo.getPricingType())) {
                vo.setPricingTypeName("固定总价");
            }
            // billState 单据状态
            switch (vo.getBillState()) {
                // 自由态
                case 0:
                    vo.setBillStateName("自由态");
                    break;
                // 已提交
                case 1:
                    vo.setBillStateName("已提交");
                    break;
                // 审批中
                case 2:
                    vo.setBillStateName("审批中");
                    break;
                // 审批通过
                case 3:
                    vo.setBillStateName("审批通过");
                    break;
                // 审批驳回
                case 4:
                    vo.setBillStateName("审批驳回");
                    break;
                // 审批中  5
                case 5:
                    // Code 5 reuses the in-approval label of code 2.
                    vo.setBillStateName("审批中");
                    break;
                // Any other state code leaves billStateName empty in the export.
                default:
                    break;
            }
            contractFrameVOList.add(vo);
        }

        Map<String, Object> beans = new HashMap<String, Object>();
        // ExcelExport fills ContractFrame-export.xlsx from this map, with rows under the key
        // records, and writes it into the response.
        beans.put("records", contractFrameVOList);
        //调用工具类导出
        ExcelExport.getInstance().export("ContractFrame-export.xlsx", beans, response);
    }

    /**
     *
     * 参照主表查询操作
     *
     * @param pageNumber
     * @param pageSize
     * @param condition
     * @param searchObject
     * @param searchText
     * @return
     */
    @RequestMapping(value = "/refContractFrameData",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<ContractFrameVO>> refContractFrameData(@RequestParam(defaultValue = "1") Integer pageNumber,
                                                                 @RequestParam(defaultValue = "10") Integer pageSize,
                                                                 String condition,
                                                                 String searchObject,
                                                                 String searchText){
        // Builds a fresh QueryParam from the request parameters; pageNumber defaults to 1 and
        // pageSize to 10.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("contractCode");
        fuzzyFields.add("contractName");
        fuzzyFields.add("customerName");
        fuzzyFields.add("supplierName");
        fuzzyFields.add("billCode");
        // condition must be a JSON object with projectId. The value is read through toString, so
        // both a number and a numeric string parse; a missing key fails here.
        Map conditionMap = JSONObject.parseObject(condition, Map.class);
        Long projectId = Long.valueOf(conditionMap.get("projectId").toString());

        //获取事业部ID
        CommonResponse<ProjectVO> projectInfo = projectPoolApi.queryDetailById(projectId);
        // Chain of lookups: the project gives its org id, and the org record gives the innerCode
        // whose ids become orgIdList.
        CommonResponse<OrgVO> orgResp = iOrgApi.getOneById(projectInfo.getData().getOrgId());

        List<Long> orgIdList = new ArrayList<>();

        // innerCode is a pipe-separated list of ids. For example, "1|5|12" yields orgIdList [1, 5,
        // 12]. If innerCode is null the list stays empty and is passed on as such. A non-numeric
        // segment throws NumberFormatException.
        if(orgResp.getData().getInnerCode() != null){
            String innerCode = orgResp.getData().getInnerCode();
            String[] OrgIdStrList = innerCode.split("\\|");
            for (String strList:OrgIdStrList) {
                orgIdList.add(Long.parseLong(strList));
            }
        }

        // 单据审批状态 通过
        List<Integer> approvedBillState = new ArrayList<Integer>();
        // Filter set: committed or passed bills, efficacyDate later than now, and lastVersion
        // equal to 1.
        approvedBillState.add(BillStateEnum.COMMITED_STATE.getBillStateCode());
        approvedBillState.add(BillStateEnum.PASSED_STATE.getBillStateCode());
        param.getParams().put("billState",new Parameter("in",approvedBillState));
        param.getParams().put("efficacyDate",new Parameter("gt", new Date()));
        param.getParams().put("lastVersion",new Parameter("eq", 1));
        Boolean booleanFrame = false;

        List<ContractFrameEntity> list = service.queryList(param);
        param.getParams().put("projectId",new Parameter("like", projectId));

        // Rows and total count come from two separate service calls that get the same project, org
        // ids and paging arguments.
        List<ContractFrameVO> contractFrameVOS = service.queryContractFrame(projectId, orgIdList, pageNumber, pageSize);
        Long pageTotal = service.queryFrameTotal(projectId, orgIdList, pageNumber, pageSize);
        IPage<ContractFrameVO> page = new Page<>(pageNumber, pageSize);
        page.setRecords(contractFrameVOS);
        // The result page carries the request's page number and size, the rows from
        // queryContractFrame and pageTotal as its total.
        IPage<ContractFrameVO> pageData = new Page<>(page.getCurrent(), page.getSize(), pageTotal);
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ContractFrameVO.class));

        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    @RequestMapping(value = "/queryByContractFrameId", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<ContractFrameDetailVO>> queryByContractFrameId(Long contractFrameId){
        QueryParam param = new QueryParam();
        // Returns the detail rows of one frame contract; the false flag is passed to queryList
        // unchanged.
        param.getParams().put("contractFrameId",new Parameter("eq", contractFrameId));

        List<ContractFrameDetailEntity> contractFrameDetailEntities = contractFrameDetailService.queryList(param, false);
        List<ContractFrameDetailVO> contractFrameDetailVOS = BeanMapper.mapList(contractFrameDetailEntities, ContractFrameDetailVO.class);

        return CommonResponse.success("查询参照数据成功！", contractFrameDetailVOS);
    }

    /**
     * 明细导入模板下载
     *
     * @param request
     * @param response
     */
    @RequestMapping(value = "detail/importDownTemplate")
    @ResponseBody
    public void importDownTemplate(HttpServletRequest request, HttpServletResponse response) {
        // The response is prepared first, then templetdownload streams
        // FrameDetail-import-detail.xlsx under the given display name.
        ImportTemplate.initialize(response);
        ImportTemplate.templetdownload(request, "FrameDetail-import-detail.xlsx", "公司框架合同明细导入模板");
    }

    /**
     * 明细导入逻辑实现
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "detail/importUpload", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> importUpload(HttpServletRequest request) {
        // The service parses the uploaded file and builds the JSON response; nothing is saved at
        // this step.
        CommonResponse<JSONObject> response = contractFrameDetailService.importUploadDetail(request);

        return response;
    }

    /**
     * 明细导入模板确定保存逻辑实现
     *
     * @param importVos
     * @return
     */
    @RequestMapping(value = "detail/importSaveData", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<List<ContractFrameDetailImportVO>> importSaveData(@RequestBody List<ContractFrameDetailImportVO> importVos) {
        // An empty submission returns an error response without calling the service.
        if (ListUtil.isEmpty(importVos)) {
            return CommonResponse.error("导入的数据为空！");
        }

        // 导入数据的主子表数据处理
        contractFrameDetailService.importSaveDataDetail(importVos);

        // Returns the same list objects it received, so any changes importSaveDataDetail made to
        // them are visible to the caller.
        return CommonResponse.success(importVos);
    }

    /**
     * 主子表导入模板下载
     *
     * @param request
     * @param response
     */
    @RequestMapping(value = "base/importDownTemplate")
    @ResponseBody
    public void importDownTemplateBase(HttpServletRequest request, HttpServletResponse response) {
        ImportTemplate.initialize(response);
        // Uses the same display name as the detail template but serves
        // FrameDetail-import-base.xlsx.
        ImportTemplate.templetdownload(request, "FrameDetail-import-base.xlsx", "公司框架合同明细导入模板");
    }

    /**
     * 主子表导入逻辑实现
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "base/importUpload", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> importUploadBase(HttpServletRequest request) {
        CommonResponse<JSONObject> response = contractFrameDetailService.importUploadBase(request);

        return response;
    }

    /**
     * 主子表导入模板确定保存逻辑实现
     *
     * @param importVos
     * @return
     */
    @RequestMapping(value = "base/importSaveData", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<List<ContractFrameImportVO>> importSaveDataBase(@RequestBody List<ContractFrameImportVO> importVos) {
        // Same empty-list guard as importSaveData.
        if (ListUtil.isEmpty(importVos)) {
            return CommonResponse.error("导入的数据为空！");
        }

        // 导入数据的主子表数据处理
        for (ContractFrameImportVO importVo : importVos) {
            // 清空id，按新数据保存
            importVo.setId(null);
         }

        // Unlike importSaveData, this returns the response built by the service, not the submitted
        // list.
        CommonResponse<List<ContractFrameImportVO>> response =  contractFrameDetailService.importSaveDataBase(importVos);

        return response;
    }

    /**
     * 合同到期提醒控制任务
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "/expireReminder", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> expireReminder(HttpServletRequest request){
        // The service does all the work; its raw response is returned as is.
        CommonResponse response = service.expireReminder();

        return response;
    }


    /**
     * 弃审中间状态处理
     *
     * 1、释放参照档案
     * 2、将上一版本恢复为最新版本
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @RequestMapping(value = "/abstainingProcessor", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> abstainingProcessor(Long billId, Integer state, String billTypeCode){
            // The header is loaded before any check; the same object is written back at the end
            // with its state reset.
            ContractFrameEntity contractFrameEntity = service.selectById(billId);
        QueryWrapper<ContractEntity> queryWrapper=new QueryWrapper<ContractEntity>();
        // Looks only at purchase contracts with dr equal to 0 that point to this frame contract.
        // Any such row stops the withdrawal with an error before anything changes.
        queryWrapper.eq("dr",0);
        queryWrapper.eq("contract_frame_id",billId);
        List<ContractEntity> list=contractService.list(queryWrapper);
        if(ToolUtil.isNotEmpty(list)){
            return CommonResponse.error("框架合同已被采购合同引用,不允许弃审,请先删除采购合同");
        }
            logger.info("------------ContractFrameBpmServiceImpl.afterAbstainingProcessor------------");

            // 释放合同框架占用数量
             releaseDeclare(billId,state,billTypeCode);
             // After quantities are released, the version this bill was derived from (its
             // sourceId) is marked latest again with flag 1.
             updateLastVersion(billId, 1);
            // 弃审后，审批状态改为自由态
             contractFrameEntity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
            // Writes the header loaded at the top; releaseDeclare and updateLastVersion write to
            // upstream rows and the source version, not to this copy.
            service.updateById(contractFrameEntity);
        return  CommonResponse.success();
    }

    /**
     *    释放占用数量
     * @param billId
     */
    private void releaseDeclare(Long billId,Integer state, String billTypeCode) {

        // Reloads the header; its contractDetailList drives the release, and a null or empty list
        // releases nothing.
        ContractFrameEntity entity = service.selectById(billId);
        List<ContractFrameDetailEntity> detailList = entity.getContractDetailList();
        if(detailList != null && detailList.size() > 0) {
            List<PurchasePlanDetailEntity> planDetailList1 = new ArrayList<>();
            List<CollectPlatformDownlinkDataEntity> planDetailList2 = new ArrayList<>();

            detailList.forEach(item -> {
                // Only source types "1" and "2" point to upstream rows. Details of other types
                // (self-made, Excel import) release nothing.
                if("1".equals(item.getSourceType())) {
                    // sourceId is parsed from text; a non-numeric value throws
                    // NumberFormatException and aborts the release.
                    Long sourceId = new Long(item.getSourceId());
                    // The detail quantity is negated so that adding it to the occupied amount
                    // subtracts it. Example: occupied 100, detail num 30, plan amount 150 gives
                    // new occupied 70 and surplus 150 - 70 = 80.
                    BigDecimal monthPlanNum = BigDecimal.ZERO.subtract(item.getNum());

                    PurchasePlanDetailEntity purchasePlanDetailEntity = purchasePlanDetailService.selectById(sourceId);

                    //释放新值=原上游占用量+（-下游占用量）
                    BigDecimal occupyNums_new =  purchasePlanDetailEntity.getOccupyNums().add(monthPlanNum);
                    //上游剩余量=月计划量-释放新值
                    BigDecimal surplusNums_new = purchasePlanDetailEntity.getMonthPlanNum().subtract(occupyNums_new);
                    purchasePlanDetailEntity.setOccupyNums(occupyNums_new);
                    purchasePlanDetailEntity.setSurplusNums(surplusNums_new);
                    // Updated rows are collected and saved together after the loop, not one at a
                    // time.
                    planDetailList1.add(purchasePlanDetailEntity);

                }else if("2".equals(item.getSourceType())){
                    Long sourceId = new Long(item.getSourceId());
                    BigDecimal monthPlanNum = BigDecimal.ZERO.subtract(item.getNum());

                    // Same release rule as plan rows, but the surplus is computed from purchaseNum
                    // instead of the month plan amount.
                    CollectPlatformDownlinkDataEntity purchasePlanDetailEntity = platformDownLinkDataService.selectById(sourceId);
                    // 释放新值=原上游占用量+（-下游占用量）
                    BigDecimal occupyNums_new =  purchasePlanDetailEntity.getOccupyNums().add(monthPlanNum);
                    // 上游剩余量=采购量-释放新值
                    BigDecimal surplusNums_new = purchasePlanDetailEntity.getPurchaseNum().subtract(occupyNums_new);

                    purchasePlanDetailEntity.setOccupyNums(occupyNums_new);
                    purchasePlanDetailEntity.setSurplusNums(surplusNums_new);

                    // citeFlag becomes "0" only when occupancy falls exactly to zero. For example,
                    // occupied 30 minus a detail num of 30 gives 0 and flag "0", while 40 minus 30
                    // gives 10 and flag "1".
                    if(occupyNums_new.compareTo(BigDecimal.ZERO) == 0){
                        purchasePlanDetailEntity.setCiteFlag("0");
                    }else{
                        purchasePlanDetailEntity.setCiteFlag("1");
                    }

                    planDetailList2.add(purchasePlanDetailEntity);
                }


            });
            if(planDetailList1.size() > 0) {
                // Batch size equals the list size, so all plan rows go in one batch; the false
                // flag is passed through unchanged.
                purchasePlanDetailService.saveOrUpdateBatch(planDetailList1, planDetailList1.size(), false);
            }

            if(planDetailList2.size() > 0) {
                // Same single-batch save for the platform rows.
                platformDownLinkDataService.saveOrUpdateBatch(planDetailList2, planDetailList2.size(), false);
            }

        }



    }

    /**
     * 处理上个版本数据 最新版本字段
     * @param billId
     */
    private void updateLastVersion(Long billId,int flag) {
        // Only the row this bill was derived from is changed; a bill with a null sourceId leaves
        // everything as it is.
        ContractFrameEntity entity = service.selectById(billId);
        Long sourceId = entity.getSourceId();
        if(sourceId != null) {
            LambdaUpdateWrapper<ContractFrameEntity> updateWrapper = new LambdaUpdateWrapper<>();
            // A single UPDATE sets lastVersion to flag on the row with id sourceId, without
            // loading that row first.
            updateWrapper.eq(ContractFrameEntity::getId, sourceId);
            updateWrapper.set(ContractFrameEntity::getLastVersion, flag);
            service.update(updateWrapper);
        }
    }

}
