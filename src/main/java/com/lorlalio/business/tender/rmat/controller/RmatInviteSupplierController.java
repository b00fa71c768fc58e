/*
 * Serves HTTP endpoints under rmatInviteSupplier to save, fetch, delete, list, export and look up
 * RmatInviteSupplier records. Each endpoint maps between RmatInviteSupplierVO and
 * RmatInviteSupplierEntity and hands the work to IRmatInviteSupplierService. The list and export
 * requests get a tenant condition from InvocationInfoProxy and an orgId in-condition over the
 * child orgs that IOrgApi returns for the caller's org. The lookup endpoint creates its own
 * QueryParam and applies the tenant condition alone. New records, those with a null or 0 id, are
 * saved only after a successful bill-code call.
 */
package com.lorlalio.business.tender.rmat.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tender.rmat.bean.RmatInviteSupplierEntity;
import com.lorlalio.business.tender.rmat.service.IRmatInviteSupplierService;
import com.lorlalio.business.tender.rmat.vo.RmatInviteSupplierVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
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
@RequestMapping("rmatInviteSupplier")
public class RmatInviteSupplierController implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule code for the bill-code request that precedes saving a new record.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    /**
     * Handles persistence for every endpoint; the boolean arguments below are passed to it
     * unchanged.
     */
    @Autowired
    private IRmatInviteSupplierService service;

    /**
    * 新增或者修改
    * @param saveorUpdateVO
    * @return
    */
    @RequestMapping(value="/saveOrUpdate", method=RequestMethod.POST)
    @ResponseBody
    public CommonResponse<RmatInviteSupplierVO> saveOrUpdate(@RequestBody RmatInviteSupplierVO saveorUpdateVO) {
        // The entity built here is also the object mapped back after the save, so values the
        // service writes onto it reach the caller.
        RmatInviteSupplierEntity entity = BeanMapper.map(saveorUpdateVO, RmatInviteSupplierEntity.class);
        // Both null and 0 mark a new record; an id of 0 enters this branch, while an id of 7 skips
        // it.
        if (entity.getId() == null || entity.getId() == 0){
            // Calls the bill-code API for the current tenant; only isSuccess of the reply is used.
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            // An unsuccessful reply throws before service.saveOrUpdate, so a failed code request
            // never leaves a saved row.
            if(!billCode.isSuccess()){
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
        }
        service.saveOrUpdate(entity , false);
        RmatInviteSupplierVO vo = BeanMapper.map(entity, RmatInviteSupplierVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
    * 查询详情
    * @param id
    * @return
    */
    @RequestMapping(value="/queryDetail", method=RequestMethod.GET)
    @ResponseBody
    public CommonResponse<RmatInviteSupplierVO> queryDetail(Long id) {
        // The id has no @RequestParam, so it is optional and arrives as null when the query string
        // omits it.
        RmatInviteSupplierEntity entity = service.selectById(id);
        RmatInviteSupplierVO vo = BeanMapper.map(entity, RmatInviteSupplierVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }
    /**
     * 批量删除单据
     * @param vos
     * @return
     */
    @RequestMapping(value="/delete", method=RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<RmatInviteSupplierVO> vos) {

        // Each VO contributes only its id, in list order, and all ids are removed in one call; an
        // empty body gives an empty id list.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
    * 查询列表
    * @param param
    * @return
    */
    @RequestMapping(value="/queryList", method= RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<RmatInviteSupplierVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        //增加租户标识
        param.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));
        //组织id为in查询

        param.getParams().put("orgId",new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

        // params now holds the tenantId eq condition and the orgId in-condition over the caller's
        // child orgs, and these puts replace any client entries under the same keys.
        IPage<RmatInviteSupplierEntity> page = service.queryPage(param, false);
        // A fresh Page keeps the entity page's current, size and total; for example page 3 of size
        // 20 with total 41 keeps 3, 20 and 41.
        IPage<RmatInviteSupplierVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        // Each entity record is mapped to a VO in the same position.
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), RmatInviteSupplierVO.class));

        return CommonResponse.success("查询列表数据成功！", pageData);
    }


    /**
    * 导出
    * @param param
    * @param response
    */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        //增加租户标识
        param.getParams().put("tenant_id",new Parameter("eq",InvocationInfoProxy.getTenantid()));
        // Page index 1 and size -1 replace whatever the client sent before the list query runs.
        param.setPageIndex(1);
        param.setPageSize(-1);

        //组织id为in查询

        param.getParams().put("orgId",new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

        // The matching rows are fetched as a list and placed under the key records in the map
        // given to ExcelExport.
        List<RmatInviteSupplierEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", list);
        // The file RmatInviteSupplier-export.xlsx is written directly into the servlet response;
        // nothing is returned.
        ExcelExport.getInstance().export("RmatInviteSupplier-export.xlsx", beans, response);
    }

    /**
    * 参照RmatInviteSupplier列表数据
    * @param pageNumber
    * @param pageSize
    * @param condition
    * @param searchObject
    * @param searchText
    * @return
    */
    @RequestMapping(value = "/refRmatInviteSupplierData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<RmatInviteSupplierVO>> refRmatInviteSupplierData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        // pageNumber and pageSize are required request parameters; the other three may be missing
        // and then hold null.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        //增加租户标识
        param.getParams().put("tenantId", new Parameter("eq",InvocationInfoProxy.getTenantid()));

        if(StringUtils.isNotEmpty(condition)){
            JSONObject.parseObject(condition);
        }

        // This lookup adds no org condition, unlike queryList, so its results span every org of
        // the tenant.
        IPage<RmatInviteSupplierEntity> page = service.queryPage(param,false);
        // Converts the entity page to a VO page the same way queryList does, keeping paging
        // metadata and record order.
        IPage<RmatInviteSupplierVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), RmatInviteSupplierVO.class));

        return CommonResponse.success("查询参照数据成功！", pageData);
    }

}
