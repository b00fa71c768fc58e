/*
 * Serves HTTP endpoints for equipment rental order detail records: save or update, fetch by id,
 * batch delete, a paged list, an Excel export and a paged lookup for pickers. Each handler maps
 * between request or response VOs and entities with BeanMapper and passes persistence and querying
 * to the injected service. The list and export handlers share a scoping step. They read the
 * session's authorized org ids, or fall back to the invoking org, and ask the org center for the
 * child orgs. They then sort those orgs by type and add an "in" filter to the query. getRespData
 * turns a failed remote response into a BusinessException.
 */
package com.lorlalio.business.supbusiness.proequipmentcorp.order.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.supbusiness.proequipmentcorp.order.bean.CorpRentOrderDetailEntity;
import com.lorlalio.business.supbusiness.proequipmentcorp.order.service.ICorpRentOrderDetailService;
import com.lorlalio.business.supbusiness.proequipmentcorp.order.vo.CorpRentOrderDetailVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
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

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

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
 * @ClassName: 备注：设备租赁-订单明细
 */
@Controller
@RequestMapping("corpRentOrderDetail")
@Api(value = "设备租赁-订单明细", tags = "设备租赁-订单明细")
public class CorpRentOrderDetailController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Org center client, used by queryList and excelExport to turn parent org ids into the list of
     * child orgs that limits the query.
     */
    @Autowired
    private IOrgApi iOrgApi;

    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    /**
     * Carries out every save, delete, lookup and query these endpoints expose.
     */
    @Autowired
    private ICorpRentOrderDetailService service;

    /**
     * Supplies the current user context, whose authorized org ids decide which orgs the list and
     * export cover.
     */
    @Autowired
    private SessionManager sessionManager;

    /**
     * 新增或者修改
     *
     * @param saveOrUpdateVO 新增或者修改的实体
     * @return 新增或者修改之后的对象
     */
    @ApiOperation(value="新增或者修改")
    @RequestMapping(value="/saveOrUpdate",method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<CorpRentOrderDetailVO> saveOrUpdate(@ApiParam(name="saveOrUpdateVO", required=true)@RequestBody CorpRentOrderDetailVO saveOrUpdateVO){
        // The response is mapped back from the same entity instance after the save, so any fields
        // the save fills in on it, such as a generated id, can reach the caller.
        CorpRentOrderDetailEntity entity = BeanMapper.map(saveOrUpdateVO , CorpRentOrderDetailEntity.class);
        service.saveOrUpdate(entity, false);
        CorpRentOrderDetailVO vo = BeanMapper.map(entity , CorpRentOrderDetailVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }


    /**
     * 查询详情
     * @param id
     * @return
     */
    @ApiOperation(value="查询详情")
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<CorpRentOrderDetailVO> queryDetail(@RequestParam Long id) {
        CorpRentOrderDetailEntity entity = service.selectById(id);
        CorpRentOrderDetailVO vo = BeanMapper.map(entity , CorpRentOrderDetailVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 批量删除
     * @param vos
     * @return
     */
    @ApiOperation(value="批量删除单据")
    @RequestMapping(value="/delete",method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<CorpRentOrderDetailVO> vos){
        if (ListUtil.isNotEmpty(vos)) {
            for (CorpRentOrderDetailVO vo : vos) {
            }
        }
        // Deletion goes by id only; all other fields on the posted VOs are ignored.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }


    /**
     * 查询订单明细列表数据
     * @param param 查询列表参数
     * @return 分页的列表信息
     */
    @ApiOperation(value="查询列表")
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<CorpRentOrderDetailVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // Restricts results to the invoking tenant with an equality match.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // 多组织
        UserContext userContextCache = sessionManager.getUserContext();
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        // The authorized org ids arrive as one comma-separated string, so "12,34" becomes [12, 34]
        // and the children of both are fetched. A non-numeric entry makes Long.parseLong throw
        // NumberFormatException before any query runs.
        if(StringUtils.isNotBlank(authOrgIds)){
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true,"查询失败，获取当前本下组织信息失败。");
        }else{
            //  组织加入后，查询以组织的数据
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true,"查询失败，获取当前本下组织信息失败。");
        }
        // Orgs of type 5 go into departmentIds and every other org goes into commonOrgIds. For
        // example, org 1 of type 1 and org 2 of type 5 give commonOrgIds [1] and departmentIds
        // [2].
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        orgVOList.stream().forEach(org -> {
            if(5 == org.getOrgType()){
                departmentIds.add(org.getId());
            }else{
                commonOrgIds.add(org.getId());
            }
        });
        // At most one filter is added. If any org that is not type 5 exists, the orgId filter wins
        // and the department ids are dropped, so the example above filters only on orgId in [1].
        // The projectDepartmentId filter applies only when every returned org is type 5. With no
        // orgs at all, neither filter is added.
        if(CollectionUtils.isNotEmpty(commonOrgIds)){
            param.getParams().put("orgId", new Parameter("in", commonOrgIds));
        }else if(CollectionUtils.isNotEmpty(departmentIds)){
            param.getParams().put("projectDepartmentId", new Parameter("in", departmentIds));
        }
        // The service returns a page of entities. A new page is built with the same current index,
        // size and total, and its records are mapped to VOs so the response carries the VO type.
        IPage<CorpRentOrderDetailEntity> page = service.queryPage(param, false);
        IPage<CorpRentOrderDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), CorpRentOrderDetailVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }
    /**
     * When isMustSuc is true and the call failed, this throws a BusinessException with errMsg, or
     * with a generic message if errMsg is blank. Otherwise it returns the response data unchecked,
     * and callers cast it. With isMustSuc false, even a failed response's data is returned.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if(isMustSuc) {
            if(!resp.isSuccess()) {
                throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
            }
        }
        return resp.getData();
    }

    /**
     * 导出
     * @param param 查询列表参数
     * @param response 导出输出的响应
     */
    @ApiOperation(value="导出")
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);
        // 查询本级 + 下级组织数据
        UserContext userContextCache = sessionManager.getUserContext();
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        if(StringUtils.isNotBlank(authOrgIds)){
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true,"导出失败，获取当前本下组织信息失败。");
        }else{
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true,"导出失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        orgVOList.stream().forEach(org -> {
            if(5 == org.getOrgType()){
                departmentIds.add(org.getId());
            }else{
                commonOrgIds.add(org.getId());
            }
        });
        if(CollectionUtils.isNotEmpty(commonOrgIds)){
            param.getParams().put("orgId", new Parameter("in", commonOrgIds));
        }else if(CollectionUtils.isNotEmpty(departmentIds)){
            param.getParams().put("projectDepartmentId", new Parameter("in", departmentIds));
        }
        // The whole result list goes into the template beans under the "records" key. ExcelExport
        // writes the workbook under the given name straight into the servlet response, so the
        // method returns nothing.
        List<CorpRentOrderDetailEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", list);
        ExcelExport.getInstance().export("EquipmentOrderDetail-export.xlsx", beans, response);
    }

    /**
     * 参照查询订单明细数据
     * @return 分页的参照信息
     */
    @ApiOperation(value="参照")
    @RequestMapping(value = "/refEquipmentOrderDetailData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<CorpRentOrderDetailVO>> refEquipmentOrderDetailData(
            @RequestParam Integer pageNumber,
            @RequestParam Integer pageSize,
            String condition,
            String searchObject,
            String searchText
    ) {
        // Paging and the optional condition, searchObject and searchText values go straight to the
        // service, which builds the VO page itself. The three text parameters are not required and
        // may arrive as null.
        IPage<CorpRentOrderDetailVO> pageData = service.refEquipmentOrderDetailData(pageNumber, pageSize, condition, searchObject, searchText);
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

}
