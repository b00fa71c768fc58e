/*
 * Serves the vendor endpoints for saving, reading, deleting, paged listing, Excel export and
 * lookup lists. Each request body is mapped to VendorEntity with BeanMapper before IVendorService
 * stores or queries it. Each entity that comes back is mapped to VendorVO and wrapped in a
 * CommonResponse. New records get their code from IBillCodeApi under the BILL_CODE rule. The list,
 * export and lookup queries each add a tenant filter taken from InvocationInfoProxy, and the
 * export also filters by the organisations IOrgApi returns for the caller's org.
 */
package com.lorlalio.business.archives.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.archives.bean.VendorEntity;
import com.lorlalio.business.archives.service.IVendorService;
import com.lorlalio.business.archives.vo.VendorVO;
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
 * <p>
 *  前端控制器
 * </p>
 *
 */
@Controller
@RequestMapping("vendor")
public class VendorController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Supplies the code for a new record in saveOrUpdate; existing records are never sent here.
     */
    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Read only by excelExport, to turn the caller's org id into the list of org ids the export is
     * limited to.
     */
    @Autowired
    private IOrgApi iOrgApi;

    /**
     * 编码规则-供应商
     */
    private static final String BILL_CODE = "equipment-vendor";

    /**
     * Every endpoint stores or loads VendorEntity rows through this service.
     */
    @Autowired
    private IVendorService service;


	/**
     * 保存或修改单据
     * @param saveorUpdateVO 增加或编辑保存的数据
     * @return CommonResponse<VendorVO> 含状态code,msg的响应结构类
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<VendorVO> saveOrUpdate(@RequestBody VendorVO saveorUpdateVO) {
        // The id test below runs on the mapped entity, so it sees whatever id the client put in
        // the VO.
        VendorEntity entity = BeanMapper.map(saveorUpdateVO, VendorEntity.class);

        // Both a null id and an id of 0 count as a new record, so only new records get a code. For
        // example, id 0 gets a fresh code, while id 42 keeps the code carried in the request.
        if (entity.getId() == null || entity.getId() == 0) {
            //编码单据
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            // A failed code request stops the save with a BusinessException, so a new record is
            // never stored without a code.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setCode(billCode.getData());
        }

        // The entity is mapped back only after this call, so the response shows the entity as the
        // service left it, not just the raw request.
        service.saveOrUpdate(entity, false);
        //保存或修改后，model转换为ViewModel
        VendorVO vo = BeanMapper.map(entity, VendorVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

	/**
     * 查询单据详情
     * @param id 主表id
     * @return CommonResponse<VendorVO> 含状态code,msg的响应结构类
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<VendorVO> queryDetail(Long id) {
        // Loads by primary key alone; unlike the list queries, no tenant filter is applied here.
        VendorEntity entity = service.selectById(id);
        VendorVO vo = BeanMapper.map(entity, VendorVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

	/**
     * 删除 <br>
     * 可批量删除，传递 vo 对象list即可
     * @param vos 待删除的数据
     * @return CommonResponse<String> 含状态code,msg的响应结构类
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<VendorVO> vos) {
        // Only the id of each posted VO is read; all other fields are ignored. An empty list
        // becomes an empty id list.
        service.removeByIds(vos.stream().map(VendorVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

	/**
     * 查询列表数据<br>
     * 含分页
     * @param param 查询入参
     * @return CommonResponse<IPage<VendorVO>> 含状态code,msg的响应结构类
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<VendorVO>> queryList(@RequestBody QueryParam param) {
        // The client's fuzzy-field list is changed in place and must therefore be non-null and
        // mutable. The four columns below are appended to it, so a column the client already sent
        // will appear twice.
        List<String> fuzzyFields = param.getFuzzyFields();

        fuzzyFields.add("name");
        fuzzyFields.add("cvenabbname");
        fuzzyFields.add("ctrade");
        fuzzyFields.add("cvenperson");
        // Limits matches to the caller's tenant with an equality test under the key tenantId.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<VendorEntity> page = service.queryPage(param, false);
        // Copies current, size and total from the entity page so the paging data reaches the
        // client unchanged. For example, page 2 of size 10 with total 35 becomes a VO page 2/10/35
        // holding up to 10 converted records.
        IPage<VendorVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), VendorVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * 导出列表数据<br>
     * 不分页，限当前组织及其下级组织
     * @param param 查询入参
     * @param response 写出Excel文件的响应
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        // Limits the export to the caller's tenant, this time under the key tenant_id.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        // Page index 1 with size -1 asks for the whole result set instead of one page, as the
        // method's doc describes.
        param.setPageSize(-1);
        // The ids of the organisations returned for the caller's org become an "in" filter on
        // orgId. This relies on getData being non-null.
        List<? extends BaseVO> orgList = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData();
        param.getParams().put("orgId", new Parameter("in", orgList.stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<VendorEntity> list = service.queryList(param);
        // The rows go to ExcelExport under the key records, and Vendor-export.xlsx names the file
        // it writes to the response.
        Map<String, Object> beans = new HashMap();
        beans.put("records", list);
        ExcelExport.getInstance().export("Vendor-export.xlsx", beans, response);
    }

    /**
     * 查询参照数据<br>
     * @param pageSize 分页大小
     * @param pageNumber 页数
     * @param condition 维度
     * @param searchObject 查询属性对象(vue里 field属性字段)
     * @param searchText 查询框的文本
     * @return CommonResponse<IPage<VendorVO>> 含状态code,msg的响应结构类
     */
    @RequestMapping(value = "/refVendorData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<VendorVO>> refVendorData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        // Builds a fresh QueryParam from the query-string values instead of reading a request
        // body. No fuzzy fields are added, so matching rests on searchText and searchObject.
        QueryParam param = new QueryParam();
        // Both values are required request parameters and are passed through as given; for
        // example, pageNumber 1 with pageSize 20 asks for the first 20 rows.
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // A non-empty condition must be valid JSON, otherwise parseObject throws and the request
        // fails before any query runs.
        if(StringUtils.isNotEmpty(condition)){
            JSONObject.parseObject(condition);
        }
        IPage<VendorEntity> page = service.queryPage(param, false);
        // Carries the paging numbers over and converts the records to VOs, in the same way as
        // queryList.
        IPage<VendorVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), VendorVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

}
