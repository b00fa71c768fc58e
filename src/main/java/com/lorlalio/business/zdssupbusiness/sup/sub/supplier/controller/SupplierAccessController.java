/*
 * Serves the supplier access bill over HTTP. Header fields are updated in place, while linker,
 * manager, attachment, bank and certificate rows are saved or deleted through their own services,
 * and each of those calls answers with the child list the service returns for the bill. pushBill
 * checks that the bill has a linker, a bank account, a file on every certificate and every
 * required attachment type, asks the service to push it, and only then marks it submitted.
 * syncDetailBill finds a bill by invite id and runs pushBill again. Bill details pass through
 * excludeAttach, which drops attachment types listed in PlanConstant.excludeNameMap.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.controller;

import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.zdssupbusiness.material.enums.PlanConstant;
import com.lorlalio.business.zdssupbusiness.sup.sub.linker.bean.LinkerAccessEntity;
import com.lorlalio.business.zdssupbusiness.sup.sub.linker.service.ILinkerAccessService;
import com.lorlalio.business.zdssupbusiness.sup.sub.linker.vo.LinkerAccessVO;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierAccessAttachesEntity;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierAccessBankEntity;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierAccessCertificateEntity;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierAccessEntity;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierAccessManagerEntity;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service.ISupplierAccessAttachesService;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service.ISupplierAccessBankService;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service.ISupplierAccessCertificateService;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service.ISupplierAccessManagerService;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service.ISupplierAccessService;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.vo.SupplierAccessAttachesVO;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.vo.SupplierAccessBankVO;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.vo.SupplierAccessCertificateVO;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.vo.SupplierAccessManagerVO;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.vo.SupplierAccessVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.CollectionUtil;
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

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @ClassName: SupplierAccessController
 */
@Controller
@RequestMapping("supplierAccess")
public class SupplierAccessController implements Serializable {


	private static final long serialVersionUID = 1L;
	private Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private IBillTypeApi billTypeApi;

	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private IOrgApi iOrgApi;

	private final static String BILL_CODE = "SUP_SUPPLIER";

	@Autowired
	private ISupplierAccessService service;

	@Autowired
	private ILinkerAccessService linkerService;

	@Autowired
	private ISupplierAccessManagerService managerService;

	@Autowired
	private ISupplierAccessAttachesService attachesService;

	@Autowired
	private ISupplierAccessBankService bankService;

	@Autowired
	private ISupplierAccessCertificateService certificateService;

	@Autowired
	private SessionManager sessionManager;

	/**
	 * 准入单保存或修改
	 *
	 * @param saveOrUpdateVO
	 * @return
	 */
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<SupplierAccessVO> saveOrUpdate(@RequestBody SupplierAccessVO saveOrUpdateVO) {
		// Only these five columns are written, matched by id, and every other field in the body is
		// ignored. An id that matches no row makes update return false, which gives the error
		// response.
		UpdateWrapper<SupplierAccessEntity> queryWrapper = new UpdateWrapper<>();
		queryWrapper.set("tax_credit_level",saveOrUpdateVO.getTaxCreditLevel());
		queryWrapper.set("labor_serv_nums",saveOrUpdateVO.getLaborServNums());
		queryWrapper.set("max_contract_on_time_mny",saveOrUpdateVO.getMaxContractOnTimeMny());
		queryWrapper.set("max_contract_on_year_mny",saveOrUpdateVO.getMaxContractOnYearMny());
		queryWrapper.set("business_end_date",saveOrUpdateVO.getBusinessEndDate());
		queryWrapper.eq("id",saveOrUpdateVO.getId());
		boolean update = this.service.update(queryWrapper);
		if(update){
			// The row is re-read so the response reflects what was stored, not the request body.
			SupplierAccessEntity entity = service.selectById(saveOrUpdateVO.getId());
			SupplierAccessVO vo = BeanMapper.map(entity, SupplierAccessVO.class);
			excludeAttach(vo);
			return CommonResponse.success("保存或修改单据成功！", vo);
		}else{
			return CommonResponse.error("保存或修改失败！");
		}

	}

