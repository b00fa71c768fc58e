/*
 * Serves the evaluation-record endpoints under stuffRecord, where the logged-in employee scores
 * the schemes of each supplier on a document against a scoring template. querySupplierList builds
 * the editing form. It returns either blank records, one per supplier scheme with score rows
 * copied from the template, or the employee's saved records with their scores, and both are shaped
 * as a list of per-supplier lists. saveOrUpdate takes that same nested shape back, saves each
 * record and then its score rows, and returns the saved values. The list, export and reference
 * endpoints page or dump records for the current tenant, and the list and export also filter by
 * the child organisations of the current organisation.
 */
package com.lorlalio.business.tender.stuff.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tender.expert.bean.StuffEvaluationEntity;
import com.lorlalio.business.tender.stuff.bean.StuffDocumentSchemeEntity;
import com.lorlalio.business.tender.stuff.bean.StuffDocumentSupplierEntity;
import com.lorlalio.business.tender.stuff.bean.StuffRecordEntity;
import com.lorlalio.business.tender.stuff.bean.StuffRecordScoreEntity;
import com.lorlalio.business.tender.stuff.service.IStuffDocumentService;
import com.lorlalio.business.tender.stuff.service.IStuffRecordScoreService;
import com.lorlalio.business.tender.stuff.service.IStuffRecordService;
import com.lorlalio.business.tender.stuff.vo.StuffDocumentVO;
import com.lorlalio.business.tender.stuff.vo.StuffRecordScoreVO;
import com.lorlalio.business.tender.stuff.vo.StuffRecordVO;
import com.lorlalio.business.tender.template.bean.TemplateDetailEntity;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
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
@RequestMapping("stuffRecord")
@Api(value = "评标记录表", tags = "评标记录表")
public class StuffRecordController implements Serializable{

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private IBillCodeApi billCodeApi;

	/**
	 * Used here only to fetch the child organisations of the caller's organisation for the orgId
	 * filter in queryList and excelExport.
	 */
	@Autowired
	private IOrgApi iOrgApi;

    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IStuffRecordService service;

    /**
     * Supplies the current employee's id and name, which are stamped on every saved record and
     * used to pick that employee's records when the form is loaded.
     */
    @Autowired
    private SessionManager sessionManager;

    /**
     * Used by querySupplierList to load the document detail returned beside the records.
     */
    @Autowired
    private IStuffDocumentService documentService;

    /**
     * Saves score rows, which must come after their parent record so the record id can be set on
     * them.
     */
    @Autowired
    private IStuffRecordScoreService recordScoreService;


    @ApiOperation(value = "新增或者修改")
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Map<String,Object>> saveOrUpdate(@ApiParam(name = "saveorUpdateVO", required = true) @RequestBody Map<String,Object> detail){
        // The body carries supplierDetail as a list of per-supplier lists of plain maps, the shape
        // querySupplierList returns; any other keys in the map are echoed back unchanged.
        List<List<Map>> supplierDetail = (List<List<Map>>)detail.get("supplierDetail");
        List<List<StuffRecordVO>> supplierDetail1 = new ArrayList<>();
        for(List<Map> stuffRecordVOList:supplierDetail){
            List<StuffRecordVO> stuffRecordVOS = new ArrayList<>();
           for(Map stuffRecordVO:stuffRecordVOList){
            // Round-trips each map through JSON text so fastjson binds it, including its nested
            // score list, to a typed StuffRecordVO.
            StuffRecordVO stuffRecordVO1 = JSON.parseObject(JSON.toJSONString(stuffRecordVO), new TypeReference< StuffRecordVO >() {});
            Long currentEmployeeId = sessionManager.getUserContext().getEmployeeId();
            // A non-null id marks an existing record, which may only be changed by the employee
            // stored on it; when no record has that id, the check is skipped and the save goes
            // ahead.
            if (stuffRecordVO1.getId() != null) {
                StuffRecordEntity existing = service.selectById(stuffRecordVO1.getId());
                if (existing != null && !currentEmployeeId.equals(existing.getEmployeeId())) {
                    throw new BusinessException("无权修改其他专家的评标记录");
                }
            }
            // The owner is always taken from the session and overrides whatever employee the
            // client posted, so a record cannot be saved under another employee.
            stuffRecordVO1.setEmployeeId(currentEmployeeId);
            stuffRecordVO1.setEmployeeName(sessionManager.getUserContext().getEmployeeName());
            StuffRecordEntity entity = BeanMapper.map(stuffRecordVO1, StuffRecordEntity.class);
            service.saveOrUpdate(entity, false);
            // Mapped back from the saved entity, so the returned VO and the recordId of its scores
            // use the id the entity holds after saving.
            StuffRecordVO vo = BeanMapper.map(entity, StuffRecordVO.class);
            List<StuffRecordScoreVO> stuffRecordScoreVOS = new ArrayList<>();
            for(StuffRecordScoreVO stuffRecordScoreVo:stuffRecordVO1.getStuffRecordScoreVos()){
                StuffRecordScoreEntity entity1 = BeanMapper.map(stuffRecordScoreVo, StuffRecordScoreEntity.class);
                // Ties each score row to its parent record; for a new record that id is read from
                // the entity only after the record's save above.
                entity1.setRecordId(vo.getId());
                recordScoreService.saveOrUpdate(entity1,false);
                StuffRecordScoreVO vo1 = BeanMapper.map(entity1, StuffRecordScoreVO.class);
                stuffRecordScoreVOS.add(vo1);
            }
            vo.setStuffRecordScoreVos(stuffRecordScoreVOS);
            stuffRecordVOS.add(vo);
        }
            supplierDetail1.add(stuffRecordVOS);
        }
        // Replaces the input maps with the saved VOs, keeping the per-supplier grouping and order,
        // so the client gets back ids for records and scores.
        detail.put("supplierDetail",supplierDetail1);
        return CommonResponse.success("保存或修改单据成功！", detail);
    }

