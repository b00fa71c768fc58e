/*
 * Keeps local copies of subcontractor-contact invite records in step with records pushed from
 * another system, and serves one local record by id. syncBill reads the record from the transData
 * request parameter. A record in the supplier-to-fill status is stored as a new local row linked
 * back through sourceId. Any other status only overwrites the status of local rows whose source_id
 * matches the incoming id, and the rejected status also triggers rejectBill on the access service.
 * queryDetail loads a row by its local id and maps it to a VO.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.linker.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.zdssupplier.cons.enums.SupStatusEnum;
import com.lorlalio.business.zdssupbusiness.sup.sub.linker.bean.LinkerInviteEntity;
import com.lorlalio.business.zdssupbusiness.sup.sub.linker.service.ILinkerAccessService;
import com.lorlalio.business.zdssupbusiness.sup.sub.linker.service.ILinkerInviteService;
import com.lorlalio.business.zdssupbusiness.sup.sub.linker.vo.LinkerInviteVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("linkerInvite")
public class LinkerInviteController implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private ILinkerInviteService service;
    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private ILinkerAccessService accessService;

    @PostMapping("syncBill")
    @ResponseBody
    public CommonResponse<String> syncBill(HttpServletRequest request) {

        // The authority header is only written to the log and plays no other part in the handling.
        String authority = request.getHeader("authority");
        String transData = request.getParameter("transData");

        logger.info("接收到同步分包联系人邀请链接信息: {}, 当前上下文: {}", transData, authority);

        LinkerInviteEntity entity = JSONObject.parseObject(transData, LinkerInviteEntity.class);
        String status = entity.getStatus();

        // 待填报时新建本地单据，其他状态只同步状态
        if (SupStatusEnum.供方待填报.getCode().equals(status)) {
            // The incoming id becomes sourceId. Later status pushes find this row through
            // source_id, which the other branch matches against entity.getId().
            entity.setSourceId(entity.getId());
            entity.setVersion(null);
            // The tenant comes from the current invocation context, not from the pushed payload.
            entity.setTenantId(InvocationInfoProxy.getTenantid());
            service.saveOrUpdate(entity, false);
        } else {
            // If no local row has this source_id, nothing is updated, yet the method still reports
            // success.
            UpdateWrapper<LinkerInviteEntity> updateWrapper = new UpdateWrapper<>();
            updateWrapper.eq("source_id", entity.getId());
            updateWrapper.set("status", status);
            service.update(updateWrapper);

            if (SupStatusEnum.已驳回供方.getCode().equals(status)) {
                // rejectBill receives the sender's id, not the local row id.
                accessService.rejectBill(entity.getId());
            }
        }
        // The data returned is the sender's id, not a local id.
        return CommonResponse.success("单据同步成功！", entity.getId().toString());
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<LinkerInviteVO> queryDetail(Long id) {
        // The id here is the local primary key, not the sourceId taken from the sending system.
        LinkerInviteEntity entity = service.selectById(id);
        LinkerInviteVO vo = BeanMapper.map(entity, LinkerInviteVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }



}
