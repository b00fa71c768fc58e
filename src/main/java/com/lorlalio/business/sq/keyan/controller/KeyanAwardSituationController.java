/*
 * Serves the HTTP endpoints under "sq/keyan/awardSituation" for award records: single save or
 * update, detail, delete, a paged list, Excel template download, import check, batch import save,
 * Excel export and a paged reference lookup. Incoming VOs are mapped to KeyanAwardSituationEntity
 * for the injected service, and results are mapped back to VOs. New records get a bill code from
 * billCodeApi under the shared BILL_CODE rule, one at a time in saveOrUpdate and as a batch in
 * importDataSave. queryList and excelExport build the same filter: fuzzy fields, the tenant id,
 * and the child orgs of the user's authorised orgs or of the current org, fetched through iOrgApi.
 */
package com.lorlalio.business.sq.keyan.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.sq.keyan.bean.KeyanAwardSituationEntity;
import com.lorlalio.business.sq.keyan.service.IKeyanAwardSituationService;
import com.lorlalio.business.sq.keyan.vo.KeyanAwardSituationVO;
import com.lorlalio.business.util.ImportCommonUtil;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.core.util.ImportTemplate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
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
@RequestMapping("sq/keyan/awardSituation")
public class KeyanAwardSituationController implements Serializable {
    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Numbering rule passed to billCodeApi by both saveOrUpdate and importDataSave, so single and
     * imported records draw their codes from the same sequence.
     */
    private final static String BILL_CODE="zydxKeyanAwardSituation";

    @Autowired
    private IKeyanAwardSituationService service;

    @Autowired
    private SessionManager sessionManager;

    /**
     * 保存或更新 获奖情况
     *
     * @param saveOrUpdateVO
     * @return
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<KeyanAwardSituationVO> saveOrUpdate(@RequestBody KeyanAwardSituationVO saveOrUpdateVO){
        KeyanAwardSituationEntity entity = BeanMapper.map(saveOrUpdateVO, KeyanAwardSituationEntity.class);
        // An id of null or 0 marks a new record, and only new records get a code here; on an
        // update the entity keeps whatever billCode the mapped VO carried.
        if(entity.getId() == null || entity.getId() == 0){
            // The rule code, the tenant id from the invocation context and the whole VO go into
            // the code request.
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // Throwing before service.saveOrUpdate means a failed code request leaves nothing
            // saved.
            if(!billCode.isSuccess())
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            entity.setBillCode(billCode.getData());
        }
        service.saveOrUpdate(entity, false);
        // The entity is mapped back after saving, so the returned VO carries the bill code
        // generated above.
        KeyanAwardSituationVO vo = BeanMapper.map(entity, KeyanAwardSituationVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }


    /**
     * 查询详情
     * @param id
     * @return
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<KeyanAwardSituationVO> queryDetail(Long id){
        KeyanAwardSituationEntity entity = service.selectById(id);
        KeyanAwardSituationVO vo = BeanMapper.map(entity, KeyanAwardSituationVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 删除数据
     * @param vos
     * @return
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<KeyanAwardSituationVO> vos){
        // Only each VO's id is used; all other fields sent in the request body are ignored.
        service.removeByIds(vos.stream().map(e -> e.getId()).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }
    /**
     * 列表查询
     * @param param
     * @return
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<KeyanAwardSituationVO>> queryList(@RequestBody QueryParam param){
        // The fuzzy field names are appended to the caller's list in place, so they add to any
        // fields the client sent rather than replacing them.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("unitName");
        fuzzyFields.add("prizeCategory");
        fuzzyFields.add("prizeLevel");
        fuzzyFields.add("awardName");
        fuzzyFields.add("achievementName");
        fuzzyFields.add("awardLevel");
        // Map.put replaces any tenantId filter the client supplied, so the query always uses the
        // context tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        UserContext userContextCache = sessionManager.getUserContext();
        // authOrgIds is a comma-separated id string, for example "3,7" becomes [3, 7]; an entry
        // that is not a number makes Long.parseLong throw a NumberFormatException.
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        if (StringUtils.isNotBlank(authOrgIds)) {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())),
                    true, "查询失败，获取当前本下组织信息失败。");
        } else {
            // With no authorised orgs, the children of the context org are used instead.
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        orgVOList.stream().forEach(org -> commonOrgIds.add(org.getId()));
        // When the org lookup returns no orgs, no unitId filter is added, and the page is limited
        // only by the tenant and the client's own parameters.
        if(CollectionUtils.isNotEmpty(commonOrgIds)){
            param.getParams().put("unitId", new Parameter("in", commonOrgIds));
        }
        IPage<KeyanAwardSituationEntity> page = service.queryPage(param, false);
        // A new Page copies current, size and total, so the paging metadata survives while the
        // records are converted from entities to VOs.
        IPage<KeyanAwardSituationVO> pageData = new Page<>(page.getCurrent(),page.getSize(),page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), KeyanAwardSituationVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }
    /**
     * Unwraps an RPC response. When isMustSuc is true and the call failed, it throws a
     * BusinessException with errMsg, or with a default text if errMsg is blank. Otherwise it
     * returns the raw data, which callers cast to the type they expect.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    /**
     * 导入模板下载
     * @param request
     * @param response
     */
    @RequestMapping("/downTemplateUrl")
    @ResponseBody
    public void downloadUnitPrice(HttpServletRequest request, HttpServletResponse response){
        // The response is prepared before the template file is written to it.
        ImportTemplate.initialize(response);
        ImportTemplate.templetdownload(request, "sq/keyanAwardSituation-import.xlsx", "获奖情况模板");
    }

