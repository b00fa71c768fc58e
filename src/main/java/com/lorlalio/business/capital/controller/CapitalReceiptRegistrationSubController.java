/*
 * Serves HTTP endpoints under "capitalReceiptRegistrationSub" that save, fetch, delete, page,
 * export and look up receipt-registration sub records. Each handler converts the request VO to an
 * entity with BeanMapper, hands persistence to the injected service, and maps results back to VOs
 * wrapped in CommonResponse. A new record gets a code from the bill-code service before it is
 * saved. The list, export and reference queries add a tenant filter taken from
 * InvocationInfoProxy. The list and export queries also limit orgId to the child organisations
 * that IOrgApi returns for the caller's org.
 */
package com.lorlalio.business.capital.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.capital.bean.CapitalReceiptRegistrationSubEntity;
import com.lorlalio.business.capital.service.ICapitalReceiptRegistrationSubService;
import com.lorlalio.business.capital.vo.CapitalReceiptRegistrationSubVO;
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
@RequestMapping("capitalReceiptRegistrationSub")
public class CapitalReceiptRegistrationSubController implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule code passed to billCodeApi with the tenant id whenever a new record needs a code.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private ICapitalReceiptRegistrationSubService service;

    /*******************************公共接口**********************************************/

    /**
     *  新增或修改 数据
     * @param saveorUpdateVO 实体对象
     * @return 实体对象
     */
    @RequestMapping(value = "/saveOrUpdate", method = {RequestMethod.POST})
    @ResponseBody
    public CommonResponse<CapitalReceiptRegistrationSubVO> saveOrUpdate(@RequestBody CapitalReceiptRegistrationSubVO saveorUpdateVO){
        CapitalReceiptRegistrationSubEntity entity= BeanMapper.map(saveorUpdateVO,CapitalReceiptRegistrationSubEntity.class);
        // An id of null or 0 marks an insert, so only inserts get a generated code and updates
        // keep the code they already carry.
        if(entity.getId() == null || entity.getId() == 0){
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            // A failed code call throws before the save, so no new record is stored without a
            // code.
            if(!billCode.isSuccess()){
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setCode(billCode.getData());
        }
        service.saveOrUpdate(entity,false);
        // Built from the entity after the save call rather than from the request, so the generated
        // code is part of the returned VO.
        CapitalReceiptRegistrationSubVO vo = BeanMapper.map(entity,CapitalReceiptRegistrationSubVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     *  查询详情 数据
     * @param id 实体ID
     * @return 实体对象
     */
    @RequestMapping(value = "/queryDetail", method = {RequestMethod.GET})
    @ResponseBody
    public CommonResponse<CapitalReceiptRegistrationSubVO> queryDetail(Long id){
        CapitalReceiptRegistrationSubEntity entity = service.selectById(id);
        CapitalReceiptRegistrationSubVO vo = BeanMapper.map(entity,CapitalReceiptRegistrationSubVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     *  删除 数据
     * @param vos 实体ID集合
     * @return 实体对象
     */
    @RequestMapping(value = "/delete", method = {RequestMethod.POST})
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<CapitalReceiptRegistrationSubVO> vos){
        // Only the ids are read from the posted VOs; any other fields in them are ignored.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()),true);
        return CommonResponse.success("删除成功！");
    }

    /**
     *  分页查询数据
     * @param param 分页相关条件
     * @return Map分页对象
     */
    @RequestMapping(value = "/queryList", method = {RequestMethod.POST})
    @ResponseBody
    public CommonResponse<IPage<CapitalReceiptRegistrationSubVO>> queryList(@RequestBody  QueryParam param){
        List<String> fuzzyFields =  param.getFuzzyFields();
        // Map.put replaces any "tenantId" entry the client sent, so the caller's tenant always
        // decides this filter.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()) );
        // Restricts orgId with an "in" condition to the ids of the children of the caller's org.
        // The response data is used directly, so a failed org lookup that returns no data fails
        // here.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())) );
        IPage<CapitalReceiptRegistrationSubEntity> page = service.queryPage(param, false);
        // A new page is built from the entity page's current index, size and total, and then its
        // records are filled with the mapped VOs.
        IPage<CapitalReceiptRegistrationSubVO> pageData =new Page<>(page.getCurrent(),page.getSize(),page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(),CapitalReceiptRegistrationSubVO.class));
        return CommonResponse.success("查询列表数据成功！",pageData);
    }

    /**
     * excel 导出功能
     * @param response response域 响应流等数据
     */
    @RequestMapping(value = "/excelExport", method = {RequestMethod.POST})
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
        List<String> fuzzyFields =  param.getFuzzyFields();
        // The export forces page 1 with size -1 on the incoming parameters, along with tenant and
        // org filters, before the query runs.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())) );
        List<CapitalReceiptRegistrationSubEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        // The rows go under the key "records" in the bean map that ExcelExport fills the named
        // template from and writes to the servlet response.
        beans.put("records", list);
        ExcelExport.getInstance().export("CapitalReceiptRegistrationSub-export.xlsx", beans, response);
    }

    /**
     * 获取参照数据集合
     * @param pageNumber 页码
     * @param pageSize 每页行数
     * @param condition 过滤内容
     * @param searchObject 查询字段
     * @param searchText 查询内容
     * @return 实体对象
     */
    @RequestMapping(value = "/refCapitalReceiptRegistrationSubData", method = {RequestMethod.GET})
    @ResponseBody
    public CommonResponse<IPage<CapitalReceiptRegistrationSubVO>> refCapitalReceiptRegistrationSubData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText){
        // The query is built from the request parameters instead of a body. Page size and number
        // are required, and search text and field are optional.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // Only the tenant filter is applied here; unlike queryList, no org restriction is added.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if(StringUtils.isNotEmpty(condition)){
            JSONObject jsonObject = JSONObject.parseObject(condition);
        }
        IPage<CapitalReceiptRegistrationSubEntity> page = service.queryPage(param, false);
        IPage<CapitalReceiptRegistrationSubVO> pageData =new Page<>(page.getCurrent(),page.getSize(),page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(),CapitalReceiptRegistrationSubVO.class));
        return CommonResponse.success("查询参照数据成功！",pageData);
    }
    /*******************************公共接口END**********************************************/
}
