/*
 * Spring MVC controller under "matSupplierInvite" that stores supplier invite-link records and
 * applies status changes pushed from another system. saveOrUpdate gives new records a bill code
 * before saving; queryDetail and delete read and remove records by id. syncBill handles a pushed
 * status in one of two ways. The 供方待填报 status creates a local copy that keeps the sender's id in
 * sourceId. Any other status updates rows by source_id and, for 已驳回供方, also calls
 * supplierAccessService.rejectBill.
 */
package com.lorlalio.business.zdssupbusiness.sup.material.supplier.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.zdssupplier.cons.enums.SupStatusEnum;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean.MatSupplierInviteEntity;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.service.IMatSupplierAccessService;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.service.IMatSupplierInviteService;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.vo.MatSupplierInviteVO;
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
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("matSupplierInvite")
public class MatSupplierInviteController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule code passed to billCodeApi when a new record needs a bill code.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IMatSupplierInviteService service;

    @Autowired
    private IMatSupplierAccessService supplierAccessService;

    @Autowired
    private SessionManager sessionManager;

    /**
     * @description:保存或修改分供商对外邀请链接
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<MatSupplierInviteVO> saveOrUpdate(@RequestBody MatSupplierInviteVO saveOrUpdateVO) {
        MatSupplierInviteEntity entity = BeanMapper.map(saveOrUpdateVO, MatSupplierInviteEntity.class);
        // An id of null or 0 marks a new record, and only new records get a generated code.
        if (entity.getId() == null || entity.getId() == 0) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if(billCode.isSuccess()) {
                entity.setBillCode(billCode.getData());
            } else {
                // A failed code generation aborts before anything is saved.
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
        }
        service.saveOrUpdate(entity, false);
        // The VO is mapped from the entity after saving, so the response carries the generated
        // code and whatever the save set on the entity.
        MatSupplierInviteVO vo = BeanMapper.map(entity, MatSupplierInviteVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * @description:分供商对外邀请链接详情
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<MatSupplierInviteVO> queryDetail(Long id) {
        // The id comes straight from the query parameter and the result is not checked for null
        // before mapping.
        MatSupplierInviteEntity entity = service.selectById(id);
        MatSupplierInviteVO vo = BeanMapper.map(entity, MatSupplierInviteVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * @description:删除分供商对外邀请链接信息
     */
    @RequestMapping(value = "/delete",method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<MatSupplierInviteVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (MatSupplierInviteVO vo : vos) {

            }
        }
        // The ids of every submitted VO are removed in one call; an empty list reaches removeByIds
        // with no ids.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @PostMapping("syncBill")
    @ResponseBody
    public CommonResponse<String> syncBill(HttpServletRequest request) {
        // The authority header is read only for logging.
        String authority = request.getHeader("authority");
        String transData = request.getParameter("transData");
        logger.info("接收到同步分包供应商邀请链接信息: {}, 当前上下文: {}", transData, authority);
        // transData is the sending system's record as JSON, so entity.getId() is the remote id,
        // not a local one.
        MatSupplierInviteEntity entity = JSONObject.parseObject(transData, MatSupplierInviteEntity.class);
        String status = entity.getStatus();
        String backReason = entity.getBackReason();
        if (SupStatusEnum.供方待填报.getCode().equals(status)) {
            logger.info("接收到同步分包供应商邀请链接信息 新增逻辑 :{}", entity.getId().toString());
            // The remote id is kept in sourceId so that later syncs can find this copy by
            // source_id. The version is cleared, and the tenant is taken from the current context.
            entity.setSourceId(entity.getId());
            entity.setVersion(null);
            entity.setTenantId(InvocationInfoProxy.getTenantid());
            service.saveOrUpdate(entity, false);
        }else{
            // Every row whose source_id equals the incoming id gets the new status. back_reason is
            // set only when non-empty, so an empty reason keeps the stored one.
            UpdateWrapper<MatSupplierInviteEntity> updateWrapper = new UpdateWrapper<>();
            updateWrapper.eq("source_id", entity.getId());
            updateWrapper.set("status", status);
            updateWrapper.set(StringUtils.isNotEmpty(backReason), "back_reason", backReason);
            service.update(updateWrapper);
            // A rejection also calls rejectBill with the remote id.
            if (SupStatusEnum.已驳回供方.getCode().equals(status)){
                supplierAccessService.rejectBill(entity.getId());
            }
        }
        // The reply echoes the incoming remote id.
        return CommonResponse.success("单据同步成功！", entity.getId().toString());
    }
}
