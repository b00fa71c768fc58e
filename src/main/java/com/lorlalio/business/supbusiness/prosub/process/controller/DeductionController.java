/*
 * Receives bills pushed from another system over HTTP and serves them to the supplier side.
 * billSync stores a pushed bill together with its uploaded files and sends a reminder message; if
 * a copy with the same source id already exists, its old attachments are deleted first. billDel
 * and billConfirm hand an existing bill to the service and turn any message it returns into an
 * error response. Reading is guarded in two ways: detailBySourceId goes through a share-link check
 * against the bill's supplier, while pageList and queryDetail keep results to the current tenant.
 */
package com.lorlalio.business.supbusiness.prosub.process.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.supbusiness.common.util.BillShareLInkCheckHelper;
import com.lorlalio.business.supbusiness.common.util.MessageSendHelper;
import com.lorlalio.business.supbusiness.prosub.process.bean.DeductionEntity;
import com.lorlalio.business.supbusiness.prosub.process.service.IDeductionService;
import com.lorlalio.business.supbusiness.prosub.process.vo.DeductionVO;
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
@RequestMapping("/deduction/")
public class DeductionController {
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IDeductionService deductionService;

    /**
     * Bill type code passed to the file helper, so files received by billSync are stored under
     * this type.
     */
    private final String billType = "BT211230000000006";

    @Autowired
    private MessageSendHelper messageSendHelper;

    @Autowired
    private BillShareLInkCheckHelper billShareLInkCheckHelper;

    @Autowired
    private ISupplierUserProjectApi supplierUserProjectApi;

    @Autowired
    private IAttachmentApi attachmentApi;

    @PostMapping("billSync")
    public CommonResponse<String> billSync(HttpServletRequest request){
        // The request must be multipart: transData holds the bill as JSON, nameSourceTypeMapping
        // maps uploaded file names to attachment source types, and the authority header is passed
        // on to the file upload. Only a blank transData gives an error response; every other path
        // that returns ends in success.
        String authority = request.getHeader("authority");
        String transData = request.getParameter("transData");
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        // Parsed before transData is checked, so a malformed mapping makes fastjson throw even
        // when transData is blank.
        Map<String, String> mp = JSONObject.parseObject(nameSourceTypeMapping, Map.class);

        logger.info("接收到推送扣奖罚单据: {}", transData);

        if(StringUtils.isBlank(transData)){
            return CommonResponse.error("单据同步失败，单据内容为空！");
        }
        DeductionEntity Entity = JSONObject.parseObject(transData, DeductionEntity.class);
        // The pushed id becomes sourceId. The lookup just below, and billDel later on, both find
        // the bill through it.
        Entity.setSourceId(Entity.getId().toString());
        // A bill already stored under this sourceId means this push replaces it. Only its old
        // attachments are removed here; saving the new data is left to saveSyncBill.
        DeductionEntity entityByDb = deductionService.getBySourceId(Entity.getSourceId());
        clearInvalidData(Entity);

        if(null != entityByDb){
            // 删除原先附件
            List<Long> attachIds = entityByDb.getAttachIds();
            // Old attachments are deleted one id at a time. A failed delete is only logged, and
            // the sync carries on.
            attachIds.forEach(attachmentId -> {
                CommonResponse<String> res = attachmentApi.delete(String.valueOf(attachmentId));
                if(!res.isSuccess()){
                    logger.error("删除附件失败，附件id: {}, 原因: {}", attachmentId, res.getMsg());
                }
            });
        }

        // 处理附件
        Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request, mp, billType, authority, null);
        // Ids from every file group are merged into one flat list. Null or empty groups are
        // skipped, so a request with no files stores an empty list.
        List<Long> attchIdsList = new ArrayList<>();
        for (List<Long> attachIds : attachIdsMap.values()) {
            if(CollectionUtils.isNotEmpty(attachIds)) {
                attchIdsList.addAll(attachIds);
            }
        }
        Entity.setAttachIds(attchIdsList);

