/*
 * Serves the HTTP endpoints for occupation personnel records under the "occupation" path: save or
 * update, detail, delete, paged list, report, Excel export, a per-employee attachment view, and a
 * filtered reference lookup. The list, report and export handlers share one pattern: append fixed
 * fuzzy-search fields, force tenant and child-organisation filters taken from InvocationInfoProxy,
 * then pass the QueryParam to IOccupationService and map entities to VOs. queryEmployeeList builds
 * its award or performance entries from the employee's own records plus corporate awards or
 * enterprise performance. It then fetches their attachments through IAttachmentApi and hangs each
 * group on the entry whose id it belongs to. Handlers keep no state between calls beyond the
 * injected collaborators.
 */
package com.lorlalio.business.honesty.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.contractbase.pool.contractpool.api.IContractPoolApi;
import com.lorlalio.business.contractbase.pool.contractpool.vo.ContractPoolVO;
import com.lorlalio.business.contractbase.pool.enums.ContractTypeEnum;
import com.lorlalio.business.honesty.bean.CorporateAwardsDetailEntity;
import com.lorlalio.business.honesty.bean.CorporateAwardsEntity;
import com.lorlalio.business.honesty.bean.OccupationEntity;
import com.lorlalio.business.honesty.bean.OccupationQualificationEntity;
import com.lorlalio.business.honesty.service.ICorporateAwardsDetailService;
import com.lorlalio.business.honesty.service.ICorporateAwardsService;
import com.lorlalio.business.honesty.service.IEnterpriseInfoService;
import com.lorlalio.business.honesty.service.IOccupationQualificationService;
import com.lorlalio.business.honesty.service.IOccupationService;
import com.lorlalio.business.honesty.vo.EnterprisePerformanceVO;
import com.lorlalio.business.honesty.vo.OccupationAwardsVO;
import com.lorlalio.business.honesty.vo.OccupationPerformanceVO;
import com.lorlalio.business.honesty.vo.OccupationReportVO;
import com.lorlalio.business.honesty.vo.OccupationVO;
import com.lorlalio.business.market.api.IWorkReportApi;
import com.lorlalio.business.market.vo.CompletionWorkReportVO;
import com.lorlalio.business.market.vo.WorkReportQueryVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.time.DateFormatUtils;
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

/**
 * Tenant and organisation scoping is not taken from request fields: the list, report, export and
 * reference handlers read the tenant (and most also the org) from InvocationInfoProxy for the
 * current call.
 */
@Controller
@RequestMapping("occupation")
public class OccupationController implements Serializable {
    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private ICorporateAwardsService corporateAwardsService;

    @Autowired
    private ICorporateAwardsDetailService corporateAwardsDetailService;
    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    /**
     * Its child-organisation lookup supplies the orgId "in" filter on the list, report and export
     * queries.
     */
    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule key handed to BillCodeParam.build when a new record needs a generated bill code.
     */
    private static final String BILL_CODE = "occupation_billCode";

    @Autowired
    private IOccupationService service;
    @Autowired
    private IOccupationQualificationService occupationQualificationService;
    @Autowired
    private IEnterpriseInfoService enterpriseInfoService;
    @Autowired
    private SessionManager sessionManager;

    /**
     * Called only from the performance branch of queryEmployeeList, to find construction contracts
     * linked to project ids.
     */
    @Autowired
    private IContractPoolApi contractPoolApi;
    /**
     * Called only from the performance branch of queryEmployeeList, to find completion reports for
     * project ids.
     */
    @Autowired
    private IWorkReportApi workReportApi;

