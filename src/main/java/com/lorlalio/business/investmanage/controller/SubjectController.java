/*
 * Spring MVC endpoints under "subject" that manage a tenant-scoped tree of subject records, where
 * each record's innerCode holds the comma-joined ids from the root down to itself. saveOrUpdate
 * checks that the code is unique within the tenant, assigns an id to new records and derives
 * innerCode from the parent. When an existing record is edited, it uses getChildrenByPid to
 * rewrite the innerCode prefix and enabled flag of every descendant before saving the record
 * itself. The list and reference endpoints query through ISubjectService, convert the rows to maps
 * and return them nested by ResultAsTree under the "records" key.
 */
package com.lorlalio.business.investmanage.controller;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.investmanage.bean.SubjectEntity;
import com.lorlalio.business.investmanage.service.ISubjectService;
import com.lorlalio.business.investmanage.vo.SubjectVO;
import com.lorlalio.business.market.api.IProjectApi;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.core.util.ResultAsTree;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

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
@RequestMapping("subject")
public class SubjectController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private ISubjectService service;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IProjectApi projectApi;

    @Autowired
    private IAttachmentApi attachmentApi;

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<SubjectVO> saveOrUpdate(@RequestBody SubjectVO saveOrUpdateVO) {
        SubjectEntity entity = new SubjectEntity();
        QueryParam param = new QueryParam();
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("code", new Parameter("eq", saveOrUpdateVO.getCode()));
        // Holds any existing records in the current tenant that use the submitted code; both the
        // update and insert branches decide duplicates from this one query.
        List<SubjectEntity> projectWbsEntities = service.queryList(param);
        // A non-null id means an update of an existing record, and a null id means an insert.
        if (null != saveOrUpdateVO.getId()) {
            entity = service.getById(saveOrUpdateVO.getId());
            // Duplicates are checked only when the code changes, because an unchanged code would
            // always match the record being edited.
            if (!entity.getCode().equals(saveOrUpdateVO.getCode())) {
                if (CollectionUtils.isNotEmpty(projectWbsEntities)) {
                    return CommonResponse.error("单据编码不能重复！");
                }
            }
            param.getParams().remove("code");
            param.getParams().put("parentId", new Parameter("eq", entity.getId()));
            // Loads the subtree of the edited record, which includes the record itself, before its
            // fields are overwritten so that the old innerCode can still be read.
            List<SubjectEntity> projectWbsEntityList = getChildrenByPid(entity.getId());
            String oldInnerCode = entity.getInnerCode();
            // Computes the record's new path from the requested parent: a parent with innerCode
            // "10,20" and record id 30 gives "10,20,30", while a null or non-positive parent id
            // makes the path just "30".
            String newInnerCode = (saveOrUpdateVO.getParentId() != null && saveOrUpdateVO.getParentId() > 0)
                    ? service.selectById(saveOrUpdateVO.getParentId()).getInnerCode() + "," + entity.getId()
                    : entity.getId().toString();
            for (SubjectEntity projectWbsEntity : projectWbsEntityList) {
                // Every descendant takes the enabled flag of the edited record, so disabling a
                // node also disables its whole subtree.
                projectWbsEntity.setEnabled(saveOrUpdateVO.getEnabled());
                // Replaces the old prefix with the new path and keeps the rest: with old "5,30"
                // and new "10,20,30", child "5,30,41" becomes "10,20,30" plus ",41". This relies
                // on every returned innerCode starting with the old one.
                projectWbsEntity.setInnerCode(newInnerCode + projectWbsEntity.getInnerCode().substring(oldInnerCode.length()));
            }
            for (SubjectEntity projectWbsEntity : projectWbsEntityList) {
                // Drops the edited record from the batch because it is saved separately below with
                // the submitted values. The break is required because removing during a for-each
                // would otherwise throw ConcurrentModificationException on the next step.
                if(projectWbsEntity.getId().equals(entity.getId())) {
                    projectWbsEntityList.remove(projectWbsEntity);
                    break;
                }
            }
            if (CollectionUtils.isNotEmpty(projectWbsEntityList)) {
                service.saveOrUpdateBatch(projectWbsEntityList);
            }
        } else {
            if (CollectionUtils.isNotEmpty(projectWbsEntities)) {
                return CommonResponse.error("单据编码不能重复！");
            }
            // New records get their id here, before innerCode is built, because the path ends in
            // the record's own id.
            entity.setId(IdWorker.getId());
        }
        entity.setParentId(saveOrUpdateVO.getParentId());
        // The organisation always comes from the invocation context, not from the request body.
        entity.setOrgId(InvocationInfoProxy.getOrgId());
        entity.setProjectId(saveOrUpdateVO.getProjectId());
        entity.setName(saveOrUpdateVO.getName());
        entity.setCode(saveOrUpdateVO.getCode());
        entity.setMemo(saveOrUpdateVO.getMemo());
        entity.setEnabled(saveOrUpdateVO.getEnabled());
        entity.setBillType(saveOrUpdateVO.getBillType());
        // Rebuilds innerCode from the parent that is stored now; for updates this matches the
        // prefix already applied to the descendants.
        if (entity.getParentId() != null && entity.getParentId() > 0) {
            SubjectEntity uniqueBean = service.selectById(entity.getParentId());
            entity.setInnerCode(uniqueBean.getInnerCode() + "," + entity.getId());
        }else {
            entity.setInnerCode(entity.getId().toString());
        }
        service.saveOrUpdate(entity, false);
        SubjectVO vo = BeanMapper.map(entity, SubjectVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SubjectVO> queryDetail(Long id) {
        // Looks the record up by id and maps the entity onto the response VO.
        SubjectEntity entity = service.selectById(id);
        SubjectVO vo = BeanMapper.map(entity, SubjectVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/deleteOld", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> deleteOld(@RequestBody List<SubjectVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (SubjectVO vo : vos) {
            }
        }
        // Collects the ids of all posted VOs and removes them in one service call.
        service.removeByIds(vos.stream().map(SubjectVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> deleteOld(@RequestBody SubjectVO areaVO) {
        List<Long> ids = areaVO.getIds();
        // A null or empty id list skips removal but still returns success.
        if (ListUtil.isNotEmpty(ids)) {
            for (Long l : ids) {
            }
            service.removeByIds(ids);
        }
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> queryList(@RequestBody QueryParam param) {
        // Overrides any paging sent by the client with page index 1 and page size -1 before
        // querying.
        param.setPageIndex(1);
        param.setPageSize(-1);
        List<String> fuzzyFields = param.getFuzzyFields();
        // Adds name and code to the request's fuzzy fields, appending to whatever list the client
        // supplied.
        fuzzyFields.add("name");
        fuzzyFields.add("code");
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        List<SubjectEntity> workGuideEntities = service.queryList(param, false);
        JSONObject json = new JSONObject();
        json.put("sourceIds", workGuideEntities.stream().map(SubjectEntity::getId).collect(Collectors.toList()));
        json.put("orderType", "desc");
        // Entities are converted to maps so that ResultAsTree can nest them into tree data for the
        // response.
        List<Map> resultMapList = BeanMapper.mapList(workGuideEntities, Map.class);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("records", ResultAsTree.createTreeData(resultMapList));
        return CommonResponse.success("查询列表数据成功！", jsonObject);
    }

    /**
     * When isMustSuc is true and the response failed, throws BusinessException with errMsg, or
     * with a default message if errMsg is blank. Otherwise it returns the data as it stands,
     * including the data of a failed response.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);
        // Limits the export to the organisation ids returned for the children of the current
        // organisation, matched with an "in" condition.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<SubjectEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", list);
        // Writes the workbook straight to the servlet response, using the named template filled
        // from the "records" list.
        ExcelExport.getInstance().export("Area-export.xlsx", beans, response);
    }


    @RequestMapping(value = "/refSubjectData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<JSONObject> refSubjectData(@RequestParam(value = "pageNumber") Integer pageNumber,
                                                             @RequestParam(value = "pageSize") Integer pageSize, String condition, String searchObject, String searchText) {
        QueryParam param = new QueryParam();
        // Unlike queryList, this reference query keeps the caller's page number and size, and it
        // passes the search text and search object through.
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Restricts results to records whose billType equals 1 and whose enabled flag equals 1.
        param.getParams().put("billType", new Parameter("eq",1));
        param.getParams().put("enabled", new Parameter("eq",1));
        if(StringUtils.isNotEmpty(condition)){
            JSONObject jsonObject = JSONObject.parseObject(condition);
        }
        List<SubjectEntity> workGuideEntities = service.queryList(param, false);

        List<Map> resultMapList = BeanMapper.mapList(workGuideEntities, Map.class);
        JSONObject jsonObject = new JSONObject();
        // Returns the rows nested as a tree under "records", in the same shape as queryList.
        jsonObject.put("records", ResultAsTree.createTreeData(resultMapList));
        return CommonResponse.success("查询列表数据成功！", jsonObject);
    }

    /**
     * Finds a node and all its descendants by matching innerCode against the node's own path, so
     * the node itself is in the result. The id must refer to an existing record, because the
     * parent's innerCode is read directly. No tenant condition is added here.
     */
    public List<SubjectEntity> getChildrenByPid(Long id) {
        SubjectEntity parent = service.selectById(id);
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("innerCode", new Parameter("like_right", parent.getInnerCode()));
        List<SubjectEntity> list = service.queryList(queryParam);
        return BeanMapper.mapList(list, SubjectEntity.class);
    }

    @RequestMapping(value = "/getGuideIdByPid", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SubjectVO> getGuideIdByPid(@RequestParam Long id) {
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        queryParam.getParams().put("billType", new Parameter("eq", 2));
        queryParam.getParams().put("projectId", new Parameter("eq", id));

        List<SubjectEntity> workGuideEntities = service.queryList(queryParam);
        return CommonResponse.success("查询列表数据成功！", workGuideEntities.isEmpty() ? null : BeanMapper.map(workGuideEntities.get(0), SubjectVO.class));
    }
}
