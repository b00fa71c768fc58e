/*
 * Serves the HTTP endpoints for supplier exception-removal bills: saving or updating with
 * validation, looking up one bill, batch deletion, and paged list and reference queries. Each
 * endpoint maps between the VO and the entity with BeanMapper and hands persistence to
 * ISupplierRemoveExceptionService. Before a save is written, two checks must pass: no other
 * pending bill may exist for the same supplier, and an extension's end date must come after the
 * current end date. Both paged queries are limited to the caller's tenant.
 */
package com.lorlalio.business.suppliercn15.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.suppliercn15.bean.SupplierRemoveExceptionEntity;
import com.lorlalio.business.suppliercn15.service.ISupplierRemoveExceptionService;
import com.lorlalio.business.suppliercn15.vo.SupplierRemoveExceptionVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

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

@Controller
@RequestMapping("supplierRemoveException")
public class SupplierRemoveExceptionController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    private static final String BILL_CODE = "CN_15SUPPLIER_REMOVE_EXCEPTION_CODE";//单据编码

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private ISupplierRemoveExceptionService supplierRemoveExceptionService;

    /**
     * 保存或修改单据
     *
     * @param saveOrUpdateVO 实体对象VO
     * @return
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<SupplierRemoveExceptionVO> saveOrUpdate(@RequestBody SupplierRemoveExceptionVO saveOrUpdateVO) {
        // The request VO is copied into an entity for the service. After the save, that same
        // entity is mapped back, so the response carries any values the save set, such as the
        // generated bill code.
        SupplierRemoveExceptionEntity entity = BeanMapper.map(saveOrUpdateVO, SupplierRemoveExceptionEntity.class);
        //单据编号，生成流水号
        if (entity.getId() == null || entity.getId() == 0) {
            // Only new bills, where the id is null or 0, get a code: "JCYC-" followed by a
            // generated id. An update keeps whatever billCode the VO carried.
            entity.setBillCode("JCYC-" + IdWorker.getId());
        }

        //同一供应商未生效的解除异常申请单只能有一条
        QueryParam param = new QueryParam();
        // Excluding the bill's own id stops an existing pending bill from matching itself in the
        // duplicate check when it is updated.
        param.getParams().put("id", new Parameter("ne", entity.getId()));
        param.getParams().put("supplierId", new Parameter("eq", entity.getSupplierId()));
        // If any other bill for the same supplier has a billState in this list, the save is
        // refused. The error message quotes the billCode of the first match.
        param.getParams().put("billState", new Parameter("in", Arrays.asList(new String[]{"0", "2", "4", "5", "6"})));
        List<SupplierRemoveExceptionEntity> list = supplierRemoveExceptionService.queryList(param, false);
        if (CollectionUtils.isNotEmpty(list)) {
            return CommonResponse.error("该供应商已存在未生效的解除异常申请单，单据编号：【" + list.get(0).getBillCode() + "】！");
        }

        // The date comparison runs only when removeType is "extend" and both dates are present. If
        // either date is null, the save goes ahead without this check.
        if ("extend".equals(entity.getRemoveType()) && entity.getExtendExceptionEndTime() != null
                && entity.getExceptionEndTime() != null) {
            // after() is strict, so an extended date equal to the current end date is rejected.
            if (!entity.getExtendExceptionEndTime().after(entity.getExceptionEndTime())) {
                return CommonResponse.error("延长异常截止时间必须大于异常截止时间！");
            }
        }

        // The save runs only after both checks have passed, so a rejected request writes nothing.
        supplierRemoveExceptionService.saveOrUpdate(entity, false);
        SupplierRemoveExceptionVO vo = BeanMapper.map(entity, SupplierRemoveExceptionVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 查询详情数据
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SupplierRemoveExceptionVO> queryDetail(Long id) {

        // The id comes from an optional query parameter. The service result is mapped and returned
        // as it is.
        SupplierRemoveExceptionEntity entity = supplierRemoveExceptionService.selectById(id);
        SupplierRemoveExceptionVO vo = BeanMapper.map(entity, SupplierRemoveExceptionVO.class);

        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<SupplierRemoveExceptionVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
        }
        // The ids are collected from each VO through BaseVO.getId and removed in one batch call.
        supplierRemoveExceptionService.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 查询列表数据
     *
     * @param param
     * @return
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<SupplierRemoveExceptionVO>> queryList(@RequestBody QueryParam param) {
        // These four fields are added to the caller's fuzzy-field list on every call, so they are
        // matched loosely rather than exactly.
        param.getFuzzyFields().add("billCode");
        param.getFuzzyFields().add("exceptionBillCode");
        param.getFuzzyFields().add("supplierName");
        param.getFuzzyFields().add("socialCreditCode");
        // Because put replaces any existing "tenantId" entry, a tenant filter sent by the caller
        // is overwritten with the current invocation's tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<SupplierRemoveExceptionEntity> page = supplierRemoveExceptionService.queryPage(param, false);
        // The page is rebuilt with the same current page, size and total. Only its records are
        // converted to VOs, so paging metadata passes through unchanged.
        IPage<SupplierRemoveExceptionVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SupplierRemoveExceptionVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }


    /**
     * 查询参照数据
     *
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @RequestMapping(value = "/refSupplierRemoveExceptionData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<SupplierRemoveExceptionVO>> refSupplierRemoveExceptionData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        // A fresh QueryParam is built from the request parameters rather than taken from a body.
        // pageNumber and pageSize are required, while the search fields may be null.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // As in queryList, reference results are limited to the current tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
        }
        IPage<SupplierRemoveExceptionEntity> page = supplierRemoveExceptionService.queryPage(param, false);
        IPage<SupplierRemoveExceptionVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        // The records are converted to VOs in the same way as in queryList.
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SupplierRemoveExceptionVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}
