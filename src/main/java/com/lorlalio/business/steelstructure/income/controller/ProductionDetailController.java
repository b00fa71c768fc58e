/*
 * Serves the productionDetail HTTP endpoints: save, fetch by id, delete by ids, paged list, Excel
 * export, a paged reference lookup and a budget detail lookup, mapping between ProductionDetailVO
 * and ProductionDetailEntity around IProductionDetailService. Save persists the mapped entity
 * directly with no bill code step. List and export add a tenant filter and limit orgId to the
 * children of the current login org. The reference lookup filters by tenant only, and the budget
 * detail comes back from the service already shaped as a VO.
 */
package com.lorlalio.business.steelstructure.income.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.steelstructure.income.bean.ProductionDetailEntity;
import com.lorlalio.business.steelstructure.income.service.IProductionDetailService;
import com.lorlalio.business.steelstructure.income.vo.ProductionDetailVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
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
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("productionDetail")
public class ProductionDetailController implements Serializable{

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillCodeApi billCodeApi;// 编码服务

    @Autowired
    private IOrgApi iOrgApi;
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IProductionDetailService service;

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ProductionDetailVO> saveOrUpdate(@RequestBody ProductionDetailVO saveorUpdateVO) {
        // The VO is persisted as is; no code is generated, whether the id marks a new or an
        // existing record.
        ProductionDetailEntity entity = BeanMapper.map(saveorUpdateVO, ProductionDetailEntity.class);
        service.saveOrUpdate(entity, false);
        // The response is mapped from the entity after saving, so it reflects what the service set
        // on it.
        ProductionDetailVO vo = BeanMapper.map(entity, ProductionDetailVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ProductionDetailVO> queryDetail(Long id) {
        ProductionDetailEntity entity = service.selectById(id);
        ProductionDetailVO vo = BeanMapper.map(entity, ProductionDetailVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * Only the id of each posted VO is read, and all ids are removed in one service call.
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<ProductionDetailVO> vos) {
        // 根据id进行删除
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<ProductionDetailVO>> queryList(@RequestBody QueryParam param) {
        // Filters are put into the client's QueryParam in place: tenantId must match the current
        // tenant and orgId must be among the current org's child ids, replacing any values sent
        // under those keys.
        param.getFuzzyFields();
        //租户过滤
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        //组织权限过滤
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        IPage<ProductionDetailEntity> page = service.queryPage(param, false);
        // The VO page copies current index, size and total from the entity page; page 3, size 20,
        // total 45 gives a VO page 3, size 20, total 45 holding the 5 remaining records.
        IPage<ProductionDetailVO> pageData = new Page<ProductionDetailVO>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ProductionDetailVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        // Index 1 and size -1 replace the client's paging before the list query, so the export
        // does not follow the page the client was viewing.
        param.setPageSize(-1);
        //组织权限过滤
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<ProductionDetailEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<String, Object>();
        // Rows go under the key records; ExcelExport writes to the servlet response itself, so the
        // method returns nothing.
        beans.put("records", list);
        ExcelExport.getInstance().export("ProductionDetail-export.xlsx", beans, response);
    }

    /**
     * 参照数据分页查询
     * @param pageNumber 页数
     * @param pageSize 分页功能显示一页中的条数
     */
    @RequestMapping(value = "/refProductionDetailData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<ProductionDetailVO>> refProductionDetailData(@RequestParam Integer pageNumber,@RequestParam Integer pageSize,String condition,String searchObject,String searchText){
        // The reference query starts from a fresh QueryParam built from the request parameters, so
        // only the tenant filter applies.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);

        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));


        JSONObject conditionJson = null;
        // A non-empty condition must be valid JSON, as fastjson's parseObject throws on malformed
        // text and fails the request.
        if(StringUtils.isNotEmpty(condition)){
            conditionJson = JSONObject.parseObject(condition);
        }

        IPage<ProductionDetailEntity> page =  service.queryPage(param, false);

        IPage<ProductionDetailVO> pageData = new Page<ProductionDetailVO>(page.getCurrent(),page.getSize(),page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(),ProductionDetailVO.class));
        return CommonResponse.success("查询参照数据成功！",pageData);
    }

    @RequestMapping(value = "/queryBudgetDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ProductionDetailVO> queryBudgetDetail(Long id) {
        // The service returns the VO itself, so no BeanMapper step is needed and whatever it
        // assembles is sent as is.
        ProductionDetailVO vo = service.queryBudgetDetail(id);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

}
