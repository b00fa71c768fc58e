/*
 * Spring MVC controller for certificate-borrow records: save or update, detail, delete, paged
 * list, paged reference lookup, import template download, import check and save, and Excel export.
 * New records get a bill code from the bill-code service under BILL_CODE, one at a time in
 * saveOrUpdate and as a batch in importDataSave. Both save paths default a missing orgId to the
 * caller's org from InvocationInfoProxy and fill a blank borrower org name through getOrgName.
 * queryList and excelExport build the same filter: fixed fuzzy fields, a tenant condition, and an
 * org "in" list made from the children of the user's authorized orgs, or of the current org when
 * there are none. Records are converted between entity and VO with BeanMapper in both directions.
 */
package com.lorlalio.business.sq.operate.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.market.api.IProjectApi;
import com.lorlalio.business.sq.operate.bean.OperateCertificateBorrowEntity;
import com.lorlalio.business.sq.operate.service.IOperateCertificateBorrowService;
import com.lorlalio.business.sq.operate.vo.OperateCertificateBorrowVO;
import com.lorlalio.business.util.ImportCommonUtil;
import com.lorlalio.foundation.orgcenter.api.IEmployeeApi;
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
import com.lorlalio.framework.skeleton.template.BaseVO;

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
@RequestMapping("sq/operate/certificateBorrow")
public class OperateCertificateBorrowController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;
    @Autowired
    private IEmployeeApi employeeApi;
    @Autowired
    private IProjectApi marketProjectService;

    /**
     * Rule code sent to the bill-code service by both the single save and the batch import, so
     * records from either path draw codes from the same rule.
     */
    private static final String BILL_CODE = "zydxOperateCertificateBorrow";

    @Autowired
    private IOperateCertificateBorrowService service;
    @Autowired
    private SessionManager sessionManager;

    /**
     * 保存或修改
     * @param saveOrUpdateVO
     * @return
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<OperateCertificateBorrowVO> saveOrUpdate(@RequestBody OperateCertificateBorrowVO saveOrUpdateVO){
        OperateCertificateBorrowEntity entity = BeanMapper.map(saveOrUpdateVO, OperateCertificateBorrowEntity.class);
        // An id of null or 0 marks a new record, and only then is a bill code generated, so an
        // update keeps the code it already has.
        if (entity.getId() == null || entity.getId() == 0) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code call throws before anything is saved, so no new record is stored
            // without a bill code.
            if(!billCode.isSuccess()){
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }

        // Records sent without an org are stored under the org of the current invocation.
        if (entity.getOrgId() == null) {
            entity.setOrgId(InvocationInfoProxy.getOrgId());
        }
        // The name is looked up only when an org id is present and the name is blank; getOrgName
        // returns null when the lookup fails, so the name can stay empty without blocking the
        // save.
        if(entity.getBorrowerOrgId() != null && StringUtils.isBlank(entity.getBorrowerOrgName())){
            entity.setBorrowerOrgName(getOrgName(entity.getBorrowerOrgId()));
        }

        service.saveOrUpdate(entity, false);
        // Mapped from the saved entity rather than the request, so the response carries the
        // generated bill code and the defaulted org fields.
        OperateCertificateBorrowVO vo = BeanMapper.map(entity, OperateCertificateBorrowVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 查询详情
     * @param id
     * @return
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<OperateCertificateBorrowVO> queryDetail(Long id) {
        OperateCertificateBorrowEntity entity = service.selectById(id);
        OperateCertificateBorrowVO vo = BeanMapper.map(entity, OperateCertificateBorrowVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 删除
     * @param vos
     * @return
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<OperateCertificateBorrowVO> vos){
        // Only the ids are taken from the posted VOs; any other fields in them are ignored.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 查询列表
     * @param param
     * @return
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<OperateCertificateBorrowVO>> queryList(@RequestBody QueryParam param){
        //添加模糊查询字段
        List<String> fuzzyFields = param.getFuzzyFields();
        // Appends to the list taken from the caller's QueryParam, so these fields are added to any
        // fuzzy fields the client already sent.
        fuzzyFields.add("billCode");
        fuzzyFields.add("borrowerName");
        fuzzyFields.add("borrowerOrgName");
        fuzzyFields.add("borroweCertificateName");
        fuzzyFields.add("borrowerReason");

        // Map put replaces any tenantId condition sent by the client with the tenant of the
        // current invocation.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        UserContext userContextCache = sessionManager.getUserContext();

        // Read as a comma-separated list of ids; for example "10,20" becomes [10, 20] below, and a
        // non-numeric entry makes Long.parseLong throw NumberFormatException.
        String authOrgIds = userContextCache.getAuthOrgIds();

        List<OrgVO> orgVOList = null;
        if (StringUtils.isNotBlank(authOrgIds)) {
            // getRespData is called with isMustSuc true, so a failed org lookup ends the request
            // with the given message instead of returning an unfiltered list.
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(","))
                    .map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        } else {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }

        // When the lookup returns no orgs, no orgId condition is added and the query is limited by
        // tenant and the client's own conditions only.
        List<Long> commonOrgIds = new ArrayList<>();
        orgVOList.stream().forEach(org -> commonOrgIds.add(org.getId()));
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            param.getParams().put("orgId", new Parameter("in", commonOrgIds));
        }

        IPage<OperateCertificateBorrowEntity> page = service.queryPage(param, false);
        // A new Page copies current, size and total from the entity page, so paging metadata
        // survives while the records are converted to VOs.
        IPage<OperateCertificateBorrowVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), OperateCertificateBorrowVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Throws only when isMustSuc is true and the call failed; with isMustSuc false the data is
     * returned even from a failed response. A blank errMsg falls back to a generic RPC failure
     * message.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    /**
     * 根据主键ID获取组织名称
     * @param orgId
     * @return
     */
    private String getOrgName(Long orgId){
        // Returns null rather than throwing when the call fails or finds no org, so callers treat
        // the name as optional.
        String orgName = null;
        CommonResponse<OrgVO> orgResponse = iOrgApi.detailById(orgId);
        if (orgResponse.isSuccess() && orgResponse.getData() != null) {
            orgName = orgResponse.getData().getName();
        }
        return orgName;
    }

    /**
     * 证书借阅模版下载
     * @param request
     * @param response
     */
    @RequestMapping("/downTemplateUrl")
    @ResponseBody
    public void downloadUnitPrice(HttpServletRequest request, HttpServletResponse response){
        // The response is prepared before the template is streamed into it; the path is relative
        // to the template location used by ImportTemplate.
        ImportTemplate.initialize(response);
        ImportTemplate.templetdownload(request, "operate/operateCertificateBorrow-import.xlsx", "证书借阅模板");
    }

    /**
     * 导入数据校验
     * @param request
     * @param response
     * @return
     */
    @RequestMapping(value = "/importCheckData",method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> importCheckData(HttpServletRequest request,HttpServletResponse response) {
        // Configures ImportCommonUtil by setters before importCheckData runs, so every setting
        // below must be in place before that call.
        ImportCommonUtil importUtil = new ImportCommonUtil();
        importUtil.setDataStartLine(2);
        LinkedList<String> fileds = new LinkedList<>();
        // Field keys and the display names set below are matched by position, so borrowerName
        // pairs with 借阅人 and borrowerReason with 借阅事由; both lists must keep the same order and
        // length.
        fileds.addAll(Arrays.asList( "borrowerName","borrowerDate","borroweCertificateName","borrowerReason"));
        importUtil.setFileds(fileds);
        LinkedList<String> filedsName = new LinkedList<>();
        filedsName.addAll(Arrays.asList("借阅人","借阅日期","借阅证书名称","借阅事由"));
        importUtil.setFiledsName(filedsName);
        importUtil.setRequest(request);
        Map<String, JSONObject> filedsConfig = new HashMap<>();
        // The borrowerName column is configured with a user entry and a fieldMath map that pairs
        // borrowerId, borrowerOrgId and borrowerOrgName with the keys id, orgId and orgName.
        JSONObject borrowerNameConfig = new JSONObject();
        borrowerNameConfig.put("user","user");
        JSONObject borrowerNameMath = new JSONObject();
        borrowerNameMath.put("borrowerId","id");
        borrowerNameMath.put("borrowerOrgId","orgId");
        borrowerNameMath.put("borrowerOrgName","orgName");
        borrowerNameConfig.put("fieldMath",borrowerNameMath);

        filedsConfig.put("borrowerName",borrowerNameConfig);

        importUtil.setFiledsConfig(filedsConfig);

        // VO class and service bean are passed as strings, so they must be kept in step by hand
        // with the actual class name and bean name.
        importUtil.setVoName("com.lorlalio.business.sq.operate.vo.OperateCertificateBorrowVO");
        importUtil.setServiceName("operateCertificateBorrowService");
        List<String> requiredFields = new ArrayList<>();
        // borrowerReason is imported but not listed as required, so rows may leave it empty.
        requiredFields.addAll(Arrays.asList( "borrowerName","borrowerDate","borroweCertificateName"));
        importUtil.setRequiredFields(requiredFields);
        // The org, employee and project APIs are handed over so the importer can resolve lookups
        // without its own injection.
        importUtil.setiOrgApi(iOrgApi);
        importUtil.setEmployeeApi(employeeApi);
        importUtil.setMarketProjectApi(marketProjectService);
        JSONObject json = importUtil.importCheckData();
        return CommonResponse.success("保存或修改单据成功！", json);
    }

    /**
     * 数据导入保存
     * @param vos
     * @return
     */
    @RequestMapping(value = "/importDataSave", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> importDataSave(@RequestBody List<OperateCertificateBorrowVO> vos) {

        // Asks for exactly one code per imported row in a single call.
        CommonResponse<List<String>> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid(), vos.size());
        // Saving goes ahead only when the call succeeds and returns as many codes as rows; for
        // example 5 rows with 4 codes throws and nothing is saved. Code i goes to row i.
        if(billCode.isSuccess() && billCode.getData().size() == vos.size()){
            List<OperateCertificateBorrowEntity> entitys = new ArrayList<>();
            for (int i = 0; i < vos.size();i++) {
                OperateCertificateBorrowEntity entity = BeanMapper.map(vos.get(i), OperateCertificateBorrowEntity.class);
                // Every imported row gets a fresh bill code, unlike saveOrUpdate, which keeps the
                // code of a record that already has an id.
                entity.setBillCode(billCode.getData().get(i));
                if (entity.getOrgId() == null) {
                    entity.setOrgId(InvocationInfoProxy.getOrgId());
                }
                if(entity.getBorrowerOrgId() != null && StringUtils.isBlank(entity.getBorrowerOrgName())){
                    entity.setBorrowerOrgName(getOrgName(entity.getBorrowerOrgId()));
                }
                entitys.add(entity);
            }
            // The batch size equals the list size, so all rows are passed in one batch.
            service.saveOrUpdateBatch(entitys,entitys.size(),false);
        }else{
            throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
        }
        return CommonResponse.success("导入成功！");
    }

    /**
     * 证书借阅导出
     * @param param
     * @param response
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        //添加模糊查询字段
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("borrowerName");
        fuzzyFields.add("borrowerOrgName");
        fuzzyFields.add("borroweCertificateName");
        fuzzyFields.add("borrowerReason");

        // Same filter setup as queryList, except that here the tenant condition is stored under
        // the key tenant_id.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1); //默认页码
        param.setPageSize(-1); //默认页数,一次导出全量数据（-1）

        UserContext userContextCache = sessionManager.getUserContext();

        String authOrgIds = userContextCache.getAuthOrgIds();

        List<OrgVO> orgVOList = null;
        if (StringUtils.isNotBlank(authOrgIds)) {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(","))
                    .map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        } else {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }

        List<Long> commonOrgIds = new ArrayList<>();
        orgVOList.stream().forEach(org -> commonOrgIds.add(org.getId()));
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            param.getParams().put("orgId", new Parameter("in", commonOrgIds));
        }

        // Uses the paging set above, page 1 with size -1, to fetch every matching record for the
        // export.
        List<OperateCertificateBorrowEntity> list = service.queryList(param);
        List<OperateCertificateBorrowVO> result = new ArrayList<>();
        // A null or empty result leaves an empty list, so the template still receives a records
        // entry.
        if (list != null && list.size() > 0) {
            result = BeanMapper.mapList(list, OperateCertificateBorrowVO.class);
        }
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", result);
        // The export template reads the converted VOs under the records key, which must match the
        // name the template uses.
        ExcelExport.getInstance().exportWithTrans("operate/operateCertificateBorrow-export.xlsx", beans, response);
    }

    /**
     * 证书借阅参照
     * @param pageNumber
     * @param pageSize
     * @param condition
     * @param searchObject
     * @param searchText
     * @return
     */
    @RequestMapping(value = "/refOperateCertificateBorrowData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<OperateCertificateBorrowVO>> refOperateCertificateBorrowData(@RequestParam("pageNumber") Integer pageNumber,
                                                                        @RequestParam("pageSize") Integer pageSize,
                                                                        String condition, String searchObject,
                                                                        String searchText) {
        // Builds its own QueryParam from the request arguments; only the tenant condition is
        // added, with no org filter as in queryList.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }

        // Paged and converted the same way as queryList, copying current, size and total into a
        // new VO page.
        IPage<OperateCertificateBorrowEntity> page = service.queryPage(param, false);
        IPage<OperateCertificateBorrowVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), OperateCertificateBorrowVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}
