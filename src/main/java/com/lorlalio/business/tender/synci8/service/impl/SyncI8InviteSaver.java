package com.lorlalio.business.tender.synci8.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.tender.process.bean.ProcessEntity;
import com.lorlalio.business.tender.process.service.IProcessService;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Saves an invitation that i8 pushes (sync/sync…Invite) as the kind's invitation: the tenant's row with the
 * same i8 bill code is updated, else a new one is made; the invitation becomes a step of its own tender once
 * (ejc_tender_process, as the rent invitation's save registers it), which sync/sync…InviteDelete removes.
 */
@Component
public class SyncI8InviteSaver {

    @Autowired
    private IProcessService processService;

    public <T extends BaseEntity> CommonResponse<String> save(IBaseService<T> service, T invite, String i8BillCode,
                                                              boolean byResult, int type, String kind) {
        T stored = service.getOne(new QueryWrapper<T>().eq("i8_bill_code", i8BillCode)
                .eq("tenant_id", InvocationInfoProxy.getTenantid()), false);
        invite.setId(stored == null ? null : stored.getId());
        service.saveOrUpdate(invite, false);
        if (!processService.selectByBillId(invite.getId())) {
            ProcessEntity process = new ProcessEntity();
            process.setBillId(invite.getId());
            process.setTenderId(invite.getId());
            process.setBillName(byResult ? "定标立项" : "招标立项");
            process.setType(type);
            process.setFrontendUrl(kind + "/invite/card");
            processService.saveOrUpdate(process);
        }
        return CommonResponse.success("保存成功！");
    }
}
