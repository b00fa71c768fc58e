/*
 * Serves HTTP endpoints for template detail records: save or update, fetch one by id, batch
 * delete, paged list, Excel export and a paged lookup for reference pickers. Each handler converts
 * between the request or response VO and the entity with BeanMapper and hands persistence to the
 * injected service. The list, export and reference queries first add an equality filter on the
 * current tenant, taken from InvocationInfoProxy. Paged results are rebuilt as a Page of VOs that
 * keeps the service page's current index, size and total.
 */
package com.lorlalio.business.tender.expert.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tender.expert.bean.TemplateDetailEntity;
import com.lorlalio.business.tender.expert.service.ITemplateDetailService;
import com.lorlalio.business.tender.expert.vo.TemplateDetailVO;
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
@RequestMapping("templateDetail")
public class TemplateDetailController implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";//开票申请自定义编号
    @Autowired
    private ITemplateDetailService service;

    /**
    * 保存或者修改模型
    * @param saveorUpdateVO
    * @return
    */
    @RequestMapping(value="/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<TemplateDetailVO> saveOrUpdate(@RequestBody TemplateDetailVO saveorUpdateVO){
        TemplateDetailEntity entity = BeanMapper.map(saveorUpdateVO, TemplateDetailEntity.class);
        // An id of null or 0 marks a new record, and only then is the bill-code service called. If
        // that call fails, a BusinessException stops the request before the service saves
        // anything.
        if (entity.getId() == null || entity.getId() == 0) {
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }

        }
        service.saveOrUpdate(entity, false);
        // The response VO is built from the entity after the save call rather than from the
        // request body.
        TemplateDetailVO vo = BeanMapper.map(entity, TemplateDetailVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
    * 查询详情数据  通过模型id
    * @param id
    * @return
    */
    @RequestMapping(value="/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<TemplateDetailVO> queryDetail(Long id){
        TemplateDetailEntity entity = service.selectById(id);
        TemplateDetailVO vo = BeanMapper.map(entity, TemplateDetailVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    //批量删除
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<TemplateDetailVO> vos) {
        // Only the ids of the posted VOs are collected and passed on; every other field in them is
        // ignored.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
    * 查询列表数据  通过模型来获取多条数据
    * @param param
    * @return
    */
    @RequestMapping(value="/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<TemplateDetailVO>> queryList(@RequestBody QueryParam param){
        List<String> fuzzyFields = param.getFuzzyFields();
        // The tenant filter is put into the caller's params map, so it replaces any tenantId entry
        // the client sent.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<TemplateDetailEntity> page = service.queryPage(param, false);
        // For example, a service page with current 2, size 10 and total 35 becomes a VO page with
        // those same three values. Its records are the converted entities.
        IPage<TemplateDetailVO> pageData = new Page<TemplateDetailVO>(page.getCurrent(),page.getSize(),page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(),TemplateDetailVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
    * 导出列表数据
    * @param param
    * @param response
    */
    @RequestMapping(value="/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
        List<String> fuzzyFields = param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // These two settings override whatever page the client asked for before queryList runs:
        // page 1 with a page size of -1.
        param.setPageIndex(1);
        param.setPageSize(-1);
        List<TemplateDetailEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<String, Object>();
        beans.put("records", list);
        // The matching entities reach the export template under the key records. The workbook is
        // written straight to the servlet response as TemplateDetail-export.xlsx, so the method
        // returns nothing.
        ExcelExport.getInstance().export("TemplateDetail-export.xlsx", beans, response);
    }



    /**
     * 模型参照查询
     * @param pageNumber  //当前页码
     * @param pageSize     //每页条数
     * @param condition  //查询条件
     * @param searchObject //模糊查询
     * @param searchText   //模糊查询关键字
     * @return
     */
    @RequestMapping(value="/refTemplateDetailData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<TemplateDetailVO>> refTemplateDetailData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition,
                                                                  String searchObject, String searchText){
        // The QueryParam is built from request parameters. pageNumber and pageSize are required,
        // while condition, searchObject and searchText may be absent.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);

        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        // 处理查询前端自定义查询条件 暂时无需实现
        if(StringUtils.isNotEmpty(condition))
        {
            JSONObject jsonObj = JSONObject.parseObject(condition);
        }

        // From here, querying and converting to VOs follow the same path as queryList.
        IPage<TemplateDetailEntity> page = service.queryPage(param, false);
        IPage<TemplateDetailVO> pageData = new Page<TemplateDetailVO>(page.getCurrent(),page.getSize(),page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(),TemplateDetailVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }






}