	/**
	 * 查询准入单详情数据
	 *
	 * @param id
	 * @return
	 */
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<SupplierAccessVO> queryDetail(Long id) {
		SupplierAccessEntity entity = service.selectById(id);
		SupplierAccessVO vo = BeanMapper.map(entity, SupplierAccessVO.class);
		// Excluded attachment types are stripped from the mapped VO before it is returned.
		excludeAttach(vo);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	/**
	 * 邀请页面提交准入单
	 *
	 * @param id
	 * @return
	 */
	@RequestMapping(value = "/pushBill", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<String> pushBill(Long id) {
		SupplierAccessEntity entity = service.selectById(id);
		// The rules run in a fixed order: linkers, then banks, then certificates, then
		// attachments. The first rule that fails throws, and its message reaches the user.
		if (CollectionUtil.isEmpty(entity.getLinkerList())) {
			throw new BusinessException("联系人必须录入一人!");
		}
		if (CollectionUtil.isEmpty(entity.getBankList())) {
			throw new BusinessException("必须有一条银行信息!");
		}
		// A missing or empty certificate list passes. A present list needs a file on every row,
		// and the message names the certificate type and number of the first row without one.
		if(CollectionUtil.isNotEmpty(entity.getCertificateList())) {
			for (SupplierAccessCertificateEntity cert : entity.getCertificateList()) {
				if (null == cert.getCertificateFileId()) {
					throw new BusinessException(
							cert.getCertificateTypeName() + "-证书编号【" + cert.getCertificateNumber() + "】资质附件必填!");
				}
			}
		}
		// Attachment types absent from subAttachNameMap are not checked; for types present, a true
		// value makes the file mandatory.
		for (SupplierAccessAttachesEntity attach : entity.getAttachesList()) {
			if (PlanConstant.subAttachNameMap.containsKey(attach.getFileType())) {
				if (PlanConstant.subAttachNameMap.get(attach.getFileType()) && null == attach.getFileId()) {
					throw new BusinessException(attach.getFileType() + "未上传附件，请上传并保存后提交！");
				}
			}
		}
		// A blank result means success. Any message is rethrown, so the bill state below stays
		// unchanged when the push fails.
		String errorMsg = service.pushBill(entity);
		if (StringUtils.isNotBlank(errorMsg)) {
			throw new BusinessException(errorMsg);
		}

		// Only after a successful push is the bill set to state 1, flagged sucPushed and saved.
		entity.setBillState(1);
		entity.setBillPushFlag("sucPushed");
		this.service.saveOrUpdate(entity);
		return CommonResponse.success("提交成功！");
	}

	/**
	 * 查询准入单详情数据
	 *
	 * @param inviteCode
	 * @return
	 */
	@RequestMapping(value = "/accessDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<SupplierAccessVO> accessDetail(String inviteCode) {
		// The service resolves the bill from the invite code, and excluded attachment types are
		// removed before the response.
		SupplierAccessVO vo = service.accessDetail(inviteCode);
		excludeAttach(vo);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	/**
	 * 查询准入单详情带天眼查数据
	 *
	 * @param id 准入单(供应商主单id)
	 * @return
	 */
	@RequestMapping(value = "/TYCDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<SupplierAccessVO> TYCDetail(Long id) {
		// Same stripping of excluded attachment types, applied to the detail the service enriches.
		SupplierAccessVO vo = service.TYCDetail(id);
		excludeAttach(vo);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	/**
	 * 供应商准入联系人保存或修改
	 *
	 * @param saveOrUpdateVO
	 * @return
	 */
	@RequestMapping(value = "/linker/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<List<LinkerAccessVO>> linkerSaveOrUpdate(@RequestBody LinkerAccessVO saveOrUpdateVO) {
		// The list the service returns is passed straight back as the response data.
		List<LinkerAccessVO> delList = linkerService.linkerSaveOrUpdate(saveOrUpdateVO);
		return CommonResponse.success("保存或修改单据成功！", delList);
	}

	/**
	 * 供应商准入联系人删除
	 *
	 * @param vos
	 * @return
	 */
	@RequestMapping(value = "/linker/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<List<LinkerAccessVO>> linkerDelete(@RequestBody List<LinkerAccessVO> vos) {
		// The access id is read from the first row before deletion, since the row is gone
		// afterwards, and that bill's list is reloaded. With an empty body, accessId stays null
		// for both the delete and the reload.
		Long accessId = null;
		if (ListUtil.isNotEmpty(vos)) {
			LinkerAccessEntity linkerAccessEntity = linkerService.selectById(vos.get(0).getId());
			accessId = linkerAccessEntity.getAccessId();
		}
		// All given ids are removed, but only the list of the first row's bill is returned, so
		// rows from other bills are dropped without being reported.
		linkerService.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		List<LinkerAccessVO> linkerAccessVOS = linkerService.detailList(accessId);
		return CommonResponse.success("删除成功！", linkerAccessVOS);
	}

	/**
	 * 供应商准入管理人员保存或修改
	 *
	 * @param saveOrUpdateVO
	 * @return
	 */
	@RequestMapping(value = "/manager/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<List<SupplierAccessManagerVO>> managerSaveOrUpdate(
			@RequestBody SupplierAccessManagerVO saveOrUpdateVO) {
		List<SupplierAccessManagerVO> delList = managerService.managerSaveOrUpdate(saveOrUpdateVO);
		return CommonResponse.success("保存或修改单据成功！", delList);
	}

	/**
	 * 供应商准入管理人员删除
	 *
	 * @param vos
	 * @return
	 */
	@RequestMapping(value = "/manager/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<List<SupplierAccessManagerVO>> managerDelete(@RequestBody List<SupplierAccessManagerVO> vos) {
		// Follows the linker delete: the bill id is taken from the first manager row before
		// removal, and that bill's managers are reloaded after it.
		Long accessId = null;
		if (ListUtil.isNotEmpty(vos)) {
			SupplierAccessManagerEntity entity = managerService.selectById(vos.get(0).getId());
			accessId = entity.getAccessId();
		}
		managerService.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		List<SupplierAccessManagerVO> supplierAccessManagerVOS = managerService.detailList(accessId);
		return CommonResponse.success("删除成功！", supplierAccessManagerVOS);
	}

	/**
	 * 供应商准入附件信息保存或修改
	 *
	 * @param saveOrUpdateVO
	 * @return
	 */
	@RequestMapping(value = "/attaches/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<List<SupplierAccessAttachesVO>>  attachesSaveOrUpdate(@RequestBody SupplierAccessAttachesVO saveOrUpdateVO) {
		List<SupplierAccessAttachesVO> delList = attachesService.attachesSaveOrUpdate(saveOrUpdateVO);
		return CommonResponse.success("保存或修改单据成功！", delList);
	}

	/**
	 * 供应商准入附件信息删除
	 *
	 * @param vos
	 * @return
	 */
	@RequestMapping(value = "/attaches/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<List<SupplierAccessAttachesVO>> attachesDelete(@RequestBody List<SupplierAccessAttachesVO> vos) {
		Long accessId = null;
		if (ListUtil.isNotEmpty(vos)) {
			// The first row is looked up by id before removal; an id with no row makes getAccessId
			// fail before anything is deleted.
			SupplierAccessAttachesEntity entity = attachesService.selectById(vos.get(0).getId());
			accessId = entity.getAccessId();
		}
		attachesService.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		List<SupplierAccessAttachesVO> detailList = attachesService.detailList(accessId);
		return CommonResponse.success("删除成功！", detailList);
	}

	/**
	 * 供应商准入账户信息保存或修改
	 *
	 * @param saveOrUpdateVO
	 * @return
	 */
	@RequestMapping(value = "/bank/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<List<SupplierAccessBankVO>> bankSaveOrUpdate(@RequestBody SupplierAccessBankVO saveOrUpdateVO) {
		List<SupplierAccessBankVO> delList = bankService.bankSaveOrUpdate(saveOrUpdateVO);
		return CommonResponse.success("保存或修改单据成功！", delList);
	}

	/**
	 * 供应商准入账户信息删除
	 *
	 * @param vos
	 * @return
	 */
	@RequestMapping(value = "/bank/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<List<SupplierAccessBankVO>> bankDelete(@RequestBody List<SupplierAccessBankVO> vos) {
		Long accessId = null;
		if (ListUtil.isNotEmpty(vos)) {
			// Same read-before-delete order for bank rows, so the reload can still find the owning
			// bill.
			SupplierAccessBankEntity entity = bankService.selectById(vos.get(0).getId());
			accessId = entity.getAccessId();
		}

		bankService.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		List<SupplierAccessBankVO> detailList = bankService.detailList(accessId);
		return CommonResponse.success("删除成功！", detailList);
	}

	/**
	 * 供应商准入资质保存或修改
	 *
	 * @param saveOrUpdateVO
	 * @return
	 */
	@RequestMapping(value = "/certificate/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<List<SupplierAccessCertificateVO>>certificateSaveOrUpdate(@RequestBody SupplierAccessCertificateVO saveOrUpdateVO) {
		List<SupplierAccessCertificateVO> delList = certificateService.certificateSaveOrUpdate(saveOrUpdateVO);
		return CommonResponse.success("保存或修改单据成功！", delList);
	}

	/**
	 * 供应商准入资质删除
	 *
	 * @param vos
	 * @return
	 */
	@RequestMapping(value = "/certificate/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<List<SupplierAccessCertificateVO>> certificateDelete(@RequestBody List<SupplierAccessCertificateVO> vos) {
		Long accessId = null;
		if (ListUtil.isNotEmpty(vos)) {
			// Certificate rows follow the same order: the owner id is read first, then rows are
			// removed, then that bill's list is reloaded.
			SupplierAccessCertificateEntity entity = certificateService.selectById(vos.get(0).getId());
			accessId = entity.getAccessId();
		}
		certificateService.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		List<SupplierAccessCertificateVO> detailList = certificateService.detailList(accessId);
		return CommonResponse.success("删除成功！", detailList);
	}

	/**
	 * 供应商邀请链接重新推送接口
	 *
	 * @param request
	 */
	@RequestMapping(value = "/syncDetailBill",method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<Long> syncDetailBill(HttpServletRequest request){
		// inviteId is read as a request parameter, not from a JSON body.
		String inviteId = request.getParameter("inviteId");
		logger.info("接收到数据inviteId：{}",inviteId);
		QueryParam param = new QueryParam();
		param.getParams().put("inviteId",new Parameter("eq",inviteId));
		// Matches bills by inviteId equality; when several match, the first one in the result is
		// pushed.
		List<SupplierAccessEntity> list = service.queryList(param);
		if(CollectionUtils.isEmpty(list)){
			throw new BusinessException("该邀请链接未生成准入！");
		}
		Long id = list.get(0).getId();
		// Reusing pushBill applies the same validation and state update. Its BusinessException
		// propagates to the caller, and its response is discarded in favour of returning the id.
		this.pushBill(id);//调用提交接口
		return CommonResponse.success("重新拉取成功！",id);
	}

	private void excludeAttach(SupplierAccessVO vo) {
		List<SupplierAccessAttachesVO> list = vo.getAttachesList();
		// The list is walked backwards so that a removal does not shift entries still to be
		// visited. For types [A, X, B] with X excluded, index 2 is kept, index 1 is removed and
		// index 0 is kept.
		for (int i = list.size() - 1; i >= 0; i--) {
			if (PlanConstant.excludeNameMap.containsKey(list.get(i).getFileType())) {
				list.remove(i);
			}
		}
		vo.setAttachesList(list);
	}

}
