/*
 * Spring MVC controller under "equipmentAdvice" that saves equipment advice records, reads one
 * back, lists advice for an id and sends advice. Incoming VOs are mapped to EquipmentAdviceEntity
 * with BeanMapper and handed to IEquipmentAdviceService. Entities are mapped back to
 * EquipmentAdviceVO for a CommonResponse. On save, a record without a bill code gets one from
 * IBillCodeApi first. The detail read also loads the linked picketage record through
 * IEquipmentPicketageService to fill the trustee fields.
 */
package com.lorlalio.business.tender.equipment.controller;

import com.lorlalio.business.tender.equipment.bean.EquipmentAdviceEntity;
import com.lorlalio.business.tender.equipment.bean.EquipmentPicketageEntity;
import com.lorlalio.business.tender.equipment.service.IEquipmentAdviceService;
import com.lorlalio.business.tender.equipment.service.IEquipmentPicketageService;
import com.lorlalio.business.tender.equipment.vo.EquipmentAdviceVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("equipmentAdvice")
public class EquipmentAdviceController implements Serializable {
	private static final long serialVersionUID = 1L;
	private Logger logger = LoggerFactory.getLogger(getClass());


	@Autowired
    private IBillTypeApi billTypeApi;

	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private IOrgApi iOrgApi;

	/**
	 * Rule key passed to the bill code API when a new code has to be generated for an advice
	 * record.
	 */
	private static final String BILL_CODE = "equipment-advice-code";

	@Autowired
	private IEquipmentAdviceService service;
	@Autowired
	private IEquipmentPicketageService equipmentPicketageService;

	@Autowired
	private SessionManager sessionManager;

	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<EquipmentAdviceVO> saveOrUpdate(@RequestBody EquipmentAdviceVO saveOrUpdateVO){
		EquipmentAdviceEntity entity = BeanMapper.map(saveOrUpdateVO,EquipmentAdviceEntity.class);
		// A code is generated whenever the incoming data has no billCode, so an update that omits
		// it also receives a fresh code; a supplied code is kept as is.
		if(entity.getBillCode()==null) {
			// The code request combines the rule key, the tenant of the current invocation and the
			// submitted VO itself.
			BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
			CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
			// A failed code response throws before anything is saved, so no advice record is
			// stored without a bill code.
			if (!billCode.isSuccess()) {
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
			entity.setBillCode(billCode.getData());
		}
		// scFlag is reset to 0 on every save, whatever value the client sent.
		entity.setScFlag(0);
		service.saveOrUpdate(entity,false);
		// The response is mapped from the entity after saving, so it carries the bill code set
		// above rather than the client's original input.
		EquipmentAdviceVO vo = BeanMapper.map(entity,EquipmentAdviceVO.class);
	    return CommonResponse.success("保存或修改单据成功！", vo);
    }

	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<EquipmentAdviceVO> queryDetail(Long id){
		EquipmentAdviceEntity entity = service.selectById(id);
		// An unknown id is rejected with a BusinessException instead of returning an empty
		// success.
		if (entity == null) {
			throw new BusinessException("查询的单据不存在");
		}
		EquipmentPicketageEntity equipmentPicketageEntity = equipmentPicketageService.selectById( entity.getPicketageId());
		EquipmentAdviceVO vo = BeanMapper.map(entity,EquipmentAdviceVO.class);
		// The trustee id, name and phone are copied from the picketage record only when one is
		// found; otherwise those VO fields keep whatever BeanMapper copied from the advice entity.
		if (equipmentPicketageEntity != null) {
			vo.setTrusteesId(equipmentPicketageEntity.getTrusteesId());
			vo.setTrusteesName(equipmentPicketageEntity.getTrusteesName());
			vo.setTrusteesPhone(equipmentPicketageEntity.getTrusteesPhone());
		}
	    return CommonResponse.success("查询详情数据成功！", vo);
    }

	@RequestMapping(value = "/queryAdviceList", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<List<EquipmentAdviceVO>> queryAdviceList(@RequestParam Long id){
		// The list is built entirely by the service, and the result is returned without further
		// mapping.
		List<EquipmentAdviceVO> list = service.queryAdviceList(id);
		return CommonResponse.success("查询详情数据成功！", list);
	}

	@RequestMapping(value = "/sendAdvice", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<String> sendAdvice(Long id){
		// The string the service returns is passed back as the response data alongside the success
		// message.
		String s = service.sendAdvice(id);
		return CommonResponse.success("发送成功！", s);
	}




}
