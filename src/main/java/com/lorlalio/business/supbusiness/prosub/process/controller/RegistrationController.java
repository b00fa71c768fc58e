/*
 * Exposes the supplier side of registration bills pushed by a source system. billSync reads the
 * multipart request and builds an entity from transData, with the pushed id as sourceId. It resets
 * creator and tenant to the current invocation, deletes the attachments of any earlier copy,
 * stores the uploaded files, saves the bill and sends a reminder. Deletion and confirmation are
 * checked here and carried out by registrationService, whose non-blank return marks a failure. A
 * share-link detail call is guarded by the link helper, and the list and detail queries are bound
 * to the current tenant.
 */
package com.lorlalio.business.supbusiness.prosub.process.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.supbusiness.common.util.BillShareLInkCheckHelper;
import com.lorlalio.business.supbusiness.common.util.MessageSendHelper;
import com.lorlalio.business.supbusiness.prosub.process.bean.RegistrationEntity;
import com.lorlalio.business.supbusiness.prosub.process.service.IRegistrationService;
import com.lorlalio.business.supbusiness.prosub.process.vo.DeductionVO;
import com.lorlalio.business.supbusiness.prosub.process.vo.RegistrationVO;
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
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@RestController
@RequestMapping("/registration/")
public class RegistrationController {

    private Logger logger = LoggerFactory.getLogger(getClass());
    
    @Autowired
    private IRegistrationService registrationService;
    
    /**
     * 零工登记单据类型编码
     */
    private final String billType = "BT211230000000003";
    
    @Autowired
    private MessageSendHelper messageSendHelper;
    
    @Autowired
    private BillShareLInkCheckHelper billShareLInkCheckHelper;
    
