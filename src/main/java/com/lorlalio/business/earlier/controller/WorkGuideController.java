/*
 * Exposes HTTP endpoints for work-guide records, which form a tree by parentId and by innerCode, a
 * comma-separated chain of ancestor ids ending in the record's own id. Saving checks code
 * uniqueness, rebuilds innerCode and rewrites the innerCode prefix of every descendant after a
 * move. It also links the uploaded guide file to the record and keeps one billType 2 companion
 * record per root record. List endpoints add the tenant filter, flatten entities to maps and
 * return them through ResultAsTree as a tree, and one also attaches guide-file names and
 * attachment ids. Deletion, detail, Excel export and paged reference lookups go straight to
 * IWorkGuideService.
 */
package com.lorlalio.business.earlier.controller;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.earlier.bean.WorkGuideEntity;
import com.lorlalio.business.earlier.service.IWorkGuideService;
import com.lorlalio.business.earlier.vo.WorkGuideVO;
import com.lorlalio.business.market.api.IProjectApi;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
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
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;

import java.io.Serializable;
import java.util.ArrayList;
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
@RequestMapping("workGuide")
public class WorkGuideController implements Serializable {

    private static final long serialVersionUID = 1L;


    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    /**
     * Does all persistence and querying: queryList takes QueryParam filters keyed by field name,
     * and saveOrUpdate, saveOrUpdateBatch and removeByIds write changes.
     */
    @Autowired
    private IWorkGuideService service;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IProjectApi projectApi;

