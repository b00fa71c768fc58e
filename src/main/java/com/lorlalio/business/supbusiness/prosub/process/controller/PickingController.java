/*
 * Receives picking settlement bills pushed from a source system and serves them to suppliers.
 * billSync reads a multipart request and turns its transData JSON into an entity, using the pushed
 * id as sourceId. It stamps the current user and tenant, swaps any earlier copy's attachments for
 * the newly uploaded ones, saves the bill and sends a reminder. billDel and billConfirm hand the
 * work to the service, whose returned message is blank on success. detailBySourceId answers share
 * links only after the link check helper accepts them, while pageList and queryDetail limit
 * results to the caller's tenant.
 */
package com.lorlalio.business.supbusiness.prosub.process.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.supbusiness.common.util.BillShareLInkCheckHelper;
import com.lorlalio.business.supbusiness.common.util.MessageSendHelper;
import com.lorlalio.business.supbusiness.prosub.process.bean.PicKingEntity;
import com.lorlalio.business.supbusiness.prosub.process.service.IPickingService;
import com.lorlalio.business.supbusiness.prosub.process.vo.DeductionVO;
import com.lorlalio.business.supbusiness.prosub.process.vo.PicKingVO;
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

/**
 * 领料结算单
 *
 */

@RestController
@RequestMapping(value = "/picking/")
public class PickingController {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IPickingService service;

    private final String billType = "BT220117000000002";