    /**
     * Rejects a second active record for the same employee, assigns a bill code to new records,
     * denormalises the qualification names into one field, then saves. All checks run before the
     * save, so a rejected request writes nothing.
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<OccupationVO> saveOrUpdate(@RequestBody OccupationVO saveOrUpdateVO) {
        OccupationEntity entity = BeanMapper.map(saveOrUpdateVO, OccupationEntity.class);
        // 判断是否存在此人员
        LambdaQueryWrapper<OccupationEntity> qw = Wrappers.lambdaQuery();
        // The id exclusion applies only when an id is present. Updating id 5 for employee 7 counts
        // active rows of employee 7 other than 5, while a new record counts every active row of
        // employee 7; any hit throws.
        qw.eq(OccupationEntity::getEmployeeId, entity.getEmployeeId())
                .eq(OccupationEntity::getDr, 0)
                .ne(null != entity.getId(),BaseEntity::getId, entity.getId());
        int count = (int) service.count(qw);
        if(count > 0){
            throw new BusinessException("职业人员已存在！");
        }
        //编码设置
        if (entity.getId() == null || entity.getId() == 0L) {
            // Only records with a null or zero id get a code, so an update keeps its existing bill
            // code. The whole VO is passed so the code rule can draw on its values.
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code call aborts the save instead of storing a record with no bill code.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        //资格名称
        if(CollectionUtils.isNotEmpty(entity.getOccupationQualificationList())){
             // The set removes repeated qualification names; HashSet gives no fixed order, so the
             // joined text may list names in any order.
             Set<String> qualificationNames = new HashSet<>();
            for (OccupationQualificationEntity occupationQualificationEntity : entity.getOccupationQualificationList()) {
                qualificationNames.add(occupationQualificationEntity.getQualificationName());
            }
            // Qualifications named A, B and A produce "A" and "B" joined by a comma. With an empty
            // or null list the field is left as sent.
            entity.setQualificationNames(qualificationNames.stream().collect(Collectors.joining(",")).toString());
        }
        service.saveOrUpdate(entity, false);
        // Mapped from the entity after the save call, so the response carries the generated bill
        // code and the joined qualification names.
        OccupationVO vo = BeanMapper.map(entity, OccupationVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<OccupationVO> queryDetail(Long id) {
        // The id is not checked here; whatever selectById returns for it is mapped and returned as
        // is.
        OccupationEntity entity = service.selectById(id);
        OccupationVO vo = BeanMapper.map(entity, OccupationVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<OccupationVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (OccupationVO vo : vos) {

            }
        }
        // Ids are gathered from every VO in the request body and removed in one call.
        service.removeByIds(vos.stream().map(OccupationVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<OccupationVO>> queryList(@RequestBody QueryParam param) {
        List<String> fuzzyFields = param.getFuzzyFields();
        // Appends to the caller's fuzzy-field list, so these five fields are fuzzy-matched in
        // addition to any the client sent.
        fuzzyFields.addAll(Arrays.asList("billCode","employeeName","idcard","qualificationNames","jobName"));
        //添加租户过滤
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Map put replaces any client-sent tenantId or orgId, so callers cannot widen the query
        // beyond their tenant and the child organisations returned for their current org.
        param.getParams().put("orgId", new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));


        // The entity page is rebuilt as a VO page with the same current page, size and total, and
        // only the records are mapped.
        IPage<OccupationEntity> page = service.queryPage(param, false);
        IPage<OccupationVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), OccupationVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    @RequestMapping(value = "/queryListReport", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<OccupationReportVO>> queryListReport(@RequestBody QueryParam param) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.addAll(Arrays.asList("billCode","employeeName","idcard","qualificationNames","jobName"));
        //添加租户过滤
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("orgId", new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

        // Same forced filters as queryList, but the service returns report VOs directly, so no
        // mapping step follows.
        IPage<OccupationReportVO> page = service.queryListReport(param);
        return CommonResponse.success("查询列表数据成功！", page);
    }

    @RequestMapping(value = "/excelExportReport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExportReport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.addAll(Arrays.asList("billCode","employeeName","idcard","qualificationNames","jobName"));
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Page 1 with size -1 asks for an unpaged result, so the export covers every matching row
        // rather than one screen.
        param.setPageIndex(1);
        param.setPageSize(-1);
        param.getParams().put("orgId", new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

        IPage<OccupationReportVO> page = service.queryListReport(param);
        Map<String, Object> beans = new HashMap<String, Object>();
        beans.put("records", page.getRecords());
        // The template fills its rows from the "records" key of the beans map.
        ExcelExport.getInstance().exportWithTrans("OccupationReport-export.xlsx", beans, response);
    }

    @RequestMapping(value = "/queryEmployeeList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<List<JSONObject>> queryEmployeeList(@RequestBody OccupationVO occupationVO) {

        Long employeeId = occupationVO.getEmployeeId();
        String sourceType = occupationVO.getSourceType();
        // Both inputs are checked before any query, so a bad request fails without touching the
        // database.
        if(StringUtils.isBlank(sourceType)){
            throw new BusinessException("来源类型不能为空");
        }
        if (employeeId == null) {
            throw new BusinessException("employeeId不能为空");
        }
        //获取审批通过或审批中的数据
        LambdaQueryWrapper<OccupationEntity> queryWrapper = Wrappers.lambdaQuery();
        // Only rows in bill states 1 or 3 that are not marked deleted feed the result; other
        // states are ignored.
        queryWrapper.in(OccupationEntity::getBillState, Arrays.asList(1,3));
        queryWrapper.eq(OccupationEntity::getDr, 0);
        queryWrapper.eq(OccupationEntity::getEmployeeId, employeeId);

        List<OccupationEntity> occupationEntityList = service.list(queryWrapper);
        List<JSONObject> fileVOList = new ArrayList<>();
        // fileResMap is the result map from entry id to its attachments. fileMap is scratch space
        // for the corporate-award lookup.
        Map<Long, List<AttachmentVO>> fileMap = new HashMap<>();
        Map<Long, List<AttachmentVO>> fileResMap = new HashMap<>();
        //先判断来源，再获取不同的数据
        if("1".equals(sourceType)){//获奖荣誉
            //获取职业人员附件
            List<OccupationAwardsVO> arrayList = new ArrayList<>();
            // Each row is reloaded through selectById, and its award child list is read from that
            // reloaded entity rather than from the list query result.
            for (OccupationEntity occupationEntity : occupationEntityList) {
                OccupationEntity entity = service.selectById(occupationEntity.getId());
                if(CollectionUtils.isNotEmpty(entity.getOccupationAwardsList())){
                    arrayList.addAll(BeanMapper.mapList(entity.getOccupationAwardsList(), OccupationAwardsVO.class));
                    List<Long> sourceIds = new ArrayList<>();
                    List<String> sourceTypeList = new ArrayList<>();
                    // Each award's own id is its attachment source id, under the "hjqk" source
                    // type.
                    sourceIds.addAll(entity.getOccupationAwardsList().stream().map(BaseEntity::getId).collect(Collectors.toList()));
                    sourceTypeList.add("hjqk");
                    //根据获奖id获取附件
                    JSONObject paramStr = new JSONObject();
                    // Ids and types are sent as JSON-encoded strings inside the parameter object.
                    paramStr.put("sourceIds", JSONObject.toJSONString(sourceIds));
                    paramStr.put("sourceTypeList", JSONObject.toJSONString(sourceTypeList));
                    CommonResponse<List<AttachmentVO>> listCommonResponse = attachmentApi.queryAllBySourceIdList(paramStr);
                    if(listCommonResponse.isSuccess()){
                        List<AttachmentVO> fileList = listCommonResponse.getData();
                        if(CollectionUtils.isNotEmpty(fileList)){
                            // Keyed directly by award id. A failed or empty attachment response
                            // just leaves those awards with no files.
                            fileResMap.putAll(fileList.stream().collect(Collectors.groupingBy(AttachmentVO::getSourceId)));
                        }
                    }
                }
            }

            //获取企业荣誉附件
            LambdaQueryWrapper<CorporateAwardsEntity> qwC = Wrappers.lambdaQuery();
            // Corporate awards are filtered the same way as the personal rows: bill state 1 or 3,
            // not deleted, same employee.
            qwC.in(CorporateAwardsEntity::getBillState, Arrays.asList(1,3));
            qwC.eq(CorporateAwardsEntity::getDr, 0);
            qwC.eq(CorporateAwardsEntity::getEmployeeId, employeeId);

            List<CorporateAwardsEntity> list = corporateAwardsService.list(qwC);
            if(CollectionUtils.isNotEmpty(list)){
                List<Long> awadsIds = new ArrayList<>();
                // Each corporate award becomes an award entry whose id is the corporate award id,
                // so its files must be filed under that id.
                for (CorporateAwardsEntity corporateAwardsEntity : list) {
                    OccupationAwardsVO occupationAwardsVO = new OccupationAwardsVO();
                    occupationAwardsVO.setAwardsName(corporateAwardsEntity.getAwardsName());
                    occupationAwardsVO.setAwardsTypeName(corporateAwardsEntity.getAwardsTypeName());
                    occupationAwardsVO.setProjectNameAwards(corporateAwardsEntity.getProjectName());
                    occupationAwardsVO.setDeptAwards(corporateAwardsEntity.getDeptAwards());
                    occupationAwardsVO.setAwardsDate(corporateAwardsEntity.getAwardsDate());
                    occupationAwardsVO.setAwardsMemo(corporateAwardsEntity.getMemo());
                    occupationAwardsVO.setId(corporateAwardsEntity.getId());
                    arrayList.add(BeanMapper.map(occupationAwardsVO, OccupationAwardsVO.class));
                    awadsIds.add(corporateAwardsEntity.getId());
                }
                //获取企业荣誉person数据
                LambdaQueryWrapper<CorporateAwardsDetailEntity> qw = Wrappers.lambdaQuery();
                // Detail rows under these awards are what the "qyhj" attachments point at, not the
                // awards themselves.
                qw.in(CorporateAwardsDetailEntity::getPid, awadsIds);
                qw.eq(CorporateAwardsDetailEntity::getDr, 0);

                List<CorporateAwardsDetailEntity> list1 = corporateAwardsDetailService.list(qw);
                if(CollectionUtils.isNotEmpty(list1)){
                    // Maps detail id to parent award id, so attachments found by detail id can be
                    // moved up to their award.
                    Map<Long, Long> collect = list1.stream().collect(Collectors.toMap(CorporateAwardsDetailEntity::getId, CorporateAwardsDetailEntity::getPid));
                    List<Long> sourceIds = new ArrayList<>();
                    List<String> sourceTypeList = new ArrayList<>();
                    sourceIds.addAll(list1.stream().map(CorporateAwardsDetailEntity::getId).collect(Collectors.toList()));
                    sourceTypeList.add("qyhj");
                    //根据获奖id获取附件
                    JSONObject paramStr = new JSONObject();
                    paramStr.put("sourceIds", JSONObject.toJSONString(sourceIds));
                    paramStr.put("sourceTypeList", JSONObject.toJSONString(sourceTypeList));
                    CommonResponse<List<AttachmentVO>> listCommonResponse = attachmentApi.queryAllBySourceIdList(paramStr);
                    if(listCommonResponse.isSuccess()){
                        List<AttachmentVO> fileList = listCommonResponse.getData();
                        if(CollectionUtils.isNotEmpty(fileList)){
                            // Example: details 11 and 12 under award 100, with files a on 11 and b
                            // on 12. The loop leaves fileResMap[100] holding a and b.
                            fileMap = fileList.stream().collect(Collectors.groupingBy(AttachmentVO::getSourceId));
                            for (Long l : fileMap.keySet()) {
                                Long l1 = collect.get(l);
                                List<AttachmentVO> attachmentVOS1 = fileMap.get(l);
                                // An existing non-empty list for the award is extended in place;
                                // otherwise the detail's group becomes the award's list.
                                if(CollectionUtils.isNotEmpty(fileResMap.get(l1))){
                                    List<AttachmentVO> attachmentVOS = fileResMap.get(l1);
                                    attachmentVOS.addAll(attachmentVOS1);
                                    fileResMap.put(l1,attachmentVOS);
                                } else {
                                    fileResMap.put(l1,fileMap.get(l));
                                }
                            }
                        }
                    }

                }
            }
            if(CollectionUtils.isNotEmpty(arrayList)){
                // Entries become JSON objects so the date can be replaced by a yyyy-MM-dd string
                // and the extra fileList key added.
                fileVOList.addAll(BeanMapper.mapList(arrayList, JSONObject.class));
                for (JSONObject jsonObject : fileVOList) {
                    // The cast assumes the mapped value is a Date; null dates are left as null.
                    if(null != jsonObject.get("awardsDate")){
                        jsonObject.put("awardsDate", DateFormatUtils.format((java.util.Date) jsonObject.get("awardsDate"),"yyyy-MM-dd"));
                    }
                    // Looks up attachments by the entry's "id" value; entries with no gathered
                    // files get a null fileList.
                    jsonObject.put("fileList",fileResMap.get(jsonObject.get("id")));
                }
            }
        } else {//业绩附件
            //获取职业人员进行的工程业绩数据
            List<OccupationPerformanceVO> arrayList = new ArrayList<>();
            // As in the award branch, each row is reloaded so its performance child list is
            // available.
            for (OccupationEntity occupationEntity : occupationEntityList) {
                OccupationEntity entity = service.selectById(occupationEntity.getId());
                //项目业绩
                if(CollectionUtils.isNotEmpty(entity.getOccupationPerformanceList())){
                    arrayList.addAll(BeanMapper.mapList(entity.getOccupationPerformanceList(), OccupationPerformanceVO.class));
                    List<Long> sourceIds = new ArrayList<>();
                    List<String> sourceTypeList = new ArrayList<>();
                    sourceIds.addAll(entity.getOccupationPerformanceList().stream().map(BaseEntity::getId).collect(Collectors.toList()));
                    // Personal performance attachments are looked up by performance id under the
                    // "ryyjfj" source type and keyed by that id.
                    sourceTypeList.add("ryyjfj");
                    //根据业绩id获取附件
                    JSONObject paramStr = new JSONObject();
                    paramStr.put("sourceIds", JSONObject.toJSONString(sourceIds));
                    paramStr.put("sourceTypeList", JSONObject.toJSONString(sourceTypeList));
                    CommonResponse<List<AttachmentVO>> listCommonResponse = attachmentApi.queryAllBySourceIdList(paramStr);
                    if(listCommonResponse.isSuccess()){
                        List<AttachmentVO> fileList = listCommonResponse.getData();
                        if(CollectionUtils.isNotEmpty(fileList)){
                            fileResMap.putAll(fileList.stream().collect(Collectors.groupingBy(AttachmentVO::getSourceId)));
                        }
                    }
                }
            }
            //获取工程数据
            QueryParam param = new QueryParam();
            //添加租户过滤
            param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
            //添加人员id过滤
            param.getParams().put("project_manager_id", new Parameter("eq", employeeId));
            //添加排序
            param.getOrderMap().put("createTime", "desc");
            // Selects enterprise performance rows where this employee is project manager within
            // the tenant, newest first.
            QueryWrapper wrapper = BaseServiceImpl.changeToQueryWrapper(param);
            // Uses the QueryParam's default page index and size, so how many projects come back
            // depends on those defaults.
            Page<EnterprisePerformanceVO> page = new Page(param.getPageIndex(), param.getPageSize());

            // The page object limits rows; the list comes back directly and totals are not used.
            List<EnterprisePerformanceVO> enterprisePerformancelist = enterpriseInfoService.queryPerformanceList(page,wrapper);

            if(CollectionUtils.isNotEmpty(enterprisePerformancelist)){

                List<Long> projectIds = new ArrayList<>();
                List<Long> addProjectIds = new ArrayList<>();

                // Each enterprise performance row becomes a performance entry whose id is the row
                // id. That same id serves below as the project id for contract and report lookups.
                for (EnterprisePerformanceVO corporateAwardsEntity : enterprisePerformancelist) {
                    OccupationPerformanceVO occupationPerformanceVO = new OccupationPerformanceVO();
                    occupationPerformanceVO.setProjectNamePerformance(corporateAwardsEntity.getProjectName());
                    occupationPerformanceVO.setCustomer(corporateAwardsEntity.getPartyA());
                    occupationPerformanceVO.setBidMny(corporateAwardsEntity.getBidAmount());
                    occupationPerformanceVO.setBidDate(corporateAwardsEntity.getBidDate());
                    occupationPerformanceVO.setEmployeeNamePerformance(corporateAwardsEntity.getProjectManagerName());
                    occupationPerformanceVO.setId(corporateAwardsEntity.getId());
                    arrayList.add(occupationPerformanceVO);

                    //新增工程业绩
                    if("新增".equals(corporateAwardsEntity.getSourceType())){
                        // Rows whose source type is the literal "新增" keep their files directly on
                        // the row id. All others go through the project lookups.
                        addProjectIds.add(corporateAwardsEntity.getId());
                    } else {
                        projectIds.add(corporateAwardsEntity.getId());
                    }
                }
                //直接获取企业业绩附件
                if(CollectionUtils.isNotEmpty(addProjectIds)){
                    // No source type list is sent here, so the lookup is by source id alone, and
                    // results are keyed straight by row id.
                    JSONObject paramStr = new JSONObject();
                    paramStr.put("sourceIds", JSONObject.toJSONString(addProjectIds));
                    CommonResponse<List<AttachmentVO>> listCommonResponse = attachmentApi.queryAllBySourceIdList(paramStr);
                    if(listCommonResponse.isSuccess()){
                        List<AttachmentVO> fileList = listCommonResponse.getData();
                        if(CollectionUtils.isNotEmpty(fileList)){
                            fileResMap.putAll(fileList.stream().collect(Collectors.groupingBy(AttachmentVO::getSourceId)));
                        }
                    }
                }
                //根据项目id获取合同、竣工报告、中标通知书
                if(CollectionUtils.isNotEmpty(projectIds)){
                    List<Long> sourceIds = new ArrayList<>();
                    // proMap points every source id back to its project. Projects map to
                    // themselves, so their own files land under the project id too.
                    Map<Long, Long> proMap = new HashMap<>();//合同、竣工信息，项目id
                    sourceIds.addAll(projectIds);
                    for (Long projectId : projectIds) {
                        proMap.put(projectId, projectId);
                    }
                    //获取合同
                    QueryParam queryParam = new QueryParam();
                    queryParam.getParams().put("projectId", new Parameter("in", projectIds));
                    // Only contracts of the construction-contract type code are fetched for these
                    // projects.
                    queryParam.getParams().put("sourceType", new Parameter("eq", ContractTypeEnum.施工合同.getTypeCode()));
                    CommonResponse<List<ContractPoolVO>> commonResponse = contractPoolApi.queryList(queryParam);
                    if(commonResponse.isSuccess() && commonResponse.getData() != null){
                        List<ContractPoolVO> datum = commonResponse.getData();
                        for (ContractPoolVO contractPoolVO : datum) {
                            sourceIds.add(contractPoolVO.getId());
                            // A failed or null contract response is skipped, leaving only project
                            // and report files to collect.
                            proMap.put(contractPoolVO.getId(),contractPoolVO.getProjectId());
                        }
                    }

                    //获取竣工信息
                    WorkReportQueryVO queryVO = new WorkReportQueryVO();
                    queryVO.setProjectIds(projectIds);

                    CommonResponse<List<CompletionWorkReportVO>> listCommonResponse1 = workReportApi.queryCompletionWorkReports(queryVO);
                    if(listCommonResponse1.isSuccess() && listCommonResponse1.getData() != null){
                        List<CompletionWorkReportVO> datum = listCommonResponse1.getData();
                        for (CompletionWorkReportVO completionWorkReportVO : datum) {
                            sourceIds.add(completionWorkReportVO.getId());
                            // Example: project 50 with contract 60 and report 70 gives proMap
                            // {50→50, 60→50, 70→50}.
                            proMap.put(completionWorkReportVO.getId(),completionWorkReportVO.getProjectId());
                        }
                    }
                    JSONObject paramStr = new JSONObject();
                    // Here the id list and the type list are put in as lists, and one call covers
                    // projects, contracts and reports with three source types.
                    paramStr.put("sourceIds", sourceIds);

                    List<String> sourceTypeList = new ArrayList<>();
                    sourceTypeList.add("zhongbiaoFile");
                    sourceTypeList.add("sght");
                    sourceTypeList.add("jgsm");

                    paramStr.put("sourceTypeList", sourceTypeList);
                    CommonResponse<List<AttachmentVO>> listCommonResponse = attachmentApi.queryAllBySourceIdList(paramStr);
                    if(listCommonResponse.isSuccess()){
                        List<AttachmentVO> fileList = listCommonResponse.getData();

                        if(CollectionUtils.isNotEmpty(fileList)){
                            // Groups by source id, then files each group under proMap's project
                            // id. Files on 60 and 70 therefore end up with those on 50 under key
                            // 50.
                            Map<Long, List<AttachmentVO>> collect = fileList.stream().collect(Collectors.groupingBy(AttachmentVO::getSourceId));
                            for (Long l : collect.keySet()) {
                                Long l1 = proMap.get(l);
                                List<AttachmentVO> attachmentVOS1 = collect.get(l);
                                // Appends to an existing non-empty list, else stores the group as
                                // the project's list.
                                if(CollectionUtils.isNotEmpty(fileResMap.get(l1))){
                                    List<AttachmentVO> attachmentVOS = fileResMap.get(l1);
                                    attachmentVOS.addAll(attachmentVOS1);
                                    fileResMap.put(l1,attachmentVOS);
                                } else {
                                    fileResMap.put(l1,attachmentVOS1);
                                }
                            }
                        }
                    }
                }
            }

            if(CollectionUtils.isNotEmpty(arrayList)){
                // Same conversion as the award branch, formatting bidDate as yyyy-MM-dd and
                // attaching fileList by entry id.
                fileVOList.addAll(BeanMapper.mapList(arrayList, JSONObject.class));
                for (JSONObject jsonObject : fileVOList) {
                    if(null != jsonObject.get("bidDate")){
                        jsonObject.put("bidDate", DateFormatUtils.format((Date) jsonObject.get("bidDate"),"yyyy-MM-dd"));
                    }
                    jsonObject.put("fileList",fileResMap.get(jsonObject.get("id")));
                }
            }
        }

        // Returns an empty list when neither branch found any entries.
        return CommonResponse.success("查询数据成功！", fileVOList);
    }

    /**
     * Returns the response data unchanged. When isMustSuc is true and the call failed, it throws
     * with errMsg, or the default message if errMsg is null or blank.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc) {//必须成功返回
            if (!resp.isSuccess()) {
                throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
            }
        }
        return resp.getData();
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.addAll(Arrays.asList("billCode","employeeName","idcard","qualificationNames","jobName"));
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);
        param.getParams().put("orgId", new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

        List<OccupationEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<String, Object>();
        // Rows are mapped to VOs before export, so the template sees VO fields rather than entity
        // fields.
        beans.put("records", BeanMapper.mapList(list, OccupationVO.class));
        ExcelExport.getInstance().exportWithTrans("Occupation-export.xlsx", beans, response);
    }

    /**
     * Serves a paged reference picker of occupation records in bill state 1 or 3, limited to
     * people holding a qualification in one of two fixed category ids.
     */
    @RequestMapping(value = "/refOccupationData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<OccupationVO>> refOccupationData(
            @RequestParam Integer pageNumber, @RequestParam Integer pageSize,String condition,String searchObject,String searchText) {
        QueryParam param = new QueryParam();
        // Paging and the search text and object come straight from request parameters. The
        // condition text is parsed but adds no filter.
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);