    /**
     * Configures an ImportCommonUtil for the uploaded workbook and returns its check result as
     * JSON. Nothing is saved here; importDataSave stores the VOs later.
     */
    @RequestMapping(value = "/importCheckData", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> importCheckData(HttpServletRequest request, HttpServletResponse response){
        ImportCommonUtil importUtil = new ImportCommonUtil();
        importUtil.setDataStartLine(2);
        LinkedList<String> fileds = new LinkedList<>();
        // fileds and filedsName are parallel lists in template column order, so index 0 pairs
        // unitName with 所属单位 and index 11 pairs remarks with 备注; reordering one list without the
        // other mismatches columns.
        fileds.addAll(Arrays.asList(
                "unitName",
                "prizeCategory",
                "prizeLevel",
                "awardName","achievementName","awardLevel","awardTime","awardUnit","awardFields",
                "winningUnit","mainCompletionPersonnel","remarks"
        ));
        importUtil.setFileds(fileds);

        LinkedList<String> filedsName = new LinkedList<>();
        filedsName.addAll(Arrays.asList("所属单位", "奖项类别", "奖项级别", "获奖名称","成果（项目）名称","获奖等级","获奖时间","颁奖单位","获奖领域","获奖单位","主要完成人员","备注"));
        importUtil.setFiledsName(filedsName);
        importUtil.setRequest(request);
        Map<String,JSONObject> filedsConfig = new HashMap<>();
        //所属单位配置
        JSONObject unitNameConfig = new JSONObject();
        unitNameConfig.put("org", "org");
        JSONObject unitNameMath = new JSONObject();
        unitNameMath.put("unitId", "id");
        unitNameConfig.put("fieldMath", unitNameMath);
        filedsConfig.put("unitName",unitNameConfig);
        importUtil.setFiledsConfig(filedsConfig);
        importUtil.setVoName("com.lorlalio.business.sq.keyan.vo.KeyanAwardSituationVO");
        importUtil.setServiceName("keyanProjectService");
        //必填值字段
        List<String> requiredFields = new ArrayList<>();
        // Six of the twelve columns are mandatory; awardLevel, awardUnit, awardFields,
        // winningUnit, mainCompletionPersonnel and remarks may be left blank.
        requiredFields.addAll(Arrays.asList("unitName", "prizeCategory", "prizeLevel", "awardName","achievementName","awardTime"));
        importUtil.setRequiredFields(requiredFields);
        importUtil.setiOrgApi(iOrgApi);
        JSONObject json = importUtil.importCheckData();
        return CommonResponse.success("保存或修改单据成功！", json);
    }

    @RequestMapping(value = "/importDataSave", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> importDataSave(@RequestBody List<KeyanAwardSituationVO> vos){
        // One call requests as many codes as there are VOs; an empty list asks for zero codes.
        CommonResponse<List<String>> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid(), vos.size());
        // If the service returns a different number of codes than VOs (for example 4 codes for 5
        // rows), the whole import is rejected and no row is saved; otherwise code i goes to VO i.
        if(billCode.isSuccess() && billCode.getData().size() == vos.size()){
            List<KeyanAwardSituationEntity> entitys = new ArrayList<>();
            for(int i = 0; i < vos.size(); i ++){
                KeyanAwardSituationEntity entity = BeanMapper.map(vos.get(i), KeyanAwardSituationEntity.class);
                entity.setBillCode(billCode.getData().get(i));
                entitys.add(entity);
            }
            // The batch size equals the list size, so all entities are submitted in a single
            // batch.
            service.saveOrUpdateBatch(entitys, entitys.size(), false);
        }else{
            throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
        }
        return CommonResponse.success("导入成功！");
    }

    /**
     * 打印导出
     * @param param
     */
    @RequestMapping(value = "/excelExport",method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("unitName");
        fuzzyFields.add("prizeCategory");
        fuzzyFields.add("prizeLevel");
        fuzzyFields.add("awardName");
        fuzzyFields.add("achievementName");
        fuzzyFields.add("awardLevel");
        // The filter key here is "tenant_id", while queryList and refKeyanAwardSituationData use
        // "tenantId".
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Page index and size are set before service.queryList receives the parameters.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // The org scope is built exactly as in queryList, so the export covers the same units as
        // the list view.
        UserContext userContextCache = sessionManager.getUserContext();
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        if (StringUtils.isNotBlank(authOrgIds)) {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())),
                    true, "查询失败，获取当前本下组织信息失败。");
        } else {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        orgVOList.stream().forEach(org -> commonOrgIds.add(org.getId()));
        if(CollectionUtils.isNotEmpty(commonOrgIds)){
            param.getParams().put("unitId", new Parameter("in", commonOrgIds));
        }
        List<KeyanAwardSituationEntity> list = service.queryList(param);
        List<KeyanAwardSituationVO> result = new ArrayList<>();
        // A null or empty result leaves an empty list, so the template always receives a non-null
        // "records" entry.
        if (list != null && list.size() > 0) {
            result = BeanMapper.mapList(list, KeyanAwardSituationVO.class);
        }
        // The map is handed to the export template under the key "records".
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", result);
        ExcelExport.getInstance().exportWithTrans("sq/keyanAwardSituation-export.xlsx", beans, response);
    }

    /**
     * 获奖情况参照查询数据
     * @param pageNumber
     * @param pageSize
     * @param condition
     * @param searchObject
     * @param searchText
     * @return
     */
    @RequestMapping(value = "/refKeyanAwardSituationData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<KeyanAwardSituationVO>> refKeyanAwardSituationData(@RequestParam Integer pageNumber,
                                                                                          @RequestParam Integer pageSize,
                                                                                          String condition,
                                                                                          String searchObject,
                                                                                          String searchText){
        // The lookup builds its own QueryParam from the request values and filters by tenant only;
        // unlike queryList, it adds no org scope and no fuzzy fields.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if(StringUtils.isNotEmpty(condition)){
            JSONObject.parseObject(condition);
        }
        // The page is converted the same way as in queryList: paging metadata is kept and the
        // entity records are mapped to VOs.
        IPage<KeyanAwardSituationEntity> page = service.queryPage(param, false);
        IPage<KeyanAwardSituationVO> pageData = new Page<>(page.getCurrent(),page.getSize(),page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), KeyanAwardSituationVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

}
