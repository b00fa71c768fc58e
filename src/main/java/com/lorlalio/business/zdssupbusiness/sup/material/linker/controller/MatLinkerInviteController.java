/*
 * Handles linker invite records in two ways. saveOrUpdate stores a record posted by the client and
 * gives new records a generated bill code. syncBill applies an invite that arrives as the JSON
 * form parameter transData. A pushed invite in the 供方待填报 status is saved locally with sourceId
 * pointing at the pushed id. Any other status only updates the status of local rows matched by
 * source_id, and 已驳回供方 also calls accessService.rejectBill. Both paths write through
 * IMatLinkerInviteService.
 */
package com.lorlalio.business.zdssupbusiness.sup.material.linker.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.zdssupplier.cons.enums.SupStatusEnum;
import com.lorlalio.business.zdssupbusiness.sup.material.linker.bean.MatLinkerInviteEntity;
import com.lorlalio.business.zdssupbusiness.sup.material.linker.service.IMatLinkerAccessService;
import com.lorlalio.business.zdssupbusiness.sup.material.linker.service.IMatLinkerInviteService;
import com.lorlalio.business.zdssupbusiness.sup.material.linker.vo.MatLinkerInviteVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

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
@RequestMapping("matLinkerInvite")
public class MatLinkerInviteController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule key given to BillCodeParam.build together with the current tenant id and the posted VO
     * when a new record needs a code.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IMatLinkerInviteService service;

    @Autowired
    private IMatLinkerAccessService accessService;

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<MatLinkerInviteVO> saveOrUpdate(@RequestBody MatLinkerInviteVO saveOrUpdateVO) {
        MatLinkerInviteEntity entity = BeanMapper.map(saveOrUpdateVO, MatLinkerInviteEntity.class);
        // A null or 0 id marks a new record; only those get a generated code, while existing
        // records keep whatever bill code the VO carries.
        if (entity.getId() == null || entity.getId() == 0L) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // Throwing here stops the request before service.saveOrUpdate, so no new record is
            // stored without a code.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        service.saveOrUpdate(entity, false);
        // Mapped back after saving so the response reflects the entity as stored, including the
        // generated bill code.
        MatLinkerInviteVO vo = BeanMapper.map(entity, MatLinkerInviteVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @PostMapping("syncBill")
    @ResponseBody
    public CommonResponse<String> syncBill(HttpServletRequest request) {
        // The authority header is read only to be logged next to the payload.
        String authority = request.getHeader("authority");
        String transData = request.getParameter("transData");
        logger.info("接收到同步物资联系人邀请链接信息: {}, 当前上下文: {}", transData, authority);
        // getStatus is called on the parse result with no null check, so transData must hold a
        // JSON object.
        MatLinkerInviteEntity entity = JSONObject.parseObject(transData, MatLinkerInviteEntity.class);
        String status = entity.getStatus();
        if (SupStatusEnum.供方待填报.getCode().equals(status)) {
            // The pushed id is kept as sourceId, so later syncs of the same bill find this row
            // through source_id; version is cleared and the tenant is taken from the current
            // invocation context.
            entity.setSourceId(entity.getId());
            entity.setVersion(null);
            entity.setTenantId(InvocationInfoProxy.getTenantid());
            service.saveOrUpdate(entity, false);
        } else {
            // Only the status column is changed, on every row whose source_id equals the pushed
            // id; the other fields in transData are ignored on this path.
            UpdateWrapper<MatLinkerInviteEntity> updateWrapper = new UpdateWrapper<>();
            updateWrapper.eq("source_id", entity.getId());
            updateWrapper.set("status", status);
            service.update(updateWrapper);
            // A rejection also passes the pushed id, not a local id, to the access service.
            if (SupStatusEnum.已驳回供方.getCode().equals(status)) {
                accessService.rejectBill(entity.getId());
            }
        }
        // The reply carries the pushed id on both paths, not the id of any local row.
        return CommonResponse.success("单据同步成功！", entity.getId().toString());
    }
}
