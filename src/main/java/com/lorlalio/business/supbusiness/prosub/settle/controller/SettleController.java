/*
 * Receives settlement bills pushed from a source system and serves them back to supplier users.
 * billSync parses the pushed bill, deletes the attachments of any earlier copy with the same
 * source id, uploads the request's files under a bill type chosen by settle type, then saves
 * through the settle service and sends a reminder message. billDel and billConfirm pass checks and
 * state changes to the service, which returns a blank message on success and an error text
 * otherwise. The read endpoints map entities to SettleVO: detailBySourceId is gated by a
 * share-link check, while pageList and queryDetail are limited to the caller's tenant.
 */
package com.lorlalio.business.supbusiness.prosub.settle.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.supbusiness.common.util.BillShareLInkCheckHelper;
import com.lorlalio.business.supbusiness.common.util.MessageSendHelper;
import com.lorlalio.business.supbusiness.prosub.settle.bean.SettleEntity;
import com.lorlalio.business.supbusiness.prosub.settle.service.ISettleService;
import com.lorlalio.business.supbusiness.prosub.settle.vo.SettleVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.share.utils.FileUtil;
import com.lorlalio.foundation.usercenter.api.ISupplierUserProjectApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@RestController
@RequestMapping("settle")
public class SettleController {

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private ISettleService settleService;

    /**
     * Attachment bill type codes used by billSync, one per settle type: 0 takes processBillType, 1
     * takes finishBillType and 2 takes nodeBillType.
     */
    private final String processBillType = "BT220114000000002";
    private final String finishBillType = "BT220114000000004";
    private final String nodeBillType = "BT220114000000003";

    @Autowired
    private MessageSendHelper messageSendHelper;
    @Autowired
    private BillShareLInkCheckHelper billShareLInkCheckHelper;
    @Autowired
    private ISupplierUserProjectApi supplierUserProjectApi;
    @Autowired
    private IAttachmentApi attachmentApi;

