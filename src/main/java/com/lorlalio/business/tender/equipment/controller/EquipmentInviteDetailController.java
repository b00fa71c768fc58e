/*
 * Serves HTTP endpoints for equipment invite detail records, turning posted VOs into entities with
 * BeanMapper and handing them to IEquipmentInviteDetailService. A save of a record without an id
 * first asks the bill code service for a code and stops if that fails. Paged listing and Excel
 * export both narrow the query to the current tenant and to the child organizations reported by
 * the org service. The reference lookup assembles its parameters from request arguments and
 * filters by tenant alone.
 */
package com.lorlalio.business.tender.equipment.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tender.equipment.bean.EquipmentInviteDetailEntity;
import com.lorlalio.business.tender.equipment.service.IEquipmentInviteDetailService;
import com.lorlalio.business.tender.equipment.vo.EquipmentInviteDetailVO;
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
 * Mapped under equipmentInviteDetail; each handler's return value is serialized into the response
 * body because of ResponseBody.
 */
@Controller
@RequestMapping("equipmentInviteDetail")
public class EquipmentInviteDetailController implements Serializable {
    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

     /**
      * Client for the remote code service; only the new-record branch of saveOrUpdate uses it.
      */
     @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Supplies the child organization ids used to filter listing and export.
     */
    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule code passed with the tenant id when requesting a code.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IEquipmentInviteDetailService service;

    /**
     * 保存或修改方法
     *
     * @param saveorUpdateVO 入参vo
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<EquipmentInviteDetailVO> saveOrUpdate(@RequestBody EquipmentInviteDetailVO saveorUpdateVO) {
        EquipmentInviteDetailEntity entity = BeanMapper.map(saveorUpdateVO, EquipmentInviteDetailEntity.class);
        // Both null and 0 count as no id, so the record is treated as new and the code request
        // runs first.
        if(entity.getId() == null || entity.getId() == 0){
            //微服务调用编码接口，有返回值，判断是否成功
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE,InvocationInfoProxy.getTenantid());
            // A failed code response raises BusinessException, leaving the store untouched because
            // the save comes after.
            if (!billCode.isSuccess()) {throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");}
        }
        service.saveOrUpdate(entity, false);
        // Converted only after saveOrUpdate so the response reflects the entity as the save left
        // it.
        EquipmentInviteDetailVO vo = BeanMapper.map(entity, EquipmentInviteDetailVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<EquipmentInviteDetailVO> queryDetail(Long id) {
        // Without RequestParam, a missing id arrives as null and is still handed to selectById.
        EquipmentInviteDetailEntity entity = service.selectById(id);
        EquipmentInviteDetailVO vo = BeanMapper.map(entity, EquipmentInviteDetailVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<EquipmentInviteDetailVO> vos) {
        // Each VO contributes only its id; the whole list is removed through a single service
        // call.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<EquipmentInviteDetailVO>> queryList(@RequestBody QueryParam param) {
        List<String> fuzzyList =  param.getFuzzyFields();
        // Written after binding, so it takes the place of any tenantId entry the client posted.
        param.getParams().put("tenantId", new Parameter("eq",InvocationInfoProxy.getTenantid()));
        // The org service is called on every request; its child ids become an in filter, e.g.
        // children 21, 22 and 23 give orgId in [21, 22, 23].
        param.getParams().put("orgId", new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        IPage<EquipmentInviteDetailEntity> page = service.queryPage(param, false);
        // A fresh page copies current, size and total from the entity page because its records are
        // VOs mapped separately; page 1 of size 20 with 5 rows total yields current 1, size 20,
        // total 5 and 5 VOs.
        IPage<EquipmentInviteDetailVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), EquipmentInviteDetailVO.class));

        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
        List<String> fuzzyList =  param.getFuzzyFields();
        // In this handler the tenant filter is keyed tenant_id.
        param.getParams().put("tenant_id", new Parameter("eq",InvocationInfoProxy.getTenantid()));
        // Client paging values are replaced before queryList runs.
        param.setPageIndex(1);
        param.setPageSize(-1);
        param.getParams().put("orgId", new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        // Entities, not VOs, are placed under the records key for the export.
        List<EquipmentInviteDetailEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        beans.put("records",list);
        // The handler is void, so the response content comes from this export call.
        ExcelExport.getInstance().export("EquipmentInviteDetail-export.xlsx",beans,response);
    }

    /**
     * 根据条件查询相应数据 -- 参照pc端
     * @param pageNumber 页码
     * @param pageSize 每页展示条数
     * @param condition 条件
     * @param searchObject 搜索对象
     * @param searchText 搜索内容
     * @return 分页数据
     */
    @RequestMapping(value = "/refEquipmentInviteDetailData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<EquipmentInviteDetailVO>> refEquipmentInviteDetailData(@RequestParam Integer pageNumber,
                                               @RequestParam Integer pageSize,
                                               String condition,
                                               String searchObject,
                                               String searchText){
        // The query is built from request arguments, not a body; pageNumber and pageSize are
        // required, and Spring refuses requests lacking either.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // Only a tenant filter is added here; no orgId filter is applied by this handler.
        param.getParams().put("tenantId", new Parameter("eq",InvocationInfoProxy.getTenantid()));
        // A non-empty condition must be valid JSON, or fastjson's parse throws and the request
        // fails.
        if(StringUtils.isNotEmpty(condition)) {
            JSONObject jsonObject = JSONObject.parseObject(condition);
        }
        IPage<EquipmentInviteDetailEntity> page = service.queryPage(param, false);
        IPage<EquipmentInviteDetailVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), EquipmentInviteDetailVO.class));
        return CommonResponse.success("查询参照数据成功！",pageData);
    }
}