    @Autowired
    private MessageSendHelper messageSendHelper;
    @Autowired
    private BillShareLInkCheckHelper billShareLInkCheckHelper;
    @Autowired
    private ISupplierUserProjectApi supplierUserProjectApi;
    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * 分包领料结算单接收接口
     */
    @PostMapping("billSync")
    public CommonResponse<String> billSync(HttpServletRequest request) {
        String authority = request.getHeader("authority");
        String transData = request.getParameter("transData");
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        // Maps each uploaded file name to its attachment source type, in the form handed to
        // FileUtil below.
        Map<String, String> mp = JSONObject.parseObject(nameSourceTypeMapping, Map.class);
        logger.info("接收到推送领料结算单据: {}", transData);
        // A blank payload stops here, before parsing, so nothing is saved, deleted or announced.
        if (StringUtils.isBlank(transData)) {
            return CommonResponse.error("单据同步失败，单据内容为空！");
        }
        PicKingEntity entity = JSONObject.parseObject(transData, PicKingEntity.class);
        // The pusher's own id becomes sourceId, the key that resends, deletes and share links
        // match on; the id field itself keeps the pushed value.
        entity.setSourceId(entity.getId().toString());
        // A non-null result means this bill was pushed before and this call is a resend.
        PicKingEntity entityByDb = service.getBySourceId(entity.getSourceId());
        //数据预处理
        clearInvalidData(entity);
        // On a resend, each old attachment is deleted by its own call; a failed delete is only
        // logged and the sync carries on.
        if (null != entityByDb) {
            //先删除之前的附件，再重新保存
            entityByDb.getAttachIds().forEach(item -> {
                CommonResponse<String> res = attachmentApi.delete(String.valueOf(item));
                if (!res.isSuccess()) {
                    logger.error("删除附件失败，附件id: {}, 原因: {}", item, res.getMsg());
                }
            });
        }
        //处理附件
        Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request,
                mp, billType, authority, null);
        // Flattens every non-empty id list from the upload result into one list; for example
        // {a:[1,2], b:[]} gives [1,2].
        List<Long> attchIdsList = new ArrayList<>();
        for (List<Long> attachIds : attachIdsMap.values()) {
            if (CollectionUtils.isNotEmpty(attachIds)) {
                attchIdsList.addAll(attachIds);
            }
        }
        // The new list replaces the pushed attachIds outright, so only files uploaded in this
        // request stay linked.
        entity.setAttachIds(attchIdsList);
        // Saving comes after the uploads, so the stored bill carries the new attachment ids.
        service.saveSyncBill(entity);
        // The reminder goes out only after the save returns, and it names the bill by its code.
        messageSendHelper.sendMsg("领料结算单据签字提醒", "收到推送领料结算单据【编码-"+entity.getBillCode()+"】,请及时处理！");
        return CommonResponse.success("单据同步成功！");
    }

    /**
     * Blanks the pushed timestamps and user codes and stamps the receiving side's current user and
     * tenant, so the saved bill belongs to the tenant that took the push.
     */
    private void clearInvalidData(PicKingEntity entity) {
        entity.setCreateTime(null);
        entity.setCreateUserId(InvocationInfoProxy.getUserid());
        entity.setUpdateTime(null);
        entity.setTenantId(InvocationInfoProxy.getTenantid());
        entity.setCommitUserCode(null);
        entity.setUpdateUserCode(null);
    }

    /**
     * Deletes a bill by sourceId only when it exists and the caller's sourceSystemId matches the
     * stored one; any non-blank text from the service is returned as the error.
     */
    @PostMapping("billDel")
    public CommonResponse<String> billDel(@RequestBody PicKingVO picKingVO) {
        PicKingEntity picKingEntity = service.getBySourceId(picKingVO.getSourceId());
        if (null == picKingEntity) {
            return CommonResponse.error("单据在系统中不存在或已被删除！");
        }
        if (!picKingEntity.getSourceSystemId().equals(picKingVO.getSourceSystemId())) {
            return CommonResponse.error("操作失败，单据来源系统信息不匹配！");
        }
        String msg = service.billDel(picKingEntity);
        if (StringUtils.isNotBlank(msg)) {
            return CommonResponse.error(msg);
        }
        return CommonResponse.success("操作成功！");
    }

    @PostMapping("billConfirm")
    public CommonResponse<String> billConfirm(@RequestBody PicKingVO picKingVO) {
        // A null or blank result is success, and any other text is returned as the error.
        String msg = service.updateBillConfirmState(picKingVO);
        if (StringUtils.isNotBlank(msg)) {
            return CommonResponse.error(msg);
        }
        return CommonResponse.success("操作成功！");
    }

    /**
     * 分享链接打开领料结算单详情数据返回
     * 该接口存在泄露一个参数（sourceId）就能查询到同步的一个领料结算单的信息的风险，故增加
     * 限时时间（tl），及供应商校验，token不对不允许请求
     * 需要注意的是：
     * 如果在token有效时间之内，参数一致的情况下，同一个领料结算单详情接口则可以重复请求
     */
    @GetMapping("detailBySourceId")
    public CommonResponse<DeductionVO> detailBySourceId(@RequestParam("id") String sourceId, @RequestParam("tl") String timeout,
                                                        @RequestParam String weakFlag, @RequestParam String supplierTenant,
                                                        @RequestParam String secret) {
        // The id parameter is looked up as a primary key, and the bill must be loaded first
        // because the link check needs its supplier id.
        PicKingEntity picKingEntity = service.selectById(sourceId);
        if (null == picKingEntity) {
            return CommonResponse.error("单据在系统中不存在或已被删除！");
        }
        // Any message the helper returns rejects the request.
        String checkMsg = billShareLInkCheckHelper.isShareLinkValid(timeout, sourceId, picKingEntity.getSupplierId().toString(), weakFlag, secret, supplierTenant);
        if (StringUtils.isNotBlank(checkMsg)) {
            return CommonResponse.error(checkMsg);
        }
        // The picking entity is returned mapped into a DeductionVO.
        return CommonResponse.success("查询成功！", BeanMapper.map(picKingEntity, DeductionVO.class));
    }

    @RequestMapping(value = "/pageList", method = RequestMethod.POST)
    public CommonResponse<IPage<PicKingVO>> pageList(@RequestBody QueryParam param) {
        // The five names are appended to the caller's own fuzzy-field list, so they are searched
        // fuzzily along with whatever the client asked for.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("contractName");
        fuzzyFields.add("projectName");
        fuzzyFields.add("firstPartyName");
        fuzzyFields.add("employeeName");
        // put overwrites any tenantId filter sent by the client, so a page never spans tenants.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<PicKingEntity> page = service.queryPage(param);
        // Paging numbers are copied as they are and only the records are converted; page 2 of size
        // 10 with 35 total stays 2, 10 and 35.
        IPage<PicKingVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), PicKingVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    public CommonResponse<PicKingVO> queryDetail(Long id) {
        PicKingEntity entity = service.selectById(id);
        // A bill of another tenant gets the same not-found message as a missing one, so its
        // existence is not revealed.
        if (null == entity || !Objects.equals(entity.getTenantId(), InvocationInfoProxy.getTenantid())) {
            return CommonResponse.error("单据在系统中不存在或已被删除！");
        }
        PicKingVO vo = BeanMapper.map(entity, PicKingVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }
}