    @Autowired
    private ISupplierUserProjectApi supplierUserProjectApi;
    
    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * 同步零工登记数据
     *
     * @param request
     * @return
     */
    @PostMapping("billSync")
    public CommonResponse<String> billSync(HttpServletRequest request) {
        // The authority header is passed to FileUtil along with the files.
        String authority = request.getHeader("authority");
        String transData = request.getParameter("transData");
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        // Maps uploaded file names to their attachment source types for FileUtil.
        Map<String, String> mp = JSONObject.parseObject(nameSourceTypeMapping, Map.class);
        logger.info("接收到推送零工登记单据: {}", transData);
        // Rejects an empty push before any lookup or file work.
        if (StringUtils.isBlank(transData)) {
        	return CommonResponse.error("单据同步失败，单据内容为空！");
        }
        RegistrationEntity entity = JSONObject.parseObject(transData, RegistrationEntity.class);
         // 协同单据唯一标识
        entity.setSourceId(entity.getId().toString());
        // Found only if this sourceId was pushed before, in which case this call is a resend.
        RegistrationEntity entityByDb =  registrationService.getBySourceId(entity.getSourceId());
        // Runs before saving, so the pushed creation and update values are not kept.
        clearInvalidData(entity);
        // Old attachments are deleted one by one; a failed delete is logged and the resend still
        // proceeds.
        if(null != entityByDb) {
        	//删除原来的附件
        	entityByDb.getAttachIds().forEach(
            	attachmentId -> {
            		CommonResponse<String> res = attachmentApi.delete(String.valueOf(attachmentId));
            		if(!res.isSuccess()) {
            			logger.error("删除附件失败，附件id: {}, 原因: {}", attachmentId, res.getMsg());
            		}
            	}
            );
        }
        // The cast requires a multipart request; the returned map groups the stored attachment
        // ids.
        Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest)request, mp, 
        	billType, authority, null);
        // 处理附件
        List<Long> attchIdsList = new ArrayList<>();
        // Joins all id lists, skipping empty ones; for example {x:[5], y:[]} yields [5].
        for(List<Long> attachIds : attachIdsMap.values()) {
        	if(CollectionUtils.isNotEmpty(attachIds)) {
        		attchIdsList.addAll(attachIds);
        	}
        }
        // Only files from this request stay linked to the bill.
        entity.setAttachIds(attchIdsList);
        // Saved after the upload, so the stored bill carries the new attachment ids; the reminder
        // follows.
        registrationService.saveSyncBill(entity);
        // The reminder text carries the bill code.
        messageSendHelper.sendMsg("零工登记单据签字提醒", 
        	"收到推送零工登记单据【编码-" + entity.getBillCode() + "】,请及时处理！");
        return CommonResponse.success("单据同步成功！");
    }
    
    /**
     * Nulls the pushed timestamps and user codes, and sets creator and tenant from the current
     * invocation so the bill is owned by the receiving tenant.
     */
    private void clearInvalidData(RegistrationEntity entity) {
    	entity.setCreateTime(null);
    	entity.setCreateUserId(InvocationInfoProxy.getUserid());
    	entity.setUpdateTime(null);
    	entity.setTenantId(InvocationInfoProxy.getTenantid());
    	entity.setCommitUserCode(null);
    	entity.setUpdateUserCode(null);
    }
    
    /**
     * 删除零工登记单据
     * @param deductionVO
     * @return
     */
    @PostMapping("billDel")
    public CommonResponse<String> billDel(@RequestBody DeductionVO deductionVO) {
    	// Only sourceId and sourceSystemId of the DeductionVO body are read.
    	RegistrationEntity registrationEntity  = registrationService.getBySourceId(deductionVO.getSourceId());
    	if(null == registrationEntity) {
    		return CommonResponse.error("单据在系统中不存在或已被删除！");
    	}
    	// A caller from another source system cannot delete the bill, even with the right
    	// sourceId.
    	if(!registrationEntity.getSourceSystemId().equals(deductionVO.getSourceSystemId())) {
    		return CommonResponse.error("操作失败，单据来源系统信息不匹配！");
    	}
    	// The service does the deletion and returns either an error text or a blank result.
    	String msg = registrationService.billDel(registrationEntity);
    	if(StringUtils.isNotBlank(msg)) {
    		return CommonResponse.error(msg);
    	}
    	return CommonResponse.success("操作成功！");
    }
    
    /**
     * 零工登记单据签确认：将平台的零工登记单状态走到已确认
     * @param registrationVO
     * @return
     */
    @PostMapping("billConfirm")
    public CommonResponse<String> billConfirm(@RequestBody RegistrationVO registrationVO) {
    	// Any non-blank message from the service is the failure reason passed back.
    	String msg = registrationService.updateBillConfirmState(registrationVO);
    	if(StringUtils.isNotBlank(msg)) {
    		return CommonResponse.error(msg);
    	}
    	return CommonResponse.success("操作成功！");
    }
    
    @GetMapping("detailBySourceId")
    public CommonResponse<RegistrationVO> detailBySourceId(@RequestParam("id") String sourceId,
    	@RequestParam("tl") String timeout,
    	@RequestParam String weakFlag,
    	@RequestParam String supplierTenant,
    	@RequestParam String secret) {
    	// The id parameter is a primary key; the bill is loaded first because the link check needs
    	// its supplier id.
    	RegistrationEntity registrationEntity = registrationService.selectById(sourceId);
    	if(null == registrationEntity) {
    		return CommonResponse.error("单据在系统中不存在或已被删除！");
    	}
    	// The time limit, weak flag, supplier tenant and secret all go to the helper, which
    	// answers with an error text or a blank.
    	String checkMsg = billShareLInkCheckHelper.isShareLinkValid(timeout, 
    	    sourceId, registrationEntity.getSupplierId().toString(), weakFlag, secret, supplierTenant);	
    	if(StringUtils.isNotBlank(checkMsg)) {
    		return CommonResponse.error(checkMsg);
    	}
    	// Returned as a RegistrationVO only after the link passes.
    	return CommonResponse.success("查询成功！",
    		BeanMapper.map(registrationEntity, RegistrationVO.class));
    }
    

    /**
     * 分页查询列表数据
     *
     * @param param
     * @return 列表数据
     */
    @RequestMapping(value = "pageList", method = RequestMethod.POST)
    public CommonResponse<IPage<RegistrationVO>> pageList(@RequestBody QueryParam param) {
        // Adds five fields to the caller's fuzzy list rather than replacing it.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("contractName");
        fuzzyFields.add("projectName");
        fuzzyFields.add("firstPartyName");
        fuzzyFields.add("employeeName");
        // Overwrites any client tenantId filter with the current tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<RegistrationEntity> page = registrationService.queryPage(param);
        // Keeps the current page, size and total, and maps only the records.
        IPage<RegistrationVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), RegistrationVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }
    
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<RegistrationVO> queryDetail(Long id) {
    	RegistrationEntity entity = registrationService.selectById(id);
    	// Bills of other tenants are reported as missing, with the same message.
    	if(null == entity || !Objects.equals(entity.getTenantId(), InvocationInfoProxy.getTenantid())) {
    		return CommonResponse.error("单据在系统中不存在或已被删除！");
    	}
    	RegistrationVO vo = BeanMapper.map(entity, RegistrationVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }
}
