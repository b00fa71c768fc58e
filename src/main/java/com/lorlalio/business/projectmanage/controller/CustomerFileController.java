/*
 * Serves HTTP endpoints under "customerFile" to save, read, delete, list, export and page customer
 * file records for a picker. Each endpoint converts between the client-facing CustomerFileVO and
 * CustomerFileEntity, and hands persistence and querying to ICustomerFileService. Saves stamp the
 * session user's name on the record, and new records also get a bill code from the bill code
 * service. Queries add a tenant filter from InvocationInfoProxy. The list endpoint narrows results
 * to the child organizations of either a requested org, which is checked against the user's
 * authorized orgs first, or the current org.
 */
package com.lorlalio.business.projectmanage.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.projectmanage.bean.CustomerFileEntity;
import com.lorlalio.business.projectmanage.service.ICustomerFileService;
import com.lorlalio.business.projectmanage.vo.CustomerFileVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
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
import java.util.ArrayList;
import java.util.Arrays;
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

/**
 * @Description 客户档案
 * @ClassName CustomerFileController
 */
@Controller
@RequestMapping("customerFile")
public class CustomerFileController implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;
    /**
     * Rule code passed to BillCodeParam.build, together with the tenant and the incoming VO, when
     * a new record needs a bill code.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";
    @Autowired
    private ICustomerFileService service;

    /**
     * Supplies the UserContext, which gives the user name for saves and authOrgIds for the
     * permission check in queryList.
     */
    @Autowired
    private SessionManager sessionManager;


    /**
     * @API 保存/修改请求
     * @param saveOrUpdateVO 保存修改涉及的VO
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<CustomerFileVO> saveOrUpdate(@RequestBody CustomerFileVO saveOrUpdateVO) {
        // VO-转为Bean
        CustomerFileEntity  entity = BeanMapper.map(saveOrUpdateVO,CustomerFileEntity.class);
        // 获取上下文
        UserContext userContextCache = sessionManager.getUserContext();

        // 判断当前保存修改是否为修改的逻辑
        if(entity.getId()!=null && entity.getId()!=0){
            // -修改逻辑
            // 设置修改人
            entity.setUpdateUserName(userContextCache.getUserName());
        }else {
            // -保存逻辑
            // 设置创建人
            entity.setCreateUserName(userContextCache.getUserName());
            // 获取单据规则配置编码
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(),saveOrUpdateVO);
            // 生成编码
            CommonResponse<String> billCode =  billCodeApi.generateBillCode(billCodeParam);
            // 判断编码是否获取成功
            if (!billCode.isSuccess()) {
                // Thrown before service.saveOrUpdate runs, so a failed code request stores
                // nothing.
                throw new BusinessException("网络异常，编码生成失败，请稍后再试");
            }
            // 设置单据编码
            entity.setBillCode(billCode.getData());
        }
        // 保存/修改信息
        service.saveOrUpdate(entity,false);
        // -Bean转为VO
        CustomerFileVO vo = BeanMapper.map(entity,CustomerFileVO.class);
        // The VO is mapped from the entity after the save, so it carries the user name and bill
        // code set above.
        return CommonResponse.success("保存或修改单据成功！",vo);
    }

    /**
     * @API 详情查询
     * @param id 需要查询详情的ID
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<CustomerFileVO> queryDetail(Long id ) {
        // 根据id查询Bean
        CustomerFileEntity entity = service.selectById(id);
        // -Bean转为VO
        CustomerFileVO vo = BeanMapper.map(entity,CustomerFileVO.class);

        return CommonResponse.success("查询详情数据成功！", vo);
    }


    /**
     * @API 删除
     * @param vos 需要删除的数据的实体
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<CustomerFileVO> vos) {
        if(ListUtil.isNotEmpty(vos)){
            for (CustomerFileVO vo : vos){
                // 其它业务逻辑

            }
        }
        // -删除操作，并且返回成功
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * @API 查询列表
     * @param param 查询参数
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<CustomerFileVO>> queryList(@RequestBody QueryParam param) {
        // The client's fuzzy field list is changed in place, and these five names are appended to
        // it. A name the client already sent will therefore appear twice.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("sendName");
        fuzzyFields.add("parentOrgName");
        fuzzyFields.add("projectName");
        fuzzyFields.add("sendCode");

        // Map.put replaces any tenantId entry the client sent, so the filter always uses the
        // invocation's tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // 获取上下文
        UserContext userContextCache = sessionManager.getUserContext();
        String authOrgIds = userContextCache.getAuthOrgIds();

        List<OrgVO> orgVOList = null;
        // The requested-org branch runs only when the orgId key exists and its value is non-null.
        // The value goes through toString, so 1024 and "1024" both become 1024L, while a
        // non-numeric value makes Long.valueOf throw NumberFormatException.
        if(param.getParams().containsKey("orgId") && param.getParams().get("orgId").getValue()!=null){
            Long orgId = Long.valueOf(param.getParams().get("orgId").getValue().toString());
            // The permission check runs before any child lookup, so an org outside the user's
            // authorized set stops the query with an error.
            if (!isAuthOrg(authOrgIds, orgId)) {
                throw new BusinessException("查询失败，无权查看该组织数据。");
            }
            // 获取指定组织下的所有下级组织
            orgVOList = getRespData(iOrgApi.findChildrenByParentId(orgId), true,"查询失败，获取当前本下组织信息失败。");
        }else {
            // 获取指定组织下的所有下级组织
            orgVOList = getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true,"查询失败，获取当前本下组织信息失败。");
        }

        // 组织
        List<Long> commonOrgIds = new ArrayList<>();
        // 部门
        List<Long> departmentIds = new ArrayList<>();
        // 处理对应的组织数据
        orgVOList.stream().forEach(org -> {
            commonOrgIds.add(org.getId());
        });

        // The client's orgId entry is replaced by an "in" filter over the child org ids. If the
        // child lookup returns no orgs, the params map is left as the client sent it.
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            param.getParams().put("orgId", new Parameter("in", commonOrgIds));
        } else if (CollectionUtils.isNotEmpty(departmentIds)) {
            param.getParams().put("orgId", new Parameter("in", departmentIds));
        }
        IPage<CustomerFileEntity> page = service.queryPage(param, false);
        // The page is rebuilt with the service page's current, size and total, so only the record
        // type changes from entity to VO.
        IPage<CustomerFileVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), CustomerFileVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Collects the orgs the user may see. A non-blank authOrgIds such as "10,20" is split on
     * commas and parsed, and the children of orgs 10 and 20 are fetched. A blank authOrgIds falls
     * back to the children of the current org. The method returns true only if orgId equals the id
     * of one of the returned orgs. An empty or non-numeric piece, as in "10,,20", makes parseLong
     * throw.
     */
    private boolean isAuthOrg(String authOrgIds, Long orgId) {
        List<OrgVO> authOrgVOList = StringUtils.isNotBlank(authOrgIds)
                ? getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。")
                : getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        return authOrgVOList.stream().anyMatch(org -> orgId.equals(org.getId()));
    }

    /**
     * Unwraps an RPC response. When isMustSuc is true and the call failed, it throws errMsg, or a
     * default message if errMsg is blank. When isMustSuc is false, it returns the data even from a
     * failed response. Every call in this class passes true.
     */
    private <T> T getRespData(CommonResponse<T> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    /**
     * @API excel导出
     * @param param
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Paging is forced to page 1 with size -1, whatever the client sent, before queryList is
        // called.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // 获取指定组织下的所有下级组织
        CommonResponse<List<OrgVO>> orgs = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
        // 组织
        List<Long> orgIds = orgs.getData().stream().map(OrgVO::getId).collect(Collectors.toList());
        // The org filter always uses the current org's children and overwrites any orgId the
        // client sent. Unlike queryList, it runs no authorized-org check.
        param.getParams().put("orgId", new Parameter("in",orgIds));
        List<CustomerFileEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<String, Object>();

        beans.put("records", list);
        // The entity list is passed to ExcelExport under the key "records", and the workbook is
        // written directly to the servlet response.
        ExcelExport.getInstance().export("CustomerFile-export.xlsx", beans, response);
    }

    /**
     * @API 当前档案参照分页查询服务
     * @param pageNumber 页码
     * @param pageSize 分页尺寸
     * @param condition 过滤条件信息
     * @param searchObject 查询条件对象
     * @param searchText 查询文本值
     */
    @RequestMapping(value = "/refCustomerFileData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<CustomerFileVO>> refCustomerFileData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText){
        // 查询参数构建
        QueryParam param = new QueryParam();
        // Picker paging comes straight from the required request parameters. The search text and
        // search object are passed to the QueryParam unchanged.
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // 添加默认的过滤
        param.getParams().put("tenantId", new Parameter("eq",InvocationInfoProxy.getTenantid()));
        if(StringUtils.isNotEmpty(condition)){
            // 原参照过滤信息
            JSONObject.parseObject(condition);
        }
        // 构建分页参数信息
        IPage<CustomerFileEntity> page = service.queryPage(param,false);
        IPage<CustomerFileVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), CustomerFileVO.class));
        // The result uses the same entity-to-VO page rebuild as queryList, but with no
        // organization filter, so only the tenant limits the rows.
        return CommonResponse.success("查询参照数据成功！", pageData);
    }


}