        //添加租户过滤
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("billState", new Parameter("in", Arrays.asList(1,3)));

        if(StringUtils.isNotEmpty(condition)) {
            JSONObject jsonObject = JSONObject.parseObject(condition);
        }
        //按资格类别筛选人员
        LambdaQueryWrapper<OccupationQualificationEntity> dqw = Wrappers.lambdaQuery();
        // Finds non-deleted qualification rows in the two category ids; their pid values are the
        // owning occupation record ids.
        dqw.eq(OccupationQualificationEntity::getDr,0)
                .in(OccupationQualificationEntity::getCategoryId, Arrays.asList(2044654032983281666L,2044653986627833858L));
        List<OccupationQualificationEntity> list = occupationQualificationService.list(dqw);
        if(CollectionUtils.isNotEmpty(list)){
            // Several matching qualifications of one person repeat their pid; the "in" filter is
            // unaffected by repeats.
            List<Long> pids = list.stream().map(OccupationQualificationEntity::getPid).collect(Collectors.toList());
            param.getParams().put("id", new Parameter("in", pids));
        } else {
            // With no matching qualifications the id is pinned to 1 instead of dropping the
            // filter, so an empty match does not list every record.
            param.getParams().put("id", new Parameter("eq",1));
        }
        // Paged the same way as queryList, with the entity page rebuilt as a VO page.
        IPage<OccupationEntity> page = service.queryPage(param, false);
        IPage<OccupationVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), OccupationVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

}
