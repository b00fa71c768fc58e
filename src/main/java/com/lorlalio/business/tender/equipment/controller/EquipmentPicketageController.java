/*
 * Serves HTTP endpoints under "equipmentPicketage" for bid-award records and their supplier rows.
 * Every endpoint passes its input straight to IEquipmentPicketageService and wraps the returned VO
 * or list in CommonResponse.success. Save, supplier batch save, the two next-step creators, detail
 * and supplier list each map to one service method, so all rules for these operations live in that
 * service.
 */
package com.lorlalio.business.tender.equipment.controller;

import com.lorlalio.business.tender.equipment.service.IEquipmentPicketageService;
import com.lorlalio.business.tender.equipment.vo.EquipmentPicketageSupplierVO;
import com.lorlalio.business.tender.equipment.vo.EquipmentPicketageVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.response.CommonResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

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

/**
 * 定标主表控制器
 *
 */
@Controller
@RequestMapping("equipmentPicketage")
@Api(value = "定标主表", tags = "定标主表")
public class EquipmentPicketageController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule code held by this controller; no method here reads it.
     */
    private final static String BILL_CODE = "invite-picketage-code";

    /**
     * Service that performs all work for these endpoints; the controller adds no validation or
     * mapping of its own.
     */
    @Autowired
    private IEquipmentPicketageService service;

    /**
     * 新增或者修改
     */
    @ApiOperation(value = "新增或者修改")
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<EquipmentPicketageVO> saveOrUpdate(
            @ApiParam(name = "saveorUpdateVO", required = true) @RequestBody EquipmentPicketageVO saveorUpdateVO) {
        // The whole posted VO goes to saveOrUpdates, and the VO the service returns is sent back
        // unchanged.
        EquipmentPicketageVO equipmentPicketageVO = service.saveOrUpdates(saveorUpdateVO);
        return CommonResponse.success("初始化基础数据成功！", equipmentPicketageVO);
    }

    /**
     * 新增或者修改子表供应商
     */
    @ApiOperation(value = "新增或者修改子表供应商")
    @RequestMapping(value = "/saveSupplierBatch", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<EquipmentPicketageVO> saveSupplierBatch(
            @RequestBody EquipmentPicketageVO saveorUpdateVO) {
        // Passes the posted VO to saveSupplierBatch for its supplier rows and returns the
        // service's resulting VO.
        EquipmentPicketageVO equipmentPicketageVO = service.saveSupplierBatch(saveorUpdateVO);
        return CommonResponse.success("更新成功！", equipmentPicketageVO);
    }

    /**
     * 专家评标下一步接口
     */
    @ApiOperation(value = "专家评标下一步接口")
    @RequestMapping(value = "/savePicketage", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<EquipmentPicketageVO> savePicketage(@RequestParam Long evaluationId) {
        // Called with an evaluation id over GET; the service builds or saves the award from that
        // evaluation and returns the resulting VO.
        EquipmentPicketageVO equipmentPicketageVO = service.savePicketage(evaluationId);
        return CommonResponse.success("初始化基础数据成功！", equipmentPicketageVO);
    }

    /**
     * 查询详情
     */
    @ApiOperation(value = "查询详情")
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<EquipmentPicketageVO> queryDetail(@RequestParam Long id) {
        // Detail assembly is left entirely to the service's queryDetail.
        EquipmentPicketageVO equipmentPicketageVO = service.queryDetail(id);
        return CommonResponse.success("查询详情数据成功！", equipmentPicketageVO);
    }

    /**
     * 紧急招标询价等下一步接口
     */
    @ApiOperation(value = "紧急招标询价等下一步接口")
    @RequestMapping(value = "/saveManyPicketage", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<EquipmentPicketageVO> saveManyPicketage(@RequestParam Long documentId) {
        // Takes a document id over GET and returns whatever award VO saveManyPicketage produces
        // for it.
        EquipmentPicketageVO equipmentPicketageVO = service.saveManyPicketage(documentId);
        return CommonResponse.success("初始化基础数据成功！", equipmentPicketageVO);
    }

    /**
     * 查询供应商列表详情
     */
    @ApiOperation(value = "查询供应商列表详情")
    @RequestMapping(value = "/querySupplierList", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<EquipmentPicketageSupplierVO>> querySupplierList(@RequestParam Long picketageId) {
        // Returns the supplier VOs the service finds for the given award id, wrapped as a list.
        List<EquipmentPicketageSupplierVO> list = service.querySupplierList(picketageId);
        return CommonResponse.success("查询详情数据成功！", list);
    }
}