    /**
     * Looks up attachments by id or by source ids so that a record's guideFile attachment can be
     * tied to it and shown in lists.
     */
    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * 保存方法
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<WorkGuideVO> saveOrUpdate(@RequestBody WorkGuideVO saveOrUpdateVO) {
        // A code counts as duplicate only among billType 1 records of the same tenant, current org
        // and project; the list found here drives both the create check and the update check.
        WorkGuideEntity entity = new WorkGuideEntity();
        QueryParam param = new QueryParam();
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("code", new Parameter("eq", saveOrUpdateVO.getCode()));
        param.getParams().put("orgId", new Parameter("eq", InvocationInfoProxy.getOrgId()));
        param.getParams().put("projectId", new Parameter("eq", saveOrUpdateVO.getProjectId()));
        param.getParams().put("billType", new Parameter("eq", 1));
        List<WorkGuideEntity> projectWbsEntities = service.queryList(param);
        // A billType 2 record skips the uniqueness check entirely, because clearing the list makes
        // every later isNotEmpty test false.
        if (saveOrUpdateVO.getBillType() == 2) {
            projectWbsEntities = new ArrayList<>();
        }
        if (null != saveOrUpdateVO.getId()) {
            entity = service.getById(saveOrUpdateVO.getId());
            // The check runs only when the code changes: if the code is unchanged, the query above
            // finds the record itself, and testing the list alone would reject every plain edit.
            if (!entity.getCode().equals(saveOrUpdateVO.getCode()) && CollectionUtils.isNotEmpty(projectWbsEntities)) {
                return CommonResponse.error("单据编码不能重复！");
            } else {
                param.getParams().remove("code");
                param.getParams().put("parentId", new Parameter("eq", entity.getId()));
                // Applies the saved enabled flag to the whole subtree, so disabling a node
                // disables everything under it.
                List<WorkGuideEntity> projectWbsEntityList = getChildrenByPid(entity.getId());
                for (WorkGuideEntity projectWbsEntity : projectWbsEntityList) {
                    projectWbsEntity.setEnabled(saveOrUpdateVO.getEnabled());
                }
                // The record itself comes back in the subtree list and is dropped here, so the
                // batch does not write a stale copy of it; the break right after the remove avoids
                // a ConcurrentModificationException from the for-each iterator.
                for (WorkGuideEntity projectWbsEntity : projectWbsEntityList) {
                    if (projectWbsEntity.getId().equals(entity.getId())) {
                        projectWbsEntityList.remove(projectWbsEntity);
                        break;
                    }
                }
                if (CollectionUtils.isNotEmpty(projectWbsEntityList)) {
                    service.saveOrUpdateBatch(projectWbsEntityList);
                }
            }

        } else {
            if (CollectionUtils.isNotEmpty(projectWbsEntities)) {
                return CommonResponse.error("单据编码不能重复！");
            }
            // A new record gets its id before innerCode is built, because innerCode ends with the
            // record's own id.
            entity.setId(IdWorker.getId());
        }
        // The previous path is kept so a parent change can be detected and carried down to
        // descendants; for a new record it is null and the descendant rewrite is skipped.
        String oldInnerCode = entity.getInnerCode();
        entity.setParentId(saveOrUpdateVO.getParentId());
        entity.setOrgId(InvocationInfoProxy.getOrgId());
        entity.setProjectId(saveOrUpdateVO.getProjectId());
        entity.setName(saveOrUpdateVO.getName());
        entity.setCode(saveOrUpdateVO.getCode());
        entity.setMemo(saveOrUpdateVO.getMemo());
        entity.setEnabled(saveOrUpdateVO.getEnabled());
        entity.setBillType(saveOrUpdateVO.getBillType());

        entity.setRegion(saveOrUpdateVO.getRegion());
        entity.setGeneralHandlingDepartment(saveOrUpdateVO.getGeneralHandlingDepartment());
        entity.setGeneralPreconditions(saveOrUpdateVO.getGeneralPreconditions());
        entity.setPlannedProcessingCycle(saveOrUpdateVO.getPlannedProcessingCycle());
        entity.setProceduralDocuments(saveOrUpdateVO.getProceduralDocuments());
        entity.setTransferToArchive(saveOrUpdateVO.getTransferToArchive());
        entity.setResponsibleEntity(saveOrUpdateVO.getResponsibleEntity());
        entity.setFrequentlyAskedQuestions(saveOrUpdateVO.getFrequentlyAskedQuestions());
        entity.setRemarks(saveOrUpdateVO.getRemarks());
        entity.setGuideFile(saveOrUpdateVO.getGuideFile());

        // A parentId that is null or not positive makes the record a root whose innerCode is just
        // its id; otherwise the parent's path is extended, e.g. parent "10,25" and id 40 give
        // "10,25,40".
        if (entity.getParentId() != null && entity.getParentId() > 0) {
            // The parent must exist, since its innerCode is read without a null check.
            WorkGuideEntity uniqueBean = service.selectById(entity.getParentId());
            entity.setInnerCode(uniqueBean.getInnerCode() + "," + entity.getId());
        } else {
            entity.setInnerCode(entity.getId().toString());
        }
        // Runs only when the path actually changed, which in practice means a moved record.
        if (oldInnerCode != null && !oldInnerCode.equals(entity.getInnerCode())) {
            QueryParam subParam = new QueryParam();
            // The trailing comma confines the match to true descendants, so a sibling whose id
            // merely starts with the same digits is not caught.
            subParam.getParams().put("innerCode", new Parameter("like_right", oldInnerCode + ","));
            List<WorkGuideEntity> descendants = service.queryList(subParam);
            for (WorkGuideEntity descendant : descendants) {
                // Swaps the old prefix for the new one. Example: moving from "10,25,40" to "7,40"
                // turns descendant "10,25,40,55" into "7,40" + ",55" = "7,40,55".
                descendant.setInnerCode(entity.getInnerCode() + descendant.getInnerCode().substring(oldInnerCode.length()));
            }
            if (CollectionUtils.isNotEmpty(descendants)) {
                service.saveOrUpdateBatch(descendants);
            }
        }
        // Descendants are saved before the record itself; both writes use the new path.
        service.saveOrUpdate(entity, false);
        // Looks up the attachment whose id is in guideFile and sets its sourceId to this record,
        // so queryList can find it by source id later; if the lookup fails, the record is still
        // saved and the link is skipped.
        CommonResponse<AttachmentVO> attachmentVOCommonResponse = attachmentApi.queryDetail(saveOrUpdateVO.getGuideFile());
        if (attachmentVOCommonResponse.isSuccess()){
            AttachmentVO attachmentVO = attachmentVOCommonResponse.getData();
            attachmentVO.setSourceId(entity.getId());
            attachmentApi.updateFileInfo(attachmentVO);
        }
        // The response is mapped before the companion record below is written, so it reflects only
        // this record.
        WorkGuideVO vo = BeanMapper.map(entity, WorkGuideVO.class);
        /**
         * 新增项目后，如果工项编码编码等级为根则默认添加一条工项编码为项目编码的工项数据，方便后续使用
         */
        if (entity.getParentId() == null) {
            QueryParam queryParam = new QueryParam();
            queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
            queryParam.getParams().put("billType", new Parameter("eq", 2));
            // The companion record stores the root's id in projectId, and getGuideIdByPid looks it
            // up by that same key.
            queryParam.getParams().put("projectId", new Parameter("eq", entity.getId()));
            List<WorkGuideEntity> workGuideEntities = service.queryList(queryParam);
            // An existing companion gets only name, memo and enabled copied; its other fields are
            // left as they are.
            if (CollectionUtils.isNotEmpty(workGuideEntities)) {
                WorkGuideEntity workGuideEntity = workGuideEntities.get(0);
                workGuideEntity.setName(entity.getName());
                workGuideEntity.setMemo(entity.getMemo());
                workGuideEntity.setEnabled(entity.getEnabled());
                service.saveOrUpdate(workGuideEntity, false);
            } else {
                // A new companion copies every field of the root, then gets its own id, projectId
                // set to the root's id and billType 2, so one such record exists per root.
                WorkGuideEntity workGuideEntity = BeanMapper.map(entity, WorkGuideEntity.class);
                workGuideEntity.setId(IdWorker.getId());
                workGuideEntity.setProjectId(entity.getId());
                workGuideEntity.setBillType(2);
                service.saveOrUpdate(workGuideEntity, false);
            }
        }

        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 查询明细
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<WorkGuideVO> queryDetail(Long id) {
        // Returns the record mapped to a VO, with no tenant filter applied.
        WorkGuideEntity entity = service.selectById(id);
        WorkGuideVO vo = BeanMapper.map(entity, WorkGuideVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 通过传过来的实体WorkGuideVO里面的id删除项目
     *
     * @param vos
     */
    @RequestMapping(value = "/deleteOld", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> deleteOld(@RequestBody List<WorkGuideVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (WorkGuideVO vo : vos) {
            }
        }
        // Removes every id in the list with the service's flag set to true.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> deleteOld(@RequestBody WorkGuideVO areaVO) {
        List<Long> ids = areaVO.getIds();
        if (ListUtil.isNotEmpty(ids)) {
            for (Long l : ids) {
            }
            service.removeByIds(ids);
        }
        return CommonResponse.success("删除成功！");
    }

    /**
     * 列表查询
     *
     * @param param
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> queryList(@RequestBody QueryParam param) {
        // Overrides any paging the client sent with page 1 and size -1 before the query, since the
        // result is assembled into a tree.
        param.setPageIndex(1);
        param.setPageSize(-1);
        List<String> fuzzyFields = param.getFuzzyFields();
        // Adds name and code to whatever fuzzy fields the client already gave, so the search text
        // is matched against both.
        fuzzyFields.add("name");
        fuzzyFields.add("code");
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        List<WorkGuideEntity> workGuideEntities = service.queryList(param, false);
        JSONObject json = new JSONObject();
        // Fetches the attachments of all returned records in a single call, using their ids as
        // source ids.
        json.put("sourceIds", workGuideEntities.stream().map(BaseEntity::getId).collect(Collectors.toList()));
        json.put("orderType", "desc");
        Map<String, AttachmentVO> collect = new HashMap<>();
        CommonResponse<List<AttachmentVO>> listCommonResponse = attachmentApi.queryAllBySourceIdList(json);
        // A code of 0 with non-null data is treated as success; otherwise the map stays empty and
        // every record shows the placeholder.
        if (listCommonResponse.getCode() == 0 && listCommonResponse.getData() != null) {
            // Keys are "sourceId:sourceType"; when two attachments share a key, the first one
            // returned is kept.
            collect = listCommonResponse.getData().stream().collect(Collectors.toMap(x -> String.format("%s:%s", x.getSourceId(), x.getSourceType()),
                    attachment -> attachment, (k1, k2) -> k1));
        }
        if (workGuideEntities != null)
            for (WorkGuideEntity siteTrackingVO : workGuideEntities) {
                // Only attachments of source type "guideFile" are shown. fileUrl holds the
                // attachment id as a string, not a path, and a record without such a file gets "无"
                // and an empty url.
                if (collect.containsKey(siteTrackingVO.getId() + ":" + "guideFile")) {
                    siteTrackingVO.setFileName(collect.get(siteTrackingVO.getId() + ":" + "guideFile").getFileName());
                    siteTrackingVO.setFileUrl(collect.get(siteTrackingVO.getId() + ":" + "guideFile").getId() + "");
                } else {
                    siteTrackingVO.setFileName("无");
                    siteTrackingVO.setFileUrl("");
                }
            }
        // Entities are flattened to maps so that ResultAsTree can nest them by parent.
        List<Map> resultMapList = BeanMapper.mapList(workGuideEntities, Map.class);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("records", ResultAsTree.createTreeData(resultMapList));
        return CommonResponse.success("查询列表数据成功！", jsonObject);
    }

    /**
     * 获取远程调用结果
     *
     * @param resp      远程调用返回的实体
     * @param isMustSuc 是否必须是成功的，如果为true，远程调用失败则抛出异常中断当前事务
     * @param errMsg    如果远程调用失败，抛出指定的异常信息
     * @return 远程调用返回的数据
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        // A failed response throws only when isMustSuc is true, and the BusinessException aborts
        // the current transaction; otherwise the data is returned even from a failed call,
        // possibly null.
        if (isMustSuc && !resp.isSuccess()) {
            // A blank errMsg falls back to a generic RPC failure message.
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    /**
     * 导出excel
     *
     * @param param
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        // Filters on the tenant_id key, not tenantId, and turns paging off with page 1 and size
        // -1.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);
        // Limits rows to the child orgs of the current org as returned by the org API; the getData
        // result is streamed with no null check.
        param.getParams().put("orgId", new Parameter("in",
                iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(
                                org -> {
                                    return org.getId();
                                }
                        ).collect(Collectors.toList())
        ));
        List<WorkGuideEntity> list = this.service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", list);
        // Writes the rows under the key "records" into the Area-export.xlsx template and streams
        // the workbook to the response.
        ExcelExport.getInstance().export("Area-export.xlsx", beans, response);
    }

    /**
     * 引用导入项目事项
     *
     * @param pageNumber
     * @param pageSize
     * @param condition
     */
    @RequestMapping(value = "/refWorkGuideData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<JSONObject> refWorkGuideData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
                                                       String condition, String searchObject, String searchText) {
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // By default only enabled billType 1 records of the tenant are returned, one page at a
        // time as the client requests.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("billType", new Parameter("eq", 1));
        param.getParams().put("enabled", new Parameter("eq", 1));
        // condition is a JSON object; e.g. {"projectId":5,"billType":2} narrows results to project
        // 5 and replaces the default billType 1 with 2.
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject _con = JSONObject.parseObject(condition);
            if (_con.containsKey("projectId")) {
                param.getParams().put("projectId", new Parameter("eq", _con.getLong("projectId")));
            }
            if (_con.containsKey("billType")) {
                param.getParams().remove("billType");
                param.getParams().put("billType", new Parameter("eq", _con.getInteger("billType")));
            }
        }
        List<WorkGuideEntity> workGuideEntities = service.queryList(param, false);
        List<Map> resultMapList = BeanMapper.mapList(workGuideEntities, Map.class);
        JSONObject jsonObject = new JSONObject();
        // The tree is built from the current page only, so a child whose parent sits on another
        // page cannot be nested under it.
        jsonObject.put("records", ResultAsTree.createTreeData(resultMapList));
        return CommonResponse.success("查询列表数据成功！", jsonObject);
    }

    /**
     * Loads the record and every row whose innerCode matches its path under like_right, which
     * includes the record itself, and returns copies mapped to new entity objects.
     */
    public List<WorkGuideEntity> getChildrenByPid(Long id) {
        WorkGuideEntity parent = service.selectById(id);
        QueryParam queryParam = new QueryParam();
        // No tenant filter is added; the match relies only on the innerCode path.
        queryParam.getParams().put("innerCode", new Parameter("like_right", parent.getInnerCode()));
        List<WorkGuideEntity> list = service.queryList(queryParam);
        return BeanMapper.mapList(list, WorkGuideEntity.class);
    }

    @RequestMapping(value = "/getGuideIdByPid", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<WorkGuideVO> getGuideIdByPid(@RequestParam Long id) {
        // Finds the billType 2 companion that saveOrUpdate keeps for the root record with this id,
        // stored under projectId.
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        queryParam.getParams().put("billType", new Parameter("eq", 2));
        queryParam.getParams().put("projectId", new Parameter("eq", id));
        List<WorkGuideEntity> workGuideEntities = service.queryList(queryParam);
        if (CollectionUtils.isEmpty(workGuideEntities)) {
            return CommonResponse.error("未查询到数据！");
        }
        // If more than one match is found, the first returned is used.
        return CommonResponse.success("查询列表数据成功！", BeanMapper.map(workGuideEntities.get(0), WorkGuideVO.class));
    }
}
