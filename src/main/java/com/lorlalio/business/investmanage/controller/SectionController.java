/*
 * Spring MVC controller, mapped under "section", for a tree of sections that belong to projects.
 * Each section stores an inner code: the comma-separated ids on the path from its root down to
 * itself. Saving checks that the code is unique, assigns new ids and derives the inner code from
 * the parent. On update, it rewrites the inner code and enabled flag of every descendant. The
 * other endpoints load one section, delete by ids, list or page sections for the current tenant,
 * and export matches to Excel. Tenant and org always come from InvocationInfoProxy, not from the
 * request body.
 */
package com.lorlalio.business.investmanage.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.investmanage.bean.SectionEntity;
import com.lorlalio.business.investmanage.service.ISectionService;
import com.lorlalio.business.investmanage.vo.SectionVO;
import com.lorlalio.business.market.api.IProjectApi;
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
@RequestMapping("section")
public class SectionController implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());


    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    private static final String BILL_CODE = "Invoice_Open_Apply_Code";//开票申请

    @Autowired
    private ISectionService service;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IProjectApi projectApi;

    /**
     * Creates when the VO has no id and updates otherwise. A duplicate code is reported as an
     * error response rather than an exception.
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<SectionVO> saveOrUpdate(@RequestBody SectionVO saveOrUpdateVO) {
        // This blank entity is used only on the create path; on update it is replaced by the
        // stored row.
        SectionEntity entity = new SectionEntity();
        QueryParam param = new QueryParam();
        // Duplicate-code lookup, scoped to the caller's tenant and org and to the project sent in
        // the request.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("code", new Parameter("eq", saveOrUpdateVO.getCode()));
        param.getParams().put("orgId", new Parameter("eq", InvocationInfoProxy.getOrgId()));
        param.getParams().put("projectId", new Parameter("eq", saveOrUpdateVO.getProjectId()));
        List<SectionEntity> projectWbsEntities = service.queryList(param);
        if (null != saveOrUpdateVO.getId()) {
            entity = service.getById(saveOrUpdateVO.getId());
            // When the code is unchanged, the lookup finds this same row, so the uniqueness check
            // applies only when the code actually changes.
            if (!entity.getCode().equals(saveOrUpdateVO.getCode()) && CollectionUtils.isNotEmpty(projectWbsEntities))
                return CommonResponse.error("单据编码不能重复！");
            param.getParams().remove("code");
            param.getParams().put("parentId", new Parameter("eq", entity.getId()));
            // The list holds the node itself plus every descendant, loaded before any inner code
            // is changed.
            List<SectionEntity> projectWbsEntityList = getChildrenByPid(entity.getId());
            String oldInnerCode = entity.getInnerCode();
            // Example: the node has id 9 and old inner code "1,5,9", and the new parent has inner
            // code "2". The new inner code is then "2,9". A missing or non-positive parentId makes
            // the node a root, so its inner code becomes just "9".
            String newInnerCode = saveOrUpdateVO.getParentId() != null && saveOrUpdateVO.getParentId() > 0
                    ? service.selectById(saveOrUpdateVO.getParentId()).getInnerCode() + "," + entity.getId()
                    : entity.getId().toString();
            for (SectionEntity projectWbsEntity : projectWbsEntityList) {
                // The enabled flag is pushed down to the whole subtree.
                projectWbsEntity.setEnabled(saveOrUpdateVO.getEnabled());
                // Prefix replacement: the descendant "1,5,9,12" keeps its tail ",12" and becomes
                // "2,9,12". The node's own row also matches here, but it is dropped below.
                if (StringUtils.startsWith(projectWbsEntity.getInnerCode(), oldInnerCode))
                    projectWbsEntity.setInnerCode(newInnerCode + projectWbsEntity.getInnerCode().substring(oldInnerCode.length()));
            }
            // the node itself is saved below, only its descendants are batch-updated here
            for (SectionEntity projectWbsEntity : projectWbsEntityList) {
                // Breaking right after the removal matters, because the for-each iterator would
                // throw ConcurrentModificationException if iteration went on after the list was
                // modified.
                if (projectWbsEntity.getId().equals(entity.getId())) {
                    projectWbsEntityList.remove(projectWbsEntity);
                    break;
                }
            }
            // The batch write runs only when real descendants remain, so a leaf node skips it.
            if (CollectionUtils.isNotEmpty(projectWbsEntityList))
                service.saveOrUpdateBatch(projectWbsEntityList);

        } else {
            if(CollectionUtils.isNotEmpty(projectWbsEntities))
                return CommonResponse.error("单据编码不能重复！");
            // The id is set before the inner code is derived below, because a root's inner code is
            // its own id.
            entity.setId(IdWorker.getId());
        }
        // Every editable field is overwritten from the VO. Sending a null parentId therefore turns
        // the node into a root.
        entity.setParentId(saveOrUpdateVO.getParentId());
        entity.setOrgId(InvocationInfoProxy.getOrgId());
        entity.setProjectId(saveOrUpdateVO.getProjectId());
        entity.setName(saveOrUpdateVO.getName());
        entity.setCode(saveOrUpdateVO.getCode());
        entity.setMemo(saveOrUpdateVO.getMemo());
        entity.setEnabled(saveOrUpdateVO.getEnabled());
        entity.setBillType(saveOrUpdateVO.getBillType());
        // This repeats the parent lookup from the update branch, so the stored inner code matches
        // the prefix given to the descendants.
        if (entity.getParentId() != null && entity.getParentId() > 0) {
            SectionEntity uniqueBean = service.selectById(entity.getParentId());
            entity.setInnerCode(uniqueBean.getInnerCode() + "," + entity.getId());
        } else {
            entity.setInnerCode(entity.getId().toString());
        }
        service.saveOrUpdate(entity, false);
        // The response carries the saved state, including the derived inner code and the generated
        // id.
        SectionVO vo = BeanMapper.map(entity, SectionVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SectionVO> queryDetail(Long id) {
        // The id is bound from a request parameter. The entity is mapped to a VO without any
        // tenant filter.
        SectionEntity entity = service.selectById(id);
        SectionVO vo = BeanMapper.map(entity, SectionVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/deleteOld", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> deleteOld(@RequestBody List<SectionVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (SectionVO vo : vos) {
            }
        }
        // All ids in the body are collected and removed in one call.
        service.removeByIds(vos.stream().map(SectionVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> deleteOld(@RequestBody SectionVO areaVO) {
        // The ids come from the VO's ids list. If the list is null or empty, nothing is removed,
        // yet success is still returned.
        List<Long> ids = areaVO.getIds();
        if (ListUtil.isNotEmpty(ids)) {
            for (Long l : ids) {
            }
            service.removeByIds(ids);
        }
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<SectionVO>> queryList(@RequestBody QueryParam param) {
        // Any paging the client sent is overwritten: page 1 with size -1.
        param.setPageIndex(1);
        param.setPageSize(-1);
        List<String> fuzzyFields = param.getFuzzyFields();
        // Name and code are added to the fuzzy fields the client already listed.
        fuzzyFields.add("name");
        fuzzyFields.add("code");

        // Map.put replaces any tenantId condition from the client, so results stay within the
        // caller's tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        IPage<SectionEntity> page = service.queryPage(param, false);
        // A new page is built with the entity page's current, size and total, so only the records
        // are converted to VOs.
        IPage<SectionVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SectionVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && (!resp.isSuccess())) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();

        // Tenant filter for the export. Paging is then forced to page 1 with size -1, as in
        // queryList.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);
        // Limits rows to the ids that the org API returns as children of the current org. Its
        // getData() is used directly, without checking success.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

        List<SectionEntity> list = service.queryList(param);

        Map<String, Object> beans = new HashMap<>();
        beans.put("records", list);

        // The list goes to the workbook template under the key "records".
        ExcelExport.getInstance().export("Area-export.xlsx", beans, response);
    }

    @RequestMapping(value = "/refAreaData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<SectionVO>> refAreaData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
                                                        String condition, String searchObject, String searchText) {

        // Unlike queryList, this reference lookup keeps the caller's page number and page size.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // condition is an optional JSON string. Only its projectId key is used, read as a Long; a
        // null or empty condition adds no project filter.
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject _con = JSONObject.parseObject(condition);
            if (_con.containsKey("projectId")) {
                param.getParams().put("projectId", new Parameter("eq", _con.getLong("projectId")));
            }
        }
        IPage<SectionEntity> page = service.queryPage(param, false);
        IPage<SectionVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SectionVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    /**
     * Returns the section with the given id together with all its descendants (matched by inner code prefix).
     */
    public List<SectionEntity> getChildrenByPid(Long id) {
        // The parent row must exist, because its inner code becomes the match pattern.
        SectionEntity parent = service.selectById(id);
        QueryParam queryParam = new QueryParam();
        // A like_right match on the inner code pattern. The pattern equals the node's own inner
        // code, so the node itself is included in the result.
        queryParam.getParams().put("innerCode", new Parameter("like_right", parent.getInnerCode()));
        List<SectionEntity> list = service.queryList(queryParam);
        return BeanMapper.mapList(list, SectionEntity.class);
    }

}
