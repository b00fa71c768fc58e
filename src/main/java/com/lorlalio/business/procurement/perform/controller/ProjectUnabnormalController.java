/*
 * Serves the projectUnabnormal HTTP endpoints: save or update, detail, batch delete, paged list,
 * Excel export and a paged reference lookup. Each endpoint maps between VO and entity with
 * BeanMapper and delegates to IProjectUnabnormalService under the current tenant from
 * InvocationInfoProxy. Saving adds a per-project check: a record is refused while another record
 * of the same project has a bill state in a fixed set. The list and export endpoints take the
 * child-organization ids directly from the data of IOrgApi's response for the caller's org. The
 * export fills display names for permission type, no-bid method and business type before writing
 * the workbook.
 */
package com.lorlalio.business.procurement.perform.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.procurement.consts.BusinessTypeEnum;
import com.lorlalio.business.procurement.perform.bean.ProjectUnabnormalEntity;
import com.lorlalio.business.procurement.perform.consts.NobidMethodEnum;
import com.lorlalio.business.procurement.perform.service.IProjectUnabnormalService;
import com.lorlalio.business.procurement.perform.vo.ProjectUnabnormalVO;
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
import com.lorlalio.framework.skeleton.template.BaseVO;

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
@RequestMapping("projectUnabnormal")
public class ProjectUnabnormalController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule key for this record type's bill codes, used only by saveOrUpdate.
     */
    private static final String BILL_CODE = "JCCGXMYC_CODE";
    @Autowired
    private IProjectUnabnormalService service;

    @Autowired
    private SessionManager sessionManager;

    /**
     * @param saveOrUpdateVO
     * @return com.lorlalio.framework.core.response.CommonResponse<com.lorlalio.business.procurement.perform.vo.ProjectUnabnormalVO>
     * @Description 保存或修改信息
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ProjectUnabnormalVO> saveOrUpdate(@RequestBody ProjectUnabnormalVO saveOrUpdateVO) {
        ProjectUnabnormalEntity entity = BeanMapper.map(saveOrUpdateVO, ProjectUnabnormalEntity.class);
        // A null or zero id means a new record, and only new records get a generated code; updates
        // keep the code carried by the VO.
        if (entity.getId() == null || entity.getId() == 0) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // Throws before the project check and the save, so nothing is stored when code
            // generation fails.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }

        // Looks for other records of the same project whose billState is one of the values in the
        // string "0,2,4,5,6", and any match stops the save. The check runs after code generation,
        // so a new record refused here has already requested a code.
        QueryParam queryParam = new QueryParam();
        // The "ne" filter on id excludes the record being edited. For example, updating id 42 of
        // project 7 only matches other records of project 7. For a new record the id is null or 0.
        queryParam.getParams().put("id", new Parameter("ne", saveOrUpdateVO.getId()));
        queryParam.getParams().put("projectId", new Parameter("eq", saveOrUpdateVO.getProjectId()));
        queryParam.getParams().put("billState",new Parameter("in", "0,2,4,5,6"));
        List<ProjectUnabnormalEntity> entities = service.queryList(queryParam, false);
        // Returns an error response instead of throwing, naming the bill code of the first match;
        // the record is not saved.
        if(CollectionUtils.isNotEmpty(entities)){
            return CommonResponse.error("当前采购项目存在未生效的解除异常处理单，单据编号：【" + entities.get(0).getBillCode() + "】！");
        }

        service.saveOrUpdate(entity, false);
        // The response is mapped from the entity, so a new record's generated bill code is
        // included.
        ProjectUnabnormalVO vo = BeanMapper.map(entity, ProjectUnabnormalVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * @param id
     * @return com.lorlalio.framework.core.response.CommonResponse<com.lorlalio.business.procurement.perform.vo.ProjectUnabnormalVO>
     * @Description 查询详情信息
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ProjectUnabnormalVO> queryDetail(Long id) {
        // The id is passed through as received, and the VO is mapped from whatever the service
        // returns.
        ProjectUnabnormalEntity entity = service.selectById(id);
        ProjectUnabnormalVO vo = BeanMapper.map(entity, ProjectUnabnormalVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * @param vos
     * @return com.lorlalio.framework.core.response.CommonResponse<java.lang.String>
     * @Description 删除信息
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<ProjectUnabnormalVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (ProjectUnabnormalVO vo : vos) {
            }
        }
        // The ids of all submitted VOs are removed in one service call; an empty list passes an
        // empty id list.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * @param param
     * @return com.lorlalio.framework.core.response.CommonResponse<com.baomidou.mybatisplus.core.metadata.IPage < com.lorlalio.business.procurement.perform.vo.ProjectUnabnormalVO>>
     * @Description 列表查询
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<ProjectUnabnormalVO>> queryList(@RequestBody QueryParam param) {
        List<String> fuzzyFields = param.getFuzzyFields();
        // Replaces any tenantId entry from the client, so the page holds only the caller's tenant.
        // The orgId entry below becomes an "in" list of the ids in the data of IOrgApi's
        // child-organization response for the caller's org.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        //获取当前组织下的子级组织
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        IPage<ProjectUnabnormalEntity> page = service.queryPage(param, false);
        // Copies the current page, size and total into a new VO page, so the paging data survives
        // mapping the records to VOs.
        IPage<ProjectUnabnormalVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ProjectUnabnormalVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Unwraps a remote call's data. When isMustSuc is true and the call failed, it throws a
     * BusinessException with errMsg, or with a generic message if errMsg is blank. Otherwise the
     * data is returned as is, even from a failed response.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    /**
     * @param param
     * @param response
     * @Description 导出列表
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Requests page 1 with a page size of -1, which MyBatis-Plus paging treats as unlimited.
        param.setPageIndex(1);
        param.setPageSize(-1);
        //获取当前组织下的子级组织
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<ProjectUnabnormalEntity> list = service.queryList(param);
        List<ProjectUnabnormalVO> listVO = BeanMapper.mapList(list, ProjectUnabnormalVO.class);
        // The labelling loop runs only for a non-empty list; an empty result is still exported,
        // with no rows.
        if (ListUtil.isNotEmpty(listVO)) {
            for (ProjectUnabnormalVO vo : listVO) {
                // Codes 1 to 5 map to 一级集采 (level-one centralized procurement), 二级集采 (level-two
                // centralized procurement), 所属单位 (owning unit), 项目经理部 (project management
                // department) and 总部机关 (headquarters). A null code or any other value, such as 6,
                // leaves the name unset.
                Integer permissionType = vo.getPermissionType();
                if (permissionType != null) {
                    if (permissionType == 1) {
                        vo.setPermissionTypeName("一级集采");
                    } else if (permissionType == 2) {
                        vo.setPermissionTypeName("二级集采");
                    } else if (permissionType == 3) {
                        vo.setPermissionTypeName("所属单位");
                    } else if (permissionType == 4) {
                        vo.setPermissionTypeName("项目经理部");
                    } else if (permissionType == 5) {
                        vo.setPermissionTypeName("总部机关");
                    }
                }

                Integer nobidMethod = vo.getNobidMethod();
                // The no-bid method name comes from NobidMethodEnum and is looked up only for a
                // non-null code.
                if (nobidMethod != null) {
                    vo.setNobidMethodName(NobidMethodEnum.getNameByCode(nobidMethod));
                }

                // The business type name comes from BusinessTypeEnum. A null or empty code leaves
                // the name unset, unlike the problem-receive export, which falls back to a default
                // name.
                if (StringUtils.isNotEmpty(vo.getBusinessType())) {
                    vo.setBusinessTypeName(BusinessTypeEnum.getNameByCode(vo.getBusinessType()));
                }
            }
        }

        Map<String, Object> beans = new HashMap<>();
        // Rows are bound under "records" for the template, and the workbook is written to the
        // response through export.
        beans.put("records", listVO);
        ExcelExport.getInstance().export("ProjectUnabnormal-export.xlsx", beans, response);
    }

// --------------------------------- > 表间关系范围查询方法 start -----------------------------------------
// --------------------------------- > 表间关系范围查询方法 start -----------------------------------------

    /**
     * 表间关系范围查询
     *
     * @param pageNumber
     * @param pageSize
     * @param condition
     * @param searchObject
     * @param searchText
     * @return
     */
    @RequestMapping(value = "/refProjectUnabnormalData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<ProjectUnabnormalVO>> refProjectUnabnormalData(@RequestParam Integer pageNumber,
                                                                               @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        // Builds the query from request parameters only: paging, searchText and searchObject, with
        // the tenant filter but no orgId filter.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        if(StringUtils.isNotEmpty(condition)){
            JSONObject.parseObject(condition);
        }
        IPage<ProjectUnabnormalEntity> page = service.queryPage(param, false);
        // Converts the entity page into a VO page, keeping current, size and total, as queryList
        // does.
        IPage<ProjectUnabnormalVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ProjectUnabnormalVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    // --------------------------------- > 表间关系范围查询方法 end ---------------------------------------------
    // --------------------------------- > 表间关系范围查询方法 end ---------------------------------------------

}