        deductionService.saveSyncBill(Entity);
        // 消息推送
        messageSendHelper.sendMsg("扣奖罚单据签字提醒", "收到推送扣奖罚单据【编码-" + Entity.getBillCode() + "】,请及时处理！");
        return CommonResponse.success("单据同步成功！");
    }

    /**
     * Timestamps and the commit and update user codes from the pushing system are dropped. The
     * creator and tenant come from the current invocation context, so the bill belongs to the
     * tenant that received the push.
     */
    private void clearInvalidData(DeductionEntity Entity) {
        Entity.setCreateTime(null);
        Entity.setCreateUserId(InvocationInfoProxy.getUserid());
        Entity.setUpdateTime(null);
        Entity.setTenantId(InvocationInfoProxy.getTenantid());
        Entity.setCommitUserCode(null);
        Entity.setUpdateUserCode(null);
    }

    /**
     * 扣奖罚单据删除
     */
    @PostMapping("billDel")
    public CommonResponse<String> billDel(@RequestBody DeductionVO deductionVO) {
        // The request carries the source-side id, not the local primary key, so the bill is found
        // by sourceId.
        DeductionEntity deductionEntity = deductionService.getBySourceId(deductionVO.getSourceId());
        if(null == deductionEntity){
            return CommonResponse.error("单据在系统中不存在或已被删除！");
        }
        // The bill is removed only when the request names the same source system that pushed it;
        // for example, stored system A with request system B is refused.
        if (!deductionEntity.getSourceSystemId().equals(deductionVO.getSourceSystemId())) {
            return CommonResponse.error("操作失败，单据来源系统信息不匹配！");
        }
        String msg = deductionService.billDel(deductionEntity);
        // The service reports success with a null or blank message. Any text it returns becomes
        // the error message.
        if(StringUtils.isNotBlank(msg)){
            return CommonResponse.error(msg);
        }
        return CommonResponse.success("操作成功！");
    }

    /**
     * 供应商端单据确认提交
     */
    @PostMapping("billConfirm")
    public CommonResponse<String> billConfirm(@RequestBody DeductionVO deductionVO) {
        String msg = deductionService.updateBillConfirmState(deductionVO);
        if(StringUtils.isNotBlank(msg)){
            return CommonResponse.error(msg);
        }
        return CommonResponse.success("操作成功！");
    }

    /**
     * 根据业务单据id查询
     */
    @GetMapping(value = "detailBySourceId")
    public CommonResponse<DeductionVO> detailBySourceId(@RequestParam(value = "id") String sourceId,
                                                        @RequestParam(value = "tl") String timeout,
                                                        @RequestParam String weakFlag,
                                                        @RequestParam String supplierTenant,
                                                        @RequestParam String secret) {
        // The id parameter is used as the local primary key here. A missing bill is reported
        // before the share link is checked at all.
        DeductionEntity deductionEntity = deductionService.selectById(sourceId);
        if(null == deductionEntity){
            return CommonResponse.error("单据在系统中不存在或已被删除！");
        }
        // The link is checked against the stored bill's supplier id, not one taken from the
        // request, together with the time limit, weak flag, secret and supplier tenant. Any text
        // returned rejects the request.
        String checkMsg = billShareLInkCheckHelper.isShareLinkValid(timeout, sourceId, deductionEntity.getSupplierId().toString(), weakFlag, secret, supplierTenant);
        if(StringUtils.isNotBlank(checkMsg)){
            return CommonResponse.error(checkMsg);
        }
        return CommonResponse.success("查询成功！", BeanMapper.map(deductionEntity, DeductionVO.class));
    }

    /**
     * 获取列表数据
     */
    @RequestMapping(value = "/pageList", method = RequestMethod.POST)
    public CommonResponse<IPage<DeductionVO>> pageList(@RequestBody QueryParam param) {
        //设置匹配方式为包含
        List<String> fuzzyFields = param.getFuzzyFields();
        // These names are added to whatever fuzzy fields the caller already sent, so the caller's
        // own entries stay in effect.
        fuzzyFields.add("billCode");
        fuzzyFields.add("contractName");
        fuzzyFields.add("projectName");
        fuzzyFields.add("firstPartyName");
        fuzzyFields.add("employeeName");

        // This overrides any tenantId filter the caller may have sent, so the page holds only the
        // current tenant's bills.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        IPage<DeductionEntity> page = deductionService.queryPage(param);

        // A new page is built from the entity page's current index, size and total, and only the
        // records are converted to VOs.
        IPage<DeductionVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), DeductionVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * 获取详情数据
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    public CommonResponse<DeductionVO> queryDetail(Long id) {
        DeductionEntity entity = deductionService.selectById(id);
        // A bill that belongs to another tenant gets the same message as a bill that does not
        // exist.
        if (null == entity || !Objects.equals(entity.getTenantId(), InvocationInfoProxy.getTenantid())) {
            return CommonResponse.error("单据在系统中不存在或已被删除！");
        }
        DeductionVO vo =  BeanMapper.map(entity, DeductionVO.class);

        return CommonResponse.success("查询详情数据成功！", vo);
    }

}
