/*
 * Serves the "projectException" endpoints for project exception-handling bills. A new bill gets a
 * code from the bill-code API under BILL_CODE for the current tenant, and any save is rejected
 * while another bill for the same project is in one of the listed bill states. List and export
 * queries are restricted to the current tenant and to the org ids that the org API returns as
 * children of the current org. Before writing the workbook, export also fills display names for
 * the permission type, no-bid method, business state and business type.
 */
package com.lorlalio.business.procurement.perform.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.procurement.consts.BusinessTypeEnum;
import com.lorlalio.business.procurement.perform.bean.ProjectExceptionEntity;
import com.lorlalio.business.procurement.perform.consts.BusinessStateEnum;
import com.lorlalio.business.procurement.perform.consts.NobidMethodEnum;
import com.lorlalio.business.procurement.perform.service.IProjectExceptionService;
import com.lorlalio.business.procurement.perform.vo.ProjectExceptionVO;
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
@RequestMapping("projectException")
public class ProjectExceptionController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * The rule key passed to BillCodeParam.build when a code is generated for a new bill.
     */
    private static final String BILL_CODE = "CGXMYC_CODE";

    @Autowired
    private IProjectExceptionService service;


    @Autowired
    private SessionManager sessionManager;


    /**
     * 保存或更新方法
     *
     * @param saveOrUpdateVO 保存或更新VO对象
     * @return CommonResponse<ProjectExceptionVO>
     */
    @RequestMapping(value="/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ProjectExceptionVO> saveOrUpdate(@RequestBody ProjectExceptionVO saveOrUpdateVO){
        ProjectExceptionEntity entity = BeanMapper.map(saveOrUpdateVO, ProjectExceptionEntity.class);

        // Only a new bill (id null or 0) gets a generated code; an update keeps the bill code sent
        // in the VO.
        if(entity.getId() == null || entity.getId() == 0){
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed generation throws a BusinessException, so nothing is checked or saved for
            // this request.
            if(!billCode.isSuccess()){
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }

        // 当前采购项目存在其他未生效的异常处理单时不允许保存
        QueryParam queryParam = new QueryParam();
        // Excluding the bill's own id stops an update from conflicting with itself; a new bill has
        // a null id here.
        queryParam.getParams().put("id", new Parameter("ne", saveOrUpdateVO.getId()));
        queryParam.getParams().put("projectId", new Parameter("eq", saveOrUpdateVO.getProjectId()));
        // The candidate states are passed to the "in" operator as one comma-separated string.
        queryParam.getParams().put("billState", new Parameter("in", "0,2,4,5,6"));
        List<ProjectExceptionEntity> entities = service.queryList(queryParam, false);
        if(CollectionUtils.isNotEmpty(entities)){
            // Only the first conflicting bill's code is reported, even if several conflict.
            return CommonResponse.error("当前采购项目存在未生效的异常处理单，单据编号：【" + entities.get(0).getBillCode() + "】！");
        }

        // Reached only when no other bill for the project is in the listed states.
        service.saveOrUpdate(entity, false);
        ProjectExceptionVO vo = BeanMapper.map(entity, ProjectExceptionVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }


    /**
     * 获取详情方法
     *
     * @param id ID
     * @return CommonResponse<ProjectExceptionVO>
     */
    @RequestMapping(value="/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ProjectExceptionVO> queryDetail(Long id){
        ProjectExceptionEntity entity = service.selectById(id);
        ProjectExceptionVO vo = BeanMapper.map(entity, ProjectExceptionVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 删除方法
     *
     * @param vos VO列表对象
     * @return CommonResponse<String>
     */
    @RequestMapping(value="/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<ProjectExceptionVO> vos) {
        if(ListUtil.isNotEmpty(vos)){
            for (ProjectExceptionVO vo : vos) {
            }
        }
        // The ids of every VO in the request are removed in one call.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 查询列表方法
     * @param param 查询参数
     * @return CommonResponse<IPage<ProjectExceptionVO>>
     */
    @RequestMapping(value="/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<ProjectExceptionVO>> queryList(@RequestBody QueryParam param){
        List<String> fuzzyFields = param.getFuzzyFields();
        // Map.put overrides any tenantId the client sent, so the tenant filter always applies.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The org API's result for the current org supplies the id list that limits the page by
        // orgId.
        List<? extends BaseVO> orgList = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData();
        param.getParams().put("orgId", new Parameter("in", orgList.stream().map(BaseVO::getId).collect(Collectors.toList())));
        IPage<ProjectExceptionEntity> page = service.queryPage(param, false);
        // A new Page copies only the paging metadata from the entity page, and the mapped VOs are
        // set as its records.
        IPage<ProjectExceptionVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ProjectExceptionVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * 导出方法
     * @param param 查询参数
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Paging is forced to the first page with size -1, whatever the client sent.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // The same org-id restriction as the list query applies to the export.
        List<? extends BaseVO> orgList = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData();
        param.getParams().put("orgId", new Parameter("in", orgList.stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<ProjectExceptionEntity> list = service.queryList(param);
        List<ProjectExceptionVO> listVO = BeanMapper.mapList(list, ProjectExceptionVO.class);
        if(ListUtil.isNotEmpty(listVO)){
            for (ProjectExceptionVO vo : listVO) {
                Integer permissionType = vo.getPermissionType();
                if(permissionType != null){
                    // Permission types 1 to 5 map to fixed labels; a null or any other value
                    // leaves the name unset.
                    if(permissionType == 1){
                        vo.setPermissionTypeName("一级集采");
                    }else if(permissionType == 2){
                        vo.setPermissionTypeName("二级集采");
                    }else if(permissionType == 3){
                        vo.setPermissionTypeName("所属单位");
                    }else if(permissionType == 4){
                        vo.setPermissionTypeName("项目经理部");
                    }else if(permissionType == 5){
                        vo.setPermissionTypeName("总部机关");
                    }
                }
                Integer nobidMethod = vo.getNobidMethod();
                if(nobidMethod != null){
                    // The no-bid method, business state and business type names come from their
                    // enums' code lookups, and each is looked up only when its code is present.
                    vo.setNobidMethodName(NobidMethodEnum.getNameByCode(nobidMethod));
                }
                Integer businessState = vo.getBusinessState();
                if(businessState != null){
                    vo.setBusinessStateName(BusinessStateEnum.getNameByCode(businessState));
                }
                if(StringUtils.isNotEmpty(vo.getBusinessType())){
                    vo.setBusinessTypeName(BusinessTypeEnum.getNameByCode(vo.getBusinessType()));
                }
            }
        }
        Map<String, Object> beans = new HashMap<String, Object>();
        // The VOs, which now carry the display names, go under "records" for the export call.
        beans.put("records", listVO);
        ExcelExport.getInstance().export("ProjectException-export.xlsx", beans, response);
    }

    @RequestMapping(value="/refProjectExceptionData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<ProjectExceptionVO>> refProjectExceptionData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText){
        // Paging comes from the required request parameters, and the search text and search object
        // are passed on to the service as given.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if(StringUtils.isNotEmpty(condition)){
            JSONObject.parseObject(condition);
        }
        // Only the tenant, paging and search settings reach this query.
        IPage<ProjectExceptionEntity> page = service.queryPage(param, false);
        IPage<ProjectExceptionVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ProjectExceptionVO.class));

        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}