    @PostMapping("billSync")
    public CommonResponse<String> billSync(HttpServletRequest request) {
        // The authority header is logged and passed to the file upload; nameSourceTypeMapping is a
        // JSON object parsed into the map that handleReqFile receives along with the files.
        String authority = request.getHeader("authority");
        String transData = request.getParameter("transData");
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        Map<String, String> mp = JSONObject.parseObject(nameSourceTypeMapping, Map.class);

        logger.info("接收到推送结算单据: {}, 当前上下文: {}", transData, authority);
        if (StringUtils.isBlank(transData)) {
            return CommonResponse.error("单据同步失败，单据内容为空！");
        } else {
            SettleEntity settleEntity = JSONObject.parseObject(transData, SettleEntity.class);
            // The pushed bill's own id becomes its source id, so a repeated push of the same bill
            // finds the copy stored by the earlier push.
            settleEntity.setSourceId(settleEntity.getId().toString());

            SettleEntity entityByDb = settleService.getBySourceId(settleEntity.getSourceId());

            // Must run before saveSyncBill so the stored creator and tenant are those of the
            // current context, not of the pushed data.
            clearInvalidData(settleEntity);

            // Attachments of the earlier copy are deleted one by one before the new files are
            // uploaded; a failed delete is only logged and the sync carries on.
            if(null != entityByDb) {
                entityByDb.getAttachIds().forEach(attachmentId -> {
                    CommonResponse<String> res = attachmentApi.delete(String.valueOf(attachmentId));
                    if (!res.isSuccess()) {
                        logger.error("删除附件失败，附件id: {}, 原因: {}", attachmentId, res.getMsg());
                    }
                });
            }

            // 按结算类型确定附件所属单据类型
            String billType = null;
            // Any settle type other than 0, 1 or 2 leaves billType null, and that null is passed
            // on to the upload.
            if(settleEntity.getSettleType() == 0){
                billType = processBillType;
            }else if(settleEntity.getSettleType() == 1){
                billType = finishBillType;
            }else if(settleEntity.getSettleType() == 2){
                billType = nodeBillType;
            }

            // The cast requires a multipart request; a plain request fails here with
            // ClassCastException. The returned lists, one per map key, are flattened into a single
            // id list with null or empty lists skipped, e.g. {a:[1,2], b:[]} gives [1,2].
            Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request, mp, billType, authority, null);
            List<Long> attchIdsList = new ArrayList<>();
            for (List<Long> attachIds : attachIdsMap.values()) {
                if (CollectionUtils.isNotEmpty(attachIds)){
                    attchIdsList.addAll(attachIds);
                }
            }
            settleEntity.setAttachIds(attchIdsList);
            settleService.saveSyncBill(settleEntity);
            // The reminder is sent only after the save returns, so a save that throws sends no
            // message.
            messageSendHelper.sendMsg("结算单据签字提醒", "收到推送结算单据【编码-" + settleEntity.getBillCode() + "】,请及时处理！");
            return CommonResponse.success("单据同步成功！");
        }
    }

    /**
     * Clears the creation and update timestamps and the commit and update user codes from the
     * pushed data, and sets the creator and tenant from the current invocation context.
     */
    private void clearInvalidData(SettleEntity settleEntity) {
        settleEntity.setCreateTime(null);
        settleEntity.setCreateUserId(InvocationInfoProxy.getUserid());
        settleEntity.setUpdateTime(null);
        settleEntity.setTenantId(InvocationInfoProxy.getTenantid());
        settleEntity.setCommitUserCode(null);
        settleEntity.setUpdateUserCode(null);
    }

    @PostMapping("billDel")
    public CommonResponse<String> billDel(@RequestBody SettleVO vo){
        SettleEntity settleEntity = settleService.getBySourceId(vo.getSourceId());
        if(null == settleEntity){
            return CommonResponse.error("单据在系统中不存在或已被删除！");
        }
        // The delete is refused unless the stored bill came from the same source system as the
        // request; equals is called on the stored value, so that value must be set.
        if(!settleEntity.getSourceSystemId().equals(vo.getSourceSystemId())){
            return CommonResponse.error("操作失败，单据来源系统信息不匹配！");
        }
        // A blank message from the service means success; any text is returned as the error.
        String msg = settleService.billDel(settleEntity);
        if(StringUtils.isNotBlank(msg)){
            return CommonResponse.error(msg);
        }
        return CommonResponse.success("操作成功！");
    }

    @PostMapping("billConfirm")
    public CommonResponse<String> billConfirm(@RequestBody SettleVO vo) {
        // Same contract as billDel: the service reports failure only through a non-blank message.
        String msg = settleService.updateBillConfirmState(vo);
        if (StringUtils.isNotBlank(msg)) {
            return CommonResponse.error(msg);
        }
        return CommonResponse.success("操作成功！");
    }

    @GetMapping("detailBySourceId")
    public CommonResponse<SettleVO> detailBySourceId(@RequestParam("id") String sourceId,
                                                         @RequestParam("tl") String timeout, @RequestParam String weakFlag,
                                                         @RequestParam String supplierTenant, @RequestParam String secret){
        // The "id" parameter is looked up as a primary key through selectById, and no tenant
        // filter applies here; access rests on the share-link check below, which takes the link
        // timeout, this id, the bill's supplier id, weakFlag, the secret and the supplier tenant.
        SettleEntity settleEntity = settleService.selectById(sourceId);
        if(null == settleEntity){
            return CommonResponse.error("单据在系统中不存在或已被删除！");
        }

        String checkMsg = billShareLInkCheckHelper.isShareLinkValid(timeout, sourceId, settleEntity.getSupplierId().toString(), weakFlag,
                secret, supplierTenant);

        if(StringUtils.isNotBlank(checkMsg)){
            return CommonResponse.error(checkMsg);
        }

        return CommonResponse.success("查询成功！", BeanMapper.map(settleEntity, SettleVO.class));
    }

    @RequestMapping(value = "/pageList",method = RequestMethod.POST)
    public CommonResponse<IPage<SettleVO>> pageList(@RequestBody QueryParam param){
        // The fuzzy field names are appended to the caller's own list, and the tenantId entry is
        // put afterwards so it replaces any tenantId filter the client sent.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("contractName");
        fuzzyFields.add("projectName");
        fuzzyFields.add("firstPartyName");
        fuzzyFields.add("employeeName");
        param.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<SettleEntity> page = settleService.queryPage(param);
        // Builds a new page with the same current, size and total, carrying only the records
        // mapped to SettleVO.
        IPage<SettleVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SettleVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    public CommonResponse<SettleVO> queryDetail(Long id) {
        SettleEntity entity = settleService.selectById(id);
        // A bill of another tenant gets the same "not found" answer as a missing one.
        if (null == entity || !Objects.equals(entity.getTenantId(), InvocationInfoProxy.getTenantid())) {
            return CommonResponse.error("单据在系统中不存在或已被删除！");
        }
        SettleVO vo = BeanMapper.map(entity, SettleVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }
}
