/*
 * Exposes requisition endpoints under the requisitions path that save, read, delete, list, export
 * and look up records, mapping between RequisitionsVO and RequisitionsEntity with BeanMapper
 * around one IRequisitionsService call. Saving a record whose id is null or zero first calls the
 * bill-code service, and a failed call stops the save. List and export queries are scoped to the
 * caller's tenant and to the child organizations IOrgApi returns for the caller's org. The lookup
 * endpoint filters by tenant only.
 */
package com.lorlalio.business.vendor.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.vendor.bean.RequisitionsEntity;
import com.lorlalio.business.vendor.service.IRequisitionsService;
import com.lorlalio.business.vendor.vo.RequisitionsVO;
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

/**
 * @Description 领料单实体Controller
 */
@Controller
@RequestMapping("requisitions")
public class RequisitionsController implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());
	
	@Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;
    
    /**
     * Rule code sent with the tenant id to getCodeBatchByRuleCode when saveOrUpdate meets a new
     * record.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IRequisitionsService service;

    /**
     * @Description 保存或修改方法
     */
    @RequestMapping(value="/saveOrUpdate",method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<RequisitionsVO> saveOrUpdate(@RequestBody RequisitionsVO saveorUpdateVO){
        RequisitionsEntity entity = BeanMapper.map(saveorUpdateVO, RequisitionsEntity.class);
        // A null or zero id means a new record, and only that case calls the bill-code service;
        // e.g. id 0 triggers the call, while id 42 goes straight to the save.
        if(entity.getId() == null || entity.getId() == 0){
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            // When the code service reports failure, a BusinessException ends the request before
            // saveOrUpdate, so nothing is written.
            if(!billCode.isSuccess()){
               throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
        }
        service.saveOrUpdate(entity, false);
        // Mapped back from the entity after the save, so values the service sets on it during
        // saveOrUpdate appear in the response.
        RequisitionsVO vo = BeanMapper.map(entity, RequisitionsVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * @Description 查看单据
     * @param id
     */
    @RequestMapping(value="/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<RequisitionsVO> queryDetail(Long id){
        // Reads the record by the id query parameter only, with no tenant or org condition.
        RequisitionsEntity entity = service.selectById(id);
        RequisitionsVO vo = BeanMapper.map(entity, RequisitionsVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 删除方法
     * @param vos
     * @return
     */
    @RequestMapping(value="/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<RequisitionsVO> vos){
        // Only the ids are taken from the posted VOs, and they go to removeByIds as one list.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * @Description 列表查询
     */
    @RequestMapping(value="/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<RequisitionsVO>> queryList(@RequestBody QueryParam param){
        List<String> fields = param.getFuzzyFields();
        // Putting under tenantId replaces any value the client sent for that key, so the tenant
        // always comes from the invocation context.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Restricts rows to the ids of the organizations IOrgApi returns as children of the
        // caller's org, fetched fresh on each request.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        IPage<RequisitionsEntity> page = service.queryPage(param, false);
        // Counters are copied from the entity page and the records are mapped; e.g. page 3 of size
        // 10 with 25 matches gives current 3, size 10, total 25 and the last 5 rows as
        // RequisitionsVO.
        IPage<RequisitionsVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), RequisitionsVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }
    
    /**
     * @Description 列表数据下载
     */
    @RequestMapping(value="/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
    	List<String> fields = param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The client's page index and size are overwritten with 1 and -1 before queryList, so the
        // export does not follow the client's current page.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // Adds the same child-organization restriction as queryList before the list query runs.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<RequisitionsEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<String, Object>();
        //设置值
        beans.put("records", list);
        // The rows are stored under the key records and handed with the file name and servlet
        // response to the exporter, so this method returns nothing.
        ExcelExport.getInstance().export("Requisitions-export.xlsx", beans, response);
    }

    /**
     * 领料单参照
     *
     * @param searchObject 调用参照传递，当前调用端的标识，为实体bean名称
     * @param searchText   搜索框输入的参照查询，为模糊查询字符串
     */
    @RequestMapping(value = "/refRequisitionsData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<RequisitionsVO>> refRequisitionsData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition,
                                                             String searchObject, String searchText) {

        // Builds the query from request parameters instead of a body: paging, search text, search
        // object and a tenant filter, with no org filter unlike queryList.
        QueryParam param = new QueryParam();
        // pageNumber and pageSize are required request parameters, so Spring rejects a request
        // without either before this method runs.
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject jsonObject = JSONObject.parseObject(condition);
        }
        IPage<RequisitionsEntity> page = service.queryPage(param, false);
        IPage<RequisitionsVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), RequisitionsVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

}
