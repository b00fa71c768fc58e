/*
 * Spring MVC controller under rentNoticeSupplierDetail with save, detail, delete, paged list,
 * Excel export and lookup endpoints for the supplier rows of a rent tender notice. Each handler
 * maps between the request VO and the persistence entity with BeanMapper and hands storage and
 * querying to the injected service. The list and export handlers scope the query by the caller's
 * tenant and by the organizations the org API returns for the caller's org, both read from
 * InvocationInfoProxy. The lookup handler scopes by tenant only. Responses are wrapped in
 * CommonResponse, except the export, which writes the workbook to the servlet response.
 */
package com.lorlalio.business.tender.rent.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tender.rent.bean.RentNoticeSupplierDetailEntity;
import com.lorlalio.business.tender.rent.service.IRentNoticeSupplierDetailService;
import com.lorlalio.business.tender.rent.vo.RentNoticeSupplierDetailVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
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
 * 租赁招标公告-供应商列表控制器类
 *
 */
@Controller
@RequestMapping("rentNoticeSupplierDetail")
public class RentNoticeSupplierDetailController implements Serializable {

    private Logger logger = LoggerFactory.getLogger(getClass());

    private static final long serialVersionUID = 1L;

    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule code sent to the bill-code API when a new row is saved.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";


    @Autowired
    private IRentNoticeSupplierDetailService service;

    /**
     * 编辑保存方法
     *
     * @param saveorUpdateVO
     * @return EJC系统平台公共返回对象
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<RentNoticeSupplierDetailVO> saveOrUpdate(@RequestBody RentNoticeSupplierDetailVO saveorUpdateVO) {
        // The service saves the mapped entity, not the request VO, and that entity is mapped back
        // into the response.
        RentNoticeSupplierDetailEntity entity = BeanMapper.map(saveorUpdateVO, RentNoticeSupplierDetailEntity.class);
        //新增单据时校验编码生成是否可用
        if (entity.getId() == null || entity.getId() == 0) {
            // An id of null or 0 marks a new row. A batch of codes is requested for the current
            // tenant as an availability check: only the success flag is read, and the returned
            // codes are not put on the entity.
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            if (!billCode.isSuccess()) {
                // Throwing here stops the save, so no row is written while code generation fails.
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
        }
        service.saveOrUpdate(entity, false);
        // Mapped from the entity after the save, so any values the save writes back onto it, such
        // as an assigned id, reach the caller.
        RentNoticeSupplierDetailVO vo = BeanMapper.map(entity, RentNoticeSupplierDetailVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 查询详情方法
     *
     * @param id
     * @return EJC系统平台公共返回对象
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<RentNoticeSupplierDetailVO> queryDetail(Long id) {
        // id has no @RequestParam, so Spring treats it as optional, and a request without it
        // reaches selectById with null.
        RentNoticeSupplierDetailEntity entity = service.selectById(id);
        RentNoticeSupplierDetailVO vo = BeanMapper.map(entity, RentNoticeSupplierDetailVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 删除方法
     *
     * @param vos
     * @return EJC系统平台公共返回对象
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<RentNoticeSupplierDetailVO> vos) {
        // Only the id of each posted VO is used. An empty list passes an empty id list to the
        // service.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 查询列表方法
     *
     * @param param
     * @return EJC系统平台公共返回对象
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<RentNoticeSupplierDetailVO>> queryList(@RequestBody QueryParam param) {

        param.getFuzzyFields();
        // The tenant comes from the invocation context, and put replaces any tenantId filter the
        // client posted with this eq filter.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The ids of the organizations the org API returns for the caller's org form an in filter
        // on orgId, which replaces any orgId the client sent.
        CommonResponse<List<OrgVO>> response = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
        param.getParams().put("orgId", new Parameter("in", response.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        IPage<RentNoticeSupplierDetailEntity> page = service.queryPage(param, false);
        // Current page, size and total are copied into a new Page, and its records are then filled
        // with VOs. For example, page 2 of size 10 with total 35 gives a VO page 2/10/35 holding
        // the same ten or fewer rows.
        IPage<RentNoticeSupplierDetailVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), RentNoticeSupplierDetailVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * 导出xlsx格式excle
     *
     * @param param
     * @param response
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        // In this handler the tenant filter is keyed tenant_id.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        //设置导出不分页
        param.setPageIndex(1);
        param.setPageSize(-1);
        CommonResponse<List<OrgVO>> response2 = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
        // Same org scoping as queryList, keyed orgId.
        param.getParams().put("orgId", new Parameter("in", response2.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<RentNoticeSupplierDetailEntity> list = service.queryList(param);
        // The rows are exposed to the export under the key records.
        Map<String, Object> beans = new HashMap();
        beans.put("records", list);
        // Writes RentNoticeSupplierDetail-export.xlsx straight to the servlet response, so the
        // method returns no body of its own.
        ExcelExport.getInstance().export("RentNoticeSupplierDetail-export.xlsx", beans, response);
    }


    /**
     * 参照查询列表方法
     *
     * @param pageNumber
     * @param pageSize
     * @return EJC系统平台公共返回对象
     */
    @RequestMapping(value = "/refRentNoticeSupplierDetailData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<RentNoticeSupplierDetailVO>> refRentNoticeSupplierDetailData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        // Builds its own QueryParam from query-string values. pageNumber and pageSize are
        // required, and the search fields may be null. Unlike queryList, it adds only the tenant
        // filter and no org restriction.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // condition is parsed only when non-empty. Malformed JSON makes parseObject throw, which
        // fails the request.
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        IPage<RentNoticeSupplierDetailEntity> page = service.queryPage(param, false);
        // Same page conversion as queryList: paging metadata is copied and the records are
        // replaced by mapped VOs.
        IPage<RentNoticeSupplierDetailVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), RentNoticeSupplierDetailVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }


}
