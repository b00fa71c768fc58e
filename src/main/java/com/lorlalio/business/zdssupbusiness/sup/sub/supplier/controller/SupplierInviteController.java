/*
 * A Spring MVC controller that serves HTTP endpoints for supplier invite records: save or update,
 * detail lookup, bulk delete, a paged reference query and a sync endpoint fed by another system.
 * Each endpoint maps between SupplierInviteVO and SupplierInviteEntity with BeanMapper and hands
 * persistence to ISupplierInviteService. The current tenant is read from InvocationInfoProxy, both
 * to scope queries and to stamp synced records. Sync either inserts a local copy keyed by the
 * sender's id or updates status on rows matching that source id. A successful update to the
 * rejected status also triggers rejectBill on the access service.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdssupplier.cons.enums.SupStatusEnum;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierInviteEntity;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service.ISupplierAccessService;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service.ISupplierInviteService;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.vo.SupplierInviteVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("supplierInvite")
public class SupplierInviteController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule key sent to the bill code service; it is used only when a record is saved for the first
     * time.
     */
    private final static String BILL_CODE = "Invoice_Open_Apply_Code";


    @Autowired
    private ISupplierInviteService service ;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private ISupplierAccessService supplierAccessService;


    /**
     * 保存 or 修改
     */
    @RequestMapping(value = "/saveOrUpdate", method = {RequestMethod.POST})
    public @ResponseBody
    CommonResponse<SupplierInviteVO> saveOrUpdate(@RequestBody SupplierInviteVO saveOrUpdateVO) {
        SupplierInviteEntity entity = BeanMapper.map(saveOrUpdateVO, SupplierInviteEntity.class);
        // A null or zero id marks a new record, so only inserts get a generated bill code and
        // edits keep the one already stored.
        if (entity.getId() == null || entity.getId() == 0) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // If code generation fails, a BusinessException is thrown before anything is saved.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        service.saveOrUpdate(entity, false);
        // Mapping back after the save returns the entity's state after the save call, including
        // the bill code assigned above.
        SupplierInviteVO vo = BeanMapper.map(entity, SupplierInviteVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 查询详情
     */
    @RequestMapping(value = "/queryDetail", method = {RequestMethod.GET})
    public @ResponseBody
    CommonResponse<SupplierInviteVO> queryDetail(Long id) {
        SupplierInviteEntity entity = service.selectById(id);
        SupplierInviteVO vo = BeanMapper.map(entity, SupplierInviteVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }


    /**
     * 删除
     */
    @RequestMapping(value = "/delete", method = {RequestMethod.POST})
    public @ResponseBody
    CommonResponse<String> delete(@RequestBody List<SupplierInviteVO> vos) {
        if(ListUtil.isNotEmpty(vos)){
            for(SupplierInviteVO vo : vos){
            }
        }
        // The ids of all posted VOs are collected and removed in a single service call.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/refSupplierInviteData", method = {RequestMethod.GET})
    public @ResponseBody
    CommonResponse<IPage<SupplierInviteVO>> refSupplierInviteData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // An equality filter on tenantId restricts the page to records of the caller's tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }

        IPage<SupplierInviteEntity> page = service.queryPage(param, false);
        // A new Page copies current page, size and total from the entity page, so paging metadata
        // passes through unchanged while only the records are converted to VOs.
        IPage<SupplierInviteVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SupplierInviteVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    @PostMapping("syncBill")
    public @ResponseBody CommonResponse<String> syncBill(HttpServletRequest request) {
        String authority = request.getHeader("authority");
        String transData = request.getParameter("transData");
        logger.info("接收到同步分包供应商邀请链接信息: {}, 当前上下文: {}", transData, authority);
        // The id inside transData is the record id on the sending side, not a local id.
        SupplierInviteEntity entity = JSONObject.parseObject(transData, SupplierInviteEntity.class);
        String status = entity.getStatus();
        String backReason = entity.getBackReason();
        // A status equal to the awaiting-supplier-fill code is treated as a newly issued invite
        // and stored as a new local record; every other status goes to the update branch.
        if(SupStatusEnum.供方待填报.getCode().equals(status)){
            logger.info("接收到同步分包供应商邀请链接信息 新增逻辑 :{}", entity.getId().toString());
            // The sender's id is kept in sourceId, so later sync calls for the same invite can
            // find this row by source_id.
            entity.setSourceId(entity.getId());
            // Clearing version keeps the sender's version value out of the local save.
            entity.setVersion(null);
            entity.setTenantId(InvocationInfoProxy.getTenantid());
            service.saveOrUpdate(entity, false);
        } else {
            logger.info("接收到同步分包供应商邀请链接信息 修改逻辑 :{}，修改状态：{}", entity.getId().toString(), status);
            UpdateWrapper<SupplierInviteEntity> updateWrapper = new UpdateWrapper<>();
            // Rows are matched by the sender's id in source_id and by the current tenant, so only
            // copies created by the insert branch above are updated.
            updateWrapper.eq("source_id", entity.getId());
            updateWrapper.eq("tenant_id", InvocationInfoProxy.getTenantid());
            updateWrapper.set("status", status);
            // back_reason is set only when a non-empty reason arrives; otherwise the stored reason
            // is left as it is.
            updateWrapper.set(StringUtils.isNotEmpty(backReason), "back_reason", backReason);
            boolean updated = service.update(updateWrapper);
            // rejectBill runs only when the update reports success and the new status is the
            // rejected-supplier code, and it receives the sender's id.
            if (updated && SupStatusEnum.已驳回供方.getCode().equals(status)) {
                supplierAccessService.rejectBill(entity.getId());
            }

        }
        // The response echoes the sender's id as a string in both branches.
        return CommonResponse.success("单据同步成功！", entity.getId().toString());
    }

}
