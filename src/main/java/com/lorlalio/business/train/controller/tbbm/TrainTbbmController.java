/*
 * Serves the HTTP endpoints under "tbbm" that save, read, delete, page through, export to Excel
 * and look up TrainTbbmEntity records. Request VOs and QueryParam objects are mapped to entities
 * with BeanMapper and handed to ITrainTbbmService, and the results are mapped back to TrainTbbmVO
 * inside a CommonResponse. The list, export and lookup queries are limited to the caller's tenant
 * from InvocationInfoProxy. They are also limited to an org id widened, through
 * IOrgApi.findChildrenByParentId, into an "in" list of child org ids. A new record gets its
 * creator name from the session and a bill code from IBillCodeApi before it is stored.
 */
package com.lorlalio.business.train.controller.tbbm;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.train.bean.tbbm.TrainTbbmEntity;
import com.lorlalio.business.train.service.tbbm.ITrainTbbmService;
import com.lorlalio.business.train.vo.tbbm.TrainTbbmVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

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
@RequestMapping("tbbm")
public class TrainTbbmController implements Serializable {
    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;
    /**
     * Rule code sent to the bill code service, together with the tenant id, whenever a new record
     * needs a code.
     */
    private static final String BILL_CODE = "TBBM_CODE";

    @Autowired
    private ITrainTbbmService service;
    @Autowired
    private SessionManager sessionManager;
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<TrainTbbmVO> saveOrUpdate(@RequestBody TrainTbbmVO saveorUpdateVO) {
        // An id of null or 0 marks a new record: the creator name and a freshly generated bill
        // code are set. Any other id is an update: only the updater name is set, and the bill code
        // stays whatever the client sent.
        TrainTbbmEntity entity = BeanMapper.map(saveorUpdateVO, TrainTbbmEntity.class);
        UserContext userContext = sessionManager.getUserContext();
        if(entity.getId() == null || entity.getId() == 0){
            entity.setCreateUserName(userContext.getUserName());
            // If code generation reports failure, the BusinessException is thrown before the
            // service is called, so no new record is written without a code.
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE,InvocationInfoProxy.getTenantid());
            if(!billCode.isSuccess()){
                throw new BusinessException("网络异常，" + " 编码生成失败，" + " 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }else{
            entity.setUpdateUserName(userContext.getUserName());
        }
        service.saveOrUpdate(entity, false);
        // The response is mapped from the same entity instance that was saved, so it carries the
        // generated code and the user name set above.
        TrainTbbmVO vo = BeanMapper.map(entity, TrainTbbmVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<TrainTbbmVO> queryDetail(Long id) {
        // The id comes from a plain request parameter and goes straight to the service; any null
        // result is passed on to BeanMapper unchanged.
        TrainTbbmEntity entity = service.selectById(id);
        TrainTbbmVO vo = BeanMapper.map(entity, TrainTbbmVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<TrainTbbmVO> vos) {
        // Only the id of each posted VO is used; the list of ids and the flag true are passed to
        // the service unchanged.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<TrainTbbmVO>> queryList(@RequestBody QueryParam param) {
        // The client's fuzzy-field list is changed in place, so it must be a non-null, mutable
        // list; the three names are added to whatever the client sent.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billName");
        fuzzyFields.add("billCode");
        fuzzyFields.add("createUserCode");
        // Putting the tenant filter last overwrites any "tenantId" entry the client supplied, so
        // the query is always tied to the caller's tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        Parameter orgIdValue = param.getParams().get("orgId");
        // With no orgId entry, or one with a null value, the invocation's own org is used.
        // Otherwise the value is converted through its string form: a JSON number 1001 becomes
        // "1001" and then 1001L. Text that is not a number throws NumberFormatException.
        Long orgId = (orgIdValue == null || orgIdValue.getValue() == null) ? InvocationInfoProxy.getOrgId() : Long.valueOf(String.valueOf(orgIdValue.getValue()));
        // The single org id is replaced by an "in" filter over the ids of the orgs that IOrgApi
        // returns for it, so any operator the client chose for orgId is discarded.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(orgId).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        IPage<TrainTbbmEntity> page = service.queryPage(param, false);
        // A new page is built from the entity page's current index, size and total, so paging
        // metadata survives while the records are converted to VOs.
        IPage<TrainTbbmVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), TrainTbbmVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * 导出
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> params = param.getFuzzyFields();
        // Export paging is forced to page 1 with size -1 before the unpaged queryList call,
        // whatever paging the client sent.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);
        Parameter orgIdValue = param.getParams().get("orgId");
        // The same org fallback and conversion as in queryList; a missing orgId falls back to the
        // invocation's org.
        Long orgId = (orgIdValue == null || orgIdValue.getValue() == null) ? InvocationInfoProxy.getOrgId() : Long.valueOf(String.valueOf(orgIdValue.getValue()));
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(orgId).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<TrainTbbmEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        // ExcelExport receives the entity list under the key "records" and writes the workbook,
        // named TrainTbbm-export.xlsx, to the HTTP response.
        beans.put("records",list);
        ExcelExport.getInstance().export("TrainTbbm-export.xlsx",beans,response);
    }

    @RequestMapping(value = "/refTrainTbbmData",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<TrainTbbmVO>> refTrainTbbmData(@RequestParam Integer pageNumber,@RequestParam Integer pageSize, String condition,String searchObject,String searchText){
        // The query is built from scratch, so callers can set only paging, search text and search
        // object. Results are always restricted to committed or passed bills, to the current org
        // and its children, and to the current tenant.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("billState",new Parameter("in", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(),BillStateEnum.PASSED_STATE.getBillStateCode())));
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        //自定义过滤
        if(StringUtils.isNotEmpty(condition)){
            // A non-empty condition is parsed as JSON, so malformed text makes the request fail.
            JSONObject con = JSONObject.parseObject(condition);
            // The projectId filter is added only when the raw text contains "projectId". For
            // example, {"projectId":12} adds projectId eq 12.
            if(condition.contains("projectId")){
                param.getParams().put("projectId", new Parameter("eq", con.getLong("projectId")));
            }
        }
        IPage<TrainTbbmEntity> page = service.queryPage(param, false);
        IPage<TrainTbbmVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), TrainTbbmVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}
