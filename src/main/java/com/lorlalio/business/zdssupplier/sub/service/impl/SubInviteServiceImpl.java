package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdssupplier.common.utils.PushSupUtil;
import com.lorlalio.business.zdssupplier.cons.enums.BillTypeEnum;
import com.lorlalio.business.zdssupplier.sub.bean.SubInviteEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SubInviteFlowEntity;
import com.lorlalio.business.zdssupplier.sub.vo.SubInviteVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Date;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The status of an invite bill (the subcontractor's or the linker's), as its access bill moves it: the new status
 * is checked against the stored one, written back to the suppliers' portal (a failed write-back is only logged),
 * stored, and recorded as a flow row; a rejected invite (4) drops the access bills made from it. Saving and pushing
 * new invites have no caller in the program.
 */
public abstract class SubInviteServiceImpl<M extends BaseCrudMapper<E>, E extends SubInviteEntity, F extends SubInviteFlowEntity, A extends BaseEntity>
        extends BaseServiceImpl<M, E> {

    private static final String SYSTEM_ID = "systemId";

    @Autowired
    private PushSupUtil pushSupUtil;

    @Autowired
    private SessionManager sessionManager;

    private final BillTypeEnum billType;

    private final String writeBackUrl;

    private final Supplier<F> newFlow;

    protected SubInviteServiceImpl(BillTypeEnum billType, String writeBackUrl, Supplier<F> newFlow) {
        this.billType = billType;
        this.writeBackUrl = writeBackUrl;
        this.newFlow = newFlow;
    }

    protected abstract IBaseService<F> flowService();

    protected abstract IBaseService<A> accessService();

    /**
     * fromPortal: the status comes from the portal itself, so it is not written back, and the flow row names the
     * inviter as its operator (else the caller).
     */
    protected String updateStatus(SubInviteVO vo, Boolean fromPortal) {
        if (vo.getId() == null) {
            return null;
        }
        E entity = super.selectById(vo.getId());
        pushSupUtil.validateStatus(vo.getStatus(), entity.getStatus());
        entity.setStatus(vo.getStatus());
        if (StringUtils.isNotEmpty(vo.getBackReason())) {
            entity.setBackReason(vo.getBackReason());
        }
        if (!fromPortal) {
            pushSupUtil.updateBillStatus((JSONObject) JSONObject.toJSON(entity),
                    "status", SYSTEM_ID, billType.getCode(), billType.getName(), writeBackUrl, null);
        }
        super.saveOrUpdate(entity, false);
        F flow = newFlow.get();
        flow.setInviteId(entity.getId());
        if (fromPortal) {
            flow.setFlowType(vo.getStatus());
            flow.setOperatorId(vo.getInviterId());
            flow.setOperatorName(vo.getInviterName());
        } else {
            flow.setFlowType(StringUtils.isNotEmpty(vo.getFlowType()) ? vo.getFlowType() : vo.getStatus());
            flow.setOperatorId(InvocationInfoProxy.getUserid());
            flow.setOperatorName(sessionManager.getUserContext().getUserName());
        }
        flow.setOperateTime(new Date());
        flowService().saveOrUpdate(flow, false);
        if ("4".equals(vo.getStatus())) {
            QueryParam param = new QueryParam();
            param.getParams().put("inviteId", new Parameter("eq", entity.getId()));
            List<A> list = accessService().queryList(param);
            if (CollectionUtils.isNotEmpty(list)) {
                accessService().removeByIds(list.stream().map(BaseEntity::getId).collect(Collectors.toList()), true);
            }
        }
        return null;
    }
}
