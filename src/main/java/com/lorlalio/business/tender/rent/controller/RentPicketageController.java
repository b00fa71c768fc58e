/*
 * Spring MVC controller under rentPicketage for bid award headers: save, separate supplier batch
 * save, two next-step initializations, a detail query and a supplier list query. Each handler
 * passes its argument straight to the injected service and wraps the returned VO or list in a
 * CommonResponse. No mapping, tenant scoping or validation happens here.
 */
package com.lorlalio.business.tender.rent.controller;

import com.lorlalio.business.tender.rent.service.IRentPicketageService;
import com.lorlalio.business.tender.rent.vo.RentPicketageSupplierVO;
import com.lorlalio.business.tender.rent.vo.RentPicketageVO;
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
 * 定标主表控制器类
 *
 */
@Controller
@RequestMapping("rentPicketage")
@Api(value = "定标主表", tags = "定标主表")
public class RentPicketageController implements Serializable {

    private Logger logger = LoggerFactory.getLogger(getClass());

    private static final long serialVersionUID = 1L;

    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;

    private static final String BILL_CODE = "invite-picketage-code";

    @Autowired
    private IRentPicketageService service;

    /**
     * 编辑保存方法
     * @param saveorUpdateVO
     * @return EJC系统平台公共返回对象
     */
    @ApiOperation(value="新增或者修改")
    @RequestMapping(value="/saveOrUpdate",method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<RentPicketageVO> saveOrUpdate(@ApiParam(name="saveorUpdateVO",required = true) @RequestBody RentPicketageVO saveorUpdateVO){
        // The response carries the VO the service returns, not the posted object.
        RentPicketageVO rentPicketageVO = service.saveOrUpdates(saveorUpdateVO);
        return CommonResponse.success("初始化基础数据成功！",rentPicketageVO);
    }

    /**
     * 供应商列表独立保存
     * @param saveorUpdateVO
     * @return
     */
    @ApiOperation(value="新增或者修改子表供应商")
    @RequestMapping(value="/saveSupplierBatch",method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<RentPicketageVO> saveSupplierBatch(@RequestBody RentPicketageVO saveorUpdateVO){
        // The whole posted VO goes to the service, separately from saveOrUpdate, and the VO the
        // service returns is sent back.
        RentPicketageVO rentPicketageVO = service.saveSupplierBatch(saveorUpdateVO);
        return CommonResponse.success("更新成功！",rentPicketageVO);
    }

    /**
     * 专家评标下一步
     * @param evaluationId 评标id
     * @return
     */
    @ApiOperation(value="专家评标下一步接口")
    @RequestMapping(value="/savePicketage",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<RentPicketageVO> savePicketage(@RequestParam Long evaluationId){
        // GET endpoint keyed by an evaluation id. evaluationId is required, so Spring rejects a
        // request without it before the service is called. The success message matches the one
        // from saveOrUpdate.
        RentPicketageVO rentPicketageVO = service.savePicketage(evaluationId);
        return CommonResponse.success("初始化基础数据成功！",rentPicketageVO);
    }

    /**
     * 查询详情方法
     * @param id
     * @return EJC系统平台公共返回对象
     */
    @ApiOperation(value="查询详情")
    @RequestMapping(value="/queryDetail",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<RentPicketageVO> queryDetail(@RequestParam Long id){
        // @RequestParam makes id required, so a request without it is rejected before the service
        // runs.
        RentPicketageVO rentPicketageVO = service.queryDetail(id);
        return CommonResponse.success("查询详情数据成功！",rentPicketageVO);
    }

    /**
     * 紧急招标询价等下一步接口
     * @param documentId
     * @return
     */
    @ApiOperation(value="紧急招标询价等下一步接口")
    @RequestMapping(value="/saveManyPicketage",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<RentPicketageVO> saveManyPicketage(@RequestParam Long documentId){
        // Works like savePicketage but is keyed by a document id instead of an evaluation id, and
        // is also a GET.
        RentPicketageVO rentPicketageVO = service.saveManyPicketage(documentId);
        return CommonResponse.success("初始化基础数据成功！",rentPicketageVO);
    }

    /**
     * 查询供应商列表
     * @param picketageId
     * @return EJC系统平台公共返回对象
     */
    @ApiOperation(value="查询供应商列表详情")
    @RequestMapping(value="/querySupplierList",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<RentPicketageSupplierVO>> querySupplierList(@RequestParam Long picketageId){
        // Returns every supplier VO for one award header id as a plain list, without paging.
        List<RentPicketageSupplierVO> list = service.querySupplierList(picketageId);
        return CommonResponse.success("查询详情数据成功！",list);
    }

}
