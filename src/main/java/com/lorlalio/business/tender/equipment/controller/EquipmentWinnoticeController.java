/*
 * Serves HTTP endpoints for win notice records: save or update with bill code assignment, publish,
 * detail query, and generating a notice from a picketage id. Apart from the bill code step during
 * save, the controller hands each request to the injected service, which returns VOs directly. No
 * endpoint here converts entities back to VOs itself.
 */
package com.lorlalio.business.tender.equipment.controller;

import com.lorlalio.business.tender.equipment.bean.EquipmentWinnoticeEntity;
import com.lorlalio.business.tender.equipment.service.IEquipmentWinnoticeService;
import com.lorlalio.business.tender.equipment.vo.EquipmentWinnoticeVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @ClassName: EquipmentWinnoticeController
 * @Description: 中标公告表接口类
 */
@Controller
@RequestMapping("equipmentWinnotice")
@Api(value = "中标公告表", tags = "中标公告表")
public class EquipmentWinnoticeController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IEquipmentWinnoticeService service;

    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Rule code sent to the bill code service when a record arrives without a bill code.
     */
    private static final String BILL_CODE = "equipment-winnotice-code";

    @ApiOperation(value = "新增或者修改")
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<EquipmentWinnoticeVO> saveOrUpdates(@ApiParam(name = "saveorUpdateVO", value = "", required = true) @RequestBody EquipmentWinnoticeVO saveorUpdateVO) {
        EquipmentWinnoticeEntity entity = BeanMapper.map(saveorUpdateVO, EquipmentWinnoticeEntity.class);
        // A code is requested only when the mapped entity has no bill code, so a code already
        // present in the request is kept on update. A failed code response throws before the
        // service is called.
        if (entity.getBillCode() == null) {
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            if (billCode.isSuccess()) {
                entity.setBillCode(billCode.getData());
            } else {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
        }
        // The service does the save and builds the returned VO itself.
        EquipmentWinnoticeVO vo = service.saveOrUpdates(entity);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @ApiOperation(value = "发布接口")
    @RequestMapping(value = "/publishWinnotice", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<EquipmentWinnoticeVO> publishWinnotice(@RequestParam Long id) throws Exception {
        // Publishing is done entirely in the service; the method declares Exception, so any
        // failure there propagates out of the endpoint.
        return CommonResponse.success("发布成功！", service.publishWinnotice(id));
    }

    @ApiOperation(value = "查询详情")
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<EquipmentWinnoticeVO> queryDetail(@RequestParam Long id) {
        // The service builds the VO directly.
        EquipmentWinnoticeVO equipmentWinnoticeVO = service.queryDetail(id);
        return CommonResponse.success("查询详情数据成功！", equipmentWinnoticeVO);
    }

    @ApiOperation(value = "生成中公告接口")
    @RequestMapping(value = "/saveWinnotice", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<EquipmentWinnoticeVO> saveWinnotice(@RequestParam Long picketageId) {
        // The service creates a notice from the given picketage id, and the response reuses the
        // save message.
        EquipmentWinnoticeVO equipmentWinnoticeVO = service.saveWinnotice(picketageId);
        return CommonResponse.success("保存或修改单据成功！", equipmentWinnoticeVO);
    }
}