    @ApiOperation(value = "查询详情")
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<StuffRecordVO> queryDetail(@RequestParam Long id){
        StuffRecordEntity entity = service.selectById(id);
        StuffRecordVO vo = BeanMapper.map(entity, StuffRecordVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<StuffRecordVO> vos){
        // Only the ids of the posted VOs are used; all of them go to the service in a single
        // removeByIds call.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<StuffRecordVO>> queryList(@RequestBody QueryParam param){
        param.getFuzzyFields();
        // Scopes the page to the caller's tenant and to records whose orgId is among the child
        // organisations of the caller's organisation, as returned by the org API.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        //查询登录人所在部门的子部门
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));


        IPage<StuffRecordEntity> page = service.queryPage( param,false);

        // Copies current page, size and total into a new page so that only the record type
        // changes, from entity to VO.
        IPage<StuffRecordVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), StuffRecordVO.class));

        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    @ApiOperation(value = "导出")
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
        param.getFuzzyFields();
        // Scopes the export to the caller's tenant, and below to the same child-organisation list
        // as queryList.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Page 1 with size -1 asks for every matching row rather than one page, since the export
        // is a single file.
        param.setPageIndex(1);
        param.setPageSize(-1);
        //查询登录人所在部门的子部门
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

        List<StuffRecordEntity> list = service.queryList(param);

        Map<String, Object> beans = new HashMap<>();
        // The rows are handed to the exporter under the key records, together with the
        // StuffRecord-export.xlsx template name.
        beans.put("records", list);
        ExcelExport.getInstance().export("StuffRecord-export.xlsx", beans, response);
    }

    @ApiOperation(value = "参照")
    @RequestMapping(value = "/refStuffRecordData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<StuffRecordVO>> refStuffRecordData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
                                                        String condition, String searchObject, String searchText){
        // Builds paging and search settings from the query string. Only the tenant filter is
        // added, with no organisation filter, so reference data spans the whole tenant.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        IPage<StuffRecordEntity> page = service.queryPage( param,false);
        IPage<StuffRecordVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), StuffRecordVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    @RequestMapping(value = "/querySupplierList", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<Map<String,Object>> querySupplierList(@RequestParam Long documentId,@RequestParam Long templateId,@RequestParam Long id) throws InvocationTargetException, IllegalAccessException {
        String employeeName = sessionManager.getUserContext().getEmployeeName();
        Long employeeId = sessionManager.getUserContext().getEmployeeId();
        Map<String,Object> detailMap = new HashMap<>();
        List<List<StuffRecordVO>> lists = new ArrayList<>();
        // Header data returned beside the records: the document detail and the evaluation looked
        // up by id, whose inviteId is copied onto new records.
        StuffDocumentVO sellDetail = documentService.queryDetail(documentId);
        detailMap.put("sellDetail",sellDetail);
        StuffEvaluationEntity evaluationDetail = service.selectEvaluation(id);
        detailMap.put("evaluationDetail",evaluationDetail);
        // A zero count from selectExist for this employee and document leads to a blank form built
        // from the template; any other count loads the saved records further down.
        if(service.selectExist(employeeId,documentId) == 0){
            List<TemplateDetailEntity> templateList = service.selectTemplateList(templateId);
            List<StuffRecordScoreVO> stuffRecordScoreVOS = new ArrayList<>();
            for(TemplateDetailEntity templateDetail:templateList){
                // Timestamps are cleared before copying, so the template's create and update times
                // are not carried onto the score rows.
                templateDetail.setCreateTime(null);
                templateDetail.setUpdateTime(null);
                StuffRecordScoreVO stuffRecordScore = new StuffRecordScoreVO();
                // Commons BeanUtils takes the destination first, so matching properties flow from
                // the template detail into the score VO.
                BeanUtils.copyProperties(stuffRecordScore,templateDetail);
                stuffRecordScore.setScoringTemplateDetailId(templateDetail.getId());
                stuffRecordScore.setScoringTemplateDetailId(templateDetail.getId());
                // The copied template id is cleared and the template link is kept in
                // scoringTemplateDetailId instead, so the rows carry no id when posted back to
                // saveOrUpdate.
                stuffRecordScore.setId(null);
                stuffRecordScoreVOS.add(stuffRecordScore);
            }
            // Builds one inner list per supplier of the document and one record per scheme of that
            // supplier; for example, two suppliers with 2 and 3 schemes give [[r, r], [r, r, r]].
            List<StuffDocumentSupplierEntity> supplierList = service.selectSupplierList(documentId);
            for(StuffDocumentSupplierEntity supplierEntity:supplierList){
                List<StuffRecordVO> recordVOList = new ArrayList<>();
                List<StuffDocumentSchemeEntity> schemeList = service.selectSchemeList(supplierEntity.getSupplierId());
                for(StuffDocumentSchemeEntity schemeEntity:schemeList){
                    StuffRecordVO stuffRecordVO = new StuffRecordVO();
                    stuffRecordVO.setInviteId(evaluationDetail.getInviteId());
                    stuffRecordVO.setTaxMemo(supplierEntity.getTaxMemo());
                    stuffRecordVO.setDocumentId(documentId);
                    stuffRecordVO.setSupplierId(supplierEntity.getSupplierId());
                    stuffRecordVO.setSupplierName(supplierEntity.getSupplierName());
                    stuffRecordVO.setEmployeeId(employeeId);
                    stuffRecordVO.setEmployeeName(employeeName);
                    stuffRecordVO.setTemplateId(templateId);
                    stuffRecordVO.setDocumentSchemeId(schemeEntity.getId());
                    stuffRecordVO.setSchemeName(schemeEntity.getSchemeName());
                    // The same score list instance is attached to every record here, so the rows
                    // are shared rather than copied per record.
                    stuffRecordVO.setStuffRecordScoreVos(stuffRecordScoreVOS);
                    stuffRecordVO.setMoney(schemeEntity.getMoney());
                    stuffRecordVO.setMoneyTax(schemeEntity.getMoneyTax());
                    recordVOList.add(stuffRecordVO);
                }
                lists.add(recordVOList);
            }
            detailMap.put("supplierDetail",lists);
            return CommonResponse.success("查询列表数据成功！",detailMap);
        }
        List<StuffRecordVO> recordVOList = service.selectDetail();
        // Saved path: loads the employee's records for the document, and each record then gets its
        // stored score rows mapped to VOs.
        List<StuffRecordVO> supplierList = service.selectBySupplier(employeeId,documentId);
        for(StuffRecordVO recordVO:supplierList){
            List<StuffRecordScoreEntity> scoreVOList = service.selectScore(recordVO.getId());
            List<StuffRecordScoreVO> scoreVOList2 = BeanMapper.mapList(scoreVOList, StuffRecordScoreVO.class);
            recordVO.setStuffRecordScoreVos(scoreVOList2);
        }
        // Groups records by supplierId in first-seen order to rebuild the per-supplier nesting;
        // records for suppliers A, B, A give [[A1, A3], [B2]], the shape saveOrUpdate accepts.
        Map<Object, List<StuffRecordVO>> supplierGroups = new LinkedHashMap<>();
        for(StuffRecordVO recordVO:supplierList){
            supplierGroups.computeIfAbsent(recordVO.getSupplierId(), k -> new ArrayList<>()).add(recordVO);
        }
        lists.addAll(supplierGroups.values());
        detailMap.put("supplierDetail",lists);
        return CommonResponse.success("查询列表数据成功！",detailMap);
    }


}
